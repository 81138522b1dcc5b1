/*
 * Plain view that shows a PlusMinusDrawable as its background and keeps a checked flag in step
 * with it. setPlusMinusDrawable installs the drawable and copies its state; setChecked and toggle
 * update the flag and forward to the drawable when one is set.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixlevex.android.util.LayoutUtils;

public class PlusMinusToggle extends View {

    private boolean checked;

    private PlusMinusDrawable plusMinusDrawable;

    public PlusMinusToggle(Context context) {
        super(context);
    }

    public PlusMinusToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlusMinusToggle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Installing the drawable again re-applies it as background and reruns the touch-area
     * expansion after the state change.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        if(plusMinusDrawable != null) {
            plusMinusDrawable.setChecked(checked);
            setPlusMinusDrawable(plusMinusDrawable);
        }
    }

    /**
     * The drawable must not be null, because its state is read first. The view's flag follows the
     * drawable, not the other way round.
     */
    public void setPlusMinusDrawable(PlusMinusDrawable plusMinusDrawable) {
       checked = plusMinusDrawable.isChecked();
       this.plusMinusDrawable = plusMinusDrawable;
       setBackground(plusMinusDrawable);
       LayoutUtils.expandTouchArea(this);
    }

    /**
     * Without a drawable only the flag flips; with one, the drawable also animates to the new
     * sign.
     */
    public void toggle() {
        checked = !checked;
        if(plusMinusDrawable != null) {
            plusMinusDrawable.toggle();
        }
    }
}
