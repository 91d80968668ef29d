// Stand-in for Firebase Realtime Database's DatabaseError: the in-memory database has no rules, so it raises none.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
