/*
 * A full-screen, non-cancelable dialog for picking an extra cook or keep-warm duration in minutes
 * and seconds, hosted by MakeModeActivity. The arguments choose the timer type. getListener builds
 * a listener that reads the matching timer from the activity and, on confirm, writes the new
 * duration back and extends the recipe. A TimePicker is repurposed, with its picked values copied
 * into the minute and second fields. Confirm and cancel reach onTimerSet and onCancel through the
 * layout's handler binding.
 */
package com.ixlevex.android.ui.datetimepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.amazonaws.services.cognitoidentity.model.InvalidParameterException;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.data.feature.makemode.model.VariationExtension;
import com.ixlevex.android.databinding.MakeModeAddTimeBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MakeModeExtendedTimerDialogFragment extends DialogFragment implements TimePicker.OnTimeChangedListener {

    public interface MakeModeExtendedTimerListener {

        void onTimerSet(int minutes, int seconds);

        void onDismiss();

        Timer getTimer();

    }

    public static final String MINUTE_KEY = "minute";
    public static final String SECOND_KEY = "second";
    public static final String EXTENDED_TIMER_TYPE_KEY = "extendedTimerType";
    public static final String TAG_MAKE_MODE_EXTEDED_TIMER_DIALOG_FRAGMENT = "taMakeModeExtendedTimerDialogFragment";

    private static final String TAG = MakeModeExtendedTimerDialogFragment.class.getName();

    private MakeModeExtendedTimerListener listener;
    private TimePicker timePicker;
    private MakeModeAddTimeBinding makeModeBinding;
    private String extendedTimerType;
    private int minute;
    private int second;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so the picked values survive.
        setRetainInstance(true);

        // Arguments are required; the call fails without a bundle.
        extendedTimerType = getArguments().getString(EXTENDED_TIMER_TYPE_KEY);

        listener = getListener();

        // Splits the stored duration into the picker fields, e.g. 150 seconds gives minute 2 and
        // second 30.
        int seconds = listener.getTimer().getDurationSeconds();
        minute = seconds / 60;
        second = seconds % 60;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is routed through the listener's onDismiss before closing, since the dialog cannot
        // be cancelled otherwise.
        Dialog dialog = new Dialog(getContext()) {

            @Override
            public void onBackPressed() {
                listener.onDismiss();
                dismiss();
            }
        };
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        makeModeBinding = MakeModeAddTimeBinding.inflate(inflater);
        makeModeBinding.setHandler(this);
        setupTimerView();

        return makeModeBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved values replace the ones derived from the timer in onCreate.
        if (savedInstanceState != null) {
            extendedTimerType = savedInstanceState.getString(EXTENDED_TIMER_TYPE_KEY);
            minute = savedInstanceState.getInt(MINUTE_KEY);
            second = savedInstanceState.getInt(SECOND_KEY);
        }

        // Rebuilt so that it always refers to the current host activity.
        listener = getListener();

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getView() != null) {
            getView().setOnTouchListener(null);
        }

        final Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions; the
            // transparent window background lets the layout's own background show.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Throws IllegalStateException outside MakeModeActivity, and InvalidParameterException for any
     * type other than add-time or keep-warm.
     */
    private MakeModeExtendedTimerListener getListener() {
        final Activity activity = getActivity();
        if (!(activity instanceof MakeModeActivity)) {
            throw new IllegalStateException("This fragment should be used only inside MakeModeActivity");
        }

        final MakeModeActivity makeModeActivity = (MakeModeActivity) getActivity();
        if ("add-time".equals(extendedTimerType) ||
                "keep-warm".equals(extendedTimerType)) {
            return new MakeModeExtendedTimerListener() {
                @Override
                public void onTimerSet(int minutes, int seconds) {
                    final Timer timer = getTimer();
                    // e.g. 3 minutes and 15 seconds are stored as 195 seconds.
                    timer.setDurationSeconds(minutes * 60 + seconds);
                    YLog.debug(TAG, "### " + extendedTimerType + " onTimerSet: " + timer);
                    final VariationExtension cookVariationExtension = makeModeActivity.getCookVariationExtension();
                    // The cook variation extension gets the new length for both timer types
                    // whenever the activity has one.
                    if (cookVariationExtension != null) {
                        cookVariationExtension.setNumSeconds(timer.getDurationSeconds());
                    }
                    makeModeActivity.extendRecipe(extendedTimerType, timer);
                }

                @Override
                public void onDismiss() {
                    makeModeActivity.getCurrentFragment().resetActionButtons();
                }

                @Override
                public Timer getTimer() {
                    // The type is checked again here, so a type restored with another value fails
                    // at this call.
                    if ("add-time".equals(extendedTimerType)) {
                        return makeModeActivity.getCookTimer();
                    } else if ("keep-warm".equals(
                            extendedTimerType)) {
                        return makeModeActivity.getKeepWarmTimer();
                    }
                    throw new InvalidParameterException(
                            "Timer is not defined for extendedTimerType='" + extendedTimerType + "'");
                }
            };
        } else {
            throw new InvalidParameterException(
                    "Listener is not defined for extendedTimerType='" + extendedTimerType + "'");
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTENDED_TIMER_TYPE_KEY, extendedTimerType);
        outState.putInt(MINUTE_KEY, minute);
        outState.putInt(SECOND_KEY, second);
    }

    private void setupTimerView() {
        timePicker = makeModeBinding.timePicker;
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(this);
        initTimer();
    }

    private void initTimer() {
        try {
            // The picker's hour spinner shows minutes and its minute spinner shows seconds
            final int seconds = (Resources.getSystem().getIdentifier("minute", "id", "android"));
            final View minuteSpinner = timePicker.findViewById(Resources.getSystem().getIdentifier("hour", "id", "android"));
            final View secondSpinner = timePicker.findViewById(seconds);

            final NumberPicker minuteSelector = ((NumberPicker) minuteSpinner);
            final NumberPicker secondsSelector = ((NumberPicker) secondSpinner);
            // 2 to 60 gives 59 values, and the displayed-values list below covers the same range,
            // so its length matches what the NumberPicker needs.
            int MINUTES_MIN = 2, MINUTES_MAX = 60;

            minuteSelector.setMinValue(MINUTES_MIN);
            minuteSelector.setMaxValue(MINUTES_MAX);

            final List<String> displayedValues = new ArrayList<>();
            for (int i = MINUTES_MIN; i <= MINUTES_MAX; i++) {
                displayedValues.add(String.format(Locale.getDefault(), "%d", i));
            }

            minuteSelector.setDisplayedValues(displayedValues.toArray(new String[0]));
            // A duration under two minutes is raised to the minimum, e.g. 90 seconds shows as 2
            // minutes and 30 seconds.
            minute = Math.max(minute, MINUTES_MIN);
            minuteSelector.setValue(minute);
            secondsSelector.setValue(second);
            // Stops the seconds spinner from wrapping from one end to the other.
            secondsSelector.setWrapSelectorWheel(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // For a retained instance, clearing the dismiss message stops the view teardown on a
        // configuration change from dismissing the dialog.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
        // The binding is dropped so that the retained fragment holds no destroyed views.
        makeModeBinding = null;
    }

    /**
     * Confirm action from the layout; hands the current minute and second to the listener and
     * closes the dialog.
     */
    public void onTimerSet() {
        listener.onTimerSet(minute, second);
        dismiss();
    }

    public void onCancel() {
        listener.onDismiss();
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hour, int minutes) {
        minute = hour;
        second = minutes;
    }
}
