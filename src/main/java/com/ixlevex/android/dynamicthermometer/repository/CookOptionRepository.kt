/*
 * Declares cook option lookups for the thermometer. It fetches options from a remote source for a
 * probe model and reads options, cut types, doneness levels, ETA parameters and cooking tips from
 * local data by name.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.data.feature.thermometer.model.CookOption
import com.ixlevex.android.data.feature.thermometer.model.CookToolTips
import com.ixlevex.android.data.feature.thermometer.model.CutType
import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.ETAParameters
import com.ixlevex.android.data.feature.thermometer.model.ETAParametersOverride
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.util.Optional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException

interface CookOptionRepository {
    @Throws(IOException::class)
    fun loadRemoteCookOptions(
        probeModelNumber: String
    ): Completable

    fun loadLocalCookOptions(
    ): Single<List<CookOption>>

    fun loadCookOption(
        cookOptionName: String
    ): Single<CookOption>

    fun loadLocalCutTypeOptions(
        cookOptionName: String
    ): Single<List<CutType>>

    /**
     * Returns a Maybe, so a missing cut type can complete without a value.
     */
    fun getCutTypeDetails(
        cookOptionName: String,
        cutTypeName: String
    ): Maybe<CutType>

    /**
     * Takes the cut type name before the cook option name, the reverse of the other lookups here.
     */
    fun loadLocalDonenessOptions(
        cutTypeName: String,
        cookOptionName: String
    ): Single<List<Doneness>>

    /**
     * The second element carries an optional override for the ETA parameters.
     */
    fun loadEtaParameters(
        cookOptionName: String,
        cutType: String
    ): Single<Pair<ETAParameters, Optional<ETAParametersOverride>>>

    fun restoreLocalCookOptionsAddedEtaParameters(): Completable

    @Throws(IOException::class)
    fun getCookingTip(
        foodType: FoodType,
        cutType: String,
        cookTool: String
    ): Observable<CookToolTips>

}
