/*
 * Holds the action bar state for another source's profile, with the menu, search and settings
 * hidden at first. updateProfileUrls chooses the menu entries, fills the website host into the
 * first entry or removes that entry, then shows the menu. onItemSelected opens the website for
 * position 0 only after a web URL was parsed, and otherwise emits a back event.
 */
package com.ixlevex.android.feature.profile.model;

import android.app.Application;
import android.text.TextUtils;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.ProfileTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.profile.model.event.ProfileActionbarEventModel;
import com.ixlevex.android.tracking.AnalyticsConstants;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class OtherSourcesActionBarViewModel extends ProfileActionbarViewModel {

    private static final String TAG = OtherSourcesActionBarViewModel.class.getSimpleName();
    private boolean isWebUrlPresent;
    private String webPageUrl;
    public boolean isAppBarCollapsed;
    public final String profileName;

    public OtherSourcesActionBarViewModel(Application application, String name) {
        super(application);
        isMenuVisible.set(false);
        isSearchVisible.set(false);
        isSettingsVisible.set(false);
        // The list is copied into a LinkedList so later calls can remove or replace entries in
        // place.
        moreItemList.set(new LinkedList<>(Arrays.asList(getApplication().getResources().getStringArray(R.array.menu_other_sources_list))));
        profileName = name;
    }

    public void updateProfileUrls(String avatarUrl, String webUrl) {
        // With no avatar URL, the alternate menu list replaces the default one before the web
        // entry is prepared.
        if (TextUtils.isEmpty(avatarUrl)) {
            moreItemList.set(new LinkedList<>(Arrays.asList(getApplication().getResources().getStringArray(R.array.menu_other_sources_list_visit))));
        }
        setupWebPageUrl(webUrl);
        isMenuVisible.set(true);
    }

    /**
     * The first entry is a format string for the website host. A missing or unparsable URL removes
     * that entry when more than one item exists, and isWebUrlPresent stays false.
     */
    private void setupWebPageUrl(String webUrl) {
        webPageUrl = webUrl;
        List<String> list = moreItemList.get();
        if (TextUtils.isEmpty(webPageUrl)) {
            if (list != null && list.size() > 1) {
                list.remove(0);
            }
        } else {
            try {
                if (!webPageUrl.contains("http")) {
                    webPageUrl = "https://" + webPageUrl;
                }
                //Changing always do https
                if (webPageUrl.contains("http://")) {
                    webPageUrl = webPageUrl.replace("http://", "https://");
                }
                URL url = new URL(webPageUrl);
                String hostName;
                if (url.getHost() != null && url.getHost().startsWith("www.")) {
                    hostName = url.getHost().substring(4);
                } else {
                    hostName = url.getHost();
                }
                list.set(0, String.format(list.get(0), hostName));
                isWebUrlPresent = true;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // An unparsable web URL drops the website entry the same way a missing one does.
                if (list != null && list.size() > 1) {
                    list.remove(0);
                }
            }
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Position 0 means the website only after a URL was parsed; otherwise every selection
        // emits back (type 3).
        if (isWebUrlPresent && position == 0) {
            // event type 7: open the external web page
            ProfileActionbarEventModel eventModel = new ProfileActionbarEventModel(7);
            eventModel.webUrl = webPageUrl;
            events.setValue(eventModel);
            ProfileTrackingHelper.INSTANCE.trackProfilePageView(AnalyticsConstants.ViewType.PROFILE_WEBSITE, false, profileName);
        } else {
            YLog.debug(TAG, "pos 1");
            // event type 3: back
            events.setValue(new ProfileActionbarEventModel(3));
        }
    }
}
