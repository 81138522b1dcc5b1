package com.ixlevex.android.fragments;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.OpenSourceInfoAdapter;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.model.OpenSource;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The Class OpenSourceInfoFragment.
 */
public class OpenSourceInfoFragment extends DialogFragment {

    /**
     * The List view.
     */
    private ListView listView;

    /**
     * The X button.
     */
    private RelativeLayout xButton;


    /**
     * Inflating with attachToRoot false leaves the layout unattached to container, so the returned
     * view is the layout root itself and the fragment places it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.open_source_info_layout, container, false);

        // Runs on every view creation, so the event is logged again when the view is recreated,
        // for example after rotation.
        Analytics.trackEvent(new ViewStartedEvent(getClass()));

        xButton = rootView.findViewById(R.id.x_button);
        xButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the fragment being shown as a dialog; getDialog returns null when it
                // is embedded as a plain fragment.
                getDialog().dismiss();
            }
        });

        TextView versionName = rootView.findViewById(R.id.version_name_text);
        TextView infoCopyright = rootView.findViewById(R.id.info_copyright);
        // The current year from the device clock is passed as the format argument of the
        // info_copyright string.
        infoCopyright.setText(getString(R.string.info_copyright, Calendar.getInstance().get(Calendar.YEAR)));

        try {
            // Flags of 0 request only basic package info, which is enough to read versionName.
            PackageInfo pInfo = getActivity().getApplicationContext().getPackageManager().getPackageInfo(
                    getActivity().getApplicationContext().getPackageName(), 0);

            String text = "(v" + pInfo.versionName + ")";
            versionName.setText(text);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails the version label keeps its layout text, and the rest of the
            // view still builds.
            e.printStackTrace();
        }

        listView = (ListView) rootView.findViewById(
                R.id.open_source_list);
        // A fresh list is built on every view creation and shown through the open_souce_item row
        // layout.
        OpenSourceInfoAdapter adapter = new OpenSourceInfoAdapter(getActivity(),
                R.layout.open_souce_item, getOpenSourceModel());
        listView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppStateProvider appStateProvider = IxlevexApp.getProvider().provideAppState();

        // With no dialog, such as when embedded as a plain fragment, there is no window to size,
        // so the method stops here.
        if (getDialog() == null) {
            return;
        }
        // Copying the current attributes first keeps the window's other settings while only
        // gravity and size are changed.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getDialog().getWindow().getAttributes());
        params.gravity = Gravity.CENTER_HORIZONTAL;

        // Example: a landscape tablet with a screen width of 1600 gets 1600 × 0.45 = 720; a
        // portrait tablet 1000 wide gets 700, with the int cast dropping any fraction.
        if (appStateProvider.isTablet()) {
            double percentage;
            if (appStateProvider.isLandscape()) {
                percentage = 0.45;
            } else {
                percentage = 0.7;
            }

            params.width = (int)(appStateProvider.getScreenWidth() * percentage);
        } else {
            // Non-tablets fill the screen in both directions, while tablets keep the height
            // already present in the copied attributes.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }

        getDialog().getWindow().setAttributes(params);
        // Both a touch outside the window and the Back key dismiss the dialog, and the close
        // button does the same.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The info_dialog style sets the dialog's theme; onStart later overrides its width, height
        // and gravity.
        return new Dialog(getActivity(), R.style.info_dialog);
    }

    /**
     * Gets the open source library entries.
     *
     * @return the open source library entries
     */
    private List<OpenSource> getOpenSourceModel() {
        // Entries are added alphabetically by library name, and this insertion order is the order
        // the list shows.
        List<OpenSource> items = new ArrayList<OpenSource>();

        items.add(getSource("Android Image Slider", "Copyright jdoe-dev",
                "https://github.com/jdoe-dev/AndroidImageSlider", "MIT"));
        items.add(getSource("Apache Commons Lang", "Copyright \u00a9 2001-2014 The Apache Software Foundation. ",
                "http://commons.apache.org/proper/commons-lang/",
                "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("Appirater", "Copyright 2011-2013 qvxlabs. Copyright 2014 kpark77.",
                "https://github.com/kpark77/appirater-android", "MIT/X11"));
        items.add(getSource("CircleProgress", "Copyright (C) 2014 Ken Ito",
                "https://github.com/kenito/CircleProgress", "Public License"));
        items.add(getSource("CircularReveal", "Copyright (C) 2014 Rustam Karimov",
                "https://github.com/rkarimov/CircularReveal", "MIT"));
        items.add(getSource("Custom Tabs Client", "Copyright (C) 2015 GoogleChrome",
                "https://github.com/GoogleChrome/custom-tabs-client",
                "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("CustomTabsHelper", "Copyright 2015 Li Wei",
                "https://github.com/LiWeiCode/CustomTabsHelper",
                "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("ExpandableTextView", "Copyright 2014 Taro Yamada",
                "https://github.com/Taro-YD/ExpandableTextView",
                "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("Fresco", "Copyright (C) 2015-present, Facebook, Inc. All rights reserved.",
                "http://frescolib.org", "MIT"));
        items.add(getSource("Gson", "Copyright (C) 2008-2016 Google Inc.",
                "https://code.google.com/p/google-gson/",
                "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("ListViewAnimations", "Copyright 2014 Jan Visser",
                "https://github.com/jvisser/ListViewAnimations",
                "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("OkHttp3", "Copyright 2016 Square, Inc.",
                "https://github.com/square/okhttp", "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("Picasso", "Copyright 2016 Square, Inc.",
                "https://github.com/square/picasso", "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("Picasso2 OkHttp3 Downloader", "Copyright 2016 Sam Turner",
                "https://github.com/SamTurner/picasso2-okhttp3-downloader",
                "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("Shimmer for Android", "Copyright 2014 Luc Martin. ",
                "https://github.com/LucMartin/Shimmer-android",
                "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("StickyScrollView", "Copyright 2013 Erik Lund",
                "https://github.com/eriklund/StickyScrollViewItems",
                "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("SwipeListView", "Copyright (C) 2012 47 Degrees, LLC. ",
                "https://github.com/47deg/android-swipelistview",
                "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("Volley", "Copyright (C) 2012 The Android Open Source Project. ",
                "https://android.googlesource.com/platform/frameworks/volley",
                "http://www.apache.org/licenses/LICENSE-2.0"));
        items.add(getSource("YouTubeExtractor", "Copyright (C) 2014 Felix Brandt",
                "https://github.com/FelixBrandt/android-youtubeExtractor",
                "https://github.com/FelixBrandt/android-youtubeExtractor/blob/master/LICENSE"));


        return items;
    }

    /**
     * Gets the source.
     *
     * @param name          the library name
     * @param copyrightName the copyright notice
     * @param projectLink   the project link
     * @param licenseLink   the license name or link
     * @return the open source entry
     */
    private OpenSource getSource(
            String name, String copyrightName, String projectLink, String licenseLink) {
        // A thin factory that passes its four arguments in order to the OpenSource constructor;
        // the last may be a license name or a license link.
        return new OpenSource(name, copyrightName, projectLink, licenseLink);

    }
}
