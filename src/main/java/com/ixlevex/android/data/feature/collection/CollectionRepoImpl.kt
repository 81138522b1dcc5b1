/*
 * Keeps the user's recipe collections in step between a remote data store and a local cache, and
 * reports changed collection URLs to a CollectionUpdatesListener. Reads are served from the local
 * store unless it reports the cache as dirty for the requested sort order, in which case the list
 * is fetched remotely and written back. Every write calls the remote store first and changes the
 * local copy only after that call succeeds. A yum saved with setPendingYum is kept in memory,
 * replayed at the end of syncCollections, and announced on the pendingYumUpdates stream.
 */
package com.ixlevex.android.data.feature.collection

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.SyncAccountUseCase
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.account.remote.model.ProfileResponseDto
import com.ixlevex.android.data.feature.collection.local.CollectionLocalDataStore
import com.ixlevex.android.data.feature.collection.local.mapper.CollectionConverter
import com.ixlevex.android.data.feature.collection.mapper.MapToCollectionSortOptionApi
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.feature.collection.model.CollectionsAndError
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum
import com.ixlevex.android.data.feature.collection.remote.CollectionRemoteDataStore
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto
import com.ixlevex.android.data.feature.recipe.model.PendingYum
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.data.remote.exception.AuthException

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class CollectionRepoImpl(
    private val remoteDataStore: CollectionRemoteDataStore,
    private val localDataStore: CollectionLocalDataStore,
    private val syncAccountUseCase: SyncAccountUseCase,
    private val userLocalStore: UserLocalDataStore,
    private val collectionUpdatesListener: CollectionUpdatesListener
) : CollectionRepo {
    /**
     * Held only in memory; handlePendingYum reads it and clears it, and clearPendingYum drops it.
     */
    private var pendingYum: PendingYum? = null
    private val yLog: YLog = YLog.getLogger(this)
    /**
     * A PublishSubject keeps no history, so a subscriber sees only the replayed yums emitted after
     * it subscribes.
     */
    private val pendingYumUpdates: PublishSubject<PendingYum> = PublishSubject.create()

    override fun retrieveCollectionSortOption(): CollectionsSortEnum {
        val user = userLocalStore.getUser()

        yLog.d(
            "retrieveCollectionSortOption: user = " + user
                ?.email + ", sortOption = " + user?.userPreferences?.sortCollectionOrder
        )

        // With no stored user or no saved preference, the API value of COLLECTION_LAST_MODIFIED is
        // used, and the mapper then turns the API value back into the enum.
        val sortOption =
            user?.userPreferences?.sortCollectionOrder
                ?: CollectionsSortEnum.COLLECTION_LAST_MODIFIED.apiSortOption

        return MapToCollectionSortOptionApi().apply(sortOption)
    }

    override fun getUpdatedCollections(sortByEnum: CollectionsSortEnum): Single<CollectionsAndError> {
        // The local store decides staleness from both the requested order and the user's saved
        // order; a dirty cache leads to a remote fetch, otherwise the cached list is returned.
        return if (localDataStore.isCacheDirty(
                sortByEnum,
                retrieveCollectionSortOption()
            )
        ) {
            getRemoteCollections(sortByEnum)
        } else {
            currentCollections
        }
    }

    /**
     * Each access builds a new Single. A failed local read resets the cached sort option to null
     * and then still passes the error on.
     */
    override val currentCollections: Single<CollectionsAndError> get() {
        return localDataStore
            .getAllCollections(retrieveCollectionSortOption())
            .doOnError { localDataStore.setCachedSortOption(null) }
            .map { CollectionsAndError(it) }
            .observeOn(Schedulers.io())
    }

    /**
     * The fetched list is saved under the user's saved sort order, and a null list is saved as
     * empty. handlePendingYum() is called here, when the chain is built, so it sees pendingYum as
     * it is when syncCollections is called. It only runs after the fetch and save succeed.
     */
    override fun syncCollections(): Completable {
        yLog.d("syncCollections")
        val cse = retrieveCollectionSortOption()

        return remoteDataStore
            .fetchCollections(userLocalStore.getUser(), cse, CollectionRepo.COLLECTIONS_LIMIT_IMAGES)
            .map { it.collections ?: emptyList() }
            .doOnSuccess {
                yLog.d("onSuccess syncCollections: " + it.size)
                val collectionConverter = CollectionConverter()
                val collectionList = collectionConverter.toCollectionEntities(it, userLocalStore.getUser())
                localDataStore.updateCollectionsInDB(collectionList, cse)
            }
            .ignoreElement()
            .andThen(handlePendingYum())
    }

    override fun getProfileDetails(profileName: String): Single<ProfileResponseDto> {
        yLog.d("getProfileDetails: $profileName")
        return remoteDataStore.getProfileDetails(profileName)
    }

    override fun getCollection(collectionURL: String): Single<CollectionEntity> {
        return localDataStore.getCollection(collectionURL)
    }

    /**
     * The local row is deleted only after the remote delete completes; the !! throws if
     * collectionUrl is null at that point.
     */
    override fun deleteCollection(collectionUrl: String?): Completable {
        return remoteDataStore
            .deleteCollection(userLocalStore.getUser(), collectionUrl)
            .doOnComplete { localDataStore.deleteCollection(collectionUrl!!) }
    }

    override fun updateCollectionName(
        collectionUrl: String,
        newCollectionName: String,
        newCollectionDescription: String
    ): Single<String> {
        // The collection list from the remote response goes to the local update along with the new
        // name and description, and the local result is wrapped as the Single's value.
        return remoteDataStore
                .updateCollectionName(userLocalStore.getUser(), collectionUrl, newCollectionName, newCollectionDescription)
                .flatMap {
                    yLog.d("updateCollectionName: doOnSuccess")
                    Single.just(localDataStore.updateCollectionName(it.userCollections, collectionUrl, newCollectionName, newCollectionDescription))
                }
    }

    override fun addCollection(
        collectionName: String,
        description: String,
        recipeId: String?,
        recipeType: RecipeType?
    ): Single<CollectionEntity> {
        // The new collection is created remotely, then the whole list is fetched again to refresh
        // the cache, and only then is the added DTO recorded locally together with the recipe id.
        return remoteDataStore.addCollection(collectionName, description, recipeId, recipeType)
            .flatMap<CollectionDto> { syncOnNewCollectionAdded(it) }
            .flatMap {
                localDataStore.onCollectionAdded(it, recipeId, userLocalStore.getUser())
            }
    }

    /**
     * Re-syncs the full collection list under the saved sort order and then emits the DTO it was
     * given, unchanged, so the caller still has the created collection.
     */
    private fun syncOnNewCollectionAdded(addedCollectionDto: CollectionDto): Single<CollectionDto> {
        val cse = retrieveCollectionSortOption()

        return remoteDataStore.fetchCollections(userLocalStore.getUser(), cse, CollectionRepo.COLLECTIONS_LIMIT_IMAGES)
            .map { it.collections }
            .map { collectionDtos -> CollectionConverter().toCollectionEntities(collectionDtos, userLocalStore.getUser()) }
            .flatMap {
                // fromCallable delays the database write until subscription, so it runs in
                // sequence after the fetch and mapping.
                Single.fromCallable {
                    localDataStore.updateCollectionsInDB(it, cse)
                }
            }
            .map { addedCollectionDto }
    }

    override fun addRemoveToCollection(
        isAddToCollection: Boolean,
        collectionUrl: String,
        recipeId: String,
        recipeType: RecipeType?
    ): Single<CollectionEntity> {
        // Adding notifies only the target collection. Removing notifies every URL in the first
        // element of the pair the local store returns, and emits the entity in its second element.
        return if (isAddToCollection) {
            remoteDataStore.addToCollection(collectionUrl, recipeId, recipeType)
                .andThen(
                    localDataStore.onRecipeAddedToCollection(collectionUrl, recipeId)
                        .doOnSuccess { collectionUpdatesListener.onCollectionChanged(setOf(collectionUrl)) }
                )
        } else {
            remoteDataStore.removeFromCollection(userLocalStore.getUser(), collectionUrl, recipeId, recipeType)
                .andThen(
                    localDataStore.onRecipeRemovedFromCollection(collectionUrl, recipeId)
                        .doOnSuccess { collectionUpdatesListener.onCollectionChanged(it.first) }
                        .map { it.second }
                )
        }
    }

    override fun clearUserData(): Completable {
        yLog.d("clearUserData()")
        // The local clear is deferred and runs on the IO scheduler when the Completable is
        // subscribed.
        return Completable.fromAction { localDataStore.clear() }
            .subscribeOn(Schedulers.io())
    }

    override fun yumRecipe(isYumRecipe: Boolean, recipeId: String): Single<CollectionEntity> {
        val currentUser = userLocalStore.getUser()

        // Without a stored user, the call fails with AuthException and the remote store is never
        // called.
        return if (currentUser != null) {
            if (isYumRecipe) {
                // A yum always changes the all-yums collection, so only that URL is reported. An
                // un-yum reports the set of URLs returned by the local store.
                remoteDataStore.yumRecipe(currentUser.ixlevexUsername, recipeId)
                    .andThen(
                        localDataStore.updateYumRecipe(recipeId)
                            .doOnSuccess { collectionUpdatesListener.onCollectionChanged(setOf(CollectionRepo.ALL_YUMS_URL_NAME)) }
                    )
            } else {
                remoteDataStore.unYumRecipe(currentUser.ixlevexUsername, CollectionRepo.ALL_YUMS_URL_NAME, recipeId)
                    .andThen(
                        localDataStore.updateUnYumRecipe(recipeId)
                            .doOnSuccess { collectionUpdatesListener.onCollectionChanged(it.first) }
                            .map { it.second }
                    )
            }
        } else {
            Single.error(AuthException("current user not found"))
        }
    }

    override fun getRecipeCollections(recipeId: String): Single<Set<String>> {
        return localDataStore.getRecipeCollections(recipeId)
    }

    private fun getRemoteCollections(sortByEnum: CollectionsSortEnum): Single<CollectionsAndError> {
        // The fetched entities are saved under the requested order, and that order is then pushed
        // to the account as a preference. Any failure along the way falls back to the cached list.
        // Either way the listener gets every URL in the result, so if the fetch fails, the URLs of
        // the cached collections are reported.
        return remoteDataStore.fetchCollections(userLocalStore.getUser(), sortByEnum, CollectionRepo.COLLECTIONS_LIMIT_IMAGES)
            .map { CollectionConverter().toCollectionEntities(it) }
            .doOnSuccess {
                localDataStore.updateCollectionsInDB(it, sortByEnum)
                // The preference sync is started on its own; its result isn't awaited and doesn't
                // affect this Single.
                syncAccountUseCase.syncUserSortCollectionPrefs(sortByEnum).subscribe()
            }
            .map { CollectionsAndError(it) }
            .onErrorResumeNext { currentCollections }
            .doOnSuccess {
                val collectionUrls = it.collection.map { entity -> entity.collectionUrl }.toSet()
                collectionUpdatesListener.onCollectionChanged(collectionUrls)
            }
            .observeOn(Schedulers.io())
    }

    override fun setPendingYum(pendingYum: PendingYum) {
        this.pendingYum = pendingYum
    }

    override fun clearPendingYum() {
        this.pendingYum = null
    }

    private fun handlePendingYum(): Completable {
        // The pending yum is cleared as soon as the yum request is subscribed, so a failed request
        // isn't retried on the next sync. The error is logged and still propagates, which makes
        // syncCollections fail too.
        return pendingYum?.let { pendingYumEvent ->
            yumRecipe(true, pendingYumEvent.pendingYumRecipe.id)
                .doOnSubscribe { pendingYum = null }
                .doOnSuccess { pendingYumUpdates.onNext(pendingYumEvent) }
                .doOnError { yLog.e("handlePendingYum error : ${it.message}") }
                .ignoreElement()
        } ?: Completable.complete()
    }

    override fun pendingYumUpdates(): Observable<PendingYum> {
        // subscribeOn affects only subscribing; events arrive on whichever thread calls onNext,
        // which here is the thread that completes the yum request.
        return pendingYumUpdates.subscribeOn(Schedulers.io())
    }
}
