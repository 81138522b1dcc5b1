/*
 * A class with no fields whose constructor does nothing.
 */
package com.ixlevex.android.tracking.data.recognition.remote.model;

public class RecognitionSessionData {

    public RecognitionSessionData() {

    }
}
