// Stand-in for the Firebase Realtime Database (not served): a path in the in-process tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.listeners.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
        }
        listener.onDataChange(new DataSnapshot(database.values.get(path)));
        return listener;
    }

    /** The server side's write: stores the value and tells every listener of this path. */
    public void setValue(Object value) {
        List<ValueEventListener> listeners;
        synchronized (database) {
            database.values.put(path, value);
            // Only this exact path's listeners are told; Firebase also notifies ancestor paths.
            listeners = new ArrayList<>(database.listeners.getOrDefault(path, new ArrayList<>()));
        }
        for (ValueEventListener listener : listeners) {
            listener.onDataChange(new DataSnapshot(value));
        }
    }
}
