/*
 * Adds nothing to the platform DatePicker; it only gives layouts a class name to inflate, through
 * the three standard view constructors.
 */
package com.ixlevex.android.ui.datetimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

/**
 * The date picker that the date_time_picker_fragment_date layouts inflate.
 */
public class CustomDatePicker extends DatePicker {

    public CustomDatePicker(Context context) {
        super(context);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
