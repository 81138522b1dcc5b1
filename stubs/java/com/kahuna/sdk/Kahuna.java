// Stand-in for the Kahuna engagement SDK (com.kahuna.sdk:kahuna, not served): no engagement or push service here, calls are dropped.
package com.kahuna.sdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class Kahuna {

    private static final Kahuna INSTANCE = new Kahuna();

    private Kahuna() {
    }

    public static Kahuna getInstance() {
        return INSTANCE;
    }

    public void start() {
    }

    public void stop() {
    }

    public void enablePush() {
    }

    public void disablePush() {
    }

    /**
     * No push registration here, so there is no token.
     */
    public String getPushToken() {
        return null;
    }

    public IKahunaUserCredentials createUserCredentials() {
        return new UserCredentials();
    }

    /**
     * Credentials with no non-empty value are refused; otherwise the login is accepted and dropped.
     */
    public void login(IKahunaUserCredentials credentials) throws EmptyCredentialsException {
        if (!(credentials instanceof UserCredentials) || ((UserCredentials) credentials).values.isEmpty()) {
            throw new EmptyCredentialsException("User credentials are null or empty");
        }
    }

    public void logout() {
    }

    public void trackEvent(String event) {
    }

    public void setUserAttributes(Map<String, ?> attributes) {
    }

    private static final class UserCredentials implements IKahunaUserCredentials {
        private final Map<String, String> values = new HashMap<>();

        @Override
        public void add(String key, String value) {
            if (!TextUtils.isEmpty(value)) {
                values.put(key, value);
            }
        }
    }
}
