/*
 * Stand-in for the Firebase Realtime Database SDK's DatabaseReference: the root reference only, with
 * addValueEventListener(). The database content is the JSON file whose path is the system property
 * "firebase.database.json" (e.g. -Dfirebase.database.json=stubs/sample/firebase.json). The file is
 * read when the listener is added; the listener then gets onDataChange with the root snapshot, posted
 * to the main looper. No property, or a file that can't be read or parsed: onCancelled instead.
 * Delivered once; later changes to the file are not watched.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private static final String JSON_FILE_PROPERTY = "firebase.database.json";

    DatabaseReference() {
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        DataSnapshot snapshot = null;
        DatabaseError error = null;
        String path = System.getProperty(JSON_FILE_PROPERTY);
        if (path == null) {
            error = new DatabaseError("system property " + JSON_FILE_PROPERTY + " not set");
        } else {
            try {
                String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
                snapshot = new DataSnapshot(new JSONTokener(text).nextValue());
            } catch (IOException | JSONException e) {
                error = new DatabaseError(path + ": " + e);
            }
        }
        final DataSnapshot data = snapshot;
        final DatabaseError failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onCancelled(failure);
                } else {
                    listener.onDataChange(data);
                }
            }
        });
        return listener;
    }
}
