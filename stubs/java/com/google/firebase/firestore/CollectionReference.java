// Stand-in for Firebase Firestore's CollectionReference (firebase-firestore, not served): the documents of
// one collection, kept in memory in insertion order.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CollectionReference {
    private final String path;
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    CollectionReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    public DocumentReference document() {
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }

    /** Stores the data under a new id; the task gives the new document's reference. */
    public Task<DocumentReference> add(Map<String, Object> data) {
        DocumentReference reference = document();
        reference.put(data);
        return Tasks.forResult(reference);
    }

    /** A snapshot of every document now in the collection. */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> snapshot = new ArrayList<>();
        synchronized (documents) {
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                snapshot.add(new QueryDocumentSnapshot(entry.getKey(), new LinkedHashMap<>(entry.getValue())));
            }
        }
        return Tasks.forResult(new QuerySnapshot(snapshot));
    }
}
