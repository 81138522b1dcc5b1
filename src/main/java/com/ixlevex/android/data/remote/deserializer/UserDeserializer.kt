/*
 * Builds a UserDto with a fresh default Gson, then replaces its policies with one UserPolicyDto
 * for each key in "attribute-preferences" that ends with "version". Each policy takes the key's
 * integer value and uses the key as userAttributeId.
 */
package com.ixlevex.android.data.remote.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.feature.account.remote.model.UserPolicyDto
import java.lang.reflect.Type

/**
 * This class is used to deserialize users json body and simplify policies receiving new versions.
 */
class UserDeserializer : JsonDeserializer<UserDto> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserDto {
        val jsonObject = json.asJsonObject

        val policies = mutableListOf<UserPolicyDto>()
        // A new Gson has no registered adapters. That keeps this parse from calling this
        // deserializer again, but it also skips any other custom adapters.
        val user = Gson().fromJson(json, UserDto::class.java)

        jsonObject.entrySet().forEach {
            if (it.key == "attribute-preferences") {
                val attributes = it.value as JsonObject
                attributes.entrySet().forEach {
                    // The match is case-sensitive. A matching value that is not numeric makes
                    // asInt throw.
                    if (it.key.endsWith("version")) {
                        policies.add(UserPolicyDto(it.value.asInt, userAttributeId = it.key))
                    }
                }
            }
        }

        // If "attribute-preferences" is absent, this sets an empty list and discards whatever Gson
        // mapped.
        user.policies = policies
        return user
    }
}
