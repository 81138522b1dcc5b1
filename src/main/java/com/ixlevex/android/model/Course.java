/*
 * Filter subclass whose constructor fixes the checkbox UI control type.
 */
package com.ixlevex.android.model;

public class Course extends Filter {

    public Course() {
        super(FilterUiControlType.FilterUiControl_Checkbox);
    }

}
