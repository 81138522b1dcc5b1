/*
 * Builds a platform DatePicker in code and forwards every date the user picks to the parent
 * fragment. newInstance packs the initial date and the bounds into the arguments bundle, so they
 * survive recreation, and onCreateView reads them back.
 */
package com.ixlevex.android.ui.datetimepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import java.util.Date;

/**
 * The date page of the schedule picker. Reports each change to the parent fragment, which must
 * implement DateChangedListener.
 */
public class DateFragment extends Fragment {

    public interface DateChangedListener {
        void onDateChanged(int year, int month, int day);
    }

    public static DateFragment newInstance(int year, int month, int day, Date minDate, Date maxDate, boolean darkTheme) {
        // darkTheme is kept in the arguments only; the picker uses the dialog's theme.
        DateFragment f = new DateFragment();
        Bundle b = new Bundle();
        b.putInt("year", year);
        b.putInt("month", month);
        b.putInt("day", day);
        // Either bound may be null, and a null bound is left unset on the picker.
        b.putSerializable("minDate", minDate);
        b.putSerializable("maxDate", maxDate);
        b.putBoolean("darkTheme", darkTheme);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        DatePicker datePicker = new DatePicker(requireContext());
        Date minDate = (Date) args.getSerializable("minDate");
        Date maxDate = (Date) args.getSerializable("maxDate");
        if (minDate != null) {
            datePicker.setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            datePicker.setMaxDate(maxDate.getTime());
        }
        // The month is zero-based, as in Calendar, so 0 stands for January.
        datePicker.init(args.getInt("year"), args.getInt("month"), args.getInt("day"),
                (view, year, monthOfYear, dayOfMonth) -> {
                    // The parent is looked up on each change, so a parent that does not implement
                    // the listener simply receives nothing.
                    if (getParentFragment() instanceof DateChangedListener) {
                        ((DateChangedListener) getParentFragment()).onDateChanged(year, monthOfYear, dayOfMonth);
                    }
                });
        return datePicker;
    }
}
