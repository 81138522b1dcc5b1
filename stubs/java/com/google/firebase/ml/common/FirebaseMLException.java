// Stand-in for Firebase ML (com.google.firebase:firebase-ml-common, not served): a failed on-device ML call.
package com.google.firebase.ml.common;

import com.google.firebase.FirebaseException;

public class FirebaseMLException extends FirebaseException {

    public FirebaseMLException(String message) {
        super(message);
    }
}
