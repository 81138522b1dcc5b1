/*
 * Flattens a categories response into one list of category entities. Explore entries come first,
 * then store entries, and each top-level entry must be in CategoryDto.ALLOWED_CATEGORIES. Each
 * accepted item is added, then its nested topics are added recursively right after it, so parents
 * always come before their children.
 */
package com.ixlevex.android.data.feature.category.mapper

import com.ixlevex.android.data.feature.category.local.model.CategoryEntity
import com.ixlevex.android.data.feature.category.model.Category.CategoryType
import com.ixlevex.android.data.feature.category.remote.model.CategoriesResponseDto
import com.ixlevex.android.data.feature.category.remote.model.CategoryDto
import io.reactivex.functions.Function

class CategoryDtoToEntity : Function<CategoriesResponseDto, List<CategoryEntity>> {
    override fun apply(response: CategoriesResponseDto): List<CategoryEntity> {
        val list = mutableListOf<CategoryEntity>()

        for (item in response.browseCategories) {
            if (CategoryDto.ALLOWED_CATEGORIES.contains(item.viewType)) {
                // Top-level entries have no parent. Only these entries are checked against
                // ALLOWED_CATEGORIES; nested topics are added unfiltered.
                convertAndAddToList(item, null, false, list)
            }
        }

        for (item in response.browseStore) {
            if (CategoryDto.ALLOWED_CATEGORIES.contains(item.viewType)) {
                convertAndAddToList(item, null, true, list)
            }
        }

        return list
    }

    /**
     * Appends dto to the shared list and then descends depth-first into its topics. The list is
     * the only output.
     */
    private fun convertAndAddToList(
        dto: CategoryDto,
        parentName: String?,
        isStoreItem: Boolean,
        list: MutableList<CategoryEntity>
    ) {
        val data = dto.display

        // images falls back to an empty list so the entity never holds null there. The two source
        // fields are null when display.source is null.
        val categoryEntity = CategoryEntity(
            trackingId = dto.trackingId,
            categoryName = data.categoryName,
            iconImage = data.iconImage,
            categoryImage = data.categoryImage,
            categoryIconBgColor = data.categoryIconBackgroundColor,
            categoryIconSelectedBgColor = data.categoryIconSelectedBackgroundColor,
            categoryIconSelectedTintColor = data.categoryIconSelectedTintColor,
            images = data.images ?: emptyList(),
            sourceDisplayName = data.source?.sourceDisplayName,
            sourceFavIcon = data.source?.sourceFavIconUrl,
            backgroundImage = data.backgroundImage,
            tag = data.tag,
            url = data.url,
            promoted = dto.promoted,
            objectType = if (isStoreItem) CategoryType.STORE else CategoryType.EXPLORE,
            viewType = dto.viewType,
            parentName = parentName
        )

        list.add(categoryEntity)

        // Topics get only their immediate parent's name and are always EXPLORE. For example, store
        // item S with topics A and B yields S (STORE, no parent), then A and B (EXPLORE, parent
        // S's name).
        data.categoryTopics?.forEach { item ->
            convertAndAddToList(item, dto.display.categoryName, false, list)
        }
    }
}
