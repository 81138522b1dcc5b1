/*
 * Adds nothing to the platform TimePicker; it only gives layouts a class name to inflate, through
 * the three standard view constructors.
 */
package com.ixlevex.android.ui.datetimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * The time picker that the date_time_picker_fragment_time layouts inflate.
 */
public class CustomTimePicker extends TimePicker {

    public CustomTimePicker(Context context) {
        super(context);
    }

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
