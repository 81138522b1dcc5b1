/*
 * Builds a vertical list of recipe direction steps from a DirectionsAdapter without recycling
 * views. Each rebuild removes every child and asks the adapter for a new view per step. Unless the
 * adapter's context reports the directions as expanded, the list stops at STEPS_COUNT_LIMIT steps,
 * and the adapter's footer view goes last, with its clicks sent to the registered
 * RecipeDirectionFooterCallback. A data-set observer registered in setAdapter runs the rebuild on
 * every adapter change notification.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.adapters.DirectionsAdapter;
import com.ixlevex.android.adapters.RecipeDetailsStickyScrollViewAdapter;

public class RecipeDirectionsLayout extends FrameLayout {

    private RecipeDirectionFooterCallback recipeDirectionFooterCallback;
    private LinearLayout innerContainer;
    /**
     * Maximum number of steps shown while the directions are collapsed.
     */
    public static final int STEPS_COUNT_LIMIT = 3;
    private DirectionsAdapter mAdapter;
    private DataObserver mDataObserver;

    public RecipeDirectionsLayout(Context context) {
        super(context);
        init(context);
    }

    public RecipeDirectionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecipeDirectionsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecipeDirectionsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public RecipeDirectionFooterCallback getDelegate(){
        return  recipeDirectionFooterCallback;
    }

    public void setRecipeDirectionFooterDelegate(RecipeDirectionFooterCallback delegate) {
        recipeDirectionFooterCallback = delegate;
    }

    private void init(Context context) {
        mDataObserver = new DataObserver();
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        innerContainer = new LinearLayout(context);
        innerContainer.setOrientation(LinearLayout.VERTICAL);
        innerContainer.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(innerContainer);

        // With resolveRefs set to true, resourceId holds the drawable that the theme's
        // selectableItemBackground points to; setting it as the foreground gives the whole block
        // touch feedback.
        TypedValue outValue = new TypedValue();
        getContext().getTheme()
                .resolveAttribute(R.attr.selectableItemBackground, outValue, true);

        setForeground(ContextCompat.getDrawable(getContext(), outValue.resourceId));
    }

    /**
     * The old adapter is unregistered first, so its later notifications no longer rebuild this
     * view. Passing null clears all children and adds nothing, footer included.
     */
    public void setAdapter(DirectionsAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        setupChildren();
    }

    private void setupChildren() {
        // Every rebuild starts from empty, so repeated notifications never duplicate steps.
        if (innerContainer.getChildCount() > 0) {
            innerContainer.removeAllViews();
        }

        if (mAdapter != null && mAdapter.getData() != null) {
            int dataSize = mAdapter.getData().size();
            // The adapter's context must implement RecipeStickyListInterface, or this cast throws
            // ClassCastException.
            boolean isDirectionsExpanded = ((RecipeDetailsStickyScrollViewAdapter.RecipeStickyListInterface) mAdapter.getContext()).isDirectionsExpanded();
            // Example while collapsed: 5 steps are cut to 3, and 2 steps stay at 2. When expanded,
            // all steps are shown.
            if (!isDirectionsExpanded && dataSize >= STEPS_COUNT_LIMIT) {
                dataSize = STEPS_COUNT_LIMIT;
            }
            for (int i = 0; i < dataSize; i++) {
                // A null convertView makes the adapter build a new view for every step on every
                // rebuild.
                View view = mAdapter.getView(i, null, this);
                innerContainer.addView(view);
            }
            // Tells the adapter how many steps are actually on screen.
            mAdapter.setDataViewLimit(dataSize);
            final View footerView = mAdapter.getFooterView();
            // The click listener is set again on each rebuild. It checks the callback at click
            // time, so a delegate set later still receives clicks.
            mAdapter.getFooterView().setOnClickListener(view -> {
                if(recipeDirectionFooterCallback != null) {
                    recipeDirectionFooterCallback.onViewMoreStepsButtonClick(footerView);
                }
            });
            innerContainer.addView(footerView);
            // Asks for a redraw and a new layout pass so the container's height follows the new
            // number of children.
            innerContainer.invalidate();
            innerContainer.requestLayout();
        }
    }

    public DirectionsAdapter getAdapter(){
        return mAdapter;
    }

    /**
     * Rebuilds the children on every onChanged. onInvalidated does nothing beyond the base class.
     */
    private class DataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }

    public interface RecipeDirectionFooterCallback {
        void onViewMoreStepsButtonClick(View footerView);
    }
}
