/*
 * Serves category lists from the local store. If a local read fails, for example because nothing
 * is cached yet, it fetches from the remote store, saves the result and then reads locally again.
 * Sync maps DTOs to entities before storing them, and reads map entities to Category models. Every
 * chain subscribes and observes on the IO scheduler.
 */
package com.ixlevex.android.data.feature.category

import com.ixlevex.android.data.CategoriesRepo
import com.ixlevex.android.data.feature.category.local.CategoriesLocalDataStore
import com.ixlevex.android.data.feature.category.mapper.CategoryDtoToEntity
import com.ixlevex.android.data.feature.category.mapper.CategoryEntityToModel
import com.ixlevex.android.data.feature.category.model.Category
import com.ixlevex.android.data.feature.category.remote.CategoriesRemoteDataStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CategoriesRepoImpl(
    private val remoteDataStore: CategoriesRemoteDataStore,
    private val localDataStore: CategoriesLocalDataStore
) : CategoriesRepo {

    /**
     * Completes once the remote categories have been written to the database; a remote or mapping
     * error fails the Completable and nothing is saved.
     */
    override fun syncCategories(): Completable =
        remoteDataStore.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(CategoryDtoToEntity())
            .doOnSuccess { localDataStore.updateCategoriesInDB(it) }
            .ignoreElement()

    override val rootCategories: Single<List<Category>> get() =
        localDataStore.getCategories()
            .onErrorResumeNext(
                syncCategories()
                    .andThen(localDataStore.getCategories())
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(CategoryEntityToModel())

    override fun getSubcategories(category: String): Single<List<Category>> =
        localDataStore.getSubcategories(category)
            .onErrorResumeNext(
                syncCategories()
                    .andThen(localDataStore.getSubcategories(category))
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(CategoryEntityToModel())

    /**
     * No fallback sync here, so a name that is not stored fails with whatever error the DAO emits.
     */
    override fun getCategoryByName(categoryName: String): Single<Category> =
        localDataStore.getCategoryByName(categoryName)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { CategoryEntityToModel().toCategoryModel(it) }

}
