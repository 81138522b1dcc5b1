package com.ixlevex.android.data.feature.account.local.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity
import com.ixlevex.android.data.feature.account.remote.mapper.UserPreferencesDto
import com.ixlevex.android.data.feature.account.remote.model.AttributesDto
import com.ixlevex.android.data.feature.account.remote.model.IdentitiesDto
import com.ixlevex.android.data.feature.account.remote.model.ProUserDto
import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.feature.account.remote.model.UserPolicyDto
import com.ixlevex.android.data.util.ImageUtils

/**
 * Room type converters that store each nested DTO as a Gson JSON string column. Each pair of
 * overloads must round-trip the same type, and a new Gson instance is built on every call.
 */
class UserConverter {
    /*
     *This function handles the Transformation of TBE data model (UserDto) to the local data model (UserEntity)
     * @return UserEntity
     */
    fun toUserEntity(previousUser: UserEntity?, userDto: UserDto): UserEntity {
        // The policies are copied into a new list, and null becomes an empty list, so the stored
        // policies JSON is never null.
        val policies = if (userDto.policies == null) ArrayList() else ArrayList(userDto.policies)
        val attributes = userDto.attributes ?: AttributesDto()
        val userPreferences = userDto.userPreferences ?: UserPreferencesDto()
        // Missing strings become "" because the matching entity columns are non-null.
        val profileName = userDto.profileName ?: ""
        val firstName = userDto.firstName ?: ""
        val lastName = userDto.lastName ?: ""
        val displayName = userDto.displayName ?: ""
        val ixlevexUserName = userDto.identities?.ixlevex?.name ?: ""
        val ixlevexId = userDto.identities?.ixlevex?.id ?: ""
        val createDate = userDto.createDate ?: ""
        val description = userDto.description ?: ""
        val email = userDto.email ?: ""
        val gender = userDto.gender ?: ""
        val pictureUrl = ImageUtils.getValidProfileImageUrl(userDto.pictureUrl)
        val proUser = userDto.proUser
        // First-sync state exists only locally, so it is carried over from the previously stored
        // user. With no previous user it starts as false.
        val isFirstSyncDone = previousUser?.isFirstSyncDone ?: false
        // A missing access level falls back to "basic".
        val paywallAccessLevel = userDto.paywallAccessLevel ?: "basic"

        return UserEntity(
            ixlevexId,
            policies,
            attributes,
            userPreferences,
            createDate = createDate,
            description = description,
            email = email,
            firstName = firstName,
            profileName = profileName,
            ixlevexUsername = ixlevexUserName,
            displayName = displayName,
            gender = gender,
            lastName = lastName,
            pictureUrl = pictureUrl,
            proUser = proUser,
            isFirstSyncDone = isFirstSyncDone,
            paywallAccessLevel = paywallAccessLevel
        )
    }

    /**
     * A null proUser is written as the JSON text "null", which the reverse converter reads back as
     * null.
     */
    @TypeConverter
    fun nestedProUserDto(proUserDto: ProUserDto?): String {
        val gson = Gson()
        return gson.toJson(proUserDto)
    }

    /**
     * Gson's fromJson returns null for a null string, so a null column also yields a null proUser.
     */
    @TypeConverter
    fun nestedProUserDto(proUserDto: String?): ProUserDto? {
        val gson = Gson()
        return gson.fromJson(proUserDto, ProUserDto::class.java)
    }

    /*
     * This is a TypeConverter that SQLite will use to convert a List object of UserPolicyDto into a string when performing SQLite operations.
     * @return String
     */
    @TypeConverter
    fun nestedPolicyList(policyList: List<UserPolicyDto>): String {
        val gson = Gson()
        return gson.toJson(policyList)
    }

    /*
     * This is a TypeConverter that SQLite will use to convert the string queries into List object of UserPolicyDto when performing SQLite operations.
     * @return List<UserPolicyDto>
     */
    @TypeConverter
    fun nestedPolicyList(policyList: String): List<UserPolicyDto> {
        // The TypeToken keeps the element type. With a plain List class Gson would build maps
        // instead of UserPolicyDto objects.
        val gson = Gson()
        return gson.fromJson<List<UserPolicyDto>>(
            policyList,
            object : TypeToken<List<UserPolicyDto>>() {}.type
        )
    }

    /*
     * This is a TypeConverter that SQLite will use to convert a AttributesDto object into a string when performing SQLite operations.
     * @return String
     */
    @TypeConverter
    fun nestedAttributesDto(attributesDto: AttributesDto): String {
        val gson = Gson()
        return gson.toJson(attributesDto)
    }

    /*
     * This is a TypeConverter that SQLite will use to convert the string queries into AttributesDto object when performing SQLite operations.
     * @return AttributesDto
     */
    @TypeConverter
    fun nestedAttributesDto(attributesDto: String): AttributesDto {
        val gson = Gson()
        return gson.fromJson(attributesDto, AttributesDto::class.java)
    }

    @TypeConverter
    fun nestedUserPreferencesDto(preferencesDto: UserPreferencesDto): String {
        val gson = Gson()
        return gson.toJson(preferencesDto)
    }

    @TypeConverter
    fun nestedUserPreferencesDto(preferencesDto: String): UserPreferencesDto {
        val gson = Gson()
        return gson.fromJson(preferencesDto, UserPreferencesDto::class.java)
    }

    /*
     * This is a TypeConverter that SQLite will use to convert a IdentitiesDto object into a string when performing SQLite operations.
     * @return String
     */
    @TypeConverter
    fun nestedIdentitiesDto(identitiesDto: IdentitiesDto): String {
        val gson = Gson()
        return gson.toJson(identitiesDto)
    }

    /*
     * This is a TypeConverter that SQLite will use to convert the string queries into IdentitiesDto object when performing SQLite operations.
     * @return IdentitiesDto
     */
    @TypeConverter
    fun nestedIdentitiesDto(identities: String): IdentitiesDto {
        val gson = Gson()
        return gson.fromJson(identities, IdentitiesDto::class.java)
    }
}
