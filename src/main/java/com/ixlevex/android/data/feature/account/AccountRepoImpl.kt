/*
 * Implements the account repository over a local user store, which holds the cached UserEntity and
 * device flags, and over remote user and GDPR stores plus cached metadata. Reads mostly answer
 * straight from the local store. Several writes change local state first and then push the same
 * values to the server, either directly or chained with andThen so the remote call starts only
 * after the local one completes. Reactive results are returned unsubscribed, and several chains
 * run work on the io scheduler and deliver on the Android main thread. initUser and syncUser both
 * fetch and store the remote user, but only initUser also makes the extra remote calls in
 * onInitUserSuccess.
 */
package com.ixlevex.android.data.feature.account

import android.text.TextUtils

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity
import com.ixlevex.android.data.feature.account.mapper.UserCuisineMapper
import com.ixlevex.android.data.feature.account.mapper.UserSubscriptionsMapper
import com.ixlevex.android.data.feature.account.model.AccountSettings
import com.ixlevex.android.data.feature.account.model.CookingSkill
import com.ixlevex.android.data.feature.account.model.Cuisine
import com.ixlevex.android.data.feature.account.model.EmailSubscriptionItemModel
import com.ixlevex.android.data.feature.account.remote.GdprRemoteDataStore
import com.ixlevex.android.data.feature.account.remote.UserRemoteDataStore
import com.ixlevex.android.data.feature.account.remote.model.ProfileResponseDto
import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore
import com.ixlevex.android.data.feature.auth.model.ConnectedStateEnum
import com.ixlevex.android.data.feature.collection.local.CollectionLocalDataStore
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum
import com.ixlevex.android.data.feature.facilitation.local.MetadataLocalStore
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.local.ApiKeysLocalStore
import com.ixlevex.android.data.remote.exception.AuthException
import com.ixlevex.android.data.util.PushNotificationUtils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import io.reactivex.subjects.BehaviorSubject

class AccountRepoImpl(
        private val userRemoteDS: UserRemoteDataStore,
        private val userLocalDS: UserLocalDataStore,
        private val gdprRemoteDS: GdprRemoteDataStore,
        private val metadataLocalStore: MetadataLocalStore,
        private val authLocalDataStore: AuthLocalDataStore,
        private val collectionLocalDS: CollectionLocalDataStore) : AccountRepo {

    private val yLog = YLog.getLogger(this)

    override val currentUser: UserEntity?
        get() = userLocalDS.user

    override val flowableUser: Flowable<UserEntity>
        get() = userLocalDS.flowableUser

    /**
     * True when no user is stored or the username is null or empty, since TextUtils.isEmpty treats
     * null as empty.
     */
    override val isUserNameInvalid: Boolean
        get() {
            val user = userLocalDS.user
            return (user == null || TextUtils.isEmpty(user.ixlevexUsername))
        }

    override val showVoiceControlFlag: Boolean
        get() = userLocalDS.showVoiceControlFlag

    override fun deleteLocalUserProfile() {
        yLog.d("deleteLocalUserProfileOnLogout")
        userLocalDS.deleteUser()
    }

    /**
     * The user is read when this method is called, not when the Completable is subscribed. With no
     * stored user the result errors with AuthException and no remote call is made.
     */
    override fun updateProfile(userName: String, description: String?): Completable {
        yLog.d("updateProfile: ")
        val user = userLocalDS.user
        return if (user != null) {
            userRemoteDS.updateUserProfile(
                    user.profileName, userName, description)
                    .doOnSuccess { responseDto -> this.updateProfile(responseDto) }
                    .ignoreElement()
        } else {
            Completable.error(AuthException("User not logged in"))
        }
    }

    /**
     * Stores the returned profile first, then re-reads the local user so the collections update
     * receives the user as it stands after that update.
     */
    private fun updateProfile(responseDto: ProfileResponseDto) {
        userLocalDS.updateUserProfile(responseDto)
        collectionLocalDS.updateAccountCollections(responseDto, userLocalDS.user)
    }

    /**
     * The preference list is built at call time and is empty when there is no user or no
     * attributes. firstOrError takes only the first cached metadata emission and errors if the
     * stream completes empty. Both subscription and delivery happen on io.
     */
    override fun getFavoriteCuisines(): Single<List<Cuisine>> {
        yLog.d("getFavoriteCuisines")
        val user = userLocalDS.user
        val cuisines: List<String>? = if (user != null && user.attributes != null) {
            user.attributes!!.cuisinePreferences
        } else {
            null
        }
        val userCusinePref: List<String> = if (cuisines != null)
            user!!.attributes!!.cuisinePreferences
        else
            ArrayList<String>()
        return metadataLocalStore.cachedMetadata
                .firstOrError()
                .subscribeOn(io())
                .observeOn(io())
                .map { dto ->
                    UserCuisineMapper().apply(dto!!, userCusinePref)
                }
    }

    /**
     * onInitUserSuccess runs in doOnSuccess, before observeOn, so local saving finishes before the
     * subscriber sees the user on the main thread. Errors are only logged here and still reach the
     * subscriber.
     */
    override fun initUser(): Single<UserDto> {
        yLog.d("initUser")
        return userRemoteDS.getUser()
                .doOnSuccess(this::onInitUserSuccess)
                .doOnError { yLog.d("failed getUser: ", it) }
                .observeOn(mainThread())
    }

    private fun onInitUserSuccess(userDto: UserDto) {
        yLog.d("user full name: ${userDto.fullName?.first} ${userDto.fullName?.last}")
        yLog.d("user email: ${userDto.email}")
        yLog.d("user create date: ${userDto.createDate}")
        // saveUser returns the stored entity, which is then passed to updatePreferences with the
        // enabled flag set to true.
        val user = userLocalDS.saveUser(userDto)
        userRemoteDS.deleteUsersIterable(ApiKeysLocalStore().getIterableApiKey(), userLocalDS.getPlaceholderEmailWithIterableSDK())
        userRemoteDS.updatePreferences(user, true)
    }

    /**
     * andThen subscribes the GDPR call only after the local update completes, so a local error
     * skips the remote call.
     */
    override fun updateUserSubscriptions(unsubscriptions: List<String>): Completable =
            userLocalDS.updateUserSubscriptions(unsubscriptions)
                    .andThen(gdprRemoteDS.subscribeUserToCategories(unsubscriptions))
                    .subscribeOn(io())
                    .observeOn(mainThread())

    /**
     * The subscription list is copied into a fresh mutable list at call time and stays empty when
     * there is no user or no attributes. Like getFavoriteCuisines, this uses only the first
     * metadata emission, but the result is delivered on the main thread.
     */
    override fun getEmailSubscriptions(): Single<List<EmailSubscriptionItemModel>> {
        val user = userLocalDS.user

        val subscriptions = mutableListOf<String>().apply {
            user?.let { user ->
                user.attributes?.let {
                    addAll(it.emailSubscriptionPreference)
                }
            }
        }

        return metadataLocalStore.cachedMetadata
                .firstOrError()
                .subscribeOn(io())
                .map(UserSubscriptionsMapper(subscriptions))
                .observeOn(mainThread())
    }

    override val accountSettings: AccountSettings get() {
        return userLocalDS.accountSettings
    }

    override fun setIsImperial(isImperial: Boolean) {
        userLocalDS.setIsImperial(isImperial)
    }

    override fun areMeasurementsImperial(): Boolean = userLocalDS.areMeasurementsImperial()
    override val observableMeasurementsImperial: BehaviorSubject<Boolean>
        get() = userLocalDS.observableMeasurementsImperial

    override fun setShowOnlyRecipesWithImages(isOnlyWithImages: Boolean) {
        userLocalDS.setShowOnlyRecipesWithImagesFlag(isOnlyWithImages)
    }

    override fun isIxlevexNotificationsEnabled() =
            userLocalDS.receiveIxlevexNotificationsFlag

    /**
     * The user is read and the flag stored when this method is called. The push token is fetched
     * or disabled, and the device is registered with registerDeviceTokenWithIterableSDK, all
     * before the caller subscribes. The remote preference update runs only when the connection
     * state is at least CONNECTED_AND_SYNCED and a user exists; otherwise the result completes at
     * once.
     */
    override fun setIxlevexNotificationsEnabled(isEnabled: Boolean): Completable {
        val user = userLocalDS.user
        userLocalDS.setReceiveIxlevexNotificationsFlag(isEnabled)
        if (isEnabled) {
            PushNotificationUtils.getFirebaseTokenAsync(null)
        } else {
            PushNotificationUtils.disableFirebaseNotifications()
        }
        PushNotificationUtils.registerDeviceTokenWithIterableSDK()
        return if (authLocalDataStore.connectedState.isAtLeast(ConnectedStateEnum.CONNECTED_AND_SYNCED) && user != null) {
            userRemoteDS.updatePreferences(user, isEnabled).subscribeOn(io())
        } else {
            Completable.complete()
        }
    }

    override fun getPlaceholderEmailWithIterableSDK() = userLocalDS.getPlaceholderEmailWithIterableSDK()

    override fun setShowVoiceControlFlag(isShowVoiceControl: Boolean) {
        userLocalDS.setShowVoiceControlFlag(isShowVoiceControl)
    }

    /**
     * Sends the preferences to the remote store only; no local field is updated here.
     */
    override fun saveTastes(
            disliked: MutableList<String>,
            allergies: MutableList<String>,
            diets: MutableList<String>,
            cuisine: MutableList<String>,
            cookingSkill: String): Completable =
            userRemoteDS.updateDietaryPrefs(disliked, allergies, diets, cuisine, cookingSkill)

    /**
     * The user snapshot is taken before the local cooking skill update, but only its cuisines are
     * used. The remote skill comes from userSkills itself, with a null userSkills sent as an empty
     * string.
     */
    override fun updateUserCookingSkills(filtersPreferences: FiltersPreferences,
                                         userSkills: CookingSkill?): Completable {
        yLog.d("updateUserCookingSkills")
        val user = userLocalDS.user
        userLocalDS.updateUserCookingSkill(userSkills)
        val cuisineStrings: List<String> = if (user?.attributes != null) {
            user.attributes.cuisinePreferences
        } else {
            ArrayList()
        }
        return userRemoteDS.updateDietaryPrefs(filtersPreferences, cuisineStrings, userSkills?.serializeName ?: "")
    }

    /**
     * Sends the stored cuisines and only the first stored cooking skill. For example, skills [a,
     * b] send a, while a missing or empty list sends an empty string.
     */
    override fun updateIngredients(filtersPreferences: FiltersPreferences): Completable {
        yLog.d("updateUserFilters")
        val user = userLocalDS.user
        val cookingSkills = if (user != null && user.attributes != null) {
            user.attributes.cookingSkills
        } else {
            null
        }
        val hasUserSkills = cookingSkills != null && cookingSkills.isNotEmpty()
        val cuisineStrings: List<String> = if (user?.attributes != null) {
            user.attributes.cuisinePreferences
        } else {
            ArrayList()
        }
        return userRemoteDS.updateDietaryPrefs(filtersPreferences, cuisineStrings,
                if (hasUserSkills) user?.attributes?.cookingSkills?.get(0) ?: "" else "")
    }

    /**
     * Saves the new cuisines locally, then sends those same cuisines. The cooking skill still
     * comes from the user snapshot taken before that save, using the same first-or-empty rule as
     * updateIngredients.
     */
    override fun updateUserDietaryPreferences(filtersPreferences: FiltersPreferences,
                                              cuisines: List<String>): Completable {
        yLog.d("updateUserDietaryPreferences")
        val user = userLocalDS.user
        userLocalDS.updateUserCuisines(cuisines)
        val cookingSkills = if (user != null && user.attributes != null) {
            user.attributes.cookingSkills
        } else {
            null
        }
        val hasUserSkills = cookingSkills != null && cookingSkills.isNotEmpty()
        return userRemoteDS.updateDietaryPrefs(filtersPreferences, cuisines,
                if (hasUserSkills) user?.attributes?.cookingSkills?.get(0) ?: "" else "")
    }

    override val isUserWhirlpoolConnected: Boolean
        get() = userLocalDS.isUserWhirlpoolConnected()

    /**
     * Only the local store is updated, and subscribeOn(io) moves that work off the caller's
     * thread.
     */
    override fun setFirstSyncDone(): Completable {
        yLog.d("setFirstSyncDone")
        return userLocalDS.updateFirstSyncDone(true).subscribeOn(io())
    }

    /**
     * Returns an empty string when there is no user or the username is null.
     */
    override val userName: String get() {
        return this.currentUser?.ixlevexUsername ?: ""
    }

    /**
     * Unlike initUser, this only saves the fetched user and makes no other remote calls.
     */
    override fun syncUser(): Single<UserDto> {
        yLog.d("syncUser")
        return userRemoteDS.getUser()
                .doOnSuccess { userDto -> userLocalDS.saveUser(userDto) }
                .doOnError { ex -> yLog.d("failed getUser: ", ex) }
                .observeOn(mainThread())
    }

    /**
     * The same apiSortOption value is stored locally first, and andThen sends it to the server
     * only after the local write succeeds.
     */
    override fun updateUserCollectionSortOption(userSortByOptionsEnum: CollectionsSortEnum): Completable {
        yLog.d("updateUserCollectionSortOption")
        return userLocalDS.updateSortCollectionsOption(userSortByOptionsEnum.apiSortOption)
                .andThen(userRemoteDS.updateUserSortCollectionOption(userSortByOptionsEnum.apiSortOption))
    }

    /**
     * Follows the same local-then-remote order as updateUserCollectionSortOption, but for recipe
     * sorting within collections.
     */
    override fun updateUserCollectionRecipesSortOption(userSortByOptionsEnum: CollectionRecipesSortEnum): Completable {
        yLog.d("updateUserCollectionRecipesSortOption")
        return userLocalDS.updateSortRecipesOption(userSortByOptionsEnum.apiSortOption)
                .andThen(userRemoteDS.updateUserSortCollectionRecipeOption(userSortByOptionsEnum.apiSortOption))
    }

    override fun isThisCurrentUser(profileName: String) = userLocalDS.isThisCurrentUser(profileName)
}
