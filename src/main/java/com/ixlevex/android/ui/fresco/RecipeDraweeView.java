package com.ixlevex.android.ui.fresco;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Recipe image view of the simple grid item and the pro collection row; loads like its base.
 */
public class RecipeDraweeView extends BaseSimpleDraweeView {

    public RecipeDraweeView(Context context) {
        super(context);
    }

    public RecipeDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecipeDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
