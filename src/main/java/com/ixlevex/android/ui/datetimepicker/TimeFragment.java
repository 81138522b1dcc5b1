package com.ixlevex.android.ui.datetimepicker;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Date;

/**
 * The time page of the schedule picker. Reports each change to the parent fragment, which must
 * implement TimeChangedListener; a time before the parent's minimum moves the picker to it.
 */
public class TimeFragment extends Fragment {

    public interface TimeChangedListener {
        void onTimeChanged(int hour, int minute);

        boolean shouldApplyTimeRestriction();

        Date getMinDate();
    }

    private TimePicker mTimePicker;
    private int mIncrementInterval;

    public static TimeFragment newInstance(int hour, int minute, int incrementInterval, boolean isClientSpecified24HourTime,
                                           boolean is24HourTime, boolean darkTheme) {
        // darkTheme is kept in the arguments only; the picker uses the dialog's theme.
        TimeFragment f = new TimeFragment();
        Bundle b = new Bundle();
        b.putInt("hour", hour);
        b.putInt("minute", minute);
        b.putInt("incrementInterval", incrementInterval);
        b.putBoolean("isClientSpecified24HourTime", isClientSpecified24HourTime);
        b.putBoolean("is24HourTime", is24HourTime);
        b.putBoolean("darkTheme", darkTheme);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        mIncrementInterval = args.getInt("incrementInterval");
        mTimePicker = new TimePicker(requireContext());
        boolean is24HourTime = args.getBoolean("isClientSpecified24HourTime")
                ? args.getBoolean("is24HourTime") : DateFormat.is24HourFormat(requireContext());
        mTimePicker.setIs24HourView(is24HourTime);
        mTimePicker.setHour(args.getInt("hour"));
        mTimePicker.setMinute(args.getInt("minute"));
        mTimePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> onTimeChanged(hourOfDay, minute));
        return mTimePicker;
    }

    private void onTimeChanged(int hour, int minute) {
        if (!(getParentFragment() instanceof TimeChangedListener)) {
            return;
        }
        TimeChangedListener listener = (TimeChangedListener) getParentFragment();
        if (mIncrementInterval > 1) {
            // Minutes snap down to the interval, e.g. 37 with an interval of 15 gives 30.
            minute -= minute % mIncrementInterval;
        }
        listener.onTimeChanged(hour, minute);
        if (listener.shouldApplyTimeRestriction()) {
            Calendar min = Calendar.getInstance();
            min.setTime(listener.getMinDate());
            setCurrentTime(min);
        }
    }

    /**
     * Moves the picker to the time of the given calendar; the picker's listener reports it.
     */
    public void setCurrentTime(Calendar calendar) {
        if (mTimePicker == null) {
            return;
        }
        mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(calendar.get(Calendar.MINUTE));
    }
}
