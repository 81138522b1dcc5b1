/*
 * A ResourceCursorAdapter that inflates the layout given to its constructor and binds one text
 * value per row.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.ixlevex.android.R;

/**
 * Search suggestions list: each row shows the suggestion text held in cursor column 1.
 */
public class CustomSearchCursorAdapter extends ResourceCursorAdapter {

    public CustomSearchCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }

    /**
     * Column 1 is read by position, not by name, so the cursor must put the suggestion text
     * second. The layout passed in must contain R.id.text1.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.text1)).setText(cursor.getString(1));
    }
}
