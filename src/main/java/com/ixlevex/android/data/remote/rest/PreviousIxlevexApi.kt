package com.ixlevex.android.data.remote.rest

import com.ixlevex.android.data.feature.shopping.list.remote.model.ShoppingListsDto
import com.ixlevex.android.data.feature.recipe.remote.model.RecipesDto
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Contains:
 * * Recipe Feed for providing recipes to the Onboarding flow
 * * Shopping list sync endpoint.
 */
interface PreviousIxlevexApi {

    /**
     * Retrieve a list of recipes to display in the initial onboarding flow.
     *
     * @param maxResult maximum number of results
     * @return [RecipesDto] list of recipes for onboarding
     */
    @GET("/mapi/v17/onboarding-recipes")
    fun getOnBoardingRecipeFeed(
        @Query("maxResult") maxResult: Int,
        @Query("start") start: Int
    ): Single<RecipesDto>

    /**
     * Endpoint for syncing shopping lists.
     *
     * @param req serialized shopping list sync request
     * @return [ShoppingListsDto] a list of multiple shopping lists
     */
    @FormUrlEncoded
    @POST("/mapi/v17/shopping-lists")
    fun syncShoppingLists(
        @Field("data") req: String
    ): Single<ShoppingListsDto>
}
