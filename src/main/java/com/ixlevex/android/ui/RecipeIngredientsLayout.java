/*
 * Holds one vertical LinearLayout inside a FrameLayout and fills it from an IngredientsAdapter:
 * first the adapter's header view, then one view per item. A DataSetObserver on the current
 * adapter calls setupChildren on each change. setIngredientsAdapter moves that registration from
 * the old adapter to the new one before it rebuilds.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixlevex.android.adapters.IngredientsAdapter;

/**
 * Vertical list of ingredient row views built from an IngredientsAdapter, rebuilt whenever the
 * adapter's data changes.
 */
public class RecipeIngredientsLayout extends FrameLayout {

    private LinearLayout innerContainer;
    private IngredientsAdapter mAdapter;
    /**
     * A single final instance, so the same object registered on an adapter can later be
     * unregistered from it.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }
    };

    public RecipeIngredientsLayout(Context context) {
        super(context);
        init(context);
    }

    public RecipeIngredientsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        innerContainer = new LinearLayout(context);
        innerContainer.setOrientation(LinearLayout.VERTICAL);
        innerContainer.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(innerContainer);
    }

    public void setIngredientsAdapter(IngredientsAdapter adapter) {
        // Unregistering first keeps a replaced adapter from rebuilding this view afterwards.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        setupChildren();
    }

    public IngredientsAdapter getAdapter() {
        return mAdapter;
    }

    private void setupChildren() {
        // Every rebuild drops all rows and inflates new ones, with null as convertView so no view
        // is reused; with a null adapter the container stays empty.
        innerContainer.removeAllViews();
        if (mAdapter != null) {
            innerContainer.addView(mAdapter.getHeaderView());
            for (int i = 0; i < mAdapter.getCount(); i++) {
                innerContainer.addView(mAdapter.getView(i, null, innerContainer));
            }
        }
    }
}
