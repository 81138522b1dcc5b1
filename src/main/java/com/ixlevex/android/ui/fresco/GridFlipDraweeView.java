/*
 * A square recipe drawee that stops an attached flip animation once its image load ends. Both the
 * success callback and the error callback run the base handling first. Each then stops the
 * helper's random flip if a helper was set through setFlipAnimationHelper.
 */
package com.ixlevex.android.ui.fresco;

import android.content.Context;
import android.util.AttributeSet;

import com.ixlevex.android.animations.FlipAnimationHelper;

public class GridFlipDraweeView extends SquareRecipeDraweeView {

    private final String TAG  = "GridFlipDraweeView";
    private FlipAnimationHelper flipAnimationHelper;

    public GridFlipDraweeView(Context context) {
        super(context);
    }

    public GridFlipDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridFlipDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSuccessCallback() {
        super.onSuccessCallback();
        // The helper is optional; without it the load callbacks only do the base handling.
        if (flipAnimationHelper != null) {
            flipAnimationHelper.stopRandomFlip();
        }
    }

    @Override
    protected void onErrorCallback(Exception e) {
        super.onErrorCallback(e);
        if (flipAnimationHelper != null) {
            flipAnimationHelper.stopRandomFlip();
        }
    }

    public void setFlipAnimationHelper(FlipAnimationHelper flipAnimationHelper) {
        this.flipAnimationHelper = flipAnimationHelper;
    }

    /** Drops the random flip drawable and shows the recipe image again. */
    public void resetDrawableId() {
        reloadImage(false, null);
    }
}
