/*
 * Holds the share-target rows for the settings screen and publishes the one the user taps.
 * setAppList filters and sorts the resolved apps, maps them to rows, then stripes the rows by
 * position.
 */
package com.ixlevex.android.feature.settings.model;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.AddAYumURBDialog;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.settings.listener.OnShareTypeSelected;
import com.ixlevex.android.feature.settings.model.mapper.MapAppsListToVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoveIxlevexViewModel extends ViewModel {
    private static final String TAG = "LoveIxlevexViewModel";

    public final List<LoveYummItemViewModel> items = new ArrayList<>();
    public final MutableLiveData<LoveYummItemViewModel> selectedShareOption = new SingleLiveEvent<>();
    /**
     * Rows call this handler to push their item into selectedShareOption.
     */
    public final OnShareTypeSelected clickHandler = selectedShareOption::setValue;

    /**
     * Filters and re-sorts the caller's list in place by display label. items is cleared first, so
     * a repeat call leaves no duplicate rows.
     */
    public void setAppList(Context context, List<ResolveInfo> appList) {
        items.clear();
        YLog.debug(TAG, "setAppList()");
        removeSpecificApps(appList);
        Collections.sort(appList, new ResolveInfo.DisplayNameComparator(context.getPackageManager()));

        new MapAppsListToVM(context).map(appList, items);
        decorateOddEven();
    }

    private void removeSpecificApps(List<ResolveInfo> appList) {

        // Stepping i back after a removal rechecks the element that shifted into that slot; for
        // [A, bt, bt, C], both Bluetooth entries are removed.
        for (int i = 0; i < appList.size(); i++) {
            ActivityInfo removedApp = appList.get(i).activityInfo;
            if (removedApp.packageName.equals("com.android.bluetooth")) {
                appList.remove(i);
                i--;
            } else if (removedApp.name.equals(AddAYumURBDialog.class.getName())) {
                appList.remove(i);
                i--;
            }
        }
    }

    private void decorateOddEven() {
        for (int i = 0; i < items.size(); i++) {
            LoveYummItemViewModel item = items.get(i);
            // Parity counts the invite row the mapper may prepend: index 0 gets list_divider,
            // index 1 gets white, and so on, while the pressed colour is the same for every row.
            if (i % 2 == 1) {
                item.normalColor = R.color.white;
                item.pressedColor = R.color.settings_selection;
            } else {
                item.normalColor = R.color.list_divider;
                item.pressedColor = R.color.settings_selection;
            }
        }
    }
}
