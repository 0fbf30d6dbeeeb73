// Stand-in for Firebase Firestore's QueryDocumentSnapshot (firebase-firestore, not served): a document
// returned by a query.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
