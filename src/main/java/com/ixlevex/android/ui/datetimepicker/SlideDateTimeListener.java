package com.ixlevex.android.ui.datetimepicker;

import java.util.Date;

/**
 * Callbacks from ScheduleDateTimeDialogFragment. On button paths, onDateTimeDismiss fires before
 * onDateTimeSet or onDateTimeDelete.
 */
public interface SlideDateTimeListener {
    // Custom listener for when the user sets the date
    void onDateTimeSet(Date date);
    // Custom listener for when the user cancels the picker
    void onDateTimeCancel();
    // Called whenever the picker is dismissed
    void onDateTimeDismiss();
    // Called when the date/time changes
    void onDateTimeChanged(Date date);
    //Called when user wants to delete cook day/time
    void onDateTimeDelete();
}
