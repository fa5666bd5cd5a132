/*
 * Carries store_id and admin_id through setters only; this class offers no way to read either
 * back.
 */
package com.sollerel.ehuigou.bean;

public class SendStoreLockBean {

    private String store_id;
    private String admin_id;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }
}
