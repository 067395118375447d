/*
 * Stand-in for the Firebase Realtime Database SDK's FirebaseDatabase (com.google.firebase.database,
 * not served here): getInstance() and getReference() only. The database content is read from the
 * JSON file that the system property "firebase.database.json" names (see DatabaseReference).
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
