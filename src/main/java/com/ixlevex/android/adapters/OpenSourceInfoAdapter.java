package com.ixlevex.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.model.OpenSource;

import java.util.List;

public class OpenSourceInfoAdapter extends ArrayAdapter<OpenSource> {

    /**
     * The same list is given to ArrayAdapter; getView reads rows from this reference directly.
     */
    private List<OpenSource> list;

    public OpenSourceInfoAdapter(Context context, int textViewResourceId, List<OpenSource> list) {
        super(context, textViewResourceId, list);
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.open_souce_item, parent, false);
            holder = new ViewHolder();
            holder.sourceName = convertView.findViewById(R.id.source_name);
            holder.sourceCopyRight = convertView.findViewById(R.id.source_copyright);
            holder.projectText = convertView.findViewById(R.id.project_text);
            holder.projectLink = convertView.findViewById(R.id.project_link);
            holder.licenseText = convertView.findViewById(R.id.license_text);
            holder.licenseLink = convertView.findViewById(R.id.license_link);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.sourceName.setText(list.get(position).getName());
        holder.sourceCopyRight.setText(list.get(position).getCopyrightName());
        holder.projectLink.setText(list.get(position).getProjectLink());
        holder.licenseLink.setText(list.get(position).getLicenseLink());

        // Listeners are reset on every bind and read the URL from the view's text at click time,
        // so a recycled row opens its current entry's link.
        holder.projectLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProjectLinkInBrowser(holder.projectLink.getText().toString());
            }
        });
        holder.licenseLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLicenseLinkInBrowser(holder.licenseLink.getText().toString());
            }
        });

        return convertView;
    }

    private void openProjectLinkInBrowser(String url) {
        // Text not starting with "http" is ignored; "https" links pass because they share the
        // prefix.
        if (!url.startsWith("http")) {
            return;
        }
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(myIntent);
    }

    private void openLicenseLinkInBrowser(String url) {
        if (!url.startsWith("http")) {
            return;
        }
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(myIntent);
    }

    /**
     * Caches the row's child views so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        protected TextView sourceName;
        protected TextView sourceCopyRight;
        protected TextView projectText;
        protected TextView projectLink;
        protected TextView licenseText;
        protected TextView licenseLink;
    }
}
