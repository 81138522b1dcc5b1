/*
 * Frame layout holding one mic image whose look follows the voice control state. setState stores
 * the state and maps it to the frame's visibility and to the image's alpha and selected flag. The
 * click listener goes on the image, not on the frame, so only taps on the image fire it.
 */
package com.ixlevex.android.voice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * The make-mode mic button: shows the voice control state (off, on, listening) and forwards
 * clicks on the mic image.
 */
public class VoiceCommandsMicView extends FrameLayout {

    public enum State {
        ENABLED,
        DISABLED,
        GONE,
        LISTENING_STARTED,
        LISTENING_ENDED
    }

    /**
     * Alpha of the mic while voice control is off; every other visible state uses full alpha.
     */
    private static final float ALPHA_DISABLED = 0.4f;

    private final ImageView micImage;
    private State state = State.DISABLED;

    public VoiceCommandsMicView(Context context) {
        this(context, null);
    }

    public VoiceCommandsMicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceCommandsMicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        micImage = new ImageView(context);
        micImage.setImageResource(R.drawable.mic);
        addView(micImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The view starts visible, dimmed and not selected.
        setState(State.DISABLED);
    }

    /**
     * Passing null removes the listener from the image.
     */
    public void setMicOnClickListner(View.OnClickListener listener) {
        micImage.setOnClickListener(listener);
    }

    public State getState() {
        return state;
    }

    /**
     * Listening keeps the mic fully shown and selected; ended returns it to the enabled look.
     */
    public void setState(State state) {
        this.state = state;
        switch (state) {
            // GONE changes only the frame's visibility and leaves the image's alpha and selection
            // as they were; the next visible state sets them again.
            case GONE:
                setVisibility(View.GONE);
                break;
            case DISABLED:
                setVisibility(View.VISIBLE);
                micImage.setAlpha(ALPHA_DISABLED);
                micImage.setSelected(false);
                break;
            case LISTENING_STARTED:
                setVisibility(View.VISIBLE);
                micImage.setAlpha(1f);
                micImage.setSelected(true);
                break;
            case ENABLED:
            case LISTENING_ENDED:
            // LISTENING_ENDED looks the same as ENABLED.
            default:
                setVisibility(View.VISIBLE);
                micImage.setAlpha(1f);
                micImage.setSelected(false);
                break;
        }
    }
}
