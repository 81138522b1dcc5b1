/*
 * Pairs a User with a token string in one mutable holder; getIxlevexToken and setIxlevexToken read
 * and write the token field directly, with no null checks.
 */
package com.ixlevex.android.social;

import com.ixlevex.android.model.User;

public class UserSession {

    User user;
    String token;


    public UserSession(User user, String token) {
        this.user = user;
        this.token = token;
    }

    public String getIxlevexToken() {
        return token;
    }

    public void setIxlevexToken(String ixlevexToken) {
        this.token = ixlevexToken;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
