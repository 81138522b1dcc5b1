/*
 * Builds a horizontal group of text bubble buttons added one at a time from strings, where at most
 * one is marked selected. A click clears the previous selection by its stored child index, marks
 * the clicked bubble and passes it to an optional listener.
 */
package com.ixlevex.android.activities.appliances.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevex.android.R;

public class SelectableRoundButtonLinearLayout extends LinearLayout {

    public SelectableRoundButtonLinearLayout(Context context) {
        super(context);
    }

    public SelectableRoundButtonLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableRoundButtonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelectableRoundButtonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Child index of the selected bubble, or -1 before any click.
     */
    private int mSelectedIndex = -1;
    private OnButtonSelectedListener mOnButtonSelectedListener;

    public interface OnButtonSelectedListener {
        void onSelected(TextView selectedButton);
    }

    public void setOnButtonSelectedListener(OnButtonSelectedListener onButtonSelectedListener) {
        mOnButtonSelectedListener = onButtonSelectedListener;
    }

    /**
     * Each call inflates a new bubble and appends it as the last child, so bubbles appear in call
     * order.
     */
    public void addBubbleButton(String buttonText) {
        final TextView bubbleButtonView = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.appliance_detail_bubble_button_view, this, false);
        bubbleButtonView.setText(buttonText);
        bubbleButtonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselect previous selected view if exists
                if (mSelectedIndex >= 0 && mSelectedIndex < getChildCount()) {
                    getChildAt(mSelectedIndex).setSelected(false);
                }

                // The index is looked up at click time rather than captured when the bubble is
                // added, so it reflects the child's current position.
                mSelectedIndex = indexOfChild(v);
                // v and bubbleButtonView are the same view, because the listener is attached only
                // to this bubble.
                bubbleButtonView.setSelected(true);
                if (mOnButtonSelectedListener != null) {
                    mOnButtonSelectedListener.onSelected((TextView) v);
                }
            }
        });
        addView(bubbleButtonView);
    }
}
