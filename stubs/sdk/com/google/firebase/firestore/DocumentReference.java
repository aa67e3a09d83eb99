/*
 * Stand-in (stubs/sdk) for Firebase Firestore, which no registry serves: the reference to a
 * document that was added.
 */
package com.google.firebase.firestore;

public class DocumentReference {

    private final String id;

    DocumentReference(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
