/*
 * Builds the cuisine list from metadata, flagging each cuisine whose id is in the user's
 * preference list, then sorts the list by name.
 */
package com.ixlevex.android.data.feature.account.mapper

import com.ixlevex.android.data.feature.account.model.Cuisine
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto
import io.reactivex.functions.BiFunction

class UserCuisineMapper : BiFunction<MetadataDto, List<String>, List<Cuisine>> {

    override fun apply(metadataDto: MetadataDto, userCuisinePrefs: List<String>): List<Cuisine> {

        val cuisine: MutableList<Cuisine> = mutableListOf()

        metadataDto.cuisine.forEach {
            // Components are taken by position (first, second and fifth), so reordering the entry
            // type's properties would change these values.
            val (catId, catLabel, _, _, searchValue) = it
            cuisine.add(
                Cuisine(
                    catId,
                    catLabel,
                    searchValue,
                    userCuisinePrefs.contains(catId)
                )
            )
        }

        // Plain compareTo is case-sensitive, so uppercase names sort before lowercase ones.
        cuisine.sortWith { currentPrefs, nextPrefs -> currentPrefs.name.compareTo(nextPrefs.name) }
        return cuisine
    }
}
