/*
 * Coordinates account syncing across the auth, account, search, facilitation and feature
 * repositories, and returns Completables that callers must subscribe to. Several update methods
 * first write one change, such as filters, diet, cooking skill, disliked ingredients, sort options
 * or policies, and then chain syncAccount. That call pulls the user, saves their filters and syncs
 * features. Work is subscribed on one single-threaded scheduler, so these writes run one at a time
 * in subscription order.
 */
package com.ixlevex.android.data.feature.account

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FacilitationRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.SyncAccountUseCase
import com.ixlevex.android.data.feature.account.model.CookingSkill
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum
import com.ixlevex.android.data.feature.facilitation.model.Policy
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.remote.exception.AuthException
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Delegator that handles how some data are saved, and which part of the data layer has to be called
 */
internal class SyncAccountUseCaseImpl constructor(
    private val authRepo: AuthRepo,
    private val accountRepo: AccountRepo,
    private val searchRepo: SearchRepo,
    private val facilitationRepo: FacilitationRepo,
    private val featureRepo: FeatureRepo
) : SyncAccountUseCase {

    /**
     * Schedulers.single() is backed by one thread, so every chain subscribed on it runs serially
     * in the order it was subscribed.
     */
    private val scheduler: Scheduler = Schedulers.single()

    companion object {
        private const val TAG = "SyncAccountUseCaseImpl"
    }

    override fun syncAccount(): Completable {
        YLog.debug(TAG, "syncAccount")
        // isConnected is read when syncAccount is called, not when the result is subscribed. A
        // chain built earlier keeps that answer, and a logged-out user gets an AuthException error
        // instead of a sync.
        return if (authRepo.isConnected) {
            accountRepo.syncUser()
                .flatMapCompletable { user -> searchRepo.saveFilters(user) }
                .andThen(featureRepo.sync())
                .subscribeOn(scheduler)
        } else {
            Completable.error(AuthException("User not logged in"))
        }
    }

    override fun syncFilters(
        preferences: FiltersPreferences,
        forceRefreshSearch: Boolean
    ): Completable {
        // forceSearch runs immediately, even if the returned Completable is never subscribed.
        if (forceRefreshSearch) {
            searchRepo.forceSearch()
        }
        return syncFilters(preferences)
    }

    @Synchronized
    override fun syncFilters(preferences: FiltersPreferences): Completable {
        YLog.debug(TAG, "saveFilters")
        return searchRepo.saveFilters(preferences)
            .subscribeOn(scheduler)
    }

    override fun syncUserDietPrefs(
        preferences: FiltersPreferences,
        userFavCuisines: List<String>
    ): Completable {
        YLog.debug(TAG, "syncUserDietPrefs")
        // The chain saves the filters locally, sends diet and cuisines to the account, then
        // resyncs. syncAccount() is called while the chain is built, so the login check happens
        // now. For a logged-out user the error arrives only after both writes.
        return searchRepo.saveFilters(preferences)
            .subscribeOn(scheduler)
            .andThen(accountRepo.updateUserDietaryPreferences(preferences, userFavCuisines))
            .andThen(syncAccount())
    }

    override fun syncUserCookingSkills(userSkills: CookingSkill?): Completable {
        YLog.debug(TAG, "syncUserCookingSkills")
        // The comparison uses equality, so an unchanged skill does no work. For example, null
        // against null completes at once.
        return if (accountRepo.accountSettings.cookingSkillsSetting != userSkills) {
            // take(1) keeps only the first emitted filters, so the stream ends and
            // flatMapCompletable can complete.
            searchRepo.filtersPreferences
                .take(1)
                .subscribeOn(scheduler)
                .flatMapCompletable { filtersPreferences ->
                    accountRepo.updateUserCookingSkills(filtersPreferences, userSkills)
                }
                .andThen(syncAccount())
        } else {
            Completable.complete()
        }
    }

    override fun syncAccountDislikedIngredients(ingredients: List<String>): Completable {
        // Only the disliked ingredients in the current filters are replaced. ArrayList copies the
        // caller's list, so later changes to that list do not reach the saved filters. The account
        // is updated after the local save.
        return searchRepo.filtersPreferences.take(1).subscribeOn(scheduler)
            .map { filtersPreferences ->
                filtersPreferences.copy(dislikedIngredients = ArrayList(ingredients))
            }
            .flatMapCompletable { filtersPreferences ->
                searchRepo.saveFilters(
                    filtersPreferences
                ).andThen(
                    accountRepo.updateIngredients(
                        filtersPreferences = filtersPreferences,
                    )
                )
            }
            .andThen(syncAccount())
    }

    override fun syncAcceptPolicy(updatedPolicies: List<Policy>): Completable {
        // When logged in, the policies go to the server and then the account resyncs. When logged
        // out, the accepted version is stored locally at call time rather than on subscribe.
        return if (authRepo.isConnected) {
            facilitationRepo.syncAcceptedPolicies(updatedPolicies).andThen(syncAccount())
        } else {
            facilitationRepo.acceptPoliciesVersionLocally()
            Completable.complete()
        }
    }

    override fun syncUserSortCollectionPrefs(userSortByOptionsEnum: CollectionsSortEnum): Completable {
        return accountRepo.updateUserCollectionSortOption(userSortByOptionsEnum)
            .subscribeOn(scheduler)
            .andThen(syncAccount())
    }

    override fun syncUserSortCollectionRecipesPrefs(userSortByOptionsEnum: CollectionRecipesSortEnum): Completable {
        return accountRepo.updateUserCollectionRecipesSortOption(userSortByOptionsEnum)
            .subscribeOn(scheduler)
            .andThen(syncAccount())
    }

}
