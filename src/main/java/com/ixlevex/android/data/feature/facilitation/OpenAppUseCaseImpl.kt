/*
 * Runs the startup work when the app opens: a feature sync, user-data syncs, a pantry cache check,
 * a help-bubble reset and a category sync. Each remote sync is subscribed to on the spot and its
 * outcome only logged, so onAppOpen returns without waiting, and one failed sync does not stop the
 * others. The syncs tied to the user run only when the auth repo reports a connection, while the
 * feature and category syncs always run. The only error handled beyond logging is an
 * AuthReconnectException from the account sync, which is passed to the auth repo as an expired
 * session.
 */
package com.ixlevex.android.data.feature.facilitation

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.CategoriesRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.OpenAppUseCase
import com.ixlevex.android.data.PantryRepo
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.ShoppingItemsRepo
import com.ixlevex.android.data.remote.exception.AuthReconnectException

class OpenAppUseCaseImpl(private val collectionRepo: CollectionRepo,
                         private val shoppingItemsRepo: ShoppingItemsRepo,
                         private val pantryRepo: PantryRepo,
                         private val bubbleRepo: HelpBubbleRepo,
                         private val authRepo: AuthRepo,
                         private val mealPlannerRepo: MealPlannerRepo,
                         private val accountRepo: AccountRepo,
                         private val searchRepo: SearchRepo,
                         private val categoriesRepo: CategoriesRepo,
                         private val featureRepo: FeatureRepo
) : OpenAppUseCase {
    private val yLog: YLog = YLog.getLogger(this)

    override fun onAppOpen() {

        featureRepo.sync().subscribe({
            yLog.d("featureRepo.sync: complete")
        }, { e ->
            yLog.e("featureRepo.sync: onError", e)
        })

        syncForUser()

        pantryRepo.checkCache()

        // The displayed flag is cleared on every open, before the session pantry prompt check
        // runs.
        bubbleRepo.setHomePantryReadyDisplayed(false)
        bubbleRepo.checkSessionPantryPrompts()

        syncCategories()
    }

    private fun syncForUser() {
        // When not connected, the account, shopping list, pantry, collection and meal planner
        // syncs are all skipped for this open.
        if(authRepo.isConnected) {
            syncAccount()

            syncSlPantry()

            syncCollections()

            syncMealPlanner()
        }
    }

    /**
     * Unlike the other sync helpers this one is public, so it can also be called from outside
     * onAppOpen.
     */
    fun syncAccount() {
        yLog.d("syncAccount")
        // The synced user is passed on to save its search filters, and a failure in either step
        // reaches the single error handler.
        accountRepo.syncUser()
                .flatMapCompletable { userDto -> searchRepo.saveFilters(userDto)}
                .subscribe({
            yLog.d("syncAccount: complete")
        }, { e ->
            yLog.e("syncAccount: onError", e)
            // Only this sync treats the exception as an expired session; every other sync just
            // logs its errors.
            if (e is AuthReconnectException) {
                authRepo.onSessionExpired(e)
            }
        })
    }

    private fun syncMealPlanner() {
        mealPlannerRepo.syncMealPlanner()
            .subscribe({
                yLog.d("syncMealPlanner: complete")
            }, { e ->
                yLog.e("syncMealPlanner: onError", e)
            })
    }

    private fun syncCollections() {
        collectionRepo.syncCollections()
            .subscribe({
                yLog.d("syncCollections: complete")
            }, { e ->
                yLog.e("syncCollections: onError", e)
            })
    }

    private fun syncCategories() {
        categoriesRepo.syncCategories().subscribe({
            yLog.d("syncCategories: complete")
        }, { e ->
            yLog.e("syncCategories: onError", e)
        })
    }

    private fun syncSlPantry() {
        // SL items sync
        shoppingItemsRepo.triggerShoppingListSyncOnAppOpenOrLogin()

        // Pantry items sync
        pantryRepo.syncPantryItems()
            .subscribe({ pantryItems ->
                yLog.d("pantryItems: complete")
            }, { e ->
                yLog.e("pantryItems: onError", e)
            })

    }
}
