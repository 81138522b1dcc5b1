package com.ixlevex.android.data.feature.account.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity
import com.ixlevex.android.data.feature.account.remote.mapper.UserPreferencesDto
import com.ixlevex.android.data.feature.account.remote.model.AttributesDto
import io.reactivex.Flowable

/**
 * The UPDATE queries in this DAO have no WHERE clause, so each one changes every row in
 * current_user.
 */
@Dao
interface UserDao {
    /**
     * A conflicting row is overwritten rather than making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserEntity)

    /**
     * Room emits again on this Flowable whenever current_user changes.
     */
    @get:Query("SELECT * FROM current_user")
    val flowableUser: Flowable<UserEntity>

    @get:Query("SELECT * FROM current_user")
    val user: UserEntity?

    @Query("DELETE FROM current_user")
    fun deleteUser()

    /*
     * This is a RoomDB Query that updates the current user details with the provided parameters.
     */
    @Query("UPDATE current_user SET profileName =:profileName, displayName =:displayName, description =:description")
    fun updateProfile(profileName: String?, displayName: String?, description: String?)

    /**
     * The preferences object is written through UserConverter's UserPreferencesDto converter as a
     * JSON string.
     */
    @Query("UPDATE current_user SET userPreferences =:preferences ")
    fun updateUserPreferences(preferences: UserPreferencesDto?)

    /*
     * This is a RoomDB Query that updates the current user details with the provided parameters.
     */
    @Query("UPDATE current_user SET attributes =:attributes")
    fun updateAttributes(attributes: AttributesDto?)

    /*
     * This is a RoomDB Query that updates the current user details with the provided parameters.
     */
    @Query("UPDATE current_user SET isFirstSyncDone =:firstSyncDone")
    fun updateFirstSyncDone(firstSyncDone: Boolean)
}
