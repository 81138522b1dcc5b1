/*
 * Converts each CollectionsAndError emission into one CollectionItemUi row per collection, in
 * input order. A carried error is passed to the view model, but the collection list is still
 * mapped. Each row gets a cover photo that later collections in the same emission avoid reusing.
 * Each row also gets a drawable fallback, found by matching the collection name against localized
 * default names.
 */
package com.ixlevex.android.feature.profile.model.mapper

import android.content.Context
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.collection.model.CollectionsAndError
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto
import com.ixlevex.android.feature.profile.model.CollectionItemUi
import com.ixlevex.android.feature.profile.model.CollectionListingViewModel
import io.reactivex.functions.Function

/**
 * A stateful RxJava Function: previousRecipePhotos is reset on each apply call, so a photo picked
 * for a collection is skipped only by later collections in the same emission.
 */
class CollectionDtoToCollectionsUiMapper(
    val context: Context,
    val viewModel: CollectionListingViewModel
) : Function<CollectionsAndError, List<CollectionItemUi>> {
    /**
     * Kept parallel to defaultCollectionsName, so index i in both arrays describes the same
     * default collection, and reordering one without the other pairs names with the wrong
     * drawables.
     */
    private val defaultCollectionsIds = intArrayOf(
        R.drawable.collections_default_breakfast,
        R.drawable.collections_default_desserts,
        R.drawable.collections_default_drinks,
        R.drawable.collections_default_dinners,
        R.drawable.collections_default_sides
    )

    private val defaultCollectionsName = intArrayOf(
        R.string.collections_default_breakfasts,
        R.string.collections_default_desserts,
        R.string.collections_default_drinks,
        R.string.collections_default_dinners,
        R.string.collections_default_sides
    )

    /**
     * Cleared at the start of each apply call, so it only holds photos of the current emission.
     */
    private val previousRecipePhotos = ArrayList<String>()
    private val yLog: YLog = YLog.getLogger(this)

    override fun apply(collectionsAndError: CollectionsAndError): List<CollectionItemUi> {
        // Cleared before mapping, so photos chosen in an earlier emission never block choices in
        // this one.
        previousRecipePhotos.clear()
        if (collectionsAndError.throwable != null) {
            // There is no early return, so an emission carrying both an error and collections
            // still produces rows.
            viewModel.onReceiveUserCollectionError(collectionsAndError.throwable!!)
        }
        val collectionList = collectionsAndError.collection
        yLog.d("onReceiveUserCollections collectionList: ${collectionList.size}")
        val collectionItemUis = arrayListOf<CollectionItemUi>()
        collectionList.forEach {
            // A null urlName throws here and fails the whole emission rather than skipping that
            // collection.
            val name = it.urlName!!
            val recipeCount = it.totalCount.toInt()
            val recipeImage = mapImage(it.recipes)
            val recipeImageFallback = imageFallback(it)
            val collectionName = it.name ?: ""
            val proCollection = it.proCollection
            val isDefault = it.urlName != "all-yums"
            val item = CollectionItemUi(
                name,
                recipeCount,
                recipeImage,
                recipeImageFallback,
                collectionName,
                proCollection,
                isDefault
            )
            collectionItemUis.add(item)
        }
        return collectionItemUis
    }

    /**
     * Compares the raw name with each localized default name using exact, case-sensitive equality;
     * a name equal to the desserts string hits index 1 and returns collections_default_desserts,
     * and an unmatched or null name returns collections_default_image.
     */
    private fun imageFallback(collectionDto: CollectionDto): Int {
        for (i in defaultCollectionsName.indices) {
            if (collectionDto.name == context.resources.getString(defaultCollectionsName[i])) {
                return defaultCollectionsIds[i]
            }
        }
        return R.drawable.collections_default_image
    }

    // Picks the first photo not already used by a previous collection, falling back to the first one
    private fun mapImage(recipes: List<String?>?): String {
        var recipeImage = ""
        if (recipes != null && recipes.isNotEmpty()) {
            for (recipe in recipes) {
                // The list only ever holds non-null strings, so a null entry is never skipped: it
                // is taken, recorded as "" and returned as "".
                if (previousRecipePhotos.contains(recipe)) {
                    continue
                }
                previousRecipePhotos.add(recipe ?: "")
                recipeImage = recipe ?: recipeImage
                return recipeImage
            }
            // Reached only when every photo is already used; for example, if collections A and B
            // both list only "x", A takes "x", B skips it in the loop and then falls back to "x".
            recipeImage = recipes[0] ?: ""
            previousRecipePhotos.add(recipeImage)
            recipeImage = recipes[0] ?: recipeImage
        }
        // A null or empty recipe list yields "".
        return recipeImage
    }
}
