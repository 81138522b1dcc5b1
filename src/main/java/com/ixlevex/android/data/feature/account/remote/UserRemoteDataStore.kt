/*
 * Sends profile, preference, sort-order and taste updates to IxlevexApi, and deletes a user record
 * through IterableApi. Most methods build a request body or argument lists from their inputs. They
 * then return the API's Single or Completable set to run on the io scheduler, so the request only
 * starts when the caller subscribes. deleteUsersIterable is the exception: it subscribes itself
 * and only logs the result.
 */
package com.ixlevex.android.data.feature.account.remote

import android.util.ArrayMap
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity
import com.ixlevex.android.data.feature.account.remote.model.ProfileResponseDto
import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.remote.rest.IterableApi
import com.ixlevex.android.data.remote.rest.IxlevexApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class UserRemoteDataStore constructor(
    private val ixlevexApi: IxlevexApi,
    private val iterableApi: IterableApi
) {
    /**
     * Logger bound to this instance. It is used for debug traces of each call and for the Iterable
     * deletion error.
     */
    private val yLog: YLog = YLog.getLogger(this)

    fun getUser(): Single<UserDto> {
        yLog.d("getUser()")
        return ixlevexApi
            .getUser()
            .subscribeOn(Schedulers.io())
    }

    fun updateUserProfile(
        profileName: String?,
        newUserName: String,
        description: String?
    ): Single<ProfileResponseDto> {
        yLog.d("updateUserProfile to $newUserName")
        return ixlevexApi.putUserProfile(profileName, newUserName, description)
            .subscribeOn(Schedulers.io())
    }

    fun updatePreferences(user: UserEntity, isEnableNotification: Boolean): Completable {
        yLog.d("updatePreferences - isEnableNotification :$isEnableNotification")

        // Only first and last name are taken from the entity. The notification key is added only
        // when notifications are enabled, so turning them off sends the map without that key
        // rather than with an empty value.
        val userPreferences: MutableMap<String, String> = ArrayMap()
        userPreferences["firstName"] = user.firstName
        userPreferences["lastName"] = user.lastName
        if (isEnableNotification) {
            userPreferences["notification-preference[]"] = USER_NOTIFICATIONS_OPTION
        }
        return ixlevexApi.updateUserPrefs(userPreferences)
            .subscribeOn(Schedulers.io())
    }

    fun updateUserSortCollectionOption(collectionSortOption: String): Completable {

        // The endpoint takes a list of attribute/value maps. Here the list holds a single entry,
        // for example attribute sortby-collections-order with the given option as its value.
        val collectionPostBody = ArrayMap<String, String>()
        collectionPostBody["attribute"] =
            USER_PREFFERENCE_SORT_COLLECTION
        collectionPostBody["value"] = collectionSortOption

        return ixlevexApi.updateUserSortCollectionOption(listOf(collectionPostBody))
            .subscribeOn(Schedulers.io())
    }


    fun updateUserSortCollectionRecipeOption(collectionRecipesSortTypeEnum: String): Completable {

        val collectionPostBody = ArrayMap<String, String>()
        // Same shape as the collection sort body, but keyed by the items-order attribute.
        collectionPostBody["attribute"] =
            USER_PREFFERENCE_SORT_COLLECTION_RECIPE
        collectionPostBody["value"] = collectionRecipesSortTypeEnum

        return ixlevexApi.updateUserSortCollectionRecipeOption(listOf(collectionPostBody))
            .subscribeOn(Schedulers.io())
    }

    fun updateDietaryPrefs(
        preferences: FiltersPreferences,
        userCuisines: List<String>,
        cookingSkill: String
    ): Completable {
        yLog.d("updateDietaryPreferences")
        val diets: MutableList<String> = ArrayList()
        for (filter in preferences.diets) {
            if (filter.isSet) {
                diets.add(filter.searchValue)
            }
        }
        val allergies: MutableList<String> = ArrayList()
        // Destructures each allergy, using its third and fourth components as the search value and
        // the set flag. As with diets above, only set entries are sent.
        for ((_, _, searchValue, isSet) in preferences.allergies) {
            if (isSet) {
                allergies.add(searchValue)
            }
        }
        val dislikes: MutableList<String> = ArrayList()
        for (ingredient in preferences.dislikedIngredients) {
            // Every disliked ingredient is sent, lowercased with the device's default locale, so
            // Onion becomes onion.
            val lowercased = ingredient.lowercase(Locale.getDefault())
            dislikes.add(lowercased)
        }
        return ixlevexApi
            .postUserTastes(dislikes, allergies, diets, userCuisines, cookingSkill)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Passes the lists through unchanged, with no filtering by set flag and no lowercasing, unlike
     * the overload above.
     */
    fun updateDietaryPrefs(
        disliked: List<String>,
        allergies: List<String>,
        diets: List<String>,
        cuisine: List<String>,
        cookingSkill: String
    ): Completable {
        return ixlevexApi.postUserTastes(
            disliked,
            allergies,
            diets,
            cuisine,
            cookingSkill
        )
            .subscribeOn(Schedulers.io())
    }

    fun deleteUsersIterable(iterableApiKey: String, placeholderEmail: String) {
        // Subscribes here and discards the Disposable, so the method returns at once. Callers
        // receive neither completion nor error; both are only logged.
        iterableApi.deleteIterableForUser(placeholderEmail, iterableApiKey)
            .subscribeOn(Schedulers.io())
            .subscribe({
                       yLog.d("deleteUsersIterable onComplete")

                   },{
                      yLog.e("deleteUsersIterable onError:", it)
                   })
    }

    companion object {
        /**
         * Public, unlike the two sort attribute keys below.
         */
        const val USER_NOTIFICATIONS_OPTION = "notification-mobile-shopping-push"
        private const val USER_PREFFERENCE_SORT_COLLECTION = "sortby-collections-order"
        private const val USER_PREFFERENCE_SORT_COLLECTION_RECIPE = "sortby-items-order"
    }

}
