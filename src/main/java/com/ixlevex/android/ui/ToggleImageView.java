/*
 * An image view that toggles between a checked and an unchecked image set from layout attributes.
 * setIsChecked switches the image directly. When a listener is set, a touch plays an animated
 * selector from the old to the new checked state and reports the result about 300 ms later. The
 * checked flag is kept across instance-state saves.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixlevex.android.R;

public class ToggleImageView extends AppCompatImageView {

    private static final String TAG = ToggleImageView.class.getSimpleName();

    /**
     * Drawable resource ids read from the styleable, 0 when absent.
     */
    private int uncheckedImage;
    private int checkedImage;
    private boolean isChecked;
    private int animatedSelector;

    public interface OnCheckedListener {
        void onChecked(boolean isChecked);
    }

    public ToggleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(attrs);
    }

    private void setupView(AttributeSet attrs) {
        final Context context = getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleImageView);
        if (a != null) {
            // Attributes are read by index within the styleable; the initial checked flag is
            // applied straight away so the matching image shows.
            isChecked = a.getBoolean(2, false);
            uncheckedImage = a.getResourceId(4, 0);
            checkedImage = a.getResourceId(1, 0);
            animatedSelector = a.getResourceId(0, 0);
            setIsChecked(isChecked);
            a.recycle();
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
        setImageResource(isChecked ? checkedImage : uncheckedImage);
    }

    /**
     * Switches to the animated selector and sets the old state before the new one, so the selector
     * can animate the transition between them. A negated state_checked means the state is not set,
     * which is the unchecked case.
     */
    private void animateChecked(boolean isChecked) {
        int newState = isChecked ? android.R.attr.state_checked : -1 * android.R.attr.state_checked;
        int oldState = this.isChecked ? android.R.attr.state_checked : -1 * android.R.attr.state_checked;
        setImageResource(animatedSelector);
        setImageState(new int[]{oldState}, true);
        this.isChecked = isChecked;
        setImageState(new int[]{newState}, true);
    }

    public void setOnCheckedListener(final OnCheckedListener onCheckedListener) {
        if (onCheckedListener != null) {
            // The listener consumes every touch event and acts only on ACTION_UP, so no click
            // listener fires on this view while it is set.
            setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setPressed(false);
                    animateChecked(!isChecked);
                    // The delay gives the animation time to play. The callback reads isChecked
                    // when it runs, which is the value just set unless another tap changed it in
                    // between.
                    new Handler().postDelayed(() -> onCheckedListener.onChecked(isChecked), 300);
                }
                return true;
            });
        } else {
            // A null listener removes both touch and click listeners from the view.
            setOnTouchListener(null);
            setOnClickListener(null);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        ToggleImageViewViewSavedState toggleImageViewViewSavedState = new ToggleImageViewViewSavedState(parcelable);
        toggleImageViewViewSavedState.isChecked = isChecked;
        return toggleImageViewViewSavedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ToggleImageViewViewSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ToggleImageViewViewSavedState savedState = (ToggleImageViewViewSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setIsChecked(savedState.isChecked);
    }

    static class ToggleImageViewViewSavedState extends BaseSavedState {
        boolean isChecked;

        ToggleImageViewViewSavedState(Parcelable superState) {
            super(superState);
        }

        private ToggleImageViewViewSavedState(Parcel in) {
            super(in);
            // The flag is parceled as 1 or 0, matching writeToParcel.
            isChecked = (in.readInt() == 1);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(isChecked ? 1 : 0);
        }

        public static final Creator<ToggleImageViewViewSavedState> CREATOR
                = new Creator<ToggleImageViewViewSavedState>() {
            public ToggleImageViewViewSavedState createFromParcel(Parcel in) {
                return new ToggleImageViewViewSavedState(in);
            }

            public ToggleImageViewViewSavedState[] newArray(int size) {
                return new ToggleImageViewViewSavedState[size];
            }
        };
    }
}
