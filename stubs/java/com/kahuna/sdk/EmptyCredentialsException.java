// Stand-in for the Kahuna engagement SDK (com.kahuna.sdk:kahuna, not served): thrown for empty login credentials.
package com.kahuna.sdk;

public class EmptyCredentialsException extends Exception {

    public EmptyCredentialsException(String message) {
        super(message);
    }
}
