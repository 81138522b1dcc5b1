/*
 * Keeps the signed-in user's local state in two stores: one Room user row reached through UserDao,
 * and app settings in shared preferences reached through PreferencesHelper. On construction it
 * subscribes to the DAO's user stream, so each emitted row replaces the heap cache `user` and
 * sends a UserUpdatedEvent. Most attribute and preference updates read that cache, copy or change
 * a part of it, and write it back through the DAO, so they depend on a row having already been
 * emitted. The imperial-measurements flag is mirrored into a BehaviorSubject so that observers get
 * the current value as soon as they subscribe. saveUser and updateFirstSyncDone serialize on the
 * DAO instance.
 */
package com.ixlevex.android.data.feature.account.local

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.local.db.converters.UserConverter
import com.ixlevex.android.data.feature.account.local.db.dao.UserDao
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity
import com.ixlevex.android.data.feature.account.model.AccountSettings
import com.ixlevex.android.data.feature.account.model.CookingSkill
import com.ixlevex.android.data.feature.account.remote.mapper.UserPreferencesDto
import com.ixlevex.android.data.feature.account.remote.model.ProfileResponseDto
import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.local.PreferencesHelper
import com.ixlevex.android.data.tracking.UserAnalyticsHelperDelegate
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.data.model.UserUpdatedEvent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.UUID

/**
 * localeCountryCode is compared with Locale.US.country only when choosing the default unit system,
 * e.g. "US" gives imperial and "DE" gives metric.
 */
class UserLocalDataStore(
    private val dao: UserDao,
    private val trackingDelegate: UserAnalyticsHelperDelegate,
    private val localeCountryCode: String
) {

    private val yLog = YLog.getLogger(this)

    /**
     * Without this name the property getter would compile to getUser(), which would clash on the
     * JVM with the getUser() function declared below.
     */
    @get:JvmName("userCache")
    var user: UserEntity? = null // heap cache
        private set
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, and this one is given a
     * value in init before any caller can reach it.
     */
    private val measurementsImperialBehaviorSubject = BehaviorSubject.create<Boolean>()
    private val prefsHelper = PreferencesHelper.getInstance()

    init {
        // Property initializers and init blocks run in textual order, so prefsHelper (declared
        // above) is already set when this block reads it; moving init above that declaration would
        // break it.
        observeUser()
        // Set measurements to default in case is it not available in Prefs
        if (!prefsHelper.contains(SETTINGS_IXLEVEX_MEASUREMENTS_KEY)) {
            // This runs only when the key is absent. When a stored value already exists,
            // the subject is seeded with that value instead.
            setMeasurementsToDefault()
        } else {
            measurementsImperialBehaviorSubject.onNext(areMeasurementsImperial())
        }
    }

    private fun observeUser() {
        // Every row Room emits, the first one and each later change, overwrites the cache on the
        // io scheduler, so DAO writes made elsewhere in this class reach `user` asynchronously
        // rather than when the write call returns.
        flowableUser
            .observeOn(Schedulers.io())
            .subscribe(
                { userEntity ->
                    applyUserToHeapCache(userEntity)
                    Analytics.trackEvent(UserUpdatedEvent(trackingDelegate.createUserData(userEntity)))
                },
                { error -> yLog.e("subscribe to UserEntity onError: $error") }
            )
    }

    private fun applyUserToHeapCache(userEntity: UserEntity?) {
        user = userEntity
    }

    // Room

    fun saveUser(userDto: UserDto): UserEntity {
        yLog.d("saveUser()")
        // The converter receives dao.user together with the incoming DTO and builds the entity
        // that gets written. The read and the insert hold the DAO (the database's one instance), as
        // updateFirstSyncDone does, so a first sync marked in between is not written back as not done.
        val userEntity = synchronized(dao) {
            // dao.user may be null when no row exists yet, and it is passed to the converter as
            // is.
            dao.user.let { UserConverter().toUserEntity(it, userDto) }.also {
                // The cache is set before the insert so getUser() returns the new entity at once,
                // without waiting for the stream to emit again.
                applyUserToHeapCache(it)
                dao.insertUser(it)
            }
        }

        // This runs outside the lock because it only touches preferences.
        saveNotificationOption(userDto)

        return userEntity
    }

    fun deleteUser() {
        yLog.d("deleteUser()")
        dao.deleteUser()
        // The cache is cleared directly, so getUser() returns null right after the delete.
        applyUserToHeapCache(null)
    }

    val flowableUser: Flowable<UserEntity> get() {
        yLog.d("getFlowableUser()")
        // Each access builds a new Flowable whose query runs on the io scheduler rather than on
        // the caller's thread.
        return dao.flowableUser.subscribeOn(Schedulers.io())
    }

    fun getUser(): UserEntity? {
        yLog.d("getUser()")
        return user
    }

    fun isThisCurrentUser(profileName: String): Boolean {
        // If no user is cached, both sides compare null with a non-null name and give false;
        // otherwise "chef" matches when it equals either the profile name or the username.
        return user?.profileName.equals(profileName) || user?.ixlevexUsername.equals(profileName)
    }

    fun updateUserProfile(profileResponseDto: ProfileResponseDto) {
        yLog.d("updateUserProfile()")
        profileResponseDto.run {
            // A null field is written as an empty string, so a missing value replaces the stored
            // one instead of keeping it.
            dao.updateProfile(profileName ?: "", displayName ?: "", description ?: "")
        }
    }

    fun updateUserCookingSkill(userSkills: CookingSkill?) {
        yLog.d("updateUserCookingSkill()")
        val attributes = user?.attributes

        // When no user is cached or it has no attributes, nothing is written.
        attributes?.let {
            dao.updateAttributes(
                if (userSkills != null) {
                    // The whole list is replaced with a single entry, the skill's serializeName;
                    // passing null writes an empty list.
                    it.copy(cookingSkills = mutableListOf(userSkills.serializeName))
                } else {
                    it.copy(cookingSkills = mutableListOf())
                }
            )
        }
    }

    fun updateUserCuisines(cuisines: List<String>) {
        yLog.d("updateUserCookingSkill()")
        val attributes = user?.attributes

        attributes?.let {
            dao.updateAttributes(
                it.copy(
                    cuisinePreferences = ArrayList(cuisines)
                )
            )
        }
    }

    fun updateUserSubscriptions(unsubscriptions: List<String>): Completable {
        yLog.d("updateUserSubscriptions()")
        // fromAction defers the cache read until subscription, and with no subscribeOn the action
        // runs on the subscribing thread.
        return Completable.fromAction {
            val attributes = user?.attributes

            attributes?.let {
                dao.updateAttributes(
                    it.copy(
                        emailSubscriptionPreference = unsubscriptions.toMutableList()
                    )
                )
            }
        }
    }

    private fun saveNotificationOption(user: UserDto) {
        yLog.d("saveNotificationOption()")
        val editor = prefsHelper.beginTransaction()
        val notificationPreferences = user.attributes?.notificationPreferences
        notificationPreferences?.let {
            // Only whether this one entry is present matters. When notificationPreferences is
            // null, the stored flag is left as it was.
            val newValue = notificationPreferences.contains("notification-mobile-shopping-push")
            setReceiveIxlevexNotificationsFlag(newValue)
        }
        prefsHelper.endTransaction(editor)
    }

    // End Room

    // Shared Preferences

    val accountSettings: AccountSettings get() {
        // TODO: Check if user is null and return default?
        val user = user?.copy()

        var cookingSkill: CookingSkill? = null
        // This reads from the copy, so the empty check does not depend on later cache changes.
        val cookingSkills = user?.attributes?.cookingSkills

        if (!cookingSkills.isNullOrEmpty()) {
            // Only the first element of the list is turned into a CookingSkill.
            cookingSkill = CookingSkill.getCookingSkill(this.user!!.attributes?.cookingSkills?.get(0))
        }

        // These are positional arguments, so their order must follow AccountSettings' constructor.
        return AccountSettings(
            areMeasurementsImperial(),
            getShowOnlyRecipesWithImagesFlag(),
            autoplayVideosSetting,
            receiveIxlevexNotificationsFlag,
            showVoiceControlFlag,
            cookingSkill
        )
    }

    fun getShowOnlyRecipesWithImagesFlag(): Boolean {
        return prefsHelper.getBoolean(
            SETTINGS_SHOW_ONLY_RECIPES_WITH_IMAGES_KEY,
            SETTINGS_SHOW_ONLY_RECIPES_WITH_IMAGES_DEFAULT
        )
    }

    fun setShowOnlyRecipesWithImagesFlag(newValue: Boolean) {
        val editor = prefsHelper.beginTransaction()
        prefsHelper.setBoolean(SETTINGS_SHOW_ONLY_RECIPES_WITH_IMAGES_KEY, newValue, editor)
        // apply() writes the preference without waiting for the disk write to finish.
        editor.apply()
    }

    val autoplayVideosSetting: Int get() {
        return prefsHelper.getInt(SETTINGS_AUTOPLAY_VIDEOS, SETTINGS_AUTOPLAY_VIDEOS_DEFAULT)
    }

    fun setAutoplayVideosSetting(selectedValuePosition: Int) {
        val editor = prefsHelper.beginTransaction()
        prefsHelper.setInt(
            SETTINGS_AUTOPLAY_VIDEOS,
            selectedValuePosition,
            editor
        )
        editor.apply()
    }

    fun setIsImperial(isImperial: Boolean) {
        val editor = prefsHelper.beginTransaction()
        prefsHelper.setBoolean(SETTINGS_IXLEVEX_MEASUREMENTS_KEY, isImperial, editor)
        editor.apply()
        // The subject emits after the value is stored, so observers get the same value
        // areMeasurementsImperial() would return.
        measurementsImperialBehaviorSubject.onNext(isImperial)
    }

    fun areMeasurementsImperial(): Boolean {
        // The default only applies while the key is absent, and init writes the key in that case,
        // so after construction this returns the stored value.
        return prefsHelper.getBoolean(
            SETTINGS_IXLEVEX_MEASUREMENTS_KEY,
            SETTINGS_IXLEVEX_MEASUREMENTS_DEFAULT_IMPERIAL
        )
    }

    val observableMeasurementsImperial get() = measurementsImperialBehaviorSubject

    private fun setMeasurementsToDefault() {
        val editor = prefsHelper.beginTransaction()
        // For a country code of "US" this stores true (imperial); any other code stores false.
        val newValue = localeCountryCode == Locale.US.country
        prefsHelper.setBoolean(SETTINGS_IXLEVEX_MEASUREMENTS_KEY, newValue, editor)
        editor.apply()
        measurementsImperialBehaviorSubject.onNext(newValue)
    }

    val receiveIxlevexNotificationsFlag: Boolean get() {
        return prefsHelper.getBoolean(
            SETTINGS_RECEIVE_IXLEVEX_NOTIFICATIONS_KEY,
            SETTINGS_RECEIVE_IXLEVEX_NOTIFICATIONS_DEFAULT
        )
    }

    fun setReceiveIxlevexNotificationsFlag(newValue: Boolean) {
        yLog.d("setReceiveIxlevexNotifications()")
        val editor = prefsHelper.beginTransaction()
        prefsHelper.setBoolean(SETTINGS_RECEIVE_IXLEVEX_NOTIFICATIONS_KEY, newValue, editor)
        prefsHelper.endTransaction(editor)
    }

    val showVoiceControlFlag: Boolean get() {
        return prefsHelper.getBoolean(
            SETTINGS_SHOW_VOICE_CONTROL_KEY,
            SETTINGS_SHOW_VOICE_CONTROL_DEFAULT
        )
    }

    fun setShowVoiceControlFlag(newValue: Boolean) {
        val editor = prefsHelper.beginTransaction()
        prefsHelper.setBoolean(SETTINGS_SHOW_VOICE_CONTROL_KEY, newValue, editor)
        prefsHelper.endTransaction(editor)
    }

    fun getPlaceholderEmailWithIterableSDK(): String {
        // The first call generates a random address and stores it, and later calls return that
        // same stored value.
        var placeHolderValue = prefsHelper.getString(ITERABLE_EMAIL, null)
        if (placeHolderValue == null) {
            placeHolderValue = UUID.randomUUID().toString() + "@placeholder.email"
            val editor = prefsHelper.beginTransaction()
            prefsHelper.setString(ITERABLE_EMAIL, placeHolderValue, editor)
            prefsHelper.endTransaction(editor)
        }
        return placeHolderValue
    }

    fun updateSortCollectionsOption(collectionSortOption: String): Completable {
        return Completable.fromAction {
            yLog.d("updateUserSortCollectionOption()")
            // When a user is cached, its userPreferences object is changed in place rather than
            // copied before it is written. Otherwise a fresh UserPreferencesDto carrying only this
            // field is written.
            val userPreferens = user?.userPreferences ?: UserPreferencesDto()
            userPreferens.sortCollectionOrder = collectionSortOption
            dao.updateUserPreferences(userPreferens)
        }.subscribeOn(Schedulers.io())
    }

    fun updateSortRecipesOption(collectionRecipeSortOption: String): Completable {
        return Completable.fromAction {
            yLog.d("updateUserSortCollectionRecipeOption()")
            val userPreferens = user?.userPreferences ?: UserPreferencesDto()
            userPreferens.sortRecipeItemOrder = collectionRecipeSortOption
            dao.updateUserPreferences(userPreferens)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Gives false when no user is cached or it has no pro information.
     */
    fun isAccountPro() = user?.proUser?.isPro ?: false

    fun isAccountInGrandfatheringPeriod() = user?.paywallAccessLevel == USER_ACCESS_GRANDFAHTERED

    fun updateFirstSyncDone(firstSyncDone: Boolean): Completable {
        return Completable.fromAction {
            // This is the same lock saveUser holds, so this update cannot land between saveUser's
            // read and its insert.
            synchronized(dao) { dao.updateFirstSyncDone(firstSyncDone) }
        }
    }

    fun isUserWhirlpoolConnected() = user?.userPreferences?.isWhirlpoolConnected ?: false

    /**
     * The state is lowercased before comparing, so "CANCELLED" and "Cancelled" both count.
     */
    fun isTrialledAlready(): Boolean =
        user?.proUser?.state?.lowercase() == "cancelled"

    // End Shared Preferences

    companion object {

        /**
         * These public constants are the values paywallAccessLevel is compared against.
         */
        const val USER_ACCESS_BASIC = "basic"
        const val USER_ACCESS_GRANDFAHTERED = "grandfathered"

        private const val SETTINGS_SHOW_ONLY_RECIPES_WITH_IMAGES_KEY = "only_recipes_with_images"
        private const val SETTINGS_SHOW_ONLY_RECIPES_WITH_IMAGES_DEFAULT = true
        private const val SETTINGS_AUTOPLAY_VIDEOS = "autoplay_videos"
        private const val SETTINGS_AUTOPLAY_VIDEOS_DEFAULT = 0
        private const val SETTINGS_IXLEVEX_MEASUREMENTS_KEY = "ixlevex_measurements"
        private const val SETTINGS_IXLEVEX_MEASUREMENTS_DEFAULT_IMPERIAL = true
        private const val SETTINGS_RECEIVE_IXLEVEX_NOTIFICATIONS_KEY =
            "receive_ixlevex_notifications"
        private const val SETTINGS_RECEIVE_IXLEVEX_NOTIFICATIONS_DEFAULT = true
        private const val SETTINGS_SHOW_VOICE_CONTROL_KEY = "settings_show_voice_control"
        private const val SETTINGS_SHOW_VOICE_CONTROL_DEFAULT = true
        private const val ITERABLE_EMAIL = "placeholderIterableEmailAdd"
    }
}
