package com.ixlevex.android.model;

/**
 * Allergy filter, built with the checkbox control type.
 */
public class Allergy extends Filter {

    public Allergy() {
        super(FilterUiControlType.FilterUiControl_Checkbox);
    }

}
