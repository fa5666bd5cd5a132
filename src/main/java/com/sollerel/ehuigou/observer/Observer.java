/*
 * Receives the string argument that an Observable delivers by name or to all observers.
 */
package com.sollerel.ehuigou.observer;

public interface Observer {

	public void update(String arg);

}
