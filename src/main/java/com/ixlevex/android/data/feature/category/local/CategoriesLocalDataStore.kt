/*
 * Wraps the DAO and turns empty list results into NotCachedException errors, so callers can tell
 * an unfilled cache apart and fall back to a remote sync.
 */
package com.ixlevex.android.data.feature.category.local

import com.ixlevex.android.data.feature.category.local.model.CategoryEntity
import com.ixlevex.android.data.local.exception.NotCachedException
import io.reactivex.Single

class CategoriesLocalDataStore(private val dao: CategoriesDao) {

    /**
     * Runs synchronously on the calling thread; rows with an existing trackingId are replaced
     * whole, not merged.
     */
    fun updateCategoriesInDB(categories: List<CategoryEntity>) {
        dao.updateCategories(categories)
    }

    fun getCategories(): Single<List<CategoryEntity>> =
        dao.getCategories()
            .flatMap {
                if (it.isNotEmpty()) {
                    Single.just(it)
                } else {
                    Single.error(NotCachedException("Failed to getCategories(). Items not cached."))
                }
            }

    fun getSubcategories(parentName: String): Single<List<CategoryEntity>> =
        dao.getSubcategories(parentName)
            .flatMap {
                if (it.isNotEmpty()) {
                    Single.just(it)
                } else {
                    Single.error(NotCachedException("Failed to getSubcategories($parentName). Items not cached."))
                }
            }

    /**
     * Passed straight through without the empty-result check the list queries apply.
     */
    fun getCategoryByName(categoryName: String): Single<CategoryEntity> =
        dao.getCategoryName(categoryName)

}
