/*
 * Checkbox-type Filter; the constructor passes that control type upward.
 */
package com.ixlevex.android.model;

public class Cuisine extends Filter {

    public Cuisine() {
        super(FilterUiControlType.FilterUiControl_Checkbox);
    }

}
