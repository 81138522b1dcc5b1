/*
 * Shows the user's collections screen on top of BaseYumActivity. onCreate sets the base-class
 * layout fields and turns collection processing off before calling super, then starts a pot
 * loading animation if the network is connected. API results arrive in onReceiveResult: type 7
 * loads collections and stops the animation, type 8 adds the newest stored collection, and type 10
 * removes the collection at currentDeleteCollectionPosition. Picking a collection opens
 * CollectionActivity, and model updates returned from child activities refresh the search
 * suggestions.
 */
package com.ixlevex.android.activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixlevex.android.R;
import com.ixlevex.android.adapters.CollectionsAdapter;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.controllers.YumsSuggestionsController;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.model.ModelUpdates;
import com.ixlevex.android.networking.NetworkConnectionMonitor;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.overlayable.OverlayListener;
import com.ixlevex.android.ui.overlayable.OverlayRelativeLayout;
import com.ixlevex.android.util.UiNetworkErrorHelper;

public class YumsActivity extends BaseYumActivity {

    /**
     * Loading indicator: the pot ImageView and the frame animation taken from the drawable set on
     * it in onCreate.
     */
    private ImageView potLoading;
    private AnimationDrawable loadingAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These assignments come before super.onCreate so the values are already set when the base
        // onCreate runs.
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.MY_YUMS);
        activityLayout = R.layout.yums_activity;
        deleteCollectionLayout = R.layout.collections_delete_popup;
        doCollectionProcessing = false; //skip the base class collections processing
        super.onCreate(savedInstanceState);

        potLoading = (ImageView) findViewById(R.id.pot_animation);
        potLoading.setImageResource(R.drawable.pot_animation);
        // The cast succeeds only if pot_animation, set as the image just above, is an
        // animation-list drawable.
        loadingAnimation = (AnimationDrawable) potLoading.getDrawable();
        boolean isConnected = NetworkConnectionMonitor.getInstance(getApplicationContext()).isConnected();
        // Offline, the animation is not started here; refetchCollectionsFromServer also checks
        // connectivity before starting it.
        if (isConnected) {
            startLoadingAnim();
        }

        // contentFrame must be set here because onResume, which runs later, installs the overlay
        // listener on it.
        contentFrame = (OverlayRelativeLayout) findViewById(R.id.main_yum_layout);
        MixpanelAnalyticsHelper.trackAndroidViewType(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching here pairs with setReceiver(this) in onResume, so the receiver refers to this
        // activity only between resume and pause.
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        DDETracking.handleViewEvent(getApplicationContext(), DDETracking.generateYumsCurrentUrl(null));
        mReceiver.setReceiver(this);

        // A touch on the overlaid area closes the drawer; returning true reports the touch as
        // handled.
        contentFrame.setOverlayListener(new OverlayListener() {
            @Override
            public boolean onTouchOverlayedArea() {
                closeDrawerIfOpen(true);
                return true;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The animation is not restarted when the activity returns; only onCreate and
        // refetchCollectionsFromServer start it.
        stopLoadingAnim();
    }

    @Override
    public void createCollectionsAdapter() {
        // The adapter is created once and bound to collectionsLayout; later calls only pass it the
        // current collections list.
        if (collectionsAdapter == null) {
            collectionsAdapter = new CollectionsAdapter(this, R.layout.collections_item_row_with_delete_phone, collections, yummlyapp);
            collectionsLayout.setAdapter(collectionsAdapter);
        } else {
            ((CollectionsAdapter) collectionsAdapter).updateCollections(collections);
        }
    }

    @Override
    public void changeToCollection(Collection newCollection) {
        // After the base handling, the collection's URL name goes to CollectionActivity, whose
        // result returns under COLLECTION_RECIPES.
        super.changeToCollection(newCollection);
        // start a secondary collection activity
        Intent intent = new Intent(this, CollectionActivity.class);
        intent.putExtra("collection_url", newCollection.getUrlName());
        startActivityForResult(intent, ActivityRequestCodes.COLLECTION_RECIPES);
    }

    @Override
    public void processModelUpdates(ModelUpdates childrenActivityUpdates) {
        super.processModelUpdates(childrenActivityUpdates);
        // Suggestions are refreshed, by rerunning the last query, only when child activities
        // changed at least one collection. The cast requires searchController to be a
        // YumsSuggestionsController.
        if (searchController != null && childrenActivityUpdates.getUpdatedCollections().size() != 0) {
            String lastQuery = ((YumsSuggestionsController) searchController).getLastQuery();
            searchController.refreshSuggestions(lastQuery);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.yums_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handle result from API Request.
     *
     * @param resultCode The integer result code.
     * @param resultData The Bundle with the request type, status and extended data.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

        // authHelper gets every result before the base class and the type checks below.
        authHelper.onReceiveResult(resultCode, resultData);

        super.onReceiveResult(resultCode, resultData);

        // Result types handled here: 7 fetches collections, 8 adds one and 10 deletes one. Status
        // 0 is success and 1 is failure; any other status or type gets no action in this method.
        if (resultData.getInt("typeResult") == 7) {
            if (resultData.getInt("status") == 0) {
                getCurrentCollections();
                updateCurrentCollectionReference();
            } else if (resultData.getInt("status") == 1) {
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
                Log.e("Big Yums Activity", "Collections NOT RECEIVED");
            }
            // The animation stops after both success and failure of the collections request.
            stopLoadingAnim();
        } else if (resultData.getInt("typeResult") == 8) {
            if (resultData.getInt("status") == 0) {
                // The new collection is read back from local storage rather than from resultData.
                Collection lastAddedCollection = AppDataSource.getInstance(getApplicationContext()).getLastInsertedCollection();
                if(collectionsAdapter != null ){
                    ((CollectionsAdapter) collectionsAdapter).updateCollections(lastAddedCollection, false);
                } else {
                    // With no adapter yet, the whole list is reloaded instead.
                    refetchCollectionsFromServer();
                }
            } else if (resultData.getInt("status") == 1) {
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
                Log.e("Big Yums Activity", "Add collection FAILED");
            }
        } else if (resultData.getInt("typeResult") == 10) {
            if (resultData.getInt("status") == 0) {
                // Guards the index: with 3 collections, positions 0 to 2 are removed, while
                // position 3 or more is only logged.
                if (collections.size() > currentDeleteCollectionPosition) {
                    Collection removedCollection = collections.remove(currentDeleteCollectionPosition);
                    ((CollectionsAdapter) collectionsAdapter).updateCollections(removedCollection, true);
                } else {
                    Log.e("Big Yums Activity", "Delete collection FAILED: Index out of bounds!");
                }
            } else if (resultData.getInt("status") == 1) {
                UiNetworkErrorHelper.handleNetworkResult(this, resultData);
                Log.e("Big Yums Activity", "Delete collection FAILED");
            }
        }
    }

    /**
     * Does nothing when offline, so the loading animation starts only when a fetch is made.
     */
    private void refetchCollectionsFromServer(){
        if(isConnected()) {
            startLoadingAnim();
            fetchedCollection = false; // reset fetchedCollection
            fetchCollections();
        }
    }

    @Override
    public void closeDrawerIfOpen(boolean animated) {
        super.closeDrawerIfOpen(animated);
        // Besides the base drawer close, this closes any opened collection rows and removes the
        // overlay.
        collectionsLayout.closeOpenedItems();
        showOverlay(false, null);
    }

    private void startLoadingAnim() {
        potLoading.setVisibility(View.VISIBLE);
        loadingAnimation.start();
    }

    private void stopLoadingAnim() {
        loadingAnimation.stop();
        potLoading.setVisibility(View.GONE);
    }
}
