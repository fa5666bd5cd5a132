/*
 * Delivers a string to fragment observers held in the inherited obserList. It goes first to the
 * observer registered under obserName and then, if isnotifyAll is set, to every registered
 * observer. The argument given to the named observer is kept and returned by getdata.
 */
package com.sollerel.ehuigou.observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CommonObservableForFragment<T extends ObserverForfragment> extends ObservableForFragment<T>{
    /**
     * Holds "" until a named observer receives an argument; the notify-all pass does not change
     * it.
     */
    String data = "";
    @SuppressWarnings("unchecked")
    @Override
    public void notifyObserver(String obserName, boolean isnotifyAll,
                               String arg) {
        if (obserName == null || obserName instanceof String) {
            for (HashMap<String, T> hashMap : obserList) {
                // Stops at the first map holding the name. Only that delivery is recorded in data
                // for getdata.
                if (hashMap.containsKey(obserName)) {
                    hashMap.get(obserName).update(arg);
                    data = arg;
                    break;
                }
            }
            if (isnotifyAll) { // 通知所有
                for (HashMap<String, T> hashMap : obserList) {
                    Set<Map.Entry<String, T>> set = hashMap.entrySet();
                    Iterator<Map.Entry<String, T>> iterator = set.iterator();
                    // A single next() is enough because attachObserver puts exactly one entry in
                    // each map. This pass does not skip the map matched above, so when a name
                    // matches and isnotifyAll is set, that observer receives arg twice.
                    Map.Entry<String, T> entry = iterator.next();
                    entry.getValue().update(arg);
                }
            }
        }
    }

    @Override
    public boolean isExistObserver(String obserName) {
        for (HashMap<String, T> hashMap : obserList) {
            if (hashMap.containsKey(obserName))
                return true;
        }
        return false;
    }

    @Override
    public void notifyObservers() {
    }

    public String getdata()
    {
        return data;
    }
}
