/*
 * Shows a full-screen dialog that cannot be cancelled. It plays a one-shot notification sound at
 * maximum music volume, displays a message, and on OK hands control back to MakeModeActivity. Its
 * arguments carry the message, a recipe JSON string and the cooking state as an order number,
 * which is turned back into the enum in onViewCreated. The sound player is created in onCreateView
 * and released in onDetach.
 */
package com.ixlevex.android.activities.appliances;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.databinding.MakeItToastNotificationBinding;
import com.ixlevex.android.ui.MakeItModeRecipeCookingState;
import com.ixlevex.android.util.NavigateUtil;

import java.io.Serializable;

/**
 * MakeItToastNotificationFragment
 *
 * Popup that holds a toast message notification
 */

public class MakeItToastNotificationFragment extends DialogFragment {

    /**
     * Argument keys. The recipe uses the literal "param_recipe" in both newInstance and
     * onOkButton, so the two must stay the same.
     */
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_COOKING_STATE = "cookingState";

    private MakeItToastNotificationBinding mBinding;
    private MediaPlayer mediaPlayer;
    /**
     * Rebuilt from the order number in onViewCreated. It is null before that, or when there are no
     * arguments.
     */
    private MakeItModeRecipeCookingState cookingState;

    public MakeItToastNotificationFragment() {
        // Required empty public constructor
    }

    /**
     * cookingState must not be null, because its order number is read here.
     */
    public static MakeItToastNotificationFragment newInstance(String message, String recipeAsJSON, MakeItModeRecipeCookingState cookingState) {
        MakeItToastNotificationFragment fragment = new MakeItToastNotificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString("param_recipe", recipeAsJSON);
        // Stored as an int order number and converted back through getByStateOrderNo.
        args.putInt(ARG_COOKING_STATE, cookingState.getStateOrderNo());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Setup the fullscreen window
        Window window = getDialog().getWindow();
        // Top-left gravity together with a match_parent size makes the dialog window cover the
        // whole screen.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The sound starts before the view is inflated, and again each time onCreateView runs.
        startMediaPlayer();

        mBinding = DataBindingUtil.inflate(inflater, R.layout.make_it_toast_notification, container, false);
        mBinding.setHandlers(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String message = arguments.getString(ARG_MESSAGE);
            if (!TextUtils.isEmpty(message)) {
                mBinding.notificationText.setText(message);
            }
            // If the key is absent, getInt returns 0 and that order number is looked up.
            cookingState = MakeItModeRecipeCookingState.getByStateOrderNo(arguments.getInt(ARG_COOKING_STATE));
        }
    }

    @Override
    public void onDetach() {
        // Stopping before super ensures the player is released whenever the fragment detaches,
        // even mid-playback.
        this.stopMediaPlayer();
        super.onDetach();
    }

    private void startMediaPlayer() {
        // Skips creating a second player while one is still playing.
        if(mediaPlayer != null && mediaPlayer.isPlaying()) return;

        final AudioManager audioManager = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
        if(audioManager != null) {
            int streamType = AudioManager.STREAM_MUSIC;
            // Raises STREAM_MUSIC to its maximum only when it is below it, and leaves it there.
            // Flag 0 shows no volume UI and plays no feedback sound.
            if (audioManager.getStreamMaxVolume(streamType) != audioManager.getStreamVolume(streamType)) {
                audioManager.setStreamVolume(streamType, audioManager.getStreamMaxVolume(streamType), 0);
            }
        }

        // MediaPlayer.create returns a player that is already prepared, so the prepared listener
        // is never called back for it. That is why it is invoked directly below.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.low_priority_and_scheduled);
        mediaPlayer.setOnPreparedListener(mediaPlayerListener);

        // Exceptions from starting playback are printed, not propagated, so the dialog still
        // shows.
        try {
            mediaPlayerListener.onPrepared(mediaPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopMediaPlayer() {
        if(mediaPlayer != null) {
            // Stops, releases and nulls the player, so the guard in startMediaPlayer sees no
            // player and a second call does nothing.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private MediaPlayer.OnPreparedListener mediaPlayerListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Plays the sound once.
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The anonymous Dialog ignores back, and cancel and outside touches are turned off. Within
        // this class only onOkButton closes it.
        Dialog dialog =  new Dialog(getContext(), R.style.FullWidthDialog) {
            //
            // Disable escape button of devices
            //
            @Override
            public void onBackPressed() {
                // back button is intentionally ignored
            }
        };
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void onOkButton() {
        if (getActivity() instanceof MakeModeActivity) {
            MakeModeActivity makeModeActivity = (MakeModeActivity) getActivity();
            // Moves to the cooking step only when the activity is not already there and the state
            // is not PREHEATING_DONE.
            if (!makeModeActivity.isInCookingPosition() && cookingState != MakeItModeRecipeCookingState.PREHEATING_DONE) {
                makeModeActivity.moveToCookingStep();
            }
        } else {
            // From any other host, opens MakeModeActivity and passes the recipe JSON from the
            // arguments.
            NavigateUtil.openActivity(getActivity(), MakeModeActivity.class, new ArrayMap<String, Serializable>() {{
                put("param_recipe", getArguments().getString("param_recipe"));
            }});
        }
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

}
