package com.ixlevex.android.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;

/**
 * Yums search suggestions list: each row shows the recipe image (cursor column 2) and the recipe
 * name (column 3).
 */
public class CustomYumsSearchCursorAdapter extends ResourceCursorAdapter {

    public CustomYumsSearchCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((BaseSimpleDraweeView) view.findViewById(R.id.icon1)).setImage(cursor.getString(2));
        ((TextView) view.findViewById(R.id.text1)).setText(cursor.getString(3));
    }
}
