package com.ixlevex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that can hold back layout requests while its children animate, so an animation
 * does not relayout the screen around it on every frame.
 */
public class AnimationRelativeLayout extends RelativeLayout {

    private boolean blockRequestLayout;

    public AnimationRelativeLayout(Context context) {
        super(context);
    }

    public AnimationRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBlockRequestLayout(boolean blockRequestLayout) {
        this.blockRequestLayout = blockRequestLayout;
    }

    @Override
    public void requestLayout() {
        if (!blockRequestLayout) {
            super.requestLayout();
        }
    }
}
