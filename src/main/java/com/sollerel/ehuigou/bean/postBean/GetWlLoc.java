/*
 * Holds one success flag, false until reflection sets it.
 */
package com.sollerel.ehuigou.bean.postBean;

public class GetWlLoc {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
