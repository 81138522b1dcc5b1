/*
 * Converts stored category entities into Category models by copying each field one to one, with no
 * filtering, defaults or reordering.
 */
package com.ixlevex.android.data.feature.category.mapper

import com.ixlevex.android.data.feature.category.local.model.CategoryEntity
import com.ixlevex.android.data.feature.category.model.Category
import io.reactivex.functions.Function

class CategoryEntityToModel : Function<List<CategoryEntity>, List<Category>> {
    override fun apply(categories: List<CategoryEntity>): List<Category> {
        // The output has the same size and order as the input, and an empty list gives an empty
        // list.
        return categories.map { item -> toCategoryModel(item) }
    }

    /**
     * Public, so a single entity can be converted on its own. Nullable fields such as objectType
     * and parentName pass through unchanged, null included.
     */
    fun toCategoryModel(entity: CategoryEntity): Category {
        return Category(
            trackingId = entity.trackingId,
            categoryName = entity.categoryName,
            iconImage = entity.iconImage,
            categoryImage = entity.categoryImage,
            categoryIconBgColor = entity.categoryIconBgColor,
            categoryIconSelectedBgColor = entity.categoryIconSelectedBgColor,
            categoryIconSelectedTintColor = entity.categoryIconSelectedTintColor,
            images = entity.images,
            sourceDisplayName = entity.sourceDisplayName,
            sourceFavIcon = entity.sourceFavIcon,
            backgroundImage = entity.backgroundImage,
            tag = entity.tag,
            url = entity.url,
            promoted = entity.promoted,
            objectType = entity.objectType,
            viewType = entity.viewType,
            parentName = entity.parentName
        )
    }
}
