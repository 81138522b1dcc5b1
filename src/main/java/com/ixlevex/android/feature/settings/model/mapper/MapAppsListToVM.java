/*
 * Turns resolved share activities into share-list rows. map appends to the given list without
 * clearing it and may add an invite row first. It then adds one row per app, in input order, with
 * its label, share flow and exact component.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ixlevex.android.R;
import com.ixlevex.android.data.remote.Mapper;
import com.ixlevex.android.feature.settings.model.LoveYummItemViewModel;
import com.ixlevex.android.feature.settings.navigator.ShareNavigator.ShareType;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;

import java.util.List;

public class MapAppsListToVM implements Mapper<List<ResolveInfo>, List<LoveYummItemViewModel>> {

    private final Context context;

    public MapAppsListToVM(Context context) {
        this.context = context;
    }

    @Override
    public void map(List<ResolveInfo> apps, List<LoveYummItemViewModel> items) {
        PackageManager packageManager = context.getPackageManager();
        // The invite row has no resolveInfo or componentName, so its icon depends on iconResource
        // being nonzero in the image binding.
        if (!MixpanelTweaks.hideAppInvite.get()) {
            LoveYummItemViewModel viewModel = new LoveYummItemViewModel();
            viewModel.iconResource = R.drawable.ixlevex_invite;
            viewModel.appName = context.getString(R.string.invite_friends_to_ixlevex);
            // A second tweak decides whether the invite opens the host's app-invite flow or the
            // email share.
            if (MixpanelTweaks.shareViaAppInvite.get()) {
                viewModel.shareType = ShareType.SHARE_APP_INVITE;
            } else {
                viewModel.shareType = ShareType.SHARE_EMAIL;
            }
            items.add(viewModel);
        }
        for (ResolveInfo app : apps) {
            LoveYummItemViewModel item = new LoveYummItemViewModel();

            item.appName = app.loadLabel(packageManager).toString();
            item.resolveInfo = app;
            item.shareType = mapShareType(app);
            item.componentName = getComponentName(app);
            items.add(item);
        }
    }

    // Picks the share flow from the package name of the target app
    private int mapShareType(ResolveInfo app) {
        String appPackage = app.activityInfo.packageName;
        // Checks run top to bottom on the lower-cased name and the first match wins:
        // com.twitter.android gives TWITTER, com.google.android.gm gives EMAIL, and a name ending
        // in .email is EMAIL only if no earlier rule matched.
        if (appPackage.toLowerCase().equals("com.facebook.katana")) {
            return ShareType.SHARE_FACEBOOK;
        } else if (appPackage.toLowerCase().equals("com.google.android.apps.plus")) {
            return ShareType.SHARE_GOOGLE;
        } else if (appPackage.toLowerCase().startsWith("com.twitter")) {
            return ShareType.SHARE_TWITTER;
        } else if (appPackage.toLowerCase().startsWith("com.pinterest")) {
            return ShareType.SHARE_PINTEREST;
        } else if (appPackage.toLowerCase().endsWith(".email")
                || appPackage.toLowerCase().endsWith(".exchange")
                || appPackage.toLowerCase().equals("com.google.android.gm")) {
            return ShareType.SHARE_EMAIL;
        } else {
            return ShareType.SHARE_DEFAULT;
        }
    }

    /**
     * Built from the owning application's package and the activity class, so share intents go
     * straight to this activity instead of a chooser.
     */
    private ComponentName getComponentName(ResolveInfo app) {
        ActivityInfo activityInfo = app.activityInfo;
        return new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
    }
}
