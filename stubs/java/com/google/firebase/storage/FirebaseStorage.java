// Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase:firebase-storage, not served): a
// bucket kept as a folder on this machine, <firebase.storage.dir>/<bucket>/ (the setting defaults to
// <java.io.tmpdir>/firebase-storage). A stored file's address is <firebase.storage.url><bucket>/<path>
// when that setting names a server of those folders over http (the stand-in server sets it), else the
// file's own file:// address.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> instances = new HashMap<>();
    private final File root;
    private final String bucket;

    private FirebaseStorage(File root, String bucket) {
        this.root = root;
        this.bucket = bucket;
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
            storage = new FirebaseStorage(new File(base, bucket), bucket);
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

    /** The address of the file stored at the path. */
    Uri urlFor(String path) {
        String server = System.getProperty("firebase.storage.url");
        if (server == null) {
            return Uri.fromFile(fileFor(path));
        }
        Uri.Builder url = Uri.parse(server).buildUpon().appendPath(bucket);
        for (String segment : path.split("/")) {
            url.appendPath(segment);
        }
        return url.build();
    }
}
