package com.ixlevex.android.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to the parent GridView of the adapter, which is expected to be a GridView.
 * Subclasses use it to check ad impressions.
 */

public abstract class CustomCursorTrackingAdapter extends ResourceCursorAdapter {
    /**
     * Weak so that the adapter does not keep the grid alive.
     */
    protected WeakReference<GridView> gridViewReference;

    public CustomCursorTrackingAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Captured once, from the first parent seen. The parent must be a GridView or the cast
        // fails.
        if (gridViewReference == null) {
            setGridViewReference((GridView) parent);
        }
        // This method returns null rather than a row, so a subclass has to provide the view.
        return null;
    }

    protected void setGridViewReference(GridView gridView) {
        this.gridViewReference = new WeakReference<GridView>(gridView);
    }

    public abstract void checkAdImpression();
}
