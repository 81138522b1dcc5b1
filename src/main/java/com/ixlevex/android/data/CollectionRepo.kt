/*
 * Declares the collections contract: reading, syncing and sorting the user's recipe collections,
 * adding or removing recipes and yums, handling pending yums, creating, renaming and deleting
 * collections, and loading profiles. Calls that change one collection return
 * Single<CollectionEntity> with the updated entity. Sync, delete and clear calls return
 * Completable.
 */
package com.ixlevex.android.data

import com.ixlevex.android.data.feature.account.remote.model.ProfileResponseDto
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.feature.collection.model.CollectionsAndError
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum
import com.ixlevex.android.data.feature.recipe.model.PendingYum
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Collection repository
 */
interface CollectionRepo {

    companion object {
        /**
         * Fixed collection names and limits. Names are capped at 40 characters and descriptions at
         * 250, which is tighter than the account caps of 100 and 400.
         */
        const val SCHEDULE_AND_MADE_URL_NAME = "Scheduled and Made"
        const val ALL_YUMS_COLLECTION_NAME = "All Yums"
        const val ALL_YUMS_URL_NAME = "all-yums"
        const val DEFAULT_COLLECTIONS_NUMBER = 6
        const val COLLECTIONS_LIMIT_IMAGES = 5
        const val MAX_CHAR_OF_NAME = 40
        const val MAX_CHAR_OF_DESCRIPTION = 250
    }

    val currentCollections: Single<CollectionsAndError>

    fun syncCollections(): Completable

    fun getUpdatedCollections(sortByEnum: CollectionsSortEnum): Single<CollectionsAndError>

    /**
     * This function will load collection from all places and put into preference cache
     */
    fun getCollection(collectionURL: String): Single<CollectionEntity>


    /**
     * One method covers both directions: when isAddToCollection is true, recipeId is added to
     * collectionUrl; when it is false, the recipe is removed. recipeType may be null.
     */
    fun addRemoveToCollection(isAddToCollection: Boolean, collectionUrl: String, recipeId: String, recipeType: RecipeType?): Single<CollectionEntity>
    fun yumRecipe(isYumRecipe: Boolean, recipeId: String): Single<CollectionEntity>

    fun addCollection(collectionName: String, description: String, recipeId: String?, recipeType: RecipeType?): Single<CollectionEntity>
    fun deleteCollection(collectionUrl: String?): Completable

    fun updateCollectionName(collectionUrl: String, newCollectionName: String, newCollectionDescription: String): Single<String>

    /**
     * Get collection ids for provided recipe id
     */
    fun getRecipeCollections(recipeId: String): Single<Set<String>>
    fun getProfileDetails(profileName: String): Single<ProfileResponseDto>

    /**
     * The three pending-yum methods share the PendingYum type: one stores a value, one exposes an
     * Observable of them, and one clears the state.
     */
    fun setPendingYum(pendingYum: PendingYum)
    fun pendingYumUpdates(): Observable<PendingYum>
    fun clearPendingYum()

    fun clearUserData(): Completable
    fun retrieveCollectionSortOption(): CollectionsSortEnum
}
