/*
 * Subclasses the material TabLayout with only the three standard view constructors, so layouts can
 * inflate it under this name; every behaviour comes from TabLayout.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab layout, as the home layouts name it.
 */
public class StyledTabLayout extends TabLayout {

    public StyledTabLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor and passes the XML attributes on unchanged.
     */
    public StyledTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
