/*
 * Stand-in (stubs/sdk) for Firebase Firestore, which no registry serves: a collection kept in
 * memory; add stores a copy of the document and completes its Task at once.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionReference {

    private final String path;
    private final List<Map<String, Object>> documents = new ArrayList<>();

    CollectionReference(String path) {
        this.path = path;
    }

    public synchronized Task<DocumentReference> add(Map<String, Object> data) {
        documents.add(new HashMap<>(data));
        return Tasks.forResult(new DocumentReference(path + "-" + documents.size()));
    }

    /** What the app added, for a test to read. */
    public synchronized List<Map<String, Object>> getDocuments() {
        return Collections.unmodifiableList(new ArrayList<>(documents));
    }
}
