/*
 * Reports cooking as in progress when the make-it mode repo has an active mode or the thermometer
 * repo reports an active thermometer; the getter is recomputed on every read, so each access hits
 * both repos.
 */
package com.ixlevex.android.data.feature.makemode

import android.content.Context
import com.ixlevex.android.data.CookingInteractor
import com.ixlevex.android.data.MakeItModeRepo
import com.ixlevex.android.data.ThermometerDataRepo
import io.reactivex.schedulers.Schedulers

class CookingInteractorImpl(val context: Context, val thermoRepo : ThermometerDataRepo, val makeItModeRepo : MakeItModeRepo) : CookingInteractor {

    override val isCookingInProgress: Boolean get() {
        val hasActiveMakeItMode = makeItModeRepo.hasActiveMakeItMode()
        // The thermometer state is always queried, even when make-it mode is already active
        val isThermometerActive = thermoRepo.isThermometerActive().subscribeOn(Schedulers.io()).blockingGet()
        return hasActiveMakeItMode || isThermometerActive
    }

}
