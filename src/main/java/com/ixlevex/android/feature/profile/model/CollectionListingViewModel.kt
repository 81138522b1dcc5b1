/*
 * Backs the profile's collection list. It fetches the user's collections in the current sort order
 * and maps them to row models. It then publishes the list to observers and handles
 * swipe-to-delete, sort changes and network state. Lifecycle callbacks drive the work: ON_CREATE
 * applies the saved sort option, and ON_RESUME registers the network listener and starts a fetch.
 * ON_PAUSE unregisters the listener. Deletion is deferred: the item stored in collectionToDelete
 * is only deleted once its swipe row reports closed. Fetch and delete subscriptions are held so
 * that onCleared can dispose them.
 */
package com.ixlevex.android.feature.profile.model

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevex.android.analytics.CollectionsTrackingHelper
import com.ixlevex.android.analytics.ProfileTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.exception.SyncException
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.base.UserConnectionViewModel
import com.ixlevex.android.feature.profile.listener.OnCollectionSelected
import com.ixlevex.android.feature.profile.model.event.YumsListingEventModel
import com.ixlevex.android.feature.profile.model.mapper.CollectionEntitiesToCollectionsUiMapper
import com.ixlevex.android.feature.profile.model.mapper.MapCollectionSortOptionToCollectionListingVM
import com.ixlevex.android.networking.NetworkConnectionMonitor
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.view.binding.SwipeLayoutBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CollectionListingViewModel(
    application: Application,
    private val collectionRepo: CollectionRepo,
    private val authRepo: AuthRepo
) : UserConnectionViewModel(application, authRepo), LifecycleObserver, NetworkConnectionMonitor.NetworkStateListener, OnCollectionSelected {

    companion object {
        private const val TAG = "CollectionListingViewModel"
    }

    /**
     * The row whose swipe is currently open, or null when none is; it is set in onOpened and
     * cleared in onClosed.
     */
    var swipedItem: CollectionItemUi? = null
    /**
     * Set from outside; onClosed deletes it when the swipe closes, then resets it so each deletion
     * runs only once.
     */
    var collectionToDelete: CollectionItemUi? = null

    private var collectionsDisposable: Disposable? = null
    private val deleteDisposables = CompositeDisposable()
    val showLoading = ObservableBoolean(true)
    val showAddButton = ObservableBoolean(true)
    val shouldDisableSortAction = ObservableBoolean(false)

    /**
     * Observers receive the same mutable list instance, which is cleared, refilled or trimmed in
     * place and then reassigned to trigger an update.
     */
    val collectionsLive = NonNullLiveData<MutableList<CollectionItemUi>>(mutableListOf())
    val event = SingleLiveEvent<YumsListingEventModel>()
    val displayBottomSheet = SingleLiveEvent<Void>()
    val sortOptionValue = ObservableField<String>()
    /**
     * Starts from the stored sort option, so the list comes back in the user's last chosen order.
     */
    private var currentSortOption: CollectionsSortEnum = collectionRepo.retrieveCollectionSortOption()

    /**
     * On logout the list is replaced with a new empty one; postValue allows this callback to
     * arrive off the main thread.
     */
    override fun onUserConnectedChanged(isConnected: Boolean) {
        if (!isConnected) {
            YLog.debug(TAG, "onUserConnectedChanged: user logged out")
            collectionsLive.postValue(arrayListOf())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Pushes the current sort option into this view model's bound sort fields before any fetch
        // happens.
        MapCollectionSortOptionToCollectionListingVM(getApplication<Application>()).map(currentSortOption, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // This registration is paired with the removal in onPause, so network changes reach this
        // view model only while it is resumed.
        NetworkConnectionMonitor.getInstance(getApplication<Application>()).addNetworkStateListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        NetworkConnectionMonitor.getInstance(getApplication<Application>()).removeNetworkStateListener(this)
    }

    override fun onItemSelected(selectedItem: CollectionItemUi) {
        YLog.debug(TAG, "onItemSelected :" + selectedItem.collectionUrl)
        val model = YumsListingEventModel(selectedItem)
        event.setValue(model)
    }

    override fun onDeleteItemSelected(selectedItem: CollectionItemUi) {
        YLog.debug(TAG, "onClickBackView :" + selectedItem.collectionUrl)
        val model = YumsListingEventModel(2, selectedItem)
        event.setValue(model)
    }

    override fun hasItemSwiped(): Boolean {
        return swipedItem != null
    }

    /**
     * Runs the deferred deletion only after the row has finished closing, and restores the add
     * button that onOpened hid.
     */
    override fun onClosed() {
        showAddButton.set(true)
        swipedItem = null
        collectionToDelete?.let {
            deleteCollection(it)
            collectionToDelete = null
        }
    }

    override fun onOpened(swipeableItem: SwipeLayoutBinding.SwipeableItem) {
        showAddButton.set(false)
        // Any other SwipeableItem type would throw a ClassCastException here.
        swipedItem = swipeableItem as CollectionItemUi
    }

    fun refreshCollectionsRequired() = fetchCollections()

    fun closeOpenedItems() {
        YLog.debug(TAG, "closeOpenedItems()")
        swipedItem?.closeSwipe()
    }

    /**
     * This runs on every ON_RESUME and also after a sort change or refresh. Disposing the previous
     * subscription first means only the latest request can update the list. Nothing is fetched
     * while the user is logged out.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun fetchCollections() {
        // Allow fetching collection only when user is logged in
        if (authRepo.isConnected) {
            YLog.debug(TAG, "fetchCollections()")
            collectionsDisposable?.dispose()
            collectionsDisposable = collectionRepo.getUpdatedCollections(currentSortOption)
                .map(CollectionEntitiesToCollectionsUiMapper(getApplication<Application>(), this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading.set(true) }
                .doFinally { showLoading.set(false) }
                .subscribe({ collectionItems -> onReceiveUserCollections(collectionItems) },
                    { e -> onReceiveUserCollectionError(e) })
        }
    }

    private fun onReceiveUserCollections(collectionItems: List<CollectionItemUi>) {
        YLog.debug(TAG, "onReceiveUserCollections()")
        // If the fetch returns [x, y], the old contents are dropped and the same list now holds
        // [x, y], so adapters that keep the reference remain valid.
        collectionsLive.value?.run {
            clear()
            addAll(collectionItems)
            collectionsLive.value = this
        }
    }

    fun onReceiveUserCollectionError(throwable: Throwable) {
        // A SyncException is dropped quietly, with no error event and no reset of the sort UI.
        if (throwable is SyncException) {
            YLog.debug(TAG, "onReceiveUserCollectionError: sort option did not change")
            return
        } else {
            YLog.error(TAG, "onReceiveUserCollectionError()", throwable)
            showLoading.set(false)
            val model = YumsListingEventModel(throwable)
            // Resets the sort UI to the option stored in the repository, which can differ from
            // currentSortOption after a failed sort change.
            MapCollectionSortOptionToCollectionListingVM(getApplication<Application>()).map(collectionRepo.retrieveCollectionSortOption(), this)
            event.postValue(model)
        }
    }

    fun deleteCollection(collection: CollectionItemUi) {
        // The subscription joins deleteDisposables so that onCleared cancels it; failures are sent
        // to the UI as an error event.
        deleteDisposables.add(collectionRepo.deleteCollection(collection.collectionUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onCollectionDeleted(collection) },
                { e -> event.value = YumsListingEventModel(e) }))
    }

    private fun onCollectionDeleted(collection: CollectionItemUi) {
        val collectionName = collection.collectionName
        DDETracking.generateCollectionDeleteTrackingData(collectionName).storeEvent()
        collectionsLive.value?.let { itemsList ->
            // Last matching position; nothing is removed when none matches
            var index = -1
            // For example, with URLs [a, b, a], deleting a removes only position 2 and leaves [a,
            // b].
            itemsList.forEachIndexed { position, item ->
                if (item.collectionUrl == collection.collectionUrl) {
                    index = position
                }
            }
            if (index >= 0) itemsList.removeAt(index)
            collectionsLive.value = itemsList
        }
        YLog.debug(TAG, "Delete collection SUCCESS")
        ProfileTrackingHelper.trackCollectionDeleted(collectionName)
    }

    fun showSortOptions() {
        YLog.debug(TAG, "showSortOptions")
        // The sort sheet stays closed while offline, because onNetworkStateChanged sets this flag
        // whenever the connection drops.
        if (!shouldDisableSortAction.get()) {
            displayBottomSheet.call()
        }
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        YLog.debug(TAG, "onNetworkStateChanged $isConnected")
        shouldDisableSortAction.set(!isConnected)
    }

    fun onSortOptionChanged(newSortEnum: CollectionsSortEnum, viewType: AnalyticsConstants.ViewType) {
        YLog.debug(TAG, "fetch my yums collections sort by: $newSortEnum")
        // Analytics is recorded only for a real change, but the fetch below still runs either way.
        if (currentSortOption != newSortEnum) CollectionsTrackingHelper.trackSortOption(viewType, newSortEnum)
        currentSortOption = newSortEnum
        // Fetches even when the option did not change
        MapCollectionSortOptionToCollectionListingVM(getApplication<Application>()).map(currentSortOption, this)
        fetchCollections()
    }

    override fun onCleared() {
        super.onCleared()
        YLog.debug(TAG, "onCleared()")
        collectionsDisposable?.dispose()
        // Disposing the composite also disposes any delete added after this point, so no delete
        // can start once the view model is cleared.
        deleteDisposables.dispose()
    }
}
