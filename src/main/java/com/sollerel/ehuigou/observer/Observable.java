/*
 * Keeps a named registry of observers for subclasses to notify. Each registration is wrapped in
 * its own one-entry HashMap in obserList. Registration, removal and counting all lock on that
 * list.
 */
package com.sollerel.ehuigou.observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class Observable<T> {
	public final ArrayList<HashMap<String, T>> obserList = new ArrayList<HashMap<String, T>>();

	//添加观察者
	public void attachObserver(String obName, T observer) {
		if (obName == null || observer == null) {
			throw new NullPointerException();
		}
		synchronized (obserList) {
			HashMap<String, T> hashMap = new HashMap<String, T>();
			hashMap.put(obName, observer);
			// indexOf compares maps by content, so only an identical name and observer pair is
			// rejected. The same name with a different observer is added as a second entry.
			if (obserList.indexOf(hashMap) == -1)
				obserList.add(hashMap);
		}
	}

	//移除观察者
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
						// The outer loop keeps going after a removal, so every entry under obName
						// is removed, not just the first.
						iteratorMap.remove();
						break;
					}
				}
			}
		}
	}

	//移除所有观察者
	public void detachObservers() {
		synchronized (obserList) {
			// Removing the list from itself empties it.
			obserList.removeAll(obserList);
		}
	}

	//查看观察者个数
	public int countObservers() {
		int cnt = 0;
		synchronized (obserList) {
			cnt = obserList.size();
		}
		return cnt;
	}

	//通知观察者
	public abstract void notifyObserver(String obserName, boolean isnotifyAll,
			String arg);

	//通知所有观察
	public abstract void notifyObservers();

	//查看是否有此观察者
	public abstract boolean isExistObserver(String obserName);

}
