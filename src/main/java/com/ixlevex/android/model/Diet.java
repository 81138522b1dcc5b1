package com.ixlevex.android.model;

/**
 * Diet filter, built with the checkbox control type.
 */
public class Diet extends Filter {

    public Diet() {
        super(FilterUiControlType.FilterUiControl_Checkbox);
    }

}
