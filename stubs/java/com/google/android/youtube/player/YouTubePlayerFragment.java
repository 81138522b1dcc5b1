// Stand-in for the YouTube Android Player API (jar download, never published to a registry): no YouTube service here, initialisation always fails.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows an empty player view. Initialising reports, on the main thread, that the YouTube service
 * is missing.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new YouTubePlayerView(inflater.getContext());
    }
}
