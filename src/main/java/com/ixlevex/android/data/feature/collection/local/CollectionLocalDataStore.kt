/*
 * Keeps the device's copy of a user's collections and each recipe's set of collection urls in step
 * with server responses and with yum, add and remove actions. The Room-style DAOs hold the rows.
 * An in-memory isCacheObsolete flag and a sort option saved in SharedPreferences together decide,
 * through isCacheDirty, whether the list must be fetched again. Recipe membership changes either
 * set the flag or clear the saved sort option, and only updateCollectionsInDB clears the flag. The
 * reactive methods read a recipe's set once, change that same set in place, write it back and then
 * adjust collection counts.
 */
package com.ixlevex.android.data.feature.collection.local

import android.content.Context
import android.content.SharedPreferences
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity
import com.ixlevex.android.data.feature.account.remote.model.ProfileResponseDto
import com.ixlevex.android.data.feature.collection.local.db.dao.CollectionDao
import com.ixlevex.android.data.feature.collection.local.mapper.CollectionConverter
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao
import com.ixlevex.android.data.remote.exception.ApiException
import com.ixlevex.android.data.remote.exception.AuthException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CollectionLocalDataStore(
        context: Context,
        private val dao: CollectionDao,
        private val recipeDao: RecipeDao
) {
    private val yLog = YLog.getLogger(this)

    /**
     * Starts true, so isCacheDirty reports dirty until the first updateCollectionsInDB; clear()
     * sets it back to true.
     */
    private var isCacheObsolete: Boolean = true

    /**
     * Null when nothing was saved or after setCachedSortOption(null), so it then differs from any
     * non-null apiSortOption.
     */
    private val cachedSortOption: String?
        get() = preferences.getString(CACHED_SORT_OPTION, null)

    /**
     * With a null option, putString stores nothing for the key, which callers use to force the
     * next isCacheDirty check to true.
     */
    fun setCachedSortOption(sortOption: CollectionsSortEnum?) {
        yLog.d("setCachedSortOption: $sortOption")
        preferences.edit()
                .putString(CACHED_SORT_OPTION, sortOption?.apiSortOption)
                .apply()
    }

    /**
     * Example: new and user option both COLLECTION_NAME, saved string equal to its apiSortOption
     * and flag false gives false; any one mismatch or a set flag gives true.
     */
    fun isCacheDirty(newSortOption: CollectionsSortEnum, userSortOption: CollectionsSortEnum?): Boolean {
        return newSortOption != userSortOption
                || newSortOption.apiSortOption != cachedSortOption
                || isCacheObsolete
    }
    
    /**
     * The flag is cleared only after the DAO write returns, so an exception there leaves the cache
     * marked obsolete.
     */
    fun updateCollectionsInDB(collections: List<CollectionEntity>, sortByEnum: CollectionsSortEnum) {
        yLog.d("updateCollectionsInDB()")
        setCachedSortOption(sortByEnum)
        dao.updateCollections(collections)
        isCacheObsolete = false
    }

    /**
     * Finds the renamed collection's new url by matching the new name in the server list, first
     * match wins; a missing entry or null url leaves "" and throws ApiException before any
     * database change, otherwise the collection row and every recipe reference move from the old
     * url to the new one.
     */
    fun updateCollectionName(collections: List<CollectionDto>,
                             oldCollectionUrl: String,
                             newCollectionName: String,
                             newCollectionDescription: String
    ): String {
        yLog.d("updateCollectionName()")
        var newCollectionUrl = ""
        for (collectionDto in collections) {
            // Only the second and sixth components are used, as name and url.
            val (_, name, _, _, _, url) = collectionDto
            if (name == newCollectionName) {
                newCollectionUrl = url ?: ""
                break
            }
        }
        if (newCollectionUrl.isEmpty()) {
            throw ApiException("Didn't find the updated collection url for renamed collection: $newCollectionName")
        }
        dao.updateCollectionName(oldCollectionUrl, newCollectionName, newCollectionUrl, newCollectionDescription)
        recipeDao.updateAllRecipeTablesCollectionsUpdated(oldCollectionUrl, newCollectionUrl)
        return newCollectionUrl
    }

    /**
     * A null profile or list writes an empty list; neither the saved sort option nor the obsolete
     * flag changes here.
     */
    fun updateAccountCollections(responseDto: ProfileResponseDto, userEntity: UserEntity?) {
        val collections = CollectionConverter().toCollectionEntities(responseDto.collectionsProfile?.collectionList
                ?: emptyList(), userEntity)
        dao.updateCollections(collections)
    }

    /**
     * The DAO read is deferred until subscription, and in RxJava 2 a null result reaches
     * subscribers as an error.
     */
    fun getCollection(collectionURL: String): Single<CollectionEntity> {
        return Single.fromCallable { dao.getCollection(collectionURL) }
    }

    /**
     * Each enum value maps to the column name passed to the DAO query, and the query is subscribed
     * on the IO scheduler.
     */
    fun getAllCollections(sortOption: CollectionsSortEnum): Single<List<CollectionEntity>> {
        return when (sortOption) {
            CollectionsSortEnum.COLLECTION_NAME -> dao.getAllCollections("collectionName")
            CollectionsSortEnum.COLLECTION_CREATED -> dao.getAllCollections("lastCreated")
            CollectionsSortEnum.COLLECTION_LAST_MODIFIED -> dao.getAllCollections("lastModified")
        }.subscribeOn(Schedulers.io())
    }


    /**
     * The row goes first, then the url is stripped from recipes that still list it.
     */
    fun deleteCollection(collectionUrl: String) {
        dao.deleteCollection(collectionUrl)
        recipeDao.updateAllRecipeTablesCollectionsRemoved(collectionUrl)
    }

    /**
     * Wipes every key in this preferences file, the saved sort option included, before deleting
     * all rows.
     */
    fun clear() {
        preferences.edit().clear().apply()
        dao.deleteAllCollections()
        isCacheObsolete = true
    }

    /**
     * A null url name throws inside the callable, so it reaches subscribers as an error. A null
     * recipeId only converts the collection.
     */
    fun onCollectionAdded(collection: CollectionDto, recipeId: String?, userEntity: UserEntity?): Single<CollectionEntity> {
        return Single.fromCallable {
            var entity = CollectionConverter().toCollectionEntity(collection, userEntity)
            val newCollection = collection.urlName
            if (newCollection != null) {
                if (recipeId != null) {
                    // A recipe without collections is not yummed yet, so it joins "all-yums" as well
                    val currentCollections = recipeDao.getRecipeCollections(recipeId)
                    // Example: a recipe with an empty set ends with {"all-yums", urlName}, its yum
                    // count rises, and the returned entity's collectionCount is one higher than
                    // converted.
                    if (currentCollections.isEmpty()) {
                        currentCollections.add("all-yums")
                        entity = entity.copy(collectionCount = entity.collectionCount + 1)
                        recipeDao.incrementYums(recipeId)
                    }
                    currentCollections.add(newCollection)
                    recipeDao.updateCollectionsForRecipe(recipeId, currentCollections)
                }
            } else throw ApiException("collection url name can't be null")
            entity
        }
    }

    fun onRecipeRemovedFromCollection(collectionUrl: String, recipeId: String)
            : Single<Pair<Set<String>, CollectionEntity>> {
        // "all-yums" means un-yumming the recipe from every collection, while any other url
        // removes only that one.
        return when (collectionUrl) {
            "all-yums" -> {
                updateUnYumRecipe(recipeId)
            }
            else -> getRecipeCollections(recipeId)
                    .doOnSuccess { setCachedSortOption(null) }
                    .flatMapCompletable { collectionUrls ->
                        removeRecipeFromCollection(recipeId, collectionUrls, collectionUrl)
                        // The count drops after the recipe's set is written back, and this
                        // Completable gates the final read of the row.
                        dao.decrementRecipesCount(collectionUrl)
                    }
                    .toSingle { Pair(setOf(collectionUrl), dao.getCollection(collectionUrl)!!) }
        }
    }

    /**
     * Example: a recipe in {} added to "x" ends in {"all-yums", "x"} and both counts rise, but if
     * it already had "all-yums" only the count of "x" rises.
     */
    fun onRecipeAddedToCollection(collectionUrl: String, recipeId: String): Single<CollectionEntity> {
        return getRecipeCollections(recipeId)
                .doOnSuccess { setCachedSortOption(null) }
                .map { collectionUrls ->
                    val addRecipeToYums = !collectionUrls.contains("all-yums")
                    // addRecipeToYums must be read before this call, which adds "all-yums" to the
                    // same set.
                    addRecipeToYumCollection(recipeId, collectionUrls)
                    addRecipeToCollection(recipeId, collectionUrls, collectionUrl)
                    addRecipeToYums
                }.flatMapCompletable { addRecipeToYums ->
                    incrementRecipeCountOrComplete(addRecipeToYums, "all-yums")
                            .andThen(incrementRecipeCountOrComplete(true, collectionUrl))
                }.toSingle { dao.getCollection(collectionUrl) }
    }

    fun updateUnYumRecipe(recipeId: String)
            : Single<Pair<Set<String>, CollectionEntity>> {
        // Decrements the count of every collection the recipe is in, "all-yums" included, then
        // empties its set and returns that set with the refreshed all-yums row.
        return getRecipeCollections(recipeId).flatMap { collectionUrls ->
            Single.just(collectionUrls).toObservable().flatMapIterable { list -> list }
                    .flatMapCompletable { collectionUrl -> dao.decrementRecipesCount(collectionUrl) }
                    .toSingle {
                        // Runs only after all decrements completed, because clearing the set first
                        // would lose the urls to decrement.
                        removeRecipeFromYumCollection(recipeId)
                        Pair(collectionUrls, dao.getCollection("all-yums")!!)
                    }
        }
    }

    /**
     * The all-yums count rises only when the recipe had no collections, although "all-yums" is
     * added to a non-empty set that lacks it.
     */
    fun updateYumRecipe(recipeId: String): Single<CollectionEntity> {
        return getRecipeCollections(recipeId)
                .map { collectionUrls ->
                    val addRecipeToYums = collectionUrls.isEmpty()
                    addRecipeToYumCollection(recipeId, collectionUrls)
                    addRecipeToYums
                }
                .flatMapCompletable { addRecipeToYums -> incrementRecipeCountOrComplete(addRecipeToYums, "all-yums") }
                .doOnComplete { isCacheObsolete = true }
                .toSingle {
                    // A missing all-yums row becomes an AuthException error for subscribers.
                    dao.getCollection("all-yums")
                            ?: throw AuthException("Sync in progress; collections not available")
                }
    }

    /**
     * Callers cast the returned set to MutableSet and change it in place, so the DAO must hand
     * back a mutable set.
     */
    fun getRecipeCollections(recipeId: String): Single<Set<String>> {
        return Single.fromCallable { recipeDao.getRecipeCollections(recipeId) }
    }
    
    /**
     * Lets the add chain always run two steps, the first a no-op when no increment is needed.
     */
    private fun incrementRecipeCountOrComplete(shouldIncrement: Boolean, collectionUrl: String): Completable {
        return if (shouldIncrement) dao.incrementRecipesCount(collectionUrl) else Completable.complete()
    }

    private fun addRecipeToYumCollection(recipeId: String, collectionUrls: Set<String>) {
        // An empty set never contains "all-yums", so the condition reduces to its second test, and
        // the set is written back even when unchanged.
        if (collectionUrls.isEmpty() || !collectionUrls.contains("all-yums")) {
            (collectionUrls as MutableSet<String>).add("all-yums")
            recipeDao.incrementYums(recipeId)
        }
        recipeDao.updateCollectionsForRecipe(recipeId, collectionUrls)
    }

    private fun addRecipeToCollection(recipeId: String, collectionUrls: Set<String>, collection: String) {
        (collectionUrls as MutableSet<String>).add(collection)
        recipeDao.updateCollectionsForRecipe(recipeId, collectionUrls)
        isCacheObsolete = true
    }

    /**
     * Clears membership entirely and drops the recipe's yum count, matching the per-collection
     * decrements done before.
     */
    private fun removeRecipeFromYumCollection(recipeId: String) {
        recipeDao.updateCollectionsForRecipe(recipeId, emptySet())
        recipeDao.decrementYums(recipeId)
        isCacheObsolete = true
    }

    private fun removeRecipeFromCollection(recipeId: String, collectionUrls: Set<String>, collection: String) {
        (collectionUrls as MutableSet<String>).remove(collection)
        recipeDao.updateCollectionsForRecipe(recipeId, collectionUrls)
        isCacheObsolete = true
    }

    companion object {

        /**
         * Name of the private preferences file that clear() empties entirely.
         */
        private const val LOCAL_COLLECTIONS = "ixlevex.prefs.collections"
        const val CACHED_SORT_OPTION = "CACHED_SORT_OPTION"
    }

    /**
     * Initialized during construction, so it is ready before any method or the cachedSortOption
     * getter runs.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(LOCAL_COLLECTIONS, Context.MODE_PRIVATE)

}
