/*
 * Dialog that hosts a DateFragment as a child and keeps the chosen date in a Calendar. The Builder
 * stores the initial and maximum dates in the arguments and hands over the fragment manager that
 * show() uses. onCreateView seeds the calendar from the initial date and adds the date page.
 * Changes from the child arrive in onDateChanged, which updates the calendar and forwards the
 * date. Done sends the calendar's time and Clear sends a cancel, and both then close the dialog.
 */
package com.ixlevex.android.ui.datetimepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.DatePickerBinding;

import java.util.Calendar;
import java.util.Date;

/**
 * Date-only picker dialog (layout date_picker: the date page, a Clear and a Done button). It is
 * shown in a fragment's child fragment manager and reports to that parent fragment, which
 * implements SlideDateTimeListener: each change, Done as a set date and Clear as a cancel.
 * Callers set it up through its Builder.
 */
public class DatePicker extends DialogFragment implements DateFragment.DateChangedListener {

    public static final String TAG_DATE_PICKER = "tagDatePicker";
    private static final String INITIAL_DATE = "initialDate";
    private static final String MAX_DATE = "maxDate";

    /**
     * Only Builder.build sets this, and show() relies on it, so show() needs a picker made by the
     * Builder.
     */
    private FragmentManager fragmentManager;
    /**
     * Starts at the current moment and keeps its time-of-day fields, because only year, month and
     * day are ever changed.
     */
    private final Calendar calendar = Calendar.getInstance();

    public void show() {
        show(fragmentManager, TAG_DATE_PICKER);
    }

    public void hide() {
        // isAdded skips a dialog that was never shown or is already gone. Allowing state loss
        // stops a click after onSaveInstanceState from throwing.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Date initialDate = (Date) requireArguments().getSerializable(INITIAL_DATE);
        if (initialDate != null) {
            calendar.setTime(initialDate);
        }
        DatePickerBinding binding = DatePickerBinding.inflate(inflater, container, false);
        // On recreation the child fragment manager restores the existing date page, so the page is
        // added only on first creation.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragmentLayout, DateFragment.newInstance(calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null,
                            (Date) requireArguments().getSerializable(MAX_DATE), false))
                    .commit();
        }
        binding.doneButton.setOnClickListener(v -> {
            if (listener() != null) {
                listener().onDateTimeSet(calendar.getTime());
            }
            hide();
        });
        binding.clearButton.setOnClickListener(v -> {
            if (listener() != null) {
                listener().onDateTimeCancel();
            }
            hide();
        });
        return binding.getRoot();
    }

    @Override
    public void onDateChanged(int year, int month, int day) {
        // set keeps the hour, minute and second already in the calendar, e.g. 14:30 on the initial
        // day stays 14:30 on the new day.
        calendar.set(year, month, day);
        if (listener() != null) {
            listener().onDateTimeChanged(calendar.getTime());
        }
    }

    private SlideDateTimeListener listener() {
        return getParentFragment() instanceof SlideDateTimeListener
                ? (SlideDateTimeListener) getParentFragment() : null;
    }

    public static class Builder {

        private final FragmentManager fragmentManager;
        private Date initialDate;
        private Date maxDate;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public DatePicker build() {
            DatePicker picker = new DatePicker();
            Bundle args = new Bundle();
            args.putSerializable(INITIAL_DATE, initialDate);
            args.putSerializable(MAX_DATE, maxDate);
            picker.setArguments(args);
            picker.fragmentManager = fragmentManager;
            return picker;
        }
    }
}
