/*
 * Converts cooking-tip DTOs into domain models by walking the nested structure food type, then
 * cut, then cook tool, with one function mapping a list and one mapping a single item at each
 * level. The cut type is read at the cut level and passed down to every tool of that cut, so each
 * tool model can carry a local asset image path built from the cut and tool names. Text fields and
 * the remote image value are copied unchanged, and an empty list at any level gives an empty list.
 */
package com.ixlevex.android.data.feature.thermometer.mapper

import com.ixlevex.android.data.feature.thermometer.model.CookToolTips
import com.ixlevex.android.data.feature.thermometer.model.CookToolTipsDto
import com.ixlevex.android.data.feature.thermometer.model.CookingTips
import com.ixlevex.android.data.feature.thermometer.model.CookingTipsDto
import com.ixlevex.android.data.feature.thermometer.model.CutTips
import com.ixlevex.android.data.feature.thermometer.model.CutTipsDto
import java.util.Locale

const val cookingTipsDefault = "cooking_tips"

internal fun mapCookingTipsDtoToDomain(cookingTipsDto: List<CookingTipsDto>): List<CookingTips> {
    return cookingTipsDto.map { mapCookingTipToDomain(it) }
}

/**
 * The food type is copied as is, and the nested cut list is mapped item by item, keeping its
 * order.
 */
internal fun mapCookingTipToDomain(cookingTipsDto: CookingTipsDto): CookingTips {
    return CookingTips(
        foodType = cookingTipsDto.foodType,
        cuts = mapCutTipsToDomain(cookingTipsDto.cutTypes)
    )
}

internal fun mapCutTipsToDomain(cutTypes: List<CutTipsDto>): List<CutTips> {
    return cutTypes.map { mapCutTipToDomain(it) }
}

/**
 * The cut type is used twice: it is copied into the model and handed to every tool of this cut to
 * build that tool's fallback image path.
 */
internal fun mapCutTipToDomain(cutTips: CutTipsDto): CutTips {
    return CutTips(
        cutType = cutTips.cutType,
        cookTools = mapCookToolTipsToDomain(cutTips.cookTools, cutTips.cutType)
    )
}

/**
 * The same cutType applies to every tool in the list, because all of them belong to one cut.
 */
internal fun mapCookToolTipsToDomain(cookToolTipsDto: List<CookToolTipsDto>, cutType: String): List<CookToolTips> {
    return cookToolTipsDto.map { mapCookToolTipToDomain(it, cutType) }
}

/**
 * Every field except fallbackImage is copied from the DTO; fallbackImage is derived from the cut
 * and tool names, so it is set even when image is empty.
 */
internal fun mapCookToolTipToDomain(cookToolTips: CookToolTipsDto, cutType: String): CookToolTips {
    return CookToolTips(
        toolType = cookToolTips.toolType,
        image = cookToolTips.image,
        fallbackImage = mapCutAndToolToTipsFallbackImageName(cutType, cookToolTips.toolType),
        heading = cookToolTips.heading,
        tip = cookToolTips.tip,
        tipHtml = cookToolTips.tipHtml
    )
}

internal fun mapCutAndToolToTipsFallbackImageName(cutType: String, toolType: String): String {
    // Lowercasing with Locale.US gives the same result on any device locale. Spaces and hyphens
    // become underscores and brackets are dropped, so "(Bone In)" ends up as "bone_in".
    val formattedCutType = cutType.lowercase(Locale.US).replace(" ", "_").replace("-", "_").replace("(", "").replace(")", "")
    val formattedToolType = toolType.lowercase(Locale.US)
    return "file:///android_asset/images/${formattedCutType}_${formattedToolType}_cooking_tips.png"
}
