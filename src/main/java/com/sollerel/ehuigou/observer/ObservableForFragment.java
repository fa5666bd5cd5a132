/*
 * Holds the same kind of named observer registry as Observable, typed for fragment observers. It
 * is a list of one-entry name-to-observer maps that subclasses walk to deliver updates. Attaching,
 * detaching and counting synchronize on obserList, while notification is left to subclasses.
 */
package com.sollerel.ehuigou.observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class ObservableForFragment<T> {
    public final ArrayList<HashMap<String, T>> obserList = new ArrayList<HashMap<String, T>>();

    public ObservableForFragment() {
    }

    public void attachObserver(String obName, T observer) {
        // Null names and observers are rejected, so every stored map has a non-null key and value.
        if (obName == null || observer == null) {
            throw new NullPointerException();
        }
        synchronized (obserList) {
            HashMap<String, T> hashMap = new HashMap<String, T>();
            hashMap.put(obName, observer);
            // HashMap equality compares contents. Attaching ("a", o) twice adds one map, but ("a",
            // o) followed by ("a", p) adds two.
            if (obserList.indexOf(hashMap) == -1)
                obserList.add(hashMap);
        }
    }

    public void detachObserver(String obName) {
        if (obName == null) {
            throw new NullPointerException();
        }
        synchronized (obserList) {
            Iterator<HashMap<String, T>> iteratorMap = obserList.iterator();
            while (iteratorMap.hasNext()) {
                HashMap<String, T> hashMap = iteratorMap.next();
                Iterator<HashMap.Entry<String, T>> iteratorEntry = hashMap.entrySet().iterator();
                while (iteratorEntry.hasNext()) {
                    HashMap.Entry<String, T> entry = iteratorEntry.next();
                    if (entry.getKey().equals(obName)) {
                        // Removes the whole one-entry map, and scanning then moves on to the next
                        // map. All duplicates registered under the same name are therefore
                        // removed.
                        iteratorMap.remove();
                        break;
                    }
                }
            }
        }
    }

    public void detachObservers() {
        synchronized (obserList) {
            obserList.removeAll(obserList);
        }
    }

    public int countObservers() {
        synchronized (obserList) {
            // Counts maps, which equals the number of registrations since each map has one entry.
            return obserList.size();
        }
    }

    public abstract void notifyObserver(String obserName, boolean isnotifyAll,
                                        String arg);

    public abstract void notifyObservers();

    public abstract boolean isExistObserver(String obserName);

}
