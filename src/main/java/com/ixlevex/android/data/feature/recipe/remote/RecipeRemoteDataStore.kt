/*
 * Wraps IxlevexApi requests for recipe feeds, tags, sources, collections, profiles and single
 * recipes. Each request is returned as an RxJava Single subscribed on Schedulers.io(), so the
 * network call runs off the subscriber's thread. Callers pass paging as offset/start plus limit,
 * and boolean options become 1/0 query flags before the call. Identifier values for users,
 * collections and recipes go through getEncodedString first. fetchRecipe is the one call that maps
 * its FeedsDto response to a Recipe, and it turns failures into a Recipe marked isErrorLoading.
 */
package com.ixlevex.android.data.feature.recipe.remote

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.model.AccountSettings
import com.ixlevex.android.data.feature.collection.remote.model.CollectionExpandedDto
import com.ixlevex.android.data.feature.recipe.mapper.FeedToRecipeMapper
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.remote.model.FeedsDto
import com.ixlevex.android.data.feature.recipe.remote.model.HomefeedListDto
import com.ixlevex.android.data.feature.recipe.remote.model.MoreFromContentDto
import com.ixlevex.android.data.feature.recipe.remote.model.RecipesDto
import com.ixlevex.android.data.feature.recipe.remote.model.RelatedContentDto
import com.ixlevex.android.data.remote.rest.IxlevexApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class RecipeRemoteDataStore(private val ixlevexApi: IxlevexApi) {

    fun fetchOnBoardingFeed(maxResults: Int, start: Int): Single<RecipesDto> {
        return ixlevexApi.getOnBoardingRecipeFeed(maxResults, start).subscribeOn(Schedulers.io())
    }

    fun fetchRecipesByTag(tag: String, expandRecipes: Boolean): Single<FeedsDto> {
        return ixlevexApi.getFeedTag(tag, expandRecipes).subscribeOn(Schedulers.io())
    }

    fun fetchRecipesByTag(tag: String, start: Int, limit: Int): Single<FeedsDto> {
        return ixlevexApi.getFeedTag(tag, start, limit).subscribeOn(Schedulers.io())
    }

    fun fetchRelatedRecipes(
            settings: AccountSettings,
            relatedContentDto: RelatedContentDto,
            offset: Int,
            limit: Int
    ): Single<FeedsDto> {
        // The images-only account setting is sent as 1 or 0, together with the same expansion
        // filter list that fetchHomeFeed uses.
        return ixlevexApi.getRelatedRecipes(relatedContentDto.id, relatedContentDto.apiFeedType, offset, limit,
                if (settings.isShowOnlyRecipesWithImages) 1 else 0,
                "single_recipe,article,video,urb-url,recipe_collection,guided_or_connected,generic_cta,suggested_source,suggested_search")
                .subscribeOn(Schedulers.io())
    }

    fun fetchRecipesForSource(source: String, offset: Int, limit: Int): Single<FeedsDto> {
        return ixlevexApi.getRecipesForSource(source, offset, limit).subscribeOn(Schedulers.io())
    }

    fun fetchCollectionRecipes(username: String, collectionId: String, sortOption: String?,
                               expandRecipes: Boolean, offset: Int, limit: Int): Single<CollectionExpandedDto> {
        // Username and collection id are URL-encoded before the call, so "my list" goes out as
        // "my+list". expandRecipes is sent as 1 or 0.
        return ixlevexApi.getCollectionRecipes(
                getEncodedString(username), getEncodedString(collectionId), sortOption,
                offset, limit, if (expandRecipes) 1 else 0
        ).subscribeOn(Schedulers.io())
    }

    fun fetchCreationRecipeItems(profileName: String?, offset: Int, limit: Int): Single<HomefeedListDto> {
        // profileName must be non-null: the !! throws before any Single is created.
        return ixlevexApi.getCreationRecipesForProfile(profileName!!, offset, limit).subscribeOn(Schedulers.io())
    }

    fun fetchMoreFromAuthorRecipes(
            moreFromContentDto: MoreFromContentDto,
            offset: Int,
            limit: Int
    ): Single<HomefeedListDto> {

        return ixlevexApi.getMoreFromAuthorRecipes(
                moreFromContentDto.id, moreFromContentDto.authorId, moreFromContentDto.apiFeedType, offset, limit, 1
        ).subscribeOn(Schedulers.io())
    }

    fun fetchHomeFeed(allowSingleRecipe: Boolean, offset: Int, limit: Int): Single<HomefeedListDto> {
        // When allowSingleRecipe is false, no filter list is sent at all (null) rather than an
        // empty string.
        val expansionFilters: String?
        if (allowSingleRecipe) {
            expansionFilters = "single_recipe,article,video,urb-url,recipe_collection,guided_or_connected,generic_cta,suggested_source,suggested_search"
        } else {
            expansionFilters = null
        }
        return ixlevexApi.fetchHomeFeed(offset, limit, expansionFilters, null, null)
                .subscribeOn(Schedulers.io())
    }

    fun fetchRecipe(recipeId: String): Single<Recipe> {
        // TODO: this doesn't seem the best place to return a Recipe when the API is returning a FeedDto.
        return ixlevexApi.fetchRecipe(getEncodedString(recipeId)).subscribeOn(Schedulers.io())
                .onErrorReturn { FeedsDto() }
                .map {
                    // onErrorReturn sits upstream of map, so a failed request is replaced by a
                    // default FeedsDto before it reaches this point, and errors thrown by the
                    // mapper itself are not caught. Only the first feed entry is mapped. A null or
                    // empty feed yields a Recipe with isErrorLoading set, so the Single succeeds
                    // even when the fetch fails.
                    val recipeDto = it.feed?.firstOrNull()
                    if (recipeDto != null) {
                        FeedToRecipeMapper().apply(recipeDto)
                    } else {
                        Recipe().apply {
                            isErrorLoading = true
                        }
                    }

                }
    }

    companion object {

        /**
         * Log tag used only when getEncodedString fails to encode.
         */
        private const val TAG = "RecipeRemoteDataStore"
    }

    /**
     * URL-encodes a value with UTF-8 form encoding, so "my recipes" becomes "my+recipes" and "a/b"
     * becomes "a%2Fb". If the charset is rejected, the error is logged and the raw value is
     * returned unchanged, so the request still goes out.
     */
    private fun getEncodedString(urlParam: String): String {
        var encodedString: String
        try {
            encodedString = URLEncoder.encode(urlParam, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            YLog.error(TAG, "getEncodedString for $urlParam", e)
            encodedString = urlParam
        }

        return encodedString
    }

}
