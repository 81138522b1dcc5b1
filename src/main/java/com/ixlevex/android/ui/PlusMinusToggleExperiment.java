/*
 * CompoundButton that shows a drawable resource as its button image and ignores clicks for its
 * state, so the checked state changes only through setChecked.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class PlusMinusToggleExperiment extends CompoundButton {


    public PlusMinusToggleExperiment(Context context) {
        super(context);
    }

    public PlusMinusToggleExperiment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlusMinusToggleExperiment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * res is a drawable resource id, which CompoundButton draws as the button.
     */
    public void setPlusMinusDrawableRes(int res) {
        setButtonDrawable(res);
    }

    //do nothing, clicks do not change the checked state
    @Override
    public void toggle() {
    }
}
