/*
 * RxJava Function that turns an expanded collection into the plain collection model, copying
 * description, name, type, urlName and proCollection unchanged.
 */
package com.ixlevex.android.data.feature.recipe.mapper

import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto
import com.ixlevex.android.data.feature.collection.remote.model.CollectionExpandedDto

import io.reactivex.functions.Function

class CollectionExpandedDtoToCollectionDto : Function<CollectionExpandedDto, CollectionDto> {
    override fun apply(t: CollectionExpandedDto): CollectionDto {
        // A null totalCount becomes 0, so the result always carries a count.
        return CollectionDto(
                description = t.description,
                name = t.name,
                totalCount = t.totalCount ?: 0,
                type = t.type,
                urlName = t.urlName,
                proCollection = t.proCollection
        )
    }
}
