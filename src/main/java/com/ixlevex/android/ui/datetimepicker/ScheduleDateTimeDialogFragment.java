/*
 * Shows a two-page scheduling dialog, with a date page and a time page, that edits one shared
 * Calendar and reports the result through a SlideDateTimeListener. Arguments from newInstance are
 * unpacked in onCreate, and the calendar is seeded from the initial date. Then onCreateView wires
 * the views, pager, tab labels and buttons in order. Date and time callbacks from the child pages
 * write into the calendar and refresh the tab labels and the prep, cook and eat preview times.
 * Before the time is handed back, shouldApplyTimeRestriction recomputes the earliest allowed
 * moment so that a chosen time before it is moved forward to it.
 */
package com.ixlevex.android.ui.datetimepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.MealPlannerTrackingHelper;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanActionType;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanContentFeature;
import com.ixlevex.android.ui.CustomViewPager;
import com.ixlevex.android.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ScheduleDateTimeDialogFragment extends DialogFragment implements DateFragment.DateChangedListener, TimeFragment.TimeChangedListener {

    public static final String TAG_SCHEDULE_DATE_TIME_DIALOG_FRAGMENT = "taScheduleDateTimeDialogFragment";

    // Listener
    private SlideDateTimeListener mListener;

    // ViewPager
    private ViewPagerAdapter mViewPagerAdapter;

    // UI Elements
    private View mCloseButton;
    private View mDeleteButton;
    private TextView mDoneButton;
    private SlidingTabLayout mSlidingTabLayout;
    private CustomViewPager mViewPager;
    private TextView setupPrepTime;
    private TextView setupCookTime;
    private TextView setupEatTime;

    // Current date and time selected
    private Calendar mCalendar;
    // User defined initial, earliest and latest date
    private Date mInitialDate;
    // Delay in seconds from now before which a cook can't be scheduled
    private int mMinDateDelay;
    /**
     * Earliest selectable moment; when the delay is not -1, shouldApplyTimeRestriction overwrites
     * it with now plus the delay on every check.
     */
    private Date mMinDate;
    private Date mMaxDate;
    private int mIncrementInterval;
    private boolean mIsClientSpecified24HourTime;
    private boolean mIs24HourTime;
    /**
     * Zero is read as "no colour given", and the tab layout then keeps its default indicator.
     */
    private int mIndicatorColor;

    // Used for formatting the tab texts
    private Context mContext;
    /**
     * Tab 0 shows the date with abbreviated names, including the weekday, and no time.
     */
    private int mDateFlags = android.text.format.DateUtils.FORMAT_ABBREV_ALL | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY;

    /**
     * Set to true by the button paths so that onDismiss does not also report a cancel; nothing
     * resets it to false.
     */
    private boolean shouldOnlyDismiss;
    private boolean mEditMode;

    public static ScheduleDateTimeDialogFragment newInstance(SlideDateTimeListener listener, Date initialDate,
                                                             int minDateDelay,
                                                             Date minDate, Date maxDate,
                                                             int incrementInterval, boolean isClientSpecified24HourTime,
                                                             boolean is24HourTime, int indicatorColor, boolean editMode) {
        // Each instance holds its own listener. The listener lives outside the arguments Bundle,
        // so it is not part of the saved state.
        ScheduleDateTimeDialogFragment f = new ScheduleDateTimeDialogFragment();
        f.mListener = listener;
        Bundle args = new Bundle();
        args.putSerializable("initialDate", initialDate);
        args.putInt("minDateDelay", minDateDelay);
        args.putSerializable("minDate", minDate);
        args.putSerializable("maxDate", maxDate);
        args.putInt("incrementInterval", incrementInterval);
        args.putBoolean("isClientSpecified24HourTime", isClientSpecified24HourTime);
        args.putBoolean("is24HourTime", is24HourTime);
        args.putInt("indicatorColor", indicatorColor);
        args.putBoolean("editMode", editMode);
        f.setArguments(args);


        return f;
    }

    /**
     * Reattaches a listener, which newInstance keeps outside the arguments.
     */
    public void setListener(SlideDateTimeListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Keeps this instance, and with it mListener, across configuration changes, because the
        // listener cannot be restored from the arguments.
        setRetainInstance(true);

        // Unpack bundle
        unpackBundle();

        // Initiate with correct starting date
        mCalendar = Calendar.getInstance();
        // Requires a non-null initial date in the arguments; Calendar.setTime reads the Date and
        // fails on null.
        mCalendar.setTime(mInitialDate);


        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_NoActionBar);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Setup order matters: views are looked up first, the tab labels are written only after
        // the pager is bound to the tab layout, and the preview times need the calendar from
        // onCreate.
        View v = inflater.inflate(R.layout.schedule_date_time_picker, container);

        setupViews(v);

        customizeViews();

        initViewPager();

        initTabs();

        initButtons();

        updateSetupTime();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackImpression();
    }

    private void trackImpression(){
        // Edit mode reports the edit feature; otherwise the impression counts as setting a new
        // reminder.
        MealPlanContentFeature meal = mEditMode ? MealPlanContentFeature.COOK_REMINDER_EDIT : MealPlanContentFeature.COOK_REMINDER_SET;
        MealPlannerTrackingHelper.trackCookingReminderView(MealPlanActionType.COOKING_REMINDER, getString(R.string.recipe_schedule_dialog_title), meal);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Animations
        if (getDialog().getWindow() != null) {
            // The animation style is applied only when the dialog has a window.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on no callback reaches the listener; every call site checks for null.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            // With a retained instance, clearing the dismiss message stops the dialog from
            // dispatching a dismiss when only its view is torn down, for example on rotation.
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    private void unpackBundle() {
        // Unpack arguments
        Bundle args = getArguments();

        // getArguments() must be non-null, which holds only for instances built by newInstance.
        mInitialDate = (Date) args.getSerializable("initialDate");
        mMinDateDelay = args.getInt("minDateDelay");
        mMinDate = (Date) args.getSerializable("minDate");
        mMaxDate = (Date) args.getSerializable("maxDate");


        mIncrementInterval = args.getInt("incrementInterval");
        mIsClientSpecified24HourTime = args.getBoolean("isClientSpecified24HourTime");
        mIs24HourTime = args.getBoolean("is24HourTime");
        mIndicatorColor = args.getInt("indicatorColor");
        mEditMode = args.getBoolean("editMode");

        //If the client didn't specify the 24 hour time setting,
        //the device's setting determines the time format
        if (!mIsClientSpecified24HourTime) {
            // Overrides the passed flag with the device setting; updateTimeTab still uses the
            // system formatter in this case.
            mIs24HourTime = DateFormat.is24HourFormat(getContext());
        }

    }

    private void setupViews(View v) {
        // Get references to views
        mCloseButton = v.findViewById(R.id.closeButton);
        mViewPager = (CustomViewPager) v.findViewById(R.id.viewPager);
        mSlidingTabLayout = (SlidingTabLayout) v.findViewById(R.id.slidingTabLayout);
        mDoneButton = (TextView) v.findViewById(R.id.doneButton);
        mDeleteButton = v.findViewById(R.id.deleteButton);
        setupPrepTime = (TextView) v.findViewById(R.id.schedule_setup_time_stage1);
        setupCookTime = (TextView) v.findViewById(R.id.schedule_setup_time_stage2);
        setupEatTime = (TextView) v.findViewById(R.id.schedule_setup_time_stage3);
    }

    private void customizeViews() {
        // Set indicator color
        if (mIndicatorColor != 0) {
            mSlidingTabLayout.setSelectedIndicatorColors(mIndicatorColor);
        }

        // Done button customizations
        if (mEditMode){
            mDoneButton.setText(R.string.recipe_schedule_update);
            // The delete button is shown only when editing an existing schedule.
            mDeleteButton.setVisibility(View.VISIBLE);
        }

    }

    private void initViewPager() {
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(mViewPagerAdapter);

        // Opens on the time page, index 1, rather than the date page.
        mViewPager.setCurrentItem(1);

        mSlidingTabLayout.setCustomTabView(R.layout.date_time_picker_custom_tab, R.id.tabText);
        mSlidingTabLayout.setViewPager(mViewPager);

        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keep the Time Fragment updated with the current calendar.
                if (position == 1) {
                    // The adapter creates each page once with the calendar values of that moment,
                    // so a date change that moved the time would otherwise leave the time page out
                    // of date.
                    for (Fragment fragment : getChildFragmentManager().getFragments()) {
                        if (fragment instanceof TimeFragment && fragment.getView() != null) {
                            ((TimeFragment) fragment).setCurrentTime(mCalendar);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabs() {
        updateDateTab();
        updateTimeTab();
    }

    private void initButtons() {
        // Button listeners
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closing passes true so that onDismiss stays silent, and then reports the cancel
                // explicitly, so the listener gets one cancel.
                ScheduleDateTimeDialogFragment.this.dismiss(true);
                if (mListener != null) mListener.onDateTimeCancel();
            }
        });

        //delete
        mDeleteButton.setOnClickListener(view -> {
            dismiss(true);
            // Delete leads to onDateTimeDismiss from dismiss(), then onDateTimeDelete, with no
            // cancel.
            if (mListener != null) mListener.onDateTimeDelete();
        });

        // Done
        mDoneButton.setOnClickListener(view -> {
            // User Selected a Time which is not valid
            if (shouldApplyTimeRestriction()) {
                //fall back to the minimum allowed date/time
                mCalendar.setTime(mMinDate);
            }
            // The listener sees onDateTimeDismiss before onDateTimeSet, and receives the possibly
            // moved calendar time.
            dismiss(true);
            if (mListener != null) {
                mListener.onDateTimeSet(mCalendar.getTime());
            }
        });
    }

    private void dismiss(boolean shouldOnlyDismiss) {
        this.shouldOnlyDismiss = shouldOnlyDismiss;
        // The flag must be stored before dismiss(), because dismissing can reach onDismiss, which
        // reads it.
        dismiss();
    }

    @Override
    public void dismiss() {
        // Every dismissal path reports a dismiss first, including back and outside taps, which
        // later also report a cancel.
        if (mListener != null) mListener.onDateTimeDismiss();
        super.dismiss();
    }

    // ViewPager Adapter
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {

            // Only positions 0 and 1 exist, because getCount returns 2; any other position would
            // yield null.
            Fragment f = null;

            switch (pos) {

                // Date page
                case 0:
                    // Date page gets the calendar's day plus the current min and max bounds,
                    // captured when the adapter first creates it.
                    f = DateFragment.newInstance(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), mMinDate, mMaxDate, true);
                    break;


                // Time page
                case 1:
                    // Time page gets the hour and minute, the minute step and the 24-hour
                    // settings, all frozen at creation time.
                    f = TimeFragment.newInstance(mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), mIncrementInterval, mIsClientSpecified24HourTime, mIs24HourTime, true);
                    break;
            }

            return f;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    // DateFragment
    @Override
    public void onDateChanged(int year, int month, int day) {
        // Only the year, month and day change; the hour and minute stay as they were.
        mCalendar.set(year, month, day);

        updateDateTab();
        updateSetupTime();

        // If the selected time is before the minimum date,
        // move the time to the minimum date's time.
        if (shouldApplyTimeRestriction()) {
            // If the new day puts the selection before the minimum, for example today at 09:00
            // against a minimum of 18:30, the time becomes 18:30 through onTimeChanged, which also
            // refreshes the tab and the previews.
            Calendar cal = Calendar.getInstance();
            cal.setTime(mMinDate);
            onTimeChanged(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        }


    }

    @Override
    public boolean shouldApplyTimeRestriction() {
        //calculate min date
        if (mMinDateDelay != -1) {
            // A delay of -1 keeps the minDate passed in; otherwise, with now at 17:00 and a delay
            // of 3600, the minimum becomes 18:00.
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.add(Calendar.SECOND, mMinDateDelay);
            mMinDate = minCalendar.getTime();
        }
        // User Selected a Time which is not valid
        return DateUtils.removeSecondsAndMilliseconds(mCalendar.getTime()).before(DateUtils.removeSecondsAndMilliseconds(mMinDate));
    }

    @Override
    public Date getMinDate() {
        // Reflects the value from the most recent restriction check.
        return mMinDate;
    }

    // TimeFragment
    @Override
    public void onTimeChanged(int hour, int minute) {
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, minute);

        updateTimeTab();
        updateSetupTime();

    }

    private void updateDateTab() {
        mSlidingTabLayout.setTabText(0, android.text.format.DateUtils.formatDateTime(mContext, mCalendar.getTimeInMillis(), mDateFlags));
    }

    private void updateSetupTime() {

        // Preview stages are prep at eat time minus the full delay, cook at eat time minus half of
        // it, and eat at the chosen time.
        String today = getString(R.string.scheduled_recipes_today);
        Calendar currentTime = Calendar.getInstance();
        Calendar cookBy = (Calendar) mCalendar.clone();
        // Setting SECOND to a negative value on a lenient Calendar rolls the time back, replacing
        // its old seconds; for example, 19:00 with a delay of 3600 gives 18:00.
        cookBy.set(Calendar.SECOND, -mMinDateDelay);
        Calendar startCooking = (Calendar) mCalendar.clone();
        // Integer halving of the delay; 3600 gives a cook start of 18:30 for a 19:00 meal, and an
        // odd delay drops the half second.
        startCooking.set(Calendar.SECOND, -mMinDateDelay / 2);

        StringBuilder stage1 = new StringBuilder();
        StringBuilder stage2 = new StringBuilder();
        StringBuilder stage3 = new StringBuilder();
        SimpleDateFormat timeFormatter = DateUtils.getTimeFormatter(requireContext());

        //Preparation
        if (DateUtils.isDateToday(mCalendar)){
            stage1.append(today).append(" ");
            stage2.append(today).append(" ");
            stage3.append(today).append(" ");
        }else {
            timeFormatter = DateUtils.getDateTimeFormatter(requireContext());

        }
        stage1.append(timeFormatter.format(cookBy.getTime()));
        setupPrepTime.setText(stage1);
        //Cook
        stage2.append(timeFormatter.format(startCooking.getTime()));
        setupCookTime.setText(stage2);
        //Eat
        stage3.append(timeFormatter.format(mCalendar.getTime()));
        setupEatTime.setText(stage3);

    }

    private void updateTimeTab() {
        // A client-fixed format uses explicit patterns, so 18:05 shows as "18:05" or "6:05 PM";
        // otherwise the device's system time format is used.
        if (mIsClientSpecified24HourTime) {
            if (mIs24HourTime) {
                SimpleDateFormat sdf24HoursTime = new SimpleDateFormat("HH:mm");
                mSlidingTabLayout.setTabText(1, sdf24HoursTime.format(mCalendar.getTime()));
            } else {
                    SimpleDateFormat sdf12HoursTime = new SimpleDateFormat("h:mm aa");
                    mSlidingTabLayout.setTabText(1, sdf12HoursTime.format(mCalendar.getTime()));

            }

        } else {
            mSlidingTabLayout.setTabText(1, DateFormat.getTimeFormat(mContext).format(mCalendar.getTimeInMillis()));
        }
    }

    // Unless dismissed through one of the buttons, notify the listener of a cancel
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Back presses and outside taps leave the flag false and so report a cancel.
        if (!shouldOnlyDismiss) {
            if (mListener != null) {
                mListener.onDateTimeCancel();
            }
        }
    }

}
