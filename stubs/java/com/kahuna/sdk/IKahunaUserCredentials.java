// Stand-in for the Kahuna engagement SDK (com.kahuna.sdk:kahuna, not served): the credentials a user logs in with.
package com.kahuna.sdk;

public interface IKahunaUserCredentials {

    void add(String key, String value);
}
