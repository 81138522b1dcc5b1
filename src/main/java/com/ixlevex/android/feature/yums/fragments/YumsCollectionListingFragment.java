/*
 * Shows the user's saved collections in a swipeable list and turns view-model events into adapter
 * updates, dialogs and tracking. The fragment takes an activity-scoped view model in onCreate,
 * registers it as a lifecycle observer and subscribes to its live data before any view exists.
 * onCreateView then binds the layout and reattaches any adapter kept from an earlier view. The
 * first collection list delivered creates the adapter, tablet or phone, and later lists update it,
 * each also being pushed to the hosting activity. onResume chooses between refreshing and
 * fetching, and swipe overlays go to a parent callback.
 */
package com.ixlevex.android.feature.yums.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.fortysevendeg.swipelistview.ShowOverlayListener;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.CollectionsAdapter;
import com.ixlevex.android.adapters.ContractedCollectionsAdapter;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.events.CollectionViewEvent;
import com.ixlevex.android.databinding.YumsListingBinding;
import com.ixlevex.android.activities.BaseYumActivity;
import com.ixlevex.android.feature.yums.model.YumsListingEventModel;
import com.ixlevex.android.feature.yums.viewmodel.YumsCollectionListingViewModel;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.FragmentUtil;
import com.ixlevex.android.util.UiNetworkErrorHelper;

import java.util.List;

public class YumsCollectionListingFragment extends Fragment implements ShowOverlayListener {

    /**
     * Null until the first list arrives through collectionListMutableLiveData; its concrete type
     * follows the device class, ContractedCollectionsAdapter on tablets and CollectionsAdapter on
     * phones, and the event branches cast it on that basis.
     */
    private ArrayAdapter<Collection> collectionsAdapter;
    private SwipeListView collectionsLayout;
    /**
     * Set only when fetchCollections passes its network check and starts a fetch; nothing here
     * sets it back to false.
     */
    private boolean fetchedCollection = false;
    /**
     * Set when a collection row is tapped and cleared at the end of each onResume, so it marks a
     * return from the tapped collection.
     */
    private boolean navigatedAway = false;
    /**
     * Static, so the value outlives fragment instances and can be read through
     * isDeleteRowPositionToRight without a fragment reference; written from the view model's
     * shouldDeleteRowPositionToRight live data.
     */
    private static boolean deleteRowPositionToRight = true;
    private AppStateProvider stateProvider;
    private YumsListingCallback yumsListingCallback;
    private YumsCollectionListingViewModel yumsCollectionListingViewModel;


    /**
     * Implemented by a parent found in onAttach; receives the list's overlay show and hide
     * requests with the view to anchor them to.
     */
    public interface YumsListingCallback {
        void showOverlay(boolean visible, View anchor);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        stateProvider = IxlevexApp.getProvider().provideAppState();
        // Resolved at attach time because showOverlays calls it without a null check.
        yumsListingCallback = FragmentUtil.getParentCallback(YumsCollectionListingFragment.this, YumsListingCallback.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the same view model instance and its live data are shared
        // with other fragments of that activity and outlive this fragment's view.
        yumsCollectionListingViewModel = ViewModelProviders.of(getActivity()).get(YumsCollectionListingViewModel.class);
        getLifecycle().addObserver(yumsCollectionListingViewModel);
        // Subscribed in onCreate with the fragment as owner; live data delivers only once the
        // fragment is at least started, which comes after onCreateView has set collectionsLayout.
        observeViewModelLiveData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        YumsListingBinding binding = DataBindingUtil.inflate(inflater,R.layout.yums_listing, container, false);
        binding.setViewmodel(yumsCollectionListingViewModel);
        binding.collectionsList.setShowOverlayListener(YumsCollectionListingFragment.this);
        collectionsLayout = binding.collectionsList;
        // When the view is recreated the fragment keeps its adapter, so it is attached to the new
        // list view here; the list observer only creates and attaches an adapter when none exists.
        if (collectionsAdapter != null) {
            collectionsLayout.setAdapter(collectionsAdapter);
        }
        boolean isTableView = IxlevexApp.getProvider().provideAppState().isTablet();
        // The tablet flag is passed to the view model each time a view is created.
        yumsCollectionListingViewModel.handleTwoPanes(isTableView);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        DDETracking.handleViewEvent(getActivity(), DDETracking.generateYumsCurrentUrl(null));
        boolean isNetworkConnected = ConnectionGuardHelper.getInstance(getActivity()).isNetworkConnected(getActivity(), true);
        // Refresh instead of fetch when returning after a row was tapped from an already fetched
        // list, or when offline. Example: first resume online, fetchedCollection is false, so
        // fetchCollections runs; after tapping a row and coming back both flags are true and
        // refreshCollections runs. A failed network check always takes the refresh path.
        if ((fetchedCollection && navigatedAway) || !isNetworkConnected) {
            yumsCollectionListingViewModel.refreshCollections();
        } else {
            fetchCollections();
        }
        // Cleared on every resume so the refresh path is taken only once per tapped row.
        navigatedAway = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any row left swiped open, so the list shows closed rows when the fragment comes
        // back.
        collectionsLayout.closeOpenedItems();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver call in onCreate.
        getLifecycle().removeObserver(yumsCollectionListingViewModel);
    }

    @Override
    public void showOverlays(boolean visible, View anchor) {
        yumsListingCallback.showOverlay(visible, anchor);
    }

    public SwipeListView getCollectionsLayout() {
        return collectionsLayout;
    }

    private void observeViewModelLiveData(){
        // Observed with the fragment as owner. Except for NETWORK_ERROR and ADD, every branch
        // assumes collectionsAdapter already exists. ADD falls back to a fetch when it does not.
        yumsCollectionListingViewModel.collectionItemsReceiverEventLiveData.observe(YumsCollectionListingFragment.this, yumsListingEventModel -> {
            switch (yumsListingEventModel.eventType) {
                case YumsListingEventModel.EventType.NETWORK_ERROR:
                    UiNetworkErrorHelper.handleNetworkResult(getActivity(), yumsListingEventModel.extra);

                    break;
                case YumsListingEventModel.EventType.RESULT_TYPE_ADD_COLLECTIONS:
                    if (collectionsAdapter != null) {
                        // On tablets the new collection is inserted at index 1, leaving the entry
                        // at index 0 in place; phones pass it to the adapter's own update method
                        // with false, where the delete branch passes true.
                        if (stateProvider.isTablet()) {
                            collectionsAdapter.insert(yumsListingEventModel.collection, 1);
                        } else {
                            ((CollectionsAdapter) collectionsAdapter).updateCollections(yumsListingEventModel.collection, false);
                        }
                        collectionsAdapter.notifyDataSetChanged();
                    } else {
                        fetchCollections();
                    }
                    break;
                case YumsListingEventModel.EventType.RESULT_TYPE_DELETE_COLLECTIONS:
                    if (stateProvider.isTablet()) {
                        collectionsAdapter.remove(yumsListingEventModel.collection);
                    } else {
                        ((CollectionsAdapter) collectionsAdapter).updateCollections(yumsListingEventModel.collection, true);
                    }
                    collectionsAdapter.notifyDataSetChanged();
                    break;
                // Swipe open, close and list-change events need no handling here.
                case YumsListingEventModel.EventType.ON_OPEN:
                    break;
                case YumsListingEventModel.EventType.ON_CLOSE:
                    break;
                case YumsListingEventModel.EventType.ON_LIST_CHANGED:
                    break;
                case YumsListingEventModel.EventType.RESULT_TYPE_FETCH_COLLECTION_RECIPES:
                    collectionsAdapter.notifyDataSetChanged();
                    break;
                case YumsListingEventModel.EventType.CLICK_FRONT_VIEW:
                    collectionsLayout.closeOpenedItems();
                    // The tapped row's collection is looked up by position in the current list
                    // value; if that list is null, tracking is skipped but navigatedAway is still
                    // set.
                    List<Collection> collections = yumsCollectionListingViewModel.collectionListMutableLiveData.getValue();
                    Collection currentCollection = collections != null ? collections.get(yumsListingEventModel.position) : null;
                    updateTrackEvent(currentCollection);
                    break;
                case YumsListingEventModel.EventType.CLICK_BACK_VIEW:
                    // Swiping to the back view only asks for confirmation; deletion waits for Yes.
                    showDeleteConfirmationDialog(yumsListingEventModel.collection, yumsListingEventModel.position);
                    break;
            }
        });

        yumsCollectionListingViewModel.shouldDeleteRowPositionToRight.observe(YumsCollectionListingFragment.this, aBoolean -> deleteRowPositionToRight = aBoolean);

        // First delivery builds the adapter with the device-specific row layout and attaches it;
        // later deliveries hand the new list to the existing adapter and notify it. Every delivery
        // also passes the list to the hosting activity and asks it to update its current
        // collection reference.
        yumsCollectionListingViewModel.collectionListMutableLiveData.observe(YumsCollectionListingFragment.this, collections -> {
            if (collectionsAdapter == null) {
                if (stateProvider.isTablet()) {
                    collectionsAdapter = new ContractedCollectionsAdapter(getActivity()
                            , R.layout.collection_item_row_with_delete_tablet, collections);
                    collectionsLayout.setAdapter(collectionsAdapter);
                } else {
                    collectionsAdapter = new CollectionsAdapter(getActivity()
                            , R.layout.collections_item_row_with_delete_phone, collections);
                    collectionsLayout.setAdapter(collectionsAdapter);
                }
            } else {
                if (!stateProvider.isTablet()) {
                    ((CollectionsAdapter) collectionsAdapter).updateCollections(collections);
                } else {
                    ((ContractedCollectionsAdapter) collectionsAdapter).updateData(collections);
                }
                collectionsAdapter.notifyDataSetChanged();
            }
            ((BaseYumActivity) getActivity()).updateCollections(collections);
            ((BaseYumActivity) getActivity()).updateCurrentCollectionReference();
        });
    }

    public static boolean isDeleteRowPositionToRight() {
        return deleteRowPositionToRight;
    }

    private void updateTrackEvent(Collection currentCollection) {
        // Marked even when no collection was found, so the next onResume refreshes instead of
        // fetching.
        navigatedAway = true;
        if (currentCollection != null) {
            // The view is tracked twice, through the general analytics event and the helper, both
            // carrying the tapped collection.
            CollectionViewEvent collectionViewEvent = new CollectionViewEvent(AnalyticsConstants.ViewType.MY_YUMS);
            collectionViewEvent.setCollectionName(currentCollection.getName());
            Analytics.trackEvent(collectionViewEvent);
            MixpanelAnalyticsHelper.trackMyYumsDetails((BaseYumActivity) getActivity(),currentCollection);
        }
    }

    private void showDeleteConfirmationDialog(final Collection collection, final int pos) {
        new CustomAlertDialog.Builder(getActivity())
                .setMessage(R.string.dialog_message_delete_collection)
                .addButton(R.string.dialog_button_yes, R.string.dialog_button_yes)
                .addButton(R.string.dialog_button_no, R.string.dialog_button_no)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onButtonPressed(int id) {
                        // Buttons are identified by their label resource id; only Yes deletes,
                        // while No and dismissal do nothing.
                        if (id == R.string.dialog_button_yes) {
                            deleteCollection(collection, pos);
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .build()
                .show();
    }

    private void fetchCollections() {
        Context context = getActivity();
        // When the check fails nothing is requested and fetchedCollection keeps its current value.
        if (ConnectionGuardHelper.getInstance(context).isNetworkConnected(context)) {
            fetchedCollection = true;
            yumsCollectionListingViewModel.fetchCollections();
        }
    }

    private void deleteCollection(Collection collection, int position) {
        // Open rows are closed before the network check, so the swiped row closes even when the
        // delete is skipped offline.
        collectionsLayout.closeOpenedItems();
        Context context = getActivity();
        if (ConnectionGuardHelper.getInstance(context).isNetworkConnected(context)) {
            yumsCollectionListingViewModel.deleteCollection(collection, position);
        }
    }


}
