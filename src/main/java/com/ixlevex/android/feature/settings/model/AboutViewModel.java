package com.ixlevex.android.feature.settings.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.listener.OnSettingsMenuSelected;

import java.util.ArrayList;
import java.util.List;

public class AboutViewModel extends ViewModel implements OnSettingsMenuSelected {
    private static final String TAG = "AboutViewModel";
    private AppStateProvider appStateProvider;
    public final ObservableBoolean isExpandPanel;
    public final ObservableInt currentPage;

    public final List<String> pages;
    /**
     * Declared as MutableLiveData but holds a SingleLiveEvent, and it is package-private so
     * classes in this package can read it directly as well as through getEvents.
     */
    MutableLiveData<SettingsMenuEnum> events;
    public final List<SettingsItemViewModel> menuItems;

    public AboutViewModel(AppStateProvider appStateProvider) {
        this.appStateProvider = appStateProvider;
        isExpandPanel = new ObservableBoolean();
        currentPage = new ObservableInt();
        pages = new ArrayList<>();
        events = new SingleLiveEvent<>();
        menuItems = new ArrayList<>();
        // Kept last in the constructor because decorateItem reads appStateProvider, which must
        // already be assigned.
        initMenuContent();
    }


    private void initMenuContent() {

        SettingsItemViewModel privacyItem = new SettingsItemViewModel();
        privacyItem.stringRes = R.string.settings_private_notice;
        privacyItem.itemType = SettingsMenuEnum.ABOUT_PRIVACY;
        // List order fixes both the display order and the row striping, since decorateItem colors
        // rows by index.
        menuItems.add(privacyItem);

        SettingsItemViewModel copyrightItem = new SettingsItemViewModel();
        copyrightItem.stringRes = R.string.settings_copyright;
        copyrightItem.itemType = SettingsMenuEnum.ABOUT_COPYRIGHT;
        menuItems.add(copyrightItem);

        SettingsItemViewModel termsItem = new SettingsItemViewModel();
        termsItem.stringRes = R.string.settings_terms_use;
        termsItem.itemType = SettingsMenuEnum.ABOUT_TERMS;
        menuItems.add(termsItem);

        SettingsItemViewModel noticeItem = new SettingsItemViewModel();
        noticeItem.stringRes = R.string.settings_dnsmpi;
        noticeItem.itemType = SettingsMenuEnum.ABOUT_DO_NOT_SELL_INFO;
        menuItems.add(noticeItem);

        decorateItem(menuItems);
    }

    @Override
    public void onItemSelected(SettingsMenuEnum selectedItem) {
        YLog.debug(TAG, "onItemSelected: " + selectedItem);
        // LiveData.setValue must be called on the main thread, so callers are expected to invoke
        // this from UI callbacks.
        events.setValue(selectedItem);
    }

    public void onInfoButtonSelected() {
        YLog.debug(TAG, "onInfoButtonSelected");
        // ABOUT_INFO is not in menuItems; it reaches observers only through this button path.
        events.setValue(SettingsMenuEnum.ABOUT_INFO);
    }

    public MutableLiveData<SettingsMenuEnum> getEvents() {
        return events;
    }


    private void decorateItem(List<SettingsItemViewModel> menuItems) {
        for (int i = 0; i < menuItems.size(); i++) {
            SettingsItemViewModel item = menuItems.get(i);
            if (appStateProvider.isTablet()) {
                if (i % 2 == 0) {
                    item.normalDrawable = R.color.list_divider;
                    item.normalColor = R.color.list_divider;
                    item.pressedColor = R.color.settings_selection;
                } else {
                    item.normalDrawable = R.color.settings_alternate_rows_dark_color;
                    item.normalColor = R.color.settings_alternate_rows_dark_color;
                    item.pressedColor = R.color.settings_selection;
                }
            } else {
                item.normalDrawable = R.color.white;
                item.normalColor = R.color.white;
                item.pressedColor = R.color.settings_selection;
            }
        }
    }

}
