/*
 * Backs a profile screen's toolbar: click handlers turn into ProfileActionbarEventModel values set
 * on events, and observable flags drive the bindings. A "more options" popup opens through
 * onMoreSelected and closes through onDismiss. Its row picks arrive in onItemSelected, where
 * positions map onto the same event types that the toolbar buttons use. Search visibility follows
 * the collection list passed to handleCollections. The fake action bar is hidden by
 * onSearchSelected and comes back only through showFakeActionBar.
 */
package com.ixlevex.android.feature.profile.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.profile.model.event.ProfileActionbarEventModel;
import com.ixlevex.android.view.binding.ListPopupWindowBinding;

import java.util.Arrays;
import java.util.List;

public class ProfileActionbarViewModel extends AndroidViewModel implements ListPopupWindowBinding.MoreOptionListener {
    private final YLog yLog = YLog.getLogger(this);
    public final AppBarViewModel appBarViewModel = new AppBarViewModel();
    public final MutableLiveData<ProfileActionbarEventModel> events = new SingleLiveEvent<>();
    public final ObservableInt firstViewMarginTop = new ObservableInt();
    public MutableLiveData<Boolean> isShowMoreOptions = new MutableLiveData<>(false);
    /**
     * The order of this list must match the positions handled in onItemSelected: index 0 is edit
     * profile and index 1 is share.
     */
    public ObservableField<List<String>> moreItemList;
    public ObservableBoolean showFakeActionBar = new ObservableBoolean(true);
    public ObservableBoolean isMenuVisible = new ObservableBoolean(true);
    public ObservableBoolean isSearchVisible = new ObservableBoolean(true);
    public ObservableBoolean isSettingsVisible = new ObservableBoolean(true);

    public ProfileActionbarViewModel(@NonNull Application application) {
        super(application);
        // Arrays.asList wraps the resource array in a fixed-size list, so items can't be added to
        // or removed from this value; it has to be replaced as a whole.
        moreItemList = new ObservableField<>(Arrays.asList(application.getResources().getStringArray(R.array.menu_myYums_list)));
    }

    public void onMainButtonSelected() {
        ProfileActionbarEventModel event = new ProfileActionbarEventModel(ProfileActionbarEventModel.EventType.EVENT_MENU_TOOLBAR);
        events.setValue(event);
    }

    /**
     * Search is shown only when at least one collection holds items. For example, counts [0, 0]
     * hide it, [0, 3] show it, and an empty list hides it.
     */
    public void handleCollections(@NonNull List<CollectionItemUi> list) {
        boolean hasElements = doCollectionsHaveElements(list);
        isSearchVisible.set(hasElements);
    }
    /**
     * @param list of elements
     * @return true if the list has one item with the count > 0
     */
    private boolean doCollectionsHaveElements(@NonNull List<CollectionItemUi> list) {
        // Stops at the first positive count, so only the order of entries affects how far the scan
        // goes, not the result.
        for (CollectionItemUi ui : list) {
            if (ui.getCollectionCount() > 0) {
                return true;
            }
        }
        return false;
    }

    public void onSearchSelected() {
        ProfileActionbarEventModel event = new ProfileActionbarEventModel(ProfileActionbarEventModel.EventType.EVENT_SEARCH_TOOLBAR);
        events.setValue(event);
        // The search event is set before the fake bar is hidden. Nothing in this class sets the
        // flag back to true except showFakeActionBar().
        showFakeActionBar.set(false);
    }

    public void onNameSelected() {
        ProfileActionbarEventModel event = new ProfileActionbarEventModel(ProfileActionbarEventModel.EventType.EVENT_EDIT_PROFILE_TOOLBAR);
        events.setValue(event);
    }

    public void onSettingsSelected() {
        ProfileActionbarEventModel event = new ProfileActionbarEventModel(ProfileActionbarEventModel.EventType.EVENT_SETTINGS_TOOLBAR);
        events.setValue(event);
    }

    public void onMoreSelected() {
        isShowMoreOptions.setValue(true);
    }

    public void onAddCollectionClicked() {
        events.setValue(new ProfileActionbarEventModel(ProfileActionbarEventModel.EventType.EVENT_ADD_COLLECTION_TOOLBAR));
    }

    @Override
    public void onItemSelected(int position) {
        // Only positions 0 and 1 produce an event; any other position is ignored and sets nothing
        // on events.
        switch(position) {
            case 0:
                events.setValue(new ProfileActionbarEventModel(ProfileActionbarEventModel.EventType.EVENT_EDIT_PROFILE_TOOLBAR));
                break;
            case 1:
                events.setValue(new ProfileActionbarEventModel(ProfileActionbarEventModel.EventType.EVENT_SHARE_TOOLBAR));
        }
    }

    @Override
    public void onDismiss() {
        // Pairs with onMoreSelected, so the popup flag is always false once the popup closes, by
        // item pick or otherwise.
        isShowMoreOptions.setValue(false);
    }

    public void showFakeActionBar() {
        showFakeActionBar.set(true);
    }

    /**
     * Kept in an ObservableInt so that bound views pick up the new top margin; the value is also
     * logged for debugging.
     */
    public void handleFirstViewMarginTop(int marginTop) {
        yLog.d("handleFirstViewMarginTop: " + marginTop);
        firstViewMarginTop.set(marginTop);
    }
}
