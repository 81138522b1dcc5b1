/*
 * Defines the Room row for the locally stored current user. The data class constructor is the
 * column list, and the nested objects and the policy list go into columns through Gson type
 * converters that turn them into JSON strings.
 */
package com.ixlevex.android.data.feature.account.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixlevex.android.data.feature.account.remote.mapper.UserPreferencesDto
import com.ixlevex.android.data.feature.account.remote.model.AttributesDto
import com.ixlevex.android.data.feature.account.remote.model.IdentitiesDto
import com.ixlevex.android.data.feature.account.remote.model.ProUserDto
import com.ixlevex.android.data.feature.account.remote.model.UserPolicyDto

/**
 * Every field but paywallAccessLevel has a default, so each construction must pass that value.
 * isFirstSyncDone and paywallAccessLevel are var and can change after construction.
 */
@Entity(tableName = "current_user")
data class UserEntity(
    val ixlevexId: String = "",
    val policies: List<UserPolicyDto> = emptyList(),
    val attributes: AttributesDto = AttributesDto(),
    val userPreferences: UserPreferencesDto = UserPreferencesDto(),
    val identities : IdentitiesDto = IdentitiesDto(),
    val createDate: String = "",
    val description: String = "",
    val email: String = "",
    val firstName: String = "",
    val profileName: String = "",
    val ixlevexUsername: String = "",
    val displayName: String = "",
    val gender: String = "",
    val lastName: String = "",
    val pictureUrl: String? = null,
    val proUser: ProUserDto? = null,
    var isFirstSyncDone: Boolean = false,
    var paywallAccessLevel: String
) {
    // The localId column is the table's primary key. Its one fixed value keeps a single row, which
    // each save replaces.
    @PrimaryKey
    var localId :String = "single_user_id"

    companion object{
        const val TABLE_NAME = "current_user"
    }
}
