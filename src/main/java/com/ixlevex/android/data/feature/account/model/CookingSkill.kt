/*
 * Cooking skill levels, each tied to the string it is serialised as.
 */
package com.ixlevex.android.data.feature.account.model

enum class CookingSkill(val serializeName: String) {
    BEGINNER("cooking-skill-beginner"),
    INTERMEDIATE("cooking-skill-intermediate"),
    ADVANCED("cooking-skill-advanced");

    companion object {
        /**
         * Matches on the exact serialised name; a null or unknown name returns null.
         */
        fun getCookingSkill(serializeName: String?): CookingSkill? {
            val cookingSkill = enumValues<CookingSkill>().firstOrNull { it.serializeName == serializeName }
            return cookingSkill
        }
    }
}
