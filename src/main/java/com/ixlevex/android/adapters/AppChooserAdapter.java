/*
 * Array adapter over resolved apps. Each row is inflated or reused from app_chooser_row, and its
 * label and icon are loaded through the PackageManager passed in.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevex.android.R;

import java.util.List;

/**
 * Rows of the apps that can take a share or an email: the app's icon and label.
 */
public class AppChooserAdapter extends ArrayAdapter<ResolveInfo> {

    /**
     * Used to load each ResolveInfo's label and icon. It is supplied by the caller, not taken from
     * the context.
     */
    private final PackageManager pm;

    public AppChooserAdapter(Context context, PackageManager pm, List<ResolveInfo> apps) {
        super(context, R.layout.app_chooser_row, apps);
        this.pm = pm;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Inflates only when no recycled row is offered. A reused row has both views overwritten,
        // so nothing from the previous app stays.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.app_chooser_row, parent, false);
        }
        ResolveInfo app = getItem(position);
        ((TextView) row.findViewById(R.id.app_name_textview)).setText(app.loadLabel(pm));
        ((ImageView) row.findViewById(R.id.app_icon_imageview)).setImageDrawable(app.loadIcon(pm));
        return row;
    }
}
