/*
 * Merges remote and local cook option lists as an RxJava BiFunction. It returns the remote list,
 * replacing each blank cut type insertionText with the local text for the same cook option and cut
 * type names, or with an empty string when no match exists. Local-only options and cut types are
 * dropped, and the remote order is kept.
 */
package com.ixlevex.android.data.feature.thermometer.mapper

import com.ixlevex.android.data.feature.thermometer.model.CookOptionDto
import com.ixlevex.android.data.feature.thermometer.model.CutTypeDto

import io.reactivex.functions.BiFunction

/**
 * if insertionText is blank in the remote version
 * keep the local one and add it to the remote
 */
class CookOptionValidateLocalMapper : BiFunction<List<CookOptionDto>, List<CookOptionDto>, List<CookOptionDto>> {
    override fun apply(
        cookOptionRemoteResult: List<CookOptionDto>,
        cookOptionLocalResult: List<CookOptionDto>
    ) : List<CookOptionDto> {
        val list : MutableList<CookOptionDto> = mutableListOf()
        cookOptionRemoteResult.forEach {
            val cutTypeDtoList = mutableListOf<CutTypeDto>()
            // When names repeat, the first local cook option match is used, but the last matching
            // local cut type within it.
            val cookOptionLocalDto = cookOptionLocalResult.firstOrNull { local -> local.name == it.name }
            it.cutTypes.forEach { cutType ->
                val cutTypeList = cookOptionLocalDto?.cutTypes?.lastOrNull{ local -> local.name == cutType.name }
                val insertionText = cutType.insertionText.ifBlank { cutTypeList?.insertionText ?: "" }
                cutTypeDtoList.add(cutType.copy(insertionText = insertionText))
            }
            list.add(it.copy(cutTypes = cutTypeDtoList))
        }
        return list
    }
}
