/*
 * Receives the string argument delivered by an ObservableForFragment subclass.
 */
package com.sollerel.ehuigou.observer;

public interface ObserverForfragment {
    public void update(String arg);
}
