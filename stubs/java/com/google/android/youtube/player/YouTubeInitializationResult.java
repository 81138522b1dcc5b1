// Stand-in for the YouTube Android Player API (jar download, never published to a registry): why a player could not start.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    /** There is no YouTube service on this host. */
    SERVICE_MISSING;

    /**
     * The user cannot fix a missing service.
     */
    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("YouTube videos cannot be played on this device.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
