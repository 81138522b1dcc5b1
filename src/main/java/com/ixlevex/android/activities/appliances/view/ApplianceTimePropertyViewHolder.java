/*
 * Builds a collapsible cook-time row whose title toggles a 24-hour TimePicker that starts at
 * 00:00. Each picker change formats hours and minutes through a string resource, keeps the result
 * for the collapsed label, and forwards the raw values to an optional listener. Title taps expand
 * or collapse the picker unless a program has started, and setProgramStarted(true) forces a
 * collapse. Collapsing shows the stored time or a placeholder, and expanding shows the next-step
 * string.
 */
package com.ixlevex.android.activities.appliances.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixlevex.android.R;

public class ApplianceTimePropertyViewHolder implements AppliancePropertyHolder{

    private View itemView;
    private TextView titleTextView;
    private TextView actionTextView;
    private View titleContainer;
    private TimePicker timePicker;

    private OnTimeChangedListener mOnTimeChangedListener;
    /**
     * Null until the user changes the picker, so a collapse shows the placeholder even though the
     * picker reads 00:00.
     */
    private String mTimeString;
    private boolean mIsProgramStarted;

    public interface OnTimeChangedListener{
        void onTimeChanged(int hours, int minutes);
    }

    boolean isExpanded = false;
    public ApplianceTimePropertyViewHolder(View itemView) {
        this.itemView = itemView;
        titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
        actionTextView = (TextView) itemView.findViewById(R.id.actionTextView);
        timePicker = (TimePicker) itemView.findViewById(R.id.timePicker);
        titleContainer = itemView.findViewById(R.id.titleContainer);

        timePicker.setIs24HourView(true);
        // The initial time is set before the change listener is attached, so 00:00 neither fills
        // mTimeString nor reaches the outer listener.
        timePicker.setCurrentHour(0);
        timePicker.setCurrentMinute(0);
        // The picker itself is hidden and animated by the expand and collapse helpers; it has no
        // wrapping container.
        timePicker.setVisibility(View.GONE);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // The format resource receives the hour and the minute as two arguments in that
                // order.
                mTimeString = view.getContext().getString(R.string.appliance_details_activity_cook_time_widget_format, hourOfDay, minute);
                if (mOnTimeChangedListener != null) {
                    mOnTimeChangedListener.onTimeChanged(hourOfDay, minute);
                }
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
        ApplianceDetailsAnnimationHelper.collapse(timePicker);
        actionTextView.setText(TextUtils.isEmpty(mTimeString) ? itemView.getContext().getString(R.string.appliance_details_activity_no_property_selected) : mTimeString);
        isExpanded = false;
    }

    private void expandPicker() {
        ApplianceDetailsAnnimationHelper.expand(timePicker);
        actionTextView.setText(itemView.getContext().getString(R.string.appliance_details_activity_next_step_action));
        isExpanded = true;
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setActionText(String action) {
        actionTextView.setText(action);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.mOnTimeChangedListener = onTimeChangedListener;
    }

    public View getItemView() {
        return itemView;
    }

    @Override
    public void setProgramStarted(boolean isProgramStarted) {
        mIsProgramStarted = isProgramStarted;
        // Collapsing also rewrites the action label from mTimeString.
        if (mIsProgramStarted) {
            collapsePicker();
        }
    }
}
