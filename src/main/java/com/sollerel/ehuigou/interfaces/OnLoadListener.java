/*
 * Reports the outcome of a load: either the loaded list of T or a failure message.
 */
package com.sollerel.ehuigou.interfaces;

import java.util.List;

public interface OnLoadListener<T> {
    void onSuccess(List<T> data);

    void onFailed(String msg);
}
