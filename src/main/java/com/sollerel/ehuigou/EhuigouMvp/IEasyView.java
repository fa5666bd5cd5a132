/*
 * Declares the view callbacks for messages, loading state and typed list results.
 */
package com.sollerel.ehuigou.EhuigouMvp;

import java.util.List;

public interface IEasyView<T> {
    /**弹出框**/
    void showMsg(String msg);
    void showLoading();
    void hideLoading();
    void setType(int reFlag, List<T> tList);
    String getType();
    T getData();
}
