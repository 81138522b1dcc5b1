/*
 * Shows a YouTubeFragment full screen in sensor landscape inside a plain FrameLayout built in
 * code. A fragment restored under FRAGMENT_TAG is reused; otherwise a new one is built from the
 * intent's video id, tracking JSON, start position and play state. An orientation listener,
 * enabled only between onResume and onPause, routes a turn to portrait through the same
 * finishWithResult that back uses.
 */
package com.ixlevex.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.fragments.YouTubeFragment;
import com.ixlevex.android.util.SimpleOrientationListener;

/**
 * Plays a recipe's YouTube video full screen in landscape, starting at START_TIME_MS. Turning the
 * phone back to portrait or pressing back returns END_TIME_MS and KEY_VIDEO_PLAYING to the caller.
 */
public class YoutubeFullScreenActivity extends Activity {

    /**
     * Lets a recreated activity find the fragment the framework restored, so a second one is not
     * added.
     */
    private static final String FRAGMENT_TAG = "Youtube full screen fragment tag";

    private YouTubeFragment youTubeFragment;
    private SimpleOrientationListener orientationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        FrameLayout container = new FrameLayout(this);
        // The container needs an id for the fragment transaction to target; generateViewId
        // supplies one that does not clash with other view ids.
        container.setId(View.generateViewId());
        setContentView(container);

        final Intent intent = getIntent();
        youTubeFragment = (YouTubeFragment) getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // Runs only on a fresh start; after recreation the restored fragment keeps its own
        // position and play state.
        if (youTubeFragment == null) {
            JsonElement trackingId = null;
            String trackingData = intent.getStringExtra("KEY_TRACKING_DATA");
            if (trackingData != null) {
                // The tracking extra is a JSON string parsed into a tree. Without the extra, the
                // fragment gets null.
                trackingId = GsonFactory.getGson().fromJson(trackingData, JsonElement.class);
            }
            youTubeFragment = YouTubeFragment.newInstance(intent.getStringExtra("VIDEO_ID"), false, trackingId);
            youTubeFragment.setVideoPositionMillis(intent.getIntExtra("START_TIME_MS", 0));
            // Playing is the default; only an explicit false in the extra pauses the new fragment.
            if (!intent.getBooleanExtra("KEY_VIDEO_PLAYING", true)) {
                youTubeFragment.pause(false);
            }
            getFragmentManager().beginTransaction().replace(container.getId(), youTubeFragment, FRAGMENT_TAG).commit();
        }

        orientationListener = new SimpleOrientationListener(this) {
            @Override
            public void onSimpleOrientationChanged(int newOrientation) {
                if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    finishWithResult();
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener runs only while the activity is resumed, so a turn to portrait while the
        // screen is in the background does not finish it.
        orientationListener.enable();
    }

    @Override
    protected void onPause() {
        orientationListener.disable();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    private void finishWithResult() {
        Intent result = new Intent();
        // If there is no fragment, END_TIME_MS is -1 and KEY_VIDEO_PLAYING is false.
        result.putExtra("END_TIME_MS", youTubeFragment != null ? youTubeFragment.getCurrentTimeMillis() : -1);
        result.putExtra("KEY_VIDEO_PLAYING", youTubeFragment != null && youTubeFragment.isPlaying());
        setResult(RESULT_OK, result);
        finish();
    }
}
