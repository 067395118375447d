/*
 * Stand-in for the Firebase Realtime Database SDK's DatabaseError: what DatabaseReference hands to
 * onCancelled when the JSON file can't be had; toString() gives the reason.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
