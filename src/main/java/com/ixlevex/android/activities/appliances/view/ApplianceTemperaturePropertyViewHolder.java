/*
 * Builds a collapsible temperature row whose title toggles a NumberPicker of labels from TEMP_MIN
 * to TEMP_MAX in STEP increments. The picker works on indices, with the labels supplied as
 * displayed values. Each change turns the index into a degree string that is kept for the
 * collapsed label. Title taps expand or collapse the picker unless a program has started, and
 * setProgramStarted(true) forces a collapse. Collapsing shows the stored temperature or a
 * placeholder, and expanding shows the next-step string.
 */
package com.ixlevex.android.activities.appliances.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixlevex.android.R;

public class ApplianceTemperaturePropertyViewHolder implements AppliancePropertyHolder {

    /**
     * With these bounds, getArrayWithSteps yields (400 - 5) / 5 + 1 = 80 labels, from "5" to
     * "400".
     */
    private static final int TEMP_MAX = 400;
    private static final int TEMP_MIN = 5;
    private static final int STEP = 5;

    private View itemView;
    private TextView titleTextView;
    private TextView actionTextView;
    private View titleContainer;
    private NumberPicker tempPicker;
    private View tempPickerContainer;

    private OnTemperatureChangedListener mOnTemperatureChangedListener;
    /**
     * Null until the picker first moves, so collapsing before that shows the no-property-selected
     * string.
     */
    private String mTemperatureString;
    private boolean mIsProgramStarted;

    public interface OnTemperatureChangedListener {
        void onTemperatureChanged(int newVal, int oldVal);
    }

    private boolean isExpanded = false;



    public ApplianceTemperaturePropertyViewHolder(View itemView) {
        this.itemView = itemView;
        this.titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
        this.actionTextView = (TextView) itemView.findViewById(R.id.actionTextView);
        this.tempPicker = (NumberPicker) itemView.findViewById(R.id.temperaturePicker);
        this.titleContainer = itemView.findViewById(R.id.titleContainer);
        this.tempPickerContainer = itemView.findViewById(R.id.temperaturePickerContainer);

        tempPickerContainer.setVisibility(View.GONE);

        String[] tempArray = getArrayWithSteps(TEMP_MIN, TEMP_MAX, STEP);

        // The picker's real values are the indices 0 to 79, and each index shows the label at that
        // position in tempArray.
        tempPicker.setMinValue(0);
        tempPicker.setMaxValue(tempArray.length - 1);
        tempPicker.setDisplayedValues(tempArray);
        tempPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Converts an index to degrees: index 0 gives "5°" and index 79 gives "400°". This
                // agrees with the displayed labels only while TEMP_MIN and STEP are both 5.
                mTemperatureString = String.valueOf((newVal + 1) * 5) + "°";
            }
        });

        titleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mIsProgramStarted) {
                    return;
                }

                if (isExpanded) {
                    collapsePicker();
                } else {
                    expandPicker();
                }
            }
        });
    }

    private void collapsePicker() {
        ApplianceDetailsAnnimationHelper.collapse(tempPickerContainer);
        actionTextView.setText(TextUtils.isEmpty(mTemperatureString) ? itemView.getContext().getString(R.string.appliance_details_activity_no_property_selected) : mTemperatureString);
        isExpanded = false;
    }

    private void expandPicker() {
        ApplianceDetailsAnnimationHelper.expand(tempPickerContainer);
        actionTextView.setText(itemView.getContext().getString(R.string.appliance_details_activity_next_step_action));
        isExpanded = true;
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setActionText(String action) {
        actionTextView.setText(action);
    }

    public void setOnTemperatureChangedListener(OnTemperatureChangedListener onTemperatureChangedListener) {
        this.mOnTemperatureChangedListener = onTemperatureChangedListener;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Uses integer division for the size, so a max that falls off the grid is dropped: min 5, max
     * 12, step 5 gives "5" and "10". A step of 0 throws ArithmeticException.
     */
    public String[] getArrayWithSteps(int min, int max, int step) {

        int size = (max - min) / step + 1;
        String[] result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = String.valueOf(i * step + min);
        }
        return result;

    }

    @Override
    public void setProgramStarted(boolean isProgramStarted) {
        mIsProgramStarted = isProgramStarted;
        // Only true collapses the picker; false just re-enables title taps.
        if (mIsProgramStarted) {
            collapsePicker();
        }
    }
}
