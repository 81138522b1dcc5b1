/*
 * Builds a collapsible property row whose title toggles a container of selectable round buttons
 * and whose action label shows the chosen button's text. The constructor hides the buttons and
 * wires two listeners. A title tap expands or collapses the container unless a program has
 * started. A button selection stores its text, shows it, and forwards the view to the outer
 * listener. Collapsing shows the stored choice or the no-property-selected string, and expanding
 * shows the next-step string.
 */
package com.ixlevex.android.activities.appliances.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlevex.android.R;

public class ApplianceBubblePropertyViewHolder implements AppliancePropertyHolder {

    private View itemView;
    private TextView titleTextView;
    private TextView actionTextView;
    private View titleContainer;
    private SelectableRoundButtonLinearLayout buttonsContainer;

    private OnButtonSelectedListener mOnButtonSelectedListener;
    /**
     * Text of the last selected button; it stays null until a first selection, so a collapse
     * before then shows the placeholder string.
     */
    private CharSequence mSelectedAction;
    /**
     * While true, title taps return early, so the row cannot be reopened.
     */
    private boolean mIsProgramStarted;

    /**
     * Changed only by expand and collapse, so the title tap always calls the opposite of the last
     * action taken.
     */
    boolean isExpanded = false;

    public interface OnButtonSelectedListener {
        void onSelected(TextView selectedView);
    }

    public ApplianceBubblePropertyViewHolder(View itemView) {
        this.itemView = itemView;
        this.titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
        this.actionTextView = (TextView) itemView.findViewById(R.id.actionTextView);
        this.buttonsContainer = (SelectableRoundButtonLinearLayout) itemView.findViewById(R.id.widgetContainer);
        this.titleContainer = itemView.findViewById(R.id.titleContainer);

        // Starts hidden so that the initial isExpanded value of false matches what is on screen.
        buttonsContainer.setVisibility(View.GONE);
        titleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsProgramStarted) {
                    return;
                }

                if (isExpanded) {
                    collapseButtonsContainer();
                } else {
                    expandButtonsContainer();
                }
            }
        });

        buttonsContainer.setOnButtonSelectedListener(new SelectableRoundButtonLinearLayout.OnButtonSelectedListener() {
            @Override
            public void onSelected(TextView selectedView) {
                // Stored before the outer listener runs, so a later collapse restores this label
                // rather than the placeholder.
                mSelectedAction = selectedView.getText();
                actionTextView.setText(mSelectedAction);
                if (mOnButtonSelectedListener != null) {
                    mOnButtonSelectedListener.onSelected(selectedView);
                }
            }
        });
    }

    private void expandButtonsContainer() {
        ApplianceDetailsAnnimationHelper.expand(buttonsContainer);
        actionTextView.setText(itemView.getContext().getString(R.string.appliance_details_activity_next_step_action));
        isExpanded = true;
    }

    private void collapseButtonsContainer() {
        ApplianceDetailsAnnimationHelper.collapse(buttonsContainer);
        actionTextView.setText(TextUtils.isEmpty(mSelectedAction) ? itemView.getContext().getString(R.string.appliance_details_activity_no_property_selected) : mSelectedAction);
        isExpanded = false;
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setActionText(String action) {
        actionTextView.setText(action);
    }

    public void addBubbleButton(String buttonText) {
        buttonsContainer.addBubbleButton(buttonText);
    }

    public void setOnButtonSelectedListener(OnButtonSelectedListener onButtonSelectedListener) {
        this.mOnButtonSelectedListener = onButtonSelectedListener;
    }

    public View getItemView() {
        return itemView;
    }

    @Override
    public void setProgramStarted(boolean isProgramStarted) {
        mIsProgramStarted = isProgramStarted;
        // Passing false only clears the flag; the row stays collapsed until the title is tapped
        // again.
        if (mIsProgramStarted) {
            collapseButtonsContainer();
        }
    }
}
