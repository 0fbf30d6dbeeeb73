// Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase:firebase-storage, not served): a
// bucket kept as a folder on this machine, <firebase.storage.dir>/<bucket>/ (the setting defaults to
// <java.io.tmpdir>/firebase-storage).
package com.google.firebase.storage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> instances = new HashMap<>();
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    /** The storage of the bucket named by a gs:// URL, e.g. "gs://bucket.example". */
    public static synchronized FirebaseStorage getInstance(String url) {
        String bucket = url.startsWith("gs://") ? url.substring(5) : url;
        while (bucket.endsWith("/")) {
            bucket = bucket.substring(0, bucket.length() - 1);
        }
        FirebaseStorage storage = instances.get(bucket);
        if (storage == null) {
            String base = System.getProperty("firebase.storage.dir",
                    new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath());
            storage = new FirebaseStorage(new File(base, bucket));
            instances.put(bucket, storage);
        }
        return storage;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File fileFor(String path) {
        return new File(root, path);
    }
}
