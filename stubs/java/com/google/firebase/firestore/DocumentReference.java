// Stand-in for Firebase Firestore's DocumentReference (firebase-firestore, not served): one document of an
// in-memory collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final CollectionReference parent;
    private final String id;

    DocumentReference(CollectionReference parent, String id) {
        this.parent = parent;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return parent.getPath() + "/" + id;
    }

    /** Replaces the document's fields with the given ones. */
    public Task<Void> set(Map<String, Object> data) {
        put(data);
        return Tasks.forResult(null);
    }

    void put(Map<String, Object> data) {
        synchronized (parent.documents) {
            parent.documents.put(id, new LinkedHashMap<>(data));
        }
    }
}
