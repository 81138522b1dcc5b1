/*
 * Holds an authentication result: an access token, an expiry, a new-user flag and a registration
 * status string. Each has a plain getter and setter with no checks.
 */
package com.ixlevex.android.model;

public class Auth {


    private String access_token;
    /**
     * Kept as a Number, so callers choose intValue or longValue themselves; the field is null
     * until it is set.
     */
    private Number expires;
    private boolean new_user;
    private String reg_status;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public Number getExpires() {
        return expires;
    }

    public void setExpires(Number expires) {
        this.expires = expires;
    }

    public boolean getNew_user() {
        return new_user;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public String getReg_status() {
        return reg_status;
    }

    public void setReg_status(String reg_status) {
        this.reg_status = reg_status;
    }
}
