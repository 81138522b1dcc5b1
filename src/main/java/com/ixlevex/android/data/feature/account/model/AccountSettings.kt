/*
 * Immutable account preference values, with autoplay held as an Int and an optional cooking skill.
 */
package com.ixlevex.android.data.feature.account.model

data class AccountSettings(
    val isMeasurementsImperial: Boolean,
    val isShowOnlyRecipesWithImages: Boolean,
    val autoplayVideos: Int,
    val isReceiveIxlevexNotifications: Boolean,
    val isShowVoiceControl: Boolean,
    val cookingSkillsSetting:CookingSkill?
)
