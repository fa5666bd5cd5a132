/*
 * Declares a generic contract for showing and hiding a loading indicator.
 */
package com.sollerel.ehuigou.EhuigouMvp;

public interface IEasy <T> {
    void showLoading();
    void hideLoading();
}
