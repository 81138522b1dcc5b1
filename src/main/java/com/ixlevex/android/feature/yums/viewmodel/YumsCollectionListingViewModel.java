/*
 * Backs the collection listing screen. It holds the collection list shown to the view and the
 * selected and pending-delete row positions, and it publishes each user action or service result
 * as a YumsListingEventModel on a LiveData for the screen to act on. Collections are read from
 * AppDataSource and sorted by last modified, with the all-yums entry moved to index 0. This
 * happens either synchronously after a fetch result or on an AsyncTask through refreshCollections.
 * Network fetch and delete go through RequestIntentService and report back to two result
 * receivers; their callbacks are attached on resume and detached on pause, which fires only once
 * this object is added as an observer of a lifecycle.
 */
package com.ixlevex.android.feature.yums.viewmodel;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.FacebookSdk;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.fortysevendeg.swipelistview.SwipeListViewListener;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.feature.yums.model.YumsListingEventModel;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.service.AnalyticsCompletionHandler;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.YLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YumsCollectionListingViewModel extends AndroidViewModel implements RequestResultReceiver.Receiver, LifecycleObserver, SwipeListViewListener {
    private static final String TAG = YumsCollectionListingViewModel.class.getSimpleName();
    /**
     * True while a fetch or refresh is running. It is set by fetchCollections and
     * refreshCollections, and cleared when the list is published, on a network error, or on stop.
     */
    public final ObservableBoolean shouldAnimate = new ObservableBoolean(false);
    public final MutableLiveData<YumsListingEventModel> collectionItemsReceiverEventLiveData;
    /**
     * Starts true, then holds the direction flag of the most recent swipe reported through
     * onStartOpen.
     */
    public final MutableLiveData<Boolean> shouldDeleteRowPositionToRight;
    public final MutableLiveData<List<Collection>> collectionListMutableLiveData;
    private final RequestResultReceiver collectionReceiver;
    private final RequestResultReceiver deleteReceiver;
    private RetrieveCurrentCollections retrieveCurrentCollections;
    /**
     * Index of the selected row in collections; -1 means no row has been selected yet, which
     * handleTwoPanes treats as row 0.
     */
    private int currentCollectionPosition = -1;
    /**
     * Row index saved when a delete starts, read later when the delete result arrives to know
     * which entry to drop.
     */
    private int currentDeleteCollectionPosition;
    /**
     * Local list mirroring the published list; once loaded, index 0 holds the all-yums entry.
     */
    private List<Collection> collections;
    private AppDataSource appDataSource;

    public YumsCollectionListingViewModel(Application application) {
        super(application);
        collectionItemsReceiverEventLiveData = new MutableLiveData<>();
        shouldDeleteRowPositionToRight = new MutableLiveData<>();
        this.shouldDeleteRowPositionToRight.setValue(true);
        this.collectionListMutableLiveData = new MutableLiveData<>();
        collectionReceiver = new RequestResultReceiver(new Handler());
        deleteReceiver = new RequestResultReceiver(new Handler());
        collections = new ArrayList<>();
        appDataSource = AppDataSource.getInstance(FacebookSdk.getApplicationContext());

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // A success status reloads the list from local storage, so fetched data reaches the view
        // only through AppDataSource.
        collectionReceiver.setReceiver((i, bundle) -> {
            if (bundle.getInt("status") == 0) {
                getCurrentCollections();
            } else if (bundle.getInt("status") == 1) {
                displayNetworkError(bundle);
            }
        });

        // A success status removes the row at currentDeleteCollectionPosition, so that index must
        // still match the list when the result arrives.
        deleteReceiver.setReceiver((i, bundle) -> {
            if (bundle.getInt("status") == 0) {
                updateUIAfterCollectionRemovedSuccessfully();
            } else if (bundle.getInt("status") == 1) {
                displayNetworkError(bundle);
                YLog.error(TAG, "Delete collection FAILED");
            }
        });
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Passing null detaches the lambdas set in onResume; they are attached again on each
        // resume.
        collectionReceiver.setReceiver(null);
        deleteReceiver.setReceiver(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        this.shouldAnimate.set(false);
    }

    @Override
    public void onReceiveResult(int i, Bundle bundle) {

        // Handles two result types. The branch whose failure is logged as an add failure publishes
        // the collection last inserted into AppDataSource.
        if (bundle.getInt("typeResult") == 8) {
            if (bundle.getInt("status") == 0) {
                Collection addedCollection = AppDataSource.getInstance(FacebookSdk.getApplicationContext()).getLastInsertedCollection();
                String recipeId = bundle.getString("recipe_id");
                YumsListingEventModel eventModel = new YumsListingEventModel(3);
                eventModel.collection = addedCollection;
                // Without a recipe id, the event points at row 1 and marks the selection as
                // changed. With one, the selected index is shifted by one unless row 0 is
                // selected: a selection at 2 becomes 3, at 0 stays 0, and the initial -1 becomes
                // 0.
                if (recipeId == null) {
                    eventModel.position = 1;
                    eventModel.didSelectionChange = true;
                } else {
                    if (currentCollectionPosition != 0) {
                        currentCollectionPosition = currentCollectionPosition + 1;
                    }
                    eventModel.position = currentCollectionPosition;
                }
                this.collectionItemsReceiverEventLiveData.setValue(eventModel);

            } else if (bundle.getInt("status") == 1) {
                displayNetworkError(bundle);
                YLog.error(TAG, "Add collection FAILED");
            }
        } else if (bundle.getInt("typeResult") == 9) {
            if (bundle.getInt("status") == 0) {
                // This result type only acts on success; any other status is ignored here.
                YumsListingEventModel eventModel = new YumsListingEventModel(10);
                eventModel.position = 1;
                this.collectionItemsReceiverEventLiveData.setValue(eventModel);
            }
        }
    }

    @Override
    public int onChangeSwipeMode(int position) {
        // The row at position 0 never swipes; every other row uses the list's own mode.
        return position == 0 ? SwipeListView.SWIPE_MODE_NONE : SwipeListView.SWIPE_MODE_DEFAULT;
    }

    @Override
    public void onChoiceChanged(int i, boolean b) {

    }

    @Override
    public void onChoiceEnded() {

    }

    @Override
    public void onChoiceStarted() {

    }

    @Override
    public void onClosed(int i, boolean b) {

    }

    @Override
    public void onDismiss(int[] ints) {

    }

    @Override
    public void onFirstListItem() {

    }

    @Override
    public void onLastListItem() {

    }

    @Override
    public void onListChanged() {

    }

    @Override
    public void onMove(int i, float v) {

    }

    @Override
    public void onOpened(int i, boolean b) {

    }

    @Override
    public void onStartOpen(int position, int action, boolean right) {
        // Records the swipe direction of the row being opened, for the view to read.
        this.shouldDeleteRowPositionToRight.setValue(right);
    }

    @Override
    public void onStartClose(int i, boolean b) {

    }

    @Override
    public void onClickFrontView(int position) {
        // The selection counts as changed only when a different row is clicked. Clicking the
        // selected row again re-sends the event with didSelectionChange false.
        boolean selectionChanged = currentCollectionPosition != position;
        currentCollectionPosition = position;
        YumsListingEventModel eventModel = new YumsListingEventModel(1);
        eventModel.position = position;
        // Row 0, or an empty local list, resolves to the all-yums collection. Any other row is
        // looked up again in AppDataSource by the url name of the entry at that index, so the
        // position must lie within collections.
        eventModel.collection = position == 0 || collections.size() == 0 ?
                appDataSource.getCollection("all-yums") :
                appDataSource.getCollection(collections.get(currentCollectionPosition).getUrlName());
        eventModel.didSelectionChange = selectionChanged;
        this.collectionItemsReceiverEventLiveData.setValue(eventModel);
    }

    @Override
    public void onClickBackView(int position) {
        // Stores the position and publishes an event carrying the collection from the published
        // list; no request is sent here, that is done by deleteCollection.
        currentDeleteCollectionPosition = position;
        YumsListingEventModel eventModel = new YumsListingEventModel(2);
        eventModel.position = position;
        eventModel.collection = collectionListMutableLiveData.getValue().get(currentDeleteCollectionPosition);
        this.collectionItemsReceiverEventLiveData.setValue(eventModel);
    }

    @Override
    public boolean onLongPress(int position) {
        // Long press is allowed for every row except row 0.
        return position != 0;
    }


    public void fetchCollections() {
        // The list is reloaded when the collection receiver reports success, which also clears
        // this flag.
        this.shouldAnimate.set(true);
        RequestIntentService.startActionFetchCollections(getApplication().getApplicationContext(), collectionReceiver);
    }

    public void deleteCollection(Collection collection, int position) {
        // Stored so the delete receiver can remove the matching row when the request succeeds.
        currentDeleteCollectionPosition = position;
        int requestId = RequestIntentService.startActionDeleteCollection(getApplication().getApplicationContext(), deleteReceiver, collection.getUrlName());
        // The tracking handler is registered under the request id returned by the service, tying
        // it to this particular delete request.
        AnalyticsCompletionHandler analyticsCompletionHandler = new AnalyticsCompletionHandler(DDETracking.generateCollectionDeleteTrackingData(collection.getName()));
        deleteReceiver.registerCompletionHandler(requestId, analyticsCompletionHandler);
    }

    public void refreshCollections() {
        this.shouldAnimate.set(true);
        // Cancels any refresh still running; a cancelled AsyncTask skips onPostExecute, so only
        // the latest task publishes its result.
        if (retrieveCurrentCollections != null) {
            retrieveCurrentCollections.cancel(true);
            retrieveCurrentCollections = null;
        }
        retrieveCurrentCollections = new RetrieveCurrentCollections();
        retrieveCurrentCollections.execute();
    }

    public List<Collection> getCurrentCollections() {
        return getCurrentCollections(true);
    }

    /**
     * Reads every collection and removes the first whose url name matches all-yums ignoring case.
     * It then sorts the rest with the last-modified comparator and puts that entry back at index
     * 0. With setData false it touches no fields or LiveData, which lets the background task call
     * it off the main thread, where LiveData.setValue must not be called.
     */
    private List<Collection> getCurrentCollections(boolean setData) {
        List<Collection> currentCollections = AppDataSource.getInstance(FacebookSdk.getApplicationContext()).getAllCollections();
        // An empty result is returned as is, with no field changed.
        if (currentCollections.size() > 0) {
            Collection collection = null;
            for (Collection currentCollection : currentCollections) {
                if (currentCollection != null && currentCollection.getUrlName() != null && currentCollection.getUrlName().equalsIgnoreCase("all-yums")) {
                    collection = currentCollection;
                    break;
                }
            }
            if (collection != null)
                currentCollections.remove(collection);
            Collections.sort(currentCollections, new Collection.CollectionLastModifiedComparator());
            //Add the ALL YUMS COLLECTION ITEM
            currentCollections.add(0, collection);
            // Replaced here only when setData is true; otherwise onPostExecute assigns this field.
            if (setData) {
                this.collections = currentCollections;
                this.collectionListMutableLiveData.setValue(this.collections);
                this.shouldAnimate.set(false);
            }
            return currentCollections;
        }
        return currentCollections;
    }

    public void handleTwoPanes(boolean show) {
        if (show) {
            // With nothing selected yet, row 0 is opened; otherwise the current row is clicked
            // again.
            this.onClickFrontView(currentCollectionPosition == -1 ? 0 : currentCollectionPosition);
        }
    }

    /**
     * Returns the first index whose url name matches ignoring case, or 0 when none matches, which
     * is the all-yums row.
     */
    public int getPositionFor(String urlName) {
        int position = 0;
        for (int i = 0; i < collections.size(); i++) {
            Collection currentCollection = collections.get(i);
            if (currentCollection != null && currentCollection.getUrlName().equalsIgnoreCase(urlName)) {
                position = i;
                break;
            }
        }
        return position;
    }

    private void displayNetworkError(Bundle bundle) {
        // The service result bundle is passed on as the event's extra for the view to read.
        YumsListingEventModel eventModel = new YumsListingEventModel(5);
        eventModel.extra = bundle;
        this.collectionItemsReceiverEventLiveData.setValue(eventModel);
        this.shouldAnimate.set(false);
    }

    private void updateUIAfterCollectionRemovedSuccessfully() {
        // The size check skips the removal if the saved index is past the end, for example when
        // the list was reloaded with fewer rows after the delete began.
        if (collections.size() > currentDeleteCollectionPosition) {
            Collection removedCollection = collections.remove(currentDeleteCollectionPosition);
            YumsListingEventModel eventModel = new YumsListingEventModel(4);
            eventModel.collection = removedCollection;

            // Keeps the selection on the same collection: with row 3 selected and row 1 deleted,
            // the selection moves to 2. Deleting the selected row itself resets it to row 0 and
            // flags a selection change.
            if (currentCollectionPosition == currentDeleteCollectionPosition) {
                currentCollectionPosition = 0;
                eventModel.didSelectionChange = true;
            } else if (currentCollectionPosition > currentDeleteCollectionPosition) {
                currentCollectionPosition--;
            }

            eventModel.position = currentCollectionPosition;
            this.collectionItemsReceiverEventLiveData.setValue(eventModel);

        } else {
            YLog.error(TAG, "Delete collection FAILED: Index out of bounds!");
        }
    }

    /**
     * Loads and sorts the collections on a background thread and publishes them on the main
     * thread.
     */
    private class RetrieveCurrentCollections extends AsyncTask<Void, Void, List<Collection>> {
        @Override
        protected List<Collection> doInBackground(Void... voids) {
            return getCurrentCollections(false);
        }

        @Override
        protected void onPostExecute(List<Collection> result) {
            // An empty result keeps the previous list, but that list is still re-published and the
            // animation flag cleared.
            if (result.size() > 0) {
                collections = result;
            }
            YumsCollectionListingViewModel.this.collectionListMutableLiveData.setValue(collections);
            YumsCollectionListingViewModel.this.shouldAnimate.set(false);
            // Clearing the reference marks that no refresh is running.
            retrieveCurrentCollections = null;
        }
    }
}
