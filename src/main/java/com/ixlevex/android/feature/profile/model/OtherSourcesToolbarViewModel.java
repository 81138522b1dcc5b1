package com.ixlevex.android.feature.profile.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.reactive.NonNullLiveData;

import java.net.MalformedURLException;
import java.net.URL;

public class OtherSourcesToolbarViewModel extends AndroidViewModel {

    public final AppBarViewModel appBarViewModel = new AppBarViewModel();
    public final NonNullLiveData<Boolean> isShareMenuVisible = new NonNullLiveData<>(false);
    public final NonNullLiveData<Boolean> isVisitMenuVisible = new NonNullLiveData<>(false);
    public final String profileName;
    public String visitMenuText;
    public String webPageUrl;
    public boolean isAppBarCollapsed;
    private YLog yLog = YLog.getLogger(this);

    public OtherSourcesToolbarViewModel(Application application, String profileName) {
        super(application);
        this.profileName = profileName;
    }


    /**
     * The visit menu is enabled only when the site and profile URLs are both non-empty and the
     * site URL parses. The share menu is shown in every case.
     */
    public void updateProfileUrls(SourcesTabsViewModel sourcesTabsViewModel) {
        webPageUrl = sourcesTabsViewModel.siteUrl;
        String shareUrl = sourcesTabsViewModel.profileUrl;
        if (!TextUtils.isEmpty(webPageUrl) && !TextUtils.isEmpty(shareUrl)) {
            try {
                if (!webPageUrl.contains("http")) {
                    webPageUrl = "https://" + webPageUrl;
                }

                if (webPageUrl.contains("http://")) {
                    webPageUrl = webPageUrl.replace("http://", "https://");
                }

                final URL url = new URL(webPageUrl);
                String username = url.getHost();
                if ((url.getHost() != null) && (url.getHost().startsWith("www."))) {
                    username = url.getHost().substring(4);
                }
                visitMenuText = getApplication().getString(R.string.menu_visit_profile, username);
                isVisitMenuVisible.setValue(true);
            } catch (MalformedURLException e) {
                // On a parse failure the visit menu and its text keep their previous values.
                yLog.d("updateProfileUrls", e);
            }
        }
        isShareMenuVisible.setValue(true);
    }
}
