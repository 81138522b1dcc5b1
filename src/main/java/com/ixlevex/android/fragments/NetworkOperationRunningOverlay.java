/*
 * Shows a full-screen, cancel-on-outside-touch-disabled dialog that plays a looping frame
 * animation while a network operation runs. onCreateDialog stretches the dialog window to match
 * its parent and gives it an empty bitmap background, while onCreateView inflates the layout and
 * hands it to setupUi. setupUi fetches the animation drawable and registers a one-shot global
 * layout listener. onStart and onStop start and stop that animation, so setupUi must have run
 * before onStart. After the first layout pass the listener removes itself and widens the inner
 * root_view to the display width.
 */
package com.ixlevex.android.fragments;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;

public class NetworkOperationRunningOverlay extends DialogFragment {

    private ImageView potLoading;
    /**
     * Assigned in setupUi; onStart and onStop dereference it, so it must be set before the
     * fragment starts.
     */
    private AnimationDrawable loadingAnimation;
    /**
     * True while layoutChangedListener is registered; onGlobalLayout clears it after
     * unregistering, so onDestroyView only removes a listener that is still attached.
     */
    private boolean layoutListenerAttached = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        // get the current window attributes and override them
        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();

        param.gravity = Gravity.CENTER;
        param.x = 0;
        param.y = 0;
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(param);
        // A BitmapDrawable with no bitmap draws nothing, so the dialog theme's default window
        // background is not shown behind the layout.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.network_operation_running_fragment, container);
        setupUi(rootView);


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadingAnimation.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        loadingAnimation.stop();

    }

    private void setupUi(View rootView) {
        potLoading = (ImageView) rootView.findViewById(R.id.pot_animation);
        potLoading.setImageResource(R.drawable.pot_animation);
        // The cast only holds when pot_animation is a frame animation drawable; any other drawable
        // type throws ClassCastException here.
        loadingAnimation = (AnimationDrawable) potLoading.getDrawable();
        // Deferred to the first layout pass, when the view hierarchy and the display size can be
        // read.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutChangedListener);
        layoutListenerAttached = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View rootView = this.getView();
        if (layoutListenerAttached && rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutChangedListener);
        }
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutChangedListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            View rootView = getView();
            if (rootView != null && rootView.getViewTreeObserver() != null) {
                // Unregistering first makes the width adjustment run once per created view.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutListenerAttached = false;

                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.root_view);
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                // Example: on a display reporting 1080 pixels across, root_view gets a fixed width
                // of 1080 regardless of its layout XML width.
                layoutParams.width = size.x;

                viewGroup.setLayoutParams(layoutParams);
            }
        }
    };
}
