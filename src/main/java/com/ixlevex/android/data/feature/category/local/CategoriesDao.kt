/*
 * Room DAO for the categories table: root categories have a null parentName, subcategories match
 * parentName, and inserts replace rows sharing a trackingId primary key.
 */
package com.ixlevex.android.data.feature.category.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevex.android.data.feature.category.local.model.CategoryEntity
import io.reactivex.Single

@Dao
interface CategoriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateCategories(categories: List<CategoryEntity>)

    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME} WHERE parentName is null")
    fun getCategories(): Single<List<CategoryEntity>>

    /**
     * Exact match on parentName; Room yields an empty list, not an error, when nothing matches.
     */
    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME} WHERE parentName = :parentName")
    fun getSubcategories(parentName: String): Single<List<CategoryEntity>>

    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME} WHERE categoryName = :categoryName")
    fun getCategoryName(categoryName: String): Single<CategoryEntity>

}
