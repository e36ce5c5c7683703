// Stand-in for the Firebase Realtime Database reference, which no package registry serves:
// a path into FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = pathString;
        return new DatabaseReference(database, childPath);
    }

    /** A child under a new key, later keys sorting after earlier ones. */
    public DatabaseReference push() {
        synchronized (database) {
            return child(String.format("%013x%06x", System.currentTimeMillis(), database.pushed++));
        }
    }

    /** Stores value at this path, replacing what was there; a null value removes it. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(path[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (value == null) node.remove(path[path.length - 1]);
            else node.put(path[path.length - 1], value);
        }
        return Tasks.forResult(null);
    }
}
