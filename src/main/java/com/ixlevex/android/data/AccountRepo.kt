/*
 * Declares the account contract: loading and syncing the user, reading profile, unit and
 * notification settings, and pushing taste, profile, subscription and sort changes. Synchronous
 * properties give current values. Single is used for one-shot loads and Completable for writes
 * that report only success or failure. Flowable and BehaviorSubject carry values that change over
 * time.
 */
package com.ixlevex.android.data

import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity
import com.ixlevex.android.data.feature.account.model.AccountSettings
import com.ixlevex.android.data.feature.account.model.CookingSkill
import com.ixlevex.android.data.feature.account.model.Cuisine
import com.ixlevex.android.data.feature.account.model.EmailSubscriptionItemModel
import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

interface AccountRepo {

    companion object {
        /**
         * The shared limits are 400 characters for a description and 100 for a name. As const
         * values in the companion object, they are read as AccountRepo.MAX_CHAR_OF_NAME without an
         * instance.
         */
        const val MAX_CHAR_OF_DESCRIPTION = 400
        const val MAX_CHAR_OF_NAME = 100
    }

    fun initUser(): Single<UserDto>

    /**
     * Using this Flowable the repository can emit events of changes of the User.
     * We can start subscribe on this Flowable to have the User on Consumer application sides.
     */
    val flowableUser: Flowable<UserEntity>
    /**
     * Nullable, so callers must handle the case where no user is present; flowableUser instead
     * delivers UserEntity values as they are emitted.
     */
    val currentUser: UserEntity?

    val userName: String

    fun getEmailSubscriptions(): Single<List<EmailSubscriptionItemModel>>

    /**
     * A BehaviorSubject holds the latest imperial flag and replays it to each new subscriber;
     * areMeasurementsImperial and setIsImperial are the synchronous read and write beside it.
     */
    val observableMeasurementsImperial: BehaviorSubject<Boolean>
    fun areMeasurementsImperial(): Boolean
    fun setIsImperial(isImperial: Boolean)

    val accountSettings: AccountSettings

    fun getPlaceholderEmailWithIterableSDK(): String

    /**
     * This function check locally if user is current user
     */
    fun isThisCurrentUser(profileName: String): Boolean

    fun setIxlevexNotificationsEnabled(isEnabled: Boolean): Completable
    fun isIxlevexNotificationsEnabled(): Boolean

    fun deleteLocalUserProfile()

    /**
     * userSkills may be null, and the Completable tells the caller only whether the update
     * succeeded.
     */
    fun updateUserCookingSkills(filtersPreferences: FiltersPreferences, userSkills: CookingSkill?): Completable

    fun updateUserDietaryPreferences(filtersPreferences: FiltersPreferences, cuisines: List<String>): Completable

    fun getFavoriteCuisines(): Single<List<Cuisine>>

    /**
     * Takes mutable lists and a plain string for the cooking skill, unlike
     * updateUserCookingSkills, which takes a nullable CookingSkill.
     */
    fun saveTastes(disliked: MutableList<String>, allergies: MutableList<String>, diets: MutableList<String>, cuisine: MutableList<String>, cookingSkill: String): Completable

    fun updateProfile(userName: String, description: String?): Completable

    fun setFirstSyncDone(): Completable

    fun updateUserSubscriptions(unsubscriptions: List<String>): Completable

    fun updateUserCollectionSortOption(userSortByOptionsEnum: CollectionsSortEnum): Completable

    fun updateUserCollectionRecipesSortOption(userSortByOptionsEnum: CollectionRecipesSortEnum): Completable

    fun setShowOnlyRecipesWithImages(isOnlyWithImages: Boolean)

    fun updateIngredients(filtersPreferences: FiltersPreferences): Completable
    fun syncUser(): Single<UserDto>
    val isUserWhirlpoolConnected: Boolean

    val showVoiceControlFlag: Boolean
    fun setShowVoiceControlFlag(isShowVoiceControl: Boolean)

    val isUserNameInvalid: Boolean
}
