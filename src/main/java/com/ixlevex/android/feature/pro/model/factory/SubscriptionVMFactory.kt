/*
 * Builds the subscription view models and wires each one with the application, the user-subscribed
 * use case, and the pro subscription, feature and auth repositories. create picks the target by
 * testing modelClass against each view model class in turn, then casts the instance to T. The two
 * upsell view models also receive the analytics data, so they need the two-argument constructor;
 * the one-argument form leaves that data null.
 */
package com.ixlevex.android.feature.pro.model.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.feature.pro.model.ProLandingViewModel
import com.ixlevex.android.feature.pro.model.ProUpsellMealPlannerViewModel
import com.ixlevex.android.feature.pro.model.ProUpsellViewModel
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData

class SubscriptionVMFactory:ViewModelProvider.Factory{
    private val app: Application
    /**
     * This is null when the factory is built with the one-argument constructor. Only the upsell
     * branches read it, and they force it non-null, so those branches throw NullPointerException
     * in that case.
     */
    private val trackingData: ProAnalyticsData?

    constructor(app: Application){
        this.app = app
        this.trackingData = null
    }

    constructor(app: Application, trackingData: ProAnalyticsData){
        this.app = app
        this.trackingData = trackingData
    }

    /**
     * isAssignableFrom also matches when modelClass is a supertype of the listed class, so passing
     * ViewModel::class.java itself selects the first branch; an unrelated class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when{
        modelClass.isAssignableFrom(ProLandingViewModel::class.java) ->
                ProLandingViewModel(app,
                        DataInjector.repoProvider.provideUserSubscribedUseCase(),
                        IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                        DataInjector.repoProvider.provideFeatureRepo(),
                        DataInjector.repoProvider.provideAuthRepo()
                ) as T
        // Unlike the landing view model, this one also takes trackingData.
        modelClass.isAssignableFrom(ProUpsellViewModel::class.java)->{
             ProUpsellViewModel(app,
                    DataInjector.repoProvider.provideUserSubscribedUseCase(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.repoProvider.provideFeatureRepo(),
                    DataInjector.repoProvider.provideAuthRepo(),
                    trackingData!!
            ) as T
        }
        modelClass.isAssignableFrom(ProUpsellMealPlannerViewModel::class.java)->{
             ProUpsellMealPlannerViewModel(app,
                    DataInjector.repoProvider.provideUserSubscribedUseCase(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.repoProvider.provideFeatureRepo(),
                    DataInjector.repoProvider.provideAuthRepo(),
                    trackingData!!
            ) as T
        }
        else ->  throw IllegalArgumentException("Unknown ViewModel class")
    }
}
