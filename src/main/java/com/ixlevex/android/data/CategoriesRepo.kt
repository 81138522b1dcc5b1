package com.ixlevex.android.data

import com.ixlevex.android.data.feature.category.model.Category
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Categories Collections repository
 */
interface CategoriesRepo {

    /**
     * Completes without a value; read the results through rootCategories, getSubcategories or
     * getCategoryByName.
     */
    fun syncCategories(): Completable

    val rootCategories: Single<List<Category>>

    /**
     * Get subcategories for category
     */
    fun getSubcategories(category: String): Single<List<Category>>

    /**
     * Find category by name
     */
    fun getCategoryByName(categoryName: String): Single<Category>
}
