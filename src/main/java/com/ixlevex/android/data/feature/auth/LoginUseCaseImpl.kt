/*
 * Initializes the signed-in user through the account repository, then runs a batch of setup tasks
 * before handing the user back. Each task is wrapped as a Completable and subscribed together
 * through Completable.merge. Most remote syncs log their error and complete anyway, so one failing
 * repository does not stop login. After the merge completes, the first sync is marked done, the
 * shopping list status is updated, and the same UserDto is emitted.
 */
package com.ixlevex.android.data.feature.auth

import android.content.Context
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.FacilitationRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.LoginUseCase
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.PantryRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.ShoppingItemsRepo
import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.util.PushNotificationUtils
import com.ixlevex.android.util.NavigateUtil
import io.reactivex.Completable
import io.reactivex.Single

class LoginUseCaseImpl(private val context: Context,
                       private val searchRepo: SearchRepo,
                       private val accountRepo: AccountRepo,
                       private val facilitationRepo: FacilitationRepo,
                       private val shoppingItemsRepo: ShoppingItemsRepo,
                       private val pantryRepo: PantryRepo,
                       private val collectionRepo: CollectionRepo,
                       private val mealPlannerRepo: MealPlannerRepo,
                       private val recipeRepo: RecipeRepo,
                       private val featureRepo: FeatureRepo): LoginUseCase {
    companion object {
        /**
         * Users whose regStatus equals this value skip the policy reaffirmation check.
         */
        private const val NEW_USER_REG_STATUS = "new"
    }

    private val yLog: YLog = YLog.getLogger(this)

    override fun initUser(): Single<UserDto> {
        // The setup tasks run only after initUser succeeds, and they need its UserDto; if initUser
        // fails, no task runs and the error goes to the caller.
        return accountRepo.initUser().flatMap {  userDto ->

            val completables = mutableListOf<Completable>()

            // The fromAction tasks have no onErrorComplete, so an exception thrown in them fails
            // the merged Completable and with it the whole Single.
            completables.add(Completable.fromAction {
                recipeRepo.clear()
            })
            completables.add(Completable.fromAction {
                PushNotificationUtils.registerDeviceTokenWithIterableSDK()
            })
            completables.add(Completable.fromAction {
                shoppingItemsRepo.triggerShoppingListSyncOnAppOpenOrLogin()
            })
            // Pattern used for each remote sync: log the error, then turn it into normal
            // completion so the merge still finishes.
            completables.add(featureRepo
                    .sync()
                    .doOnError { error -> yLog.e("initUser: featureRepo.sync()()", error) }
                    .onErrorComplete())
            // ignoreElement drops the emitted value and keeps only success or failure, which is
            // all the merge needs.
            completables.add(pantryRepo
                    .syncPantryItems()
                    .ignoreElement()
                    .doOnError { error -> yLog.e("initUser: pantryRepo.syncPantryItems()", error) }
                    .onErrorComplete())
            completables.add(searchRepo
                    .saveFilters(userDto)
                    .doOnError { error -> yLog.e("initUser: saveFilters()", error) }
                    .onErrorComplete() )
            completables.add(collectionRepo
                    .syncCollections()
                    .doOnError { error -> yLog.e("initUser: syncCollections()", error) }
                    .onErrorComplete() )
            completables.add(recipeRepo
                    .fetchProCollections()
                    .ignoreElement()
                    .doOnError { error -> yLog.e("initUser: fetchProCollections()", error) }
                    .onErrorComplete() )
            // Syncing the items needs the meal plan's id, so the sync is chained behind the
            // mealPlan source.
            completables.add(mealPlannerRepo.mealPlan
                    .flatMapCompletable { model ->
                        mealPlannerRepo.syncMealPlanItems(
                            model.id
                        ) }
                    .doOnError { error -> yLog.e("initUser: syncMealPlanItems()", error) }
                    .onErrorComplete())
            completables.add(Completable.fromAction {
                // For example, a regStatus of "new" skips the check, while any other value,
                // including null, checks for policies the user still has to accept.
                if (userDto.regStatus != NEW_USER_REG_STATUS) {
                    val policies = facilitationRepo.policiesUserNeedsToAccept
                    if (policies.isNotEmpty()) {
                        //show reaffirmation
                        NavigateUtil.startPolicyActivity(context, policies)
                    }
                }
            })


            // The trailing andThen steps run in order and only after every merged source has
            // completed; doOnError only logs, so the error still reaches the caller.
            Completable.merge(completables)
                    .andThen(accountRepo.setFirstSyncDone())
                    .andThen(mealPlannerRepo.updateShoppingListStatus())
                    .andThen(Single.just(userDto))
                    .doOnError { error -> yLog.e("Completables encountered fatal error, this will break login", error) }
        }
    }
}
