/*
 * Wraps the collection endpoints of IxlevexApi (listing, deleting, renaming, creating, adding and
 * removing recipes, yumming) as RxJava Single or Completable streams. Each stream subscribes on
 * the io scheduler. Nothing is requested until a caller subscribes. Some methods check the
 * username and collection URL first and return an error stream carrying ApiException without
 * calling the API. Collection URLs are URL-encoded before they reach the API. The class keeps no
 * state besides the API it is given.
 */
package com.ixlevex.android.data.feature.collection.remote

import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity
import com.ixlevex.android.data.feature.account.remote.model.ProfileResponseDto
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto
import com.ixlevex.android.data.feature.collection.remote.model.CollectionExpandedDto
import com.ixlevex.android.data.feature.collection.remote.model.CollectionsDto
import com.ixlevex.android.data.feature.collection.remote.model.UserCollectionsDto
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.data.remote.exception.ApiException
import com.ixlevex.android.data.remote.rest.IxlevexApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

class CollectionRemoteDataStore(
    private val ixlevexApi: IxlevexApi
) {

    fun fetchCollections(
        user: UserEntity?, sortOption: CollectionsSortEnum, limit: Int
    ): Single<CollectionExpandedDto> {
        // A null user or username is not rejected here; an empty username goes to the API instead.
        val username = user?.ixlevexUsername ?: ""
        return ixlevexApi.getCollections(username, sortOption.apiSortOption, limit)
            .subscribeOn(Schedulers.io())
    }

    fun deleteCollection(
        user: UserEntity?,
        collectionUrl: String?
    ): Completable {

        // The check runs before any request, so a missing value fails the Completable without
        // touching the network.
        if (user?.ixlevexUsername.isNullOrEmpty()
            || collectionUrl.isNullOrEmpty()
        ) {
            return Completable.error(ApiException("Username or CollectionUrl is missing"))
        }

        // The !! cannot throw, because the check above already returned for a null or empty
        // username.
        return ixlevexApi.deleteCollection(
            user?.ixlevexUsername!!,
            URLEncoder.encode(collectionUrl, "UTF-8")
        )
            .subscribeOn(Schedulers.io())
    }

    fun updateCollectionName(
        user: UserEntity?,
        collectionUrl: String,
        newCollectionName: String,
        newCollectionDescription: String
    ): Single<CollectionsDto> {

        val userName = user?.ixlevexUsername

        // isNullOrEmpty lets the compiler treat userName as non-null below, so no !! is needed.
        if (userName.isNullOrEmpty()
            || collectionUrl.isEmpty()
        ) {
            return Single.error(ApiException("Username or CollectionUrl is missing"))
        }

        return ixlevexApi.updateCollectionName(
            userName,
            URLEncoder.encode(collectionUrl, "UTF-8"), true, newCollectionName, newCollectionDescription
        )
            .subscribeOn(Schedulers.io())
    }

    fun getProfileDetails(profileName: String): Single<ProfileResponseDto> {

        return ixlevexApi.getProfileDetails(profileName)
            .subscribeOn(Schedulers.io())
    }

    fun addCollection(
        newCollectionName: String, collectionDescription: String,
        recipeId: String?, recipeType: RecipeType?
    ): Single<CollectionDto> {
        // A recipe id selects the endpoint that creates the collection and adds the recipe in one
        // call.
        return if (recipeId != null) {
            addCollectionWithRecipe(
                newCollectionName,
                collectionDescription,
                recipeId,
                recipeType.toString()
            )
        } else {
            // subscribeOn is chained to the whole if-expression, so both branches run on the io
            // scheduler.
            ixlevexApi.addNewCollection(true, newCollectionName, collectionDescription)
        }.subscribeOn(Schedulers.io())
    }

    // Finds the newly added collection in the response by its name
    private fun addCollectionWithRecipe(
        newCollectionName: String,
        collectionDescription: String, recipeId: String, recipeType: String
    ): Single<CollectionDto> {

        // Only the UrbUrl type is forwarded. Any other type sends null, and a null RecipeType
        // arrives here as the string "null", which never matches.
        val recipeTypeUrb = RecipeType.UrbUrl.toString()

        return ixlevexApi.addNewCollectionWithRecipe(
            true, newCollectionName, collectionDescription, recipeId,
            if (recipeTypeUrb == recipeType) recipeTypeUrb else null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { userCollectionsDto: UserCollectionsDto ->
                for (collectionDto in userCollectionsDto.collections!!) {
                    if (collectionDto.name == newCollectionName) {
                        return@map collectionDto
                    }
                }
                // Throwing inside map turns into an onError of the Single rather than a crash.
                throw ApiException("added collection not found, this should not happen")
            }
    }

    fun addToCollection(
        collectionUrl: String,
        recipeId: String,
        recipeType: RecipeType?
    ): Completable {

        // For example, "a/b c" becomes "a%2Fb+c", because URLEncoder encodes a slash as %2F and a
        // space as +.
        val encodedUrl = URLEncoder.encode(collectionUrl, "UTF-8")

        return ixlevexApi.addToColection(
            encodedUrl,
            recipeId,
            if (RecipeType.UrbUrl == recipeType) recipeType.toString() else null
        )
            .subscribeOn(Schedulers.io())
    }

    fun removeFromCollection(
        user: UserEntity?,
        collectionUrl: String,
        recipeId: String,
        recipeType: RecipeType?
    ): Completable{

        val encodedCollectionUrl = URLEncoder.encode(collectionUrl, "UTF-8")
        val encodedRecipeId = URLEncoder.encode(recipeId, "UTF-8")
        // The encoded username is empty only when the user or username is null or empty, because
        // encoding "" yields "".
        var encodedUsername = URLEncoder.encode(user?.ixlevexUsername ?: "", "UTF-8")

        // The URL is checked unencoded, but an empty string encodes to empty anyway, so both
        // checks agree.
        if (encodedUsername.isEmpty()
            || collectionUrl.isEmpty()
        ) {
            return Completable.error(ApiException("username or collectionUrl is missing"))
        }

        // Unlike addToCollection, the recipe id is URL-encoded here as well.
        return ixlevexApi.removeFromCollection(
            encodedUsername,
            encodedCollectionUrl, encodedRecipeId, if (RecipeType.UrbUrl == recipeType) recipeType.toString() else null
        )
            .subscribeOn(Schedulers.io())
    }

    fun yumRecipe(
        username: String, recipeId:String
    ): Completable {

        // The username and recipe id are passed unchanged, with no encoding or empty check.
        return ixlevexApi.yumRecipe(username, recipeId)
            .subscribeOn(Schedulers.io())
    }

    fun unYumRecipe(
        username: String, collection: String, recipe:String
    ): Completable {

        // All three strings go to the API as given, with no validation or encoding.
        return ixlevexApi.unYumRecipe(username, collection, recipe)
            .subscribeOn(Schedulers.io())
    }


}
