/*
 * Builds and shows the schedule date-time dialog. The Builder collects the listener, dates,
 * minimum-date delay, minute increment and edit mode. build takes the fragment manager, and the
 * constructor removes any dialog still under the shared tag before a new one can be shown. show()
 * passes the stored values to ScheduleDateTimeDialogFragment.newInstance, together with fixed
 * values for the remaining parameters.
 */
package com.ixlevex.android.ui.datetimepicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Date;

/**
 * Shows the schedule date and time dialog. Callers set it up through its Builder.
 */
public class ScheduleDateTimePicker {

    private final FragmentManager fragmentManager;
    private final SlideDateTimeListener listener;
    private final Date initialDate;
    private final int minDateDelay;
    private final Date maxDate;
    private final int incrementInterval;
    private final boolean editMode;

    private ScheduleDateTimePicker(FragmentManager fm, Builder builder) {
        // Remove a dialog that is still open, so only one is shown.
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        final Fragment scheduleDateTimeDialogFragment = fm.findFragmentByTag(
                ScheduleDateTimeDialogFragment.TAG_SCHEDULE_DATE_TIME_DIALOG_FRAGMENT);
        // With no dialog under the tag the transaction is never committed, since there is nothing
        // to remove.
        if (scheduleDateTimeDialogFragment != null) {
            fragmentTransaction.remove(scheduleDateTimeDialogFragment);
            // commit is asynchronous, so the removal runs on the fragment manager's next pass,
            // ahead of the show transaction queued later.
            fragmentTransaction.commit();
        }

        this.fragmentManager = fm;
        this.listener = builder.listener;
        this.initialDate = builder.initialDate;
        this.minDateDelay = builder.minDateDelay;
        this.maxDate = builder.maxDate;
        this.incrementInterval = builder.incrementInterval;
        this.editMode = builder.editMode;
    }

    public void show() {
        final ScheduleDateTimeDialogFragment picker = ScheduleDateTimeDialogFragment.newInstance(listener, initialDate,
                minDateDelay, null, maxDate, incrementInterval, false, false, 0, editMode);
        picker.show(fragmentManager, ScheduleDateTimeDialogFragment.TAG_SCHEDULE_DATE_TIME_DIALOG_FRAGMENT);
    }

    public static class Builder {

        /**
         * Fields left unset keep Java defaults: null listener and dates, zero delay and interval,
         * and edit mode off.
         */
        private SlideDateTimeListener listener;
        private Date initialDate;
        private int minDateDelay;
        private Date maxDate;
        private int incrementInterval;
        private boolean editMode;

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setMinDateDelay(int minDateDelay) {
            this.minDateDelay = minDateDelay;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setIncrementInterval(int incrementInterval) {
            this.incrementInterval = incrementInterval;
            return this;
        }

        public Builder setEditMode(boolean editMode) {
            this.editMode = editMode;
            return this;
        }

        /**
         * The fragment manager is given here rather than to the Builder, and the old dialog is
         * also looked up in it.
         */
        public ScheduleDateTimePicker build(FragmentManager fm) {
            return new ScheduleDateTimePicker(fm, this);
        }
    }
}
