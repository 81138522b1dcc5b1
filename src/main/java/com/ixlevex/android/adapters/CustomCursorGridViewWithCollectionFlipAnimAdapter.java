/*
 * A grid adapter that adds no behaviour to its parent. Its constructor forwards every argument to
 * the parent, then assigns the activity, layout and view type again to the fields it inherits.
 */
package com.ixlevex.android.adapters;

import android.database.Cursor;

import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.tracking.AnalyticsConstants;

public class CustomCursorGridViewWithCollectionFlipAnimAdapter extends CustomCursorGridViewWithCollectionAdapter {

	public static final String TAG = "CustomCursorGridViewWithCollectionFlipAnimAdapter";
	
	private CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener onDrawerOpenCloseListener;
	
	public CustomCursorGridViewWithCollectionFlipAnimAdapter(BaseActivity activity, int layout, Cursor c, int flags, AnalyticsConstants.ViewType viewType) {
		// The parent constructor has to run first; the assignments below then write the same
		// arguments into the inherited fields.
		super(activity, layout, c, flags, viewType);
		
		this.activity = activity;
		mLayout = layout;
		this.viewType = viewType;
		
	}
	
}
