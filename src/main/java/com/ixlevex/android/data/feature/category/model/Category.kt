/*
 * Defines the Category model filled by the mappers, along with two string-constant annotations
 * that mark which values objectType and viewType are meant to hold.
 */
package com.ixlevex.android.data.feature.category.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Every property has a default, so a Category can be built with named arguments for only the
 * fields needed.
 */
data class Category(
    val trackingId: String = "",
    val categoryName: String = "",
    val iconImage: String? = null,
    val categoryImage: String? = null,
    val categoryIconBgColor: String? = null,
    val categoryIconSelectedBgColor: String? = null,
    val categoryIconSelectedTintColor: String? = null,
    val images: List<String> = listOf(),
    val sourceDisplayName: String? = null,
    val sourceFavIcon: String? = null,
    val backgroundImage: String? = null,
    val tag: String? = null,
    val url: String? = null,
    val promoted: Boolean = false,
    @CategoryType val objectType: String? = null,
    @ViewType val viewType: String = "",
    val parentName: String? = null,
) {
    /**
     * StringDef guides lint checks on annotated parameters. RUNTIME retention keeps the annotation
     * readable by reflection, but nothing shown checks the values.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(CategoryType.EXPLORE, CategoryType.STORE)
    annotation class CategoryType {
        companion object {
            /**
             * CategoryDtoToEntity picks EXPLORE or STORE based on which response list the item
             * came from.
             */
            const val EXPLORE = "explore"
            const val STORE = "store"
        }
    }

    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(ViewType.CATEGORY_LIST, ViewType.CATEGORY, ViewType.ARTICLE)
    annotation class ViewType {
        companion object {
            /**
             * Values meant for viewType, which CategoryDtoToEntity copies unchanged from the DTO.
             */
            const val CATEGORY_LIST = "category-list"
            const val CATEGORY = "category"
            const val ARTICLE = "article"
        }
    }
}
