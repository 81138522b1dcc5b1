/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method pairs an HTTP method and
 * path with annotated arguments, and Retrofit builds the request when the returned Single,
 * Completable or Call is subscribed to or executed. Arguments become path segments, query
 * parameters, form fields, headers or a converted body. Nullable query and field values are
 * dropped when null, and list values repeat their key once per element, so an empty list adds
 * nothing. Several parameters can feed one repeated key, as search does with allowedAttribute[].
 * Paths that start with a slash replace the base URL's path, while those without one resolve under
 * it.
 */
package com.ixlevex.android.data.remote.rest

import com.ixlevex.android.data.feature.account.remote.model.AcceptPolicyDto
import com.ixlevex.android.data.feature.account.remote.model.GdprLocaleResponseDto
import com.ixlevex.android.data.feature.account.remote.model.MarkUserDeletionResponseDto
import com.ixlevex.android.data.feature.account.remote.model.ProChefDto
import com.ixlevex.android.data.feature.account.remote.model.ProStatusDto
import com.ixlevex.android.data.feature.account.remote.model.ProfileResponseDto
import com.ixlevex.android.data.feature.account.remote.model.SubscriptionPlanDto
import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.feature.category.remote.model.CategoriesResponseDto
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto
import com.ixlevex.android.data.feature.collection.remote.model.CollectionExpandedDto
import com.ixlevex.android.data.feature.collection.remote.model.CollectionsDto
import com.ixlevex.android.data.feature.collection.remote.model.UserCollectionsDto
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto
import com.ixlevex.android.data.feature.featureaccess.remote.model.FeaturesAccessDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanDeleteItemsDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanDeletedRecipesDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanExtraRecipesDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanRecipesDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanRecipesItemDto
import com.ixlevex.android.data.feature.mealplanner.MealPlansDto
import com.ixlevex.android.data.feature.mealplanner.model.CarouselWrapper
import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendationsWrapper
import com.ixlevex.android.data.feature.pantry.remote.model.PantryItemDto
import com.ixlevex.android.data.feature.pantry.remote.model.PantryObservationDto
import com.ixlevex.android.data.feature.recipe.remote.model.FeedsDto
import com.ixlevex.android.data.feature.recipe.remote.model.HomefeedListDto
import com.ixlevex.android.data.feature.recipe.remote.model.RecipesDto
import com.ixlevex.android.data.feature.recognition.remote.model.IngredientDetailsDto
import com.ixlevex.android.data.feature.search.remote.model.IngredientSuggestionsResponse
import com.ixlevex.android.data.feature.search.remote.model.RecipeSearchDto
import com.ixlevex.android.data.feature.search.remote.model.SearchResultsDto
import com.ixlevex.android.data.feature.search.remote.model.SuggestionsDto
import com.ixlevex.android.data.feature.search.remote.model.YumsSearchResponse
import com.ixlevex.android.data.feature.search.remote.model.YumsSuggestionsResponse
import com.ixlevex.android.data.feature.shopping.list.remote.model.ShoppingListsDto
import com.ixlevex.android.data.feature.shopping.list.remote.model.SimilarRecipesResponseListDto

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Without this annotation, Kotlin compiles parameter types such as List<String> or Map<String,
 * Any> into Java wildcard types like List<? extends String>. Suppressing the wildcards keeps the
 * generic types that Retrofit reads by reflection exactly as declared, so converters look up the
 * intended element types.
 */
@JvmSuppressWildcards
interface IxlevexApi {

    /**
     * The caller's string is sent unchanged as the use-modified-since request header. The
     * parameter also carries CacheInterceptor's UseIfModifiedDecorator annotation.
     */
    @GET("/api/v3/metadata/mobile")
    fun getMedatadata(@CacheInterceptor.UseIfModifiedDecorator @Header("use-modified-since") enableModifiedSince: String): Single<MetadataDto>

    /**
     * Unlike the Rx-based methods, this returns a plain Call, which the caller must execute or
     * enqueue itself. The RequestBody is posted as built, including whatever media type the caller
     * gave it, and the response is decoded into a loose string-keyed map rather than a DTO.
     */
    @POST("/mapi/v17/auth")
    fun createSampleUser(@Body body: RequestBody): Call<Map<String, Any>>

    // Uses the same endpoint as the fuller overload below.
    @GET("/mapi/v17/virtual-pantry/ingredient-recommendation")
    fun getPantryIngredientRecommendations(@Query(value = "excludedIngredient") excludedIngredients: List<String>,
                                           @Query(value = "excludedTerm[]") excludedTerm: List<String>,
                                           @Query(value = "shuffle") shuffle: Boolean): Single<IngredientRecommendationsWrapper>

    /**
     * This overload adds repeated recommendedIngredient values, a manualAddedIngredient and a
     * limit. manualAddedIngredient is non-null, so it is always sent, even as an empty value. The
     * excluded-ingredient key here has no brackets, while the shopping-list recommendation method
     * below uses excludedIngredient[].
     */
    @GET("/mapi/v17/virtual-pantry/ingredient-recommendation")
    fun getPantryIngredientRecommendations(@Query(value = "excludedIngredient") excludedIngredients: List<String>,
                                           @Query(value = "excludedTerm[]") excludedTerm: List<String>,
                                           @Query(value = "recommendedIngredient") recommendedIngredients: List<String>,
                                           @Query(value = "manualAddedIngredient") manualAddedIngredient: String,
                                           @Query(value = "shuffle") shuffle: Boolean,
                                           @Query(value = "limit") limit: Int): Single<IngredientRecommendationsWrapper>

    /**
     * The whole observation list is converted into one request body, and the server answers with
     * the resulting pantry items. The same path also serves getPantry below as a GET.
     */
    @POST("/mapi/v17/virtual-pantry-v2/pantry")
    fun postPantryObservations(@Body request: List<PantryObservationDto>): Single<List<PantryItemDto>>

    /**
     * Reads the current pantry from the path that postPantryObservations writes to.
     */
    @GET("/mapi/v17/virtual-pantry-v2/pantry")
    fun getPantry(): Single<List<PantryItemDto>>

    /**
     * The ingredient names are converted as a JSON-style set in the POST body, not as query
     * values. The reply maps each string key to its details.
     */
    @POST("/mapi/v17/ingredients/images")
    fun imageSearch(@Body ingredients: Set<String>): Single<Map<String, IngredientDetailsDto>>

    /**
     * Each nullable argument is left out of the URL when null. For example, fetchHomeFeed(0, 20,
     * null, "x", null) requests /mapi/v17/content/feed?start=0&limit=20&tag=x.
     */
    @GET("/mapi/v17/content/feed")
    fun fetchHomeFeed(@Query(value = "start") start: Int,
                      @Query(value = "limit") limit: Int,
                      @Query(value = "allowedContent") allowedContent: String?,
                      @Query(value = "tag") feedTag: String?,
                      @Query(value = "id") contentId: String?): Single<HomefeedListDto>

    /**
     * This hits the same feed path as fetchHomeFeed but sends only id, and it decodes into
     * FeedsDto instead of HomefeedListDto.
     */
    @GET("/mapi/v17/content/feed")
    fun fetchRecipe(@Query(value = "id") id: String): Single<FeedsDto>

    /**
     * Overloaded by parameter types with the (String, Boolean) getFeedTag further down. This
     * version pages with start and limit.
     */
    @GET("/mapi/v17/content/feed")
    fun getFeedTag(@Query(value = "tag") feedTag: String, @Query(value = "start") start: Int, @Query(value = "limit") limit: Int): Single<FeedsDto>

    /**
     * The .mobile path returns ingredient suggestions, a different response type from
     * getSuggestions on /suggest.
     */
    @GET("/mapi/v17/suggest.mobile")
    fun getIngredientSuggestions(@Query(value = "q") text: String): Single<IngredientSuggestionsResponse>

    /**
     * The page size goes in maxResult rather than limit on this endpoint.
     */
    @GET("/mapi/v17/onboarding-recipes")
    fun getOnBoardingRecipeFeed(@Query(value = "maxResult") maxResult: Int,
                                @Query(value = "start") start: Int): Single<RecipesDto>

    /**
     * Shares its q key with getIngredientSuggestions but calls the plain suggest path and returns
     * SuggestionsDto.
     */
    @GET("/mapi/v17/suggest")
    fun getSuggestions(@Query(value = "q") text: String): Single<SuggestionsDto>

    /**
     * localeCode is percent-encoded by Retrofit before it is placed in the path.
     */
    @GET("/mapi/v17/metadata/country/{localeCode}")
    fun getMetadataForCountry(@Path("localeCode") localeCode: String): Single<GdprLocaleResponseDto>

    /**
     * GET on the user path. POSTs to this same path are declared below for sort options and policy
     * acceptance.
     */
    @GET("/mapi/v17/user/")
    fun getUser(): Single<UserDto>

    /**
     * Pages with offset and limit, whereas most feed methods here use start. Each method uses the
     * key its own endpoint declares.
     */
    @GET("/mapi/v17/user/info/{source}")
    fun getRecipesForSource(@Path("source") source: String,
                            @Query(value = "offset") offset: Int,
                            @Query(value = "limit") limit: Int): Single<FeedsDto>

    /**
     * Both path values are marked encoded, so they are inserted verbatim and the caller must pass
     * them already escaped. A raw slash or space would change the URL. sortItemsBy is omitted when
     * null, and expand-recipes is sent as an integer.
     */
    @GET("/mapi/v17/collections/{username}/collection/{collectionName}")
    fun getCollectionRecipes(@Path(value = "username", encoded = true) username: String,
                             @Path(value = "collectionName", encoded = true) collectionName: String,
                             @Query(value = "sortItemsBy") sortOption: String?,
                             @Query(value = "offset") offset: Int,
                             @Query(value = "limit") limit: Int,
                             @Query(value = "expand-recipes") expand: Int): Single<CollectionExpandedDto>

    /**
     * Unlike getCollectionRecipes, username is not marked encoded here, so Retrofit escapes it
     * itself. The response type is also CollectionExpandedDto.
     */
    @GET("/mapi/v17/collections/{username}/images")
    fun getCollections(@Path("username") username: String,
                       @Query(value = "sortBy") sortOption: String,
                       @Query(value = "limit") limit: Int): Single<CollectionExpandedDto>

    /**
     * Kotlin parameter names differ from the wire keys. For example, searchYums("u", "soup", 20,
     * 10) requests /mapi/v17/collections/u/search.mobile/all-yums?q=soup&start=20&maxResult=10.
     */
    @GET("/mapi/v17/collections/{username}/search.mobile/all-yums")
    fun searchYums(@Path("username") userName: String,
                   @Query(value = "q") query: String,
                   @Query(value = "start") offset: Int,
                   @Query(value = "maxResult") limit: Int): Single<YumsSearchResponse>

    /**
     * Autocomplete counterpart of searchYums, with no start offset.
     */
    @GET("/mapi/v17/collections/{username}/autocomplete.mobile/all-yums")
    fun searchYumsSuggestions(@Path("username") userName: String,
                              @Query(value = "q") query: String,
                              @Query(value = "maxResult") limit: Int): Single<YumsSuggestionsResponse>

    /**
     * collection-state travels in the URL while name and description go in the form-encoded body.
     * Both fields are non-null, so they are always present.
     */
    @FormUrlEncoded
    @POST("/mapi/v17/collections")
    fun addNewCollection(@Query(value = "collection-state") state: Boolean,
                         @Field("name") newName: String,
                         @Field("description") description: String): Single<CollectionDto>

    /**
     * Posts to the same collections path as addNewCollection but adds recipe and an optional type
     * field, which is omitted when null. It decodes the reply as UserCollectionsDto rather than
     * CollectionDto.
     */
    @FormUrlEncoded
    @POST("/mapi/v17/collections")
    fun addNewCollectionWithRecipe(@Query(value = "collection-state") state: Boolean,
                                   @Field("name") newName: String,
                                   @Field("description") description: String,
                                   @Field("recipe") recipeId: String,
                                   @Field("type") recipeType: String?): Single<UserCollectionsDto>

    /**
     * collectionUrl is inserted unescaped, so it must arrive pre-encoded. Both form fields are
     * nullable and are left out of the body when null.
     */
    @FormUrlEncoded
    @POST("/mapi/v17/collections/{collectionUrl}/recipe")
    fun addToColection(@Path(value = "collectionUrl", encoded = true) collectionUrl: String,
                       @Field("recipe") recipeId: String?,
                       @Field("type") recipeType: String?): Completable

    /**
     * The recipe id goes in the query. Retrofit sends an empty body for this POST because no body
     * parameter is declared.
     */
    @POST("/mapi/v17/collections/{username}/yum")
    fun yumRecipe(@Path("username") username: String,
                  @Query(value = "recipe") recipeId: String): Completable

    /**
     * Same path template as unYumRecipe, but here username and collectionUrl are inserted
     * unescaped, and an optional type query is added when recipeType is non-null.
     */
    @DELETE("/mapi/v17/collections/{username}/collection/{collectionUrl}/recipes/{recipe}")
    fun removeFromCollection(@Path(value = "username", encoded = true) userName: String,
                             @Path(value = "collectionUrl", encoded = true) collectionUrl: String,
                             @Path("recipe") recipeId: String,
                             @Query(value = "type") recipeType: String?): Completable

    /**
     * Only collectionUrl is marked encoded. username is escaped by Retrofit.
     */
    @DELETE("/mapi/v17/collections/{username}/collection/{collectionUrl}")
    fun deleteCollection(@Path("username") userName: String,
                         @Path(value = "collectionUrl", encoded = true) collectionUrl: String): Completable

    /**
     * Reuses the collection path with POST to rename it. The new name and description go in the
     * form body and collection-state in the query.
     */
    @FormUrlEncoded
    @POST("/mapi/v17/collections/{username}/collection/{collectionUrl}")
    fun updateCollectionName(@Path("username") userName: String,
                             @Path(value = "collectionUrl", encoded = true) collectionUrl: String,
                             @Query(value = "collection-state") state: Boolean,
                             @Field("name") newName: String,
                             @Field("description") description: String,
    ): Single<CollectionsDto>

    /**
     * Unlike removeFromCollection, all three path values are escaped by Retrofit and no type query
     * is sent.
     */
    @DELETE("/mapi/v17/collections/{username}/collection/{collection}/recipes/{recipe}")
    fun unYumRecipe(@Path("username") username: String,
                    @Path("collection") collection: String,
                    @Path("recipe") recipe: String): Completable

    /**
     * profileName is nullable in the signature, but Retrofit rejects a null path value, so the
     * request fails before it is sent. A null description field is simply omitted.
     */
    @FormUrlEncoded
    @PUT("/mapi/v17/profile/{profileName}")
    fun putUserProfile(@Path("profileName") profileName: String?,
                       @Field("displayName") displayName: String,
                       @Field("description") description: String?,
    ): Single<ProfileResponseDto>

    /**
     * Same profile path as putUserProfile, read with GET.
     */
    @GET("/mapi/v17/profile/{profileName}")
    fun getProfileDetails(@Path("profileName") profileName: String): Single<ProfileResponseDto>

    /**
     * Paged creations for a profile, decoded into the home-feed list type.
     */
    @GET("/mapi/v17/profile/{profileName}/creations")
    fun getCreationRecipesForProfile(@Path("profileName") profileName: String,
                                     @Query(value = "start") start: Int,
                                     @Query(value = "limit") limit: Int): Single<HomefeedListDto>

    /**
     * Both form fields are always sent, and the updated user is returned.
     */
    @FormUrlEncoded
    @POST("/mapi/v17/user/add-attribute")
    fun postUserAttribute(@Field("attribute") attribute: String,
                          @Field("attribute-type") attributeType: String): Single<UserDto>

    /**
     * Returns a bare JSON array decoded as a list of ProChefDto.
     */
    @GET("/mapi/v17/source/pro-sources")
    fun getProChefsCollection(): Single<List<ProChefDto>>

    /**
     * Overload of getFeedTag that sends expandRecipes as true or false instead of paging values.
     */
    @GET("/mapi/v17/content/feed")
    fun getFeedTag(@Query(value = "tag") feedTag: String, @Query(value = "expandRecipes") expand: Boolean): Single<FeedsDto>

    /**
     * Each preference becomes its own email-preference[] field. An empty list yields a form body
     * with no fields.
     */
    @FormUrlEncoded
    @POST("/mapi/v17/user/email-unsubscribe")
    fun subscribeUserToCategories(@Field("email-preference[]") emailPreference: List<String>): Completable

    /**
     * No leading slash, so this path resolves under the base URL's path. Every list repeats its
     * bracketed key once per element, and cooking-skill is a single field.
     */
    @FormUrlEncoded
    @POST("api/taste")
    fun postUserTastes(@Field("dislikedIng[]") dislikedIng: List<String>,
                       @Field("allergy-preference[]") allergies: List<String>,
                       @Field("diet-preference[]") diets: List<String>,
                       @Field("cuisine-preference[]") cuisines: List<String>,
                       @Field("cooking-skill") cookingSkill: String): Completable

    /**
     * Each map entry becomes one form field, so the caller controls the keys. This path is also
     * relative to the base URL.
     */
    @FormUrlEncoded
    @POST("api/profile/")
    fun updateUserPrefs(@FieldMap params: Map<String, String>): Completable

    /**
     * A POST with no declared body, so Retrofit sends an empty body. The server's reply is the
     * created plan.
     */
    @POST("/mapi/v19/meal-plan")
    fun createMealPlan(): Single<MealPlanDto>

    /**
     * Kotlin default arguments fill any omitted values. getMealPlan() sends
     * limit=1&offset=0&sort-by=create-time&direction=asc, asking for one plan ordered by creation
     * time ascending.
     */
    @GET("/mapi/v19/meal-plan")
    fun getMealPlan(@Query("limit") limit: Int = 1,
                    @Query("offset") offset: Int = 0,
                    @Query("sort-by") sortBy: String = "create-time",
                    @Query("direction") direction: String = "asc"): Single<MealPlansDto>

    /**
     * Uses the v17 path while the other meal-plan calls use v19. The whole MealPlansDto is sent as
     * the body, and a list of plans comes back.
     */
    @PUT("/mapi/v17/meal-plan")
    fun updateMealPlan(@Body items: MealPlansDto): Single<List<MealPlanDto>>

    /**
     * Defaults give start=0, limit=40 and timeout=10000 as query values. The client does not
     * interpret timeout; it only sends it.
     */
    @GET("/mapi/v17/meal-plan/carousel-recipes/")
    fun getMealPlanExtraRecipes(@Query(value = "carouselId") carouselId: String,
                                @Query(value = "start") start: Int = 0,
                                @Query(value = "limit") limit: Int = 40,
                                @Query(value = "timeout") timeOut: Int = 10000): Single<MealPlanExtraRecipesDto>

    /**
     * With defaults the query is numCarousels=10&limit=10&includeUserCollection=true.
     * excludeCarouselIds is absent because the default empty list adds no entries, and each id
     * given adds one excludeCarouselIds value.
     */
    @GET("/mapi/v19/meal-plan/recommendations")
    fun getMealPlanRecommendedRecipes(@Query(value = "numCarousels") numCarousels: Int = 10,
                                      @Query(value = "limit") limit: Int = 10,
                                      @Query(value = "includeUserCollection") includeUserCollection: Boolean = true,
                                      @Query(value = "excludeCarouselIds") excludedCarouselIds: List<String> = ArrayList()): Single<CarouselWrapper>

    /**
     * Items of one plan are selected by the meal-plan-id query.
     */
    @GET("/mapi/v19/meal-plan/meal-plan-items")
    fun getMealPlanRecipes(@Query("meal-plan-id") mealPlanId: String): Single<MealPlanRecipesDto>

    /**
     * Same items path as the PUT and DELETE calls that follow. The HTTP method alone decides
     * whether items are added, updated or removed.
     */
    @POST("/mapi/v19/meal-plan/meal-plan-items")
    fun addMealPlanRecipes(@Body mealPlan: MealPlanRecipesItemDto): Single<MealPlanRecipesDto>

    /**
     * Sends the same DTO type as addMealPlanRecipes, but with PUT to modify existing items.
     */
    @PUT("/mapi/v19/meal-plan/meal-plan-items")
    fun updateMealPlanRecipes(@Body mealPlan: MealPlanRecipesItemDto): Single<MealPlanRecipesDto>

    // DELETE with a request body
    @HTTP(method = "DELETE", path = "/mapi/v19/meal-plan/meal-plan-items", hasBody = true)
    fun deleteMealPlanRecipes(@Body mealPlanDeleteItemsDto: MealPlanDeleteItemsDto): Single<MealPlanDeletedRecipesDto>

    /**
     * Deletes one item, selected purely by query values on the shared items path.
     */
    @DELETE("/mapi/v19/meal-plan/meal-plan-items")
    fun deleteMealPlanRecipe(@Query("meal-plan-id") mealPlanId: String, @Query("meal-plan-item-id") mealPlanItemId: String): Single<MealPlanDeletedRecipesDto>

    /**
     * Same DELETE path as deleteMealPlanRecipe, but selects items with filter-is-made instead of
     * an item id.
     */
    @DELETE("/mapi/v19/meal-plan/meal-plan-items")
    fun deleteMadeRecipes(@Query("meal-plan-id") mealPlanId: String, @Query("filter-is-made") isMade: Boolean): Single<MealPlanDeletedRecipesDto>

    /**
     * The fixed Content-Type header overrides the media type the converter would set on the body.
     * This method and updateUserSortCollectionRecipeOption post to the same user path with the
     * same body shape.
     */
    @Headers("Content-Type: application/json")
    @POST("/mapi/v17/user/")
    fun updateUserSortCollectionOption(@Body body: List<Map<String, String>>): Completable

    /**
     * Annotation order does not matter to Retrofit. Both fields are required strings sent
     * form-encoded under the /pss service path.
     */
    @POST("/pss/v1/subscribe")
    @FormUrlEncoded
    fun postProSubscription(@Field("plan-id") planId: String, @Field("google-purchase-token") googlePurchaseToken: String): Completable

    /**
     * POST with no parameters, so Retrofit sends an empty body. Only success or failure reaches
     * the caller.
     */
    @POST("/pss/v1/user-reset")
    fun resetProSubscription(): Completable

    /**
     * Removes a whole plan by id on the v19 plan path and returns the same deletion DTO as the
     * item deletes.
     */
    @DELETE("/mapi/v19/meal-plan")
    fun deleteMealPlan(@Query("meal-plan-id") id: String): Single<MealPlanDeletedRecipesDto>

    /**
     * Identical request shape to updateUserSortCollectionOption. The two differ only in the
     * key-value maps their callers put in the list.
     */
    @Headers("Content-Type: application/json")
    @POST("/mapi/v17/user/")
    fun updateUserSortCollectionRecipeOption(@Body body: List<Map<String, String>>): Completable

    /**
     * Mobile Recipe Search API for searching recipes
     * @param ingredients: for ingredient lookup search
     * @param requirePictures: include picture in response.
     * @param offset: starting offset of the search response.
     * @param limit: number of recipes in the response.
     * @param isIngredientRecognitionSearch: if this true, include ingredient match score in response.
     * @param recipeImageSize: image size of the response recipe.
     */
    @GET("/mapi/v17/ingredients/recipes")
    fun ingredientRecognitionSearch(
        @Query(value = "recoIngredients[]") ingredients: Set<String>,
        @Query(value = "requirePictures") requirePictures: Int?,
        @Query(value = "maxResult") limit: Int?,
        @Query(value = "start") offset: Int?,
        @Query(value = "recoEnabled") isIngredientRecognitionSearch: Boolean?,
        @Query(value = "recipeImageSize") recipeImageSize: Int?
    ): Single<RecipeSearchDto>

    /**
     * Mobile Recipe Search API for searching recipes
     * @param query: the search query
     * @param tag: the search tag
     * @param useDietPrefs: apply user diet restrictions from profile
     * @param useAllergyPrefs: apply user allergy restrictions from profile
     * @param useDislikedPrefs: apply user disliked ingredients from profile
     * @param ingredients: selected ingredients
     * @param allergies: selected allergies
     * @param diet: selected diet
     * @param tags: selected tags
     * @param cuisine: user selected filter for cuisine
     * @param courses:  user selected filter for course
     * @param technique:  user selected filter for technique
     * @param nutrition: user selected filter for nutrition
     * @param isShowConnected: is check for showing connected recipe
     * @param isShowGuided: is check for showing guided recipe
     * @param prepTime: user selected filter for time
     * @param saltyMin: user selected filter for salty
     * @param saltyMax: user selected filter for salty
     * @param savoryMin: user selected filter for savory
     * @param savoryMax: user selected filter for savory
     * @param sourMin: user selected filter for sour
     * @param sourMax: user selected filter for sour
     * @param bitterMin: user selected filter for bitter
     * @param bitterMax: user selected filter for bitter
     * @param sweetMin: user selected filter for sweet
     * @param sweetMax: user selected filter for sweet
     * @param spicyMin: user selected filter for spicy
     * @param spicyMax: user selected filter for spicy
     * @param requirePictures: include picture in response.
     * @param excludedSources: excluded sources
     * @param pantryIngredients: if we are searching cooked with pantry items
     * @param isPantrySearch: is this search based on Pantry items?
     * @param limit: number of recipes in the response.
     * @param offset: starting offset of the search response.
     */
    @GET("/mapi/v17/ingredients/recipes")
    fun search(
        @Query(value = "q") query: String,
        @Query(value = "tag") tag: String,
        @Query(value = "userPreferences.foodfinder-apply-dietary-restrictions") useDietPrefs: String,
        @Query(value = "userPreferences.foodfinder-apply-allergy-restrictions") useAllergyPrefs: String,
        @Query(value = "userPreferences.foodfinder-exclude-disliked-ingredients") useDislikedPrefs: String,
        @Query(value = "excludedIngredient[]") ingredients: List<String>,
        @Query(value = "allowedAllergy[]") allergies: List<String>,
        @Query(value = "allowedDiet[]") diet: List<String>,
        @Query(value = "allowedAttribute[]") tags: String,
        @Query(value = "allowedAttribute[]") cuisine: List<String>,
        @Query(value = "allowedAttribute[]") courses: List<String>,
        @Query(value = "allowedAttribute[]") technique: List<String>,
        @Query(value = "allowedAttribute[]") nutrition: List<String>,
        @Query(value = "connected") isShowConnected: Boolean?,
        @Query(value = "guided") isShowGuided: Boolean?,
        @Query(value = "maxTotalTimeInSeconds") prepTime: String,
        @Query(value = "flavor.salty.min") saltyMin: String,
        @Query(value = "flavor.salty.max") saltyMax: String,
        @Query(value = "flavor.meaty.min") savoryMin: String,
        @Query(value = "flavor.meaty.max") savoryMax: String,
        @Query(value = "flavor.sour.min") sourMin: String,
        @Query(value = "flavor.sour.max") sourMax: String,
        @Query(value = "flavor.bitter.min") bitterMin: String,
        @Query(value = "flavor.bitter.max") bitterMax: String,
        @Query(value = "flavor.sweet.min") sweetMin: String,
        @Query(value = "flavor.sweet.max") sweetMax: String,
        @Query(value = "flavor.piquant.min") spicyMin: String,
        @Query(value = "flavor.piquant.max") spicyMax: String,
        @Query(value = "requirePictures") requirePictures: Int?,
        @Query(value = "excludedSource[]") excludedSources: String,
        @Query(value = "pantryIngredients[]") pantryIngredients: List<String>,
        @Query(value = "recoEnabled") isPantrySearch: Boolean,
        @Query(value = "maxResult") limit: Int?,
        @Query(value = "start") offset: Int?
    ): Single<SearchResultsDto>

    /**
     * requirePictures is a non-null Int here, so it is always present, unlike the nullable
     * requirePictures in the search methods.
     */
    @GET("/mapi/v17/shopping-lists/recipes/suggested")
    fun getSimilarRecipes(@Query(value = "requirePictures") requirePictures: Int,
                          @Query(value = "start") start: Int,
                          @Query(value = "maxResult") maxResult: Int): Single<SimilarRecipesResponseListDto>

    /**
     * Unlike the pantry variant, this excluded-ingredient key carries brackets and there is no
     * shuffle flag. manualAddedIngredient is always sent.
     */
    @GET("/mapi/v17/shopping-lists/ingredient-recommendation")
    fun getShoppingIngredientRecommendations(@Query(value = "excludedIngredient[]") excludedIngredients: List<String>,
                                             @Query(value = "excludedTerm[]") excludedTerm: List<String>,
                                             @Query(value = "recommendedIngredient") recommendedIngredients: List<String>,
                                             @Query(value = "manualAddedIngredient") manualAddedIngredient: String,
                                             @Query(value = "limit") limit: Int): Single<IngredientRecommendationsWrapper>

    /**
     * The caller must already have serialised the lists into the single data string. Form encoding
     * then percent-escapes it.
     */
    @FormUrlEncoded
    @POST("/mapi/v17/shopping-lists")
    fun syncShoppingLists(@Field("data") req: String): Single<ShoppingListsDto>

    /**
     * Read under /pss, separate from the /mapi user endpoints.
     */
    @GET("/pss/v1/user-status")
    fun getUserProStatus(): Single<ProStatusDto>

    /**
     * A third POST to the user path. It carries a JSON list of accepted policies but no explicit
     * Content-Type header, so the converter's media type applies.
     */
    @POST("/mapi/v17/user/")
    fun acceptIxlevexPolicyForUser(@Body acceptedPolicies: List<AcceptPolicyDto>): Completable

    /**
     * POST with an empty body. The reply DTO describes the outcome of the request.
     */
    @POST("/mapi/v17/auth/mark-user-for-deletion")
    fun markUserForDeletion(): Single<MarkUserDeletionResponseDto>

    /**
     * The boolean is sent as true or false under the whirlpool-user key.
     */
    @GET("/mapi/v19/paywall/access")
    fun getFeaturesAccess(@Query(value = "whirlpool-user") whirlPoolUser: Boolean): Single<FeaturesAccessDto>

    /**
     * Parameterless GET returning the category listing.
     */
    @GET("/mapi/v17/content/browse")
    fun getCategories(): Single<CategoriesResponseDto>

    /**
     * Hits the shared feed path with apiFeedType to choose the feed. allowedContent is always
     * sent, while requirePictures is dropped when null.
     */
    @GET("/mapi/v17/content/feed")
    fun getRelatedRecipes(@Query(value = "id") id: String,
                          @Query(value = "apiFeedType") apiFeedType: String,
                          @Query(value = "start") start: Int,
                          @Query(value = "limit") limit: Int,
                          @Query(value = "requirePictures") requirePictures: Int?,
                          @Query(value = "allowedContent") allowedContent: String): Single<FeedsDto>

    /**
     * Every argument is non-null, so all eight keys are always sent, with empty strings appearing
     * as key=. The query values are appended after the path's trailing question mark.
     */
    @GET("/mapi/v17/content/search?")
    fun getPopularRecipes(@Query(value = "requirePictures") requirePictures: Int,
                          @Query(value = "start") start: Int,
                          @Query(value = "maxResult") maxResult: Int,
                          @Query("q") query: String,
                          @Query("userPreferences.foodfinder-apply-dietary-restrictions") dietaryRestrictions: String,
                          @Query("userPreferences.foodfinder-apply-allergy-restrictions") allergyRestrictions: String,
                          @Query("userPreferences.foodfinder-exclude-disliked-ingredients") dislikedIngredients: String,
                          @Query("excludedSource[]") excludedSource: String): Single<SimilarRecipesResponseListDto>

    /**
     * Adds authorId to the related-feed style query and decodes into HomefeedListDto rather than
     * FeedsDto.
     */
    @GET("/mapi/v17/content/feed")
    fun getMoreFromAuthorRecipes(@Query(value = "id") id: String,
                                 @Query(value = "authorId") authorId: String,
                                 @Query(value = "apiFeedType") apiFeedType: String,
                                 @Query(value = "start") start: Int,
                                 @Query(value = "limit") limit: Int,
                                 @Query(value = "requirePictures") requirePictures: Int?): Single<HomefeedListDto>

    /**
     * Mobile Pro Subscription API for the available subscription plans
     * @return the available [SubscriptionPlanDto]s
     */
    @GET("/pss/v2/plans")
    fun getProSubscriptionPlans(): Single<Array<SubscriptionPlanDto>>
}
