/*
 * Notifies observers that are kept as single-entry name-to-observer maps in the inherited
 * obserList. It first updates the one registered under obserName, then, if asked, all the others,
 * each once. The argument last given to a named observer is kept for getdata.
 */
package com.sollerel.ehuigou.observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CommonObservable<T extends Observer> extends Observable<T> {

	/**
	 * Starts empty and changes only when a named observer is found; the notify-all pass leaves it
	 * as it is.
	 */
	String data = "";
	@SuppressWarnings("unchecked")
	@Override
	public void notifyObserver(String obserName, boolean isnotifyAll,
							   String arg) {
		if (obserName == null || obserName instanceof String) {
			HashMap<String, T> notified = null;
			for (HashMap<String, T> hashMap : obserList) {
				if (hashMap.containsKey(obserName)) {
					hashMap.get(obserName).update(arg);
					data = arg;
					// Remembered so that the notify-all pass below can skip this map. With no
					// match, such as a null name, it stays null and every observer is updated
					// there.
					notified = hashMap;
					break;
				}
			}
			if (isnotifyAll) { // 通知所有
				for (HashMap<String, T> hashMap : obserList) {
					Set<Map.Entry<String, T>> set = hashMap.entrySet();
					Iterator<Map.Entry<String, T>> iterator = set.iterator();
					// Each map holds exactly one entry, so next() reaches its observer. The named
					// observer above is skipped here, so it is updated once.
					Map.Entry<String, T> entry = iterator.next();
					if (hashMap != notified) {
						entry.getValue().update(arg);
					}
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
