/*
 * Keeps cook options in a local store and serves them as domain models. Remote metadata is the
 * source when it can be fetched, with generated defaults as the fallback. The remote load
 * reconciles fetched data against defaults, maps it to entities and stores it. The restore path
 * seeds defaults only into an empty store. The local loaders read stored entities back through the
 * mapper, so reads depend on one of those paths having filled the store.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.data.feature.thermometer.local.CookOptionLocalDataStore
import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionMapper
import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionValidateLocalMapper
import com.ixlevex.android.data.feature.thermometer.mapper.mapCookingTipsDtoToDomain
import com.ixlevex.android.data.feature.thermometer.mapper.mapToDonenessDomain
import com.ixlevex.android.data.feature.thermometer.model.CookOption
import com.ixlevex.android.data.feature.thermometer.model.CookToolTips
import com.ixlevex.android.data.feature.thermometer.model.CutType
import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.ETAParameters
import com.ixlevex.android.data.feature.thermometer.model.ETAParametersOverride
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.feature.thermometer.remote.ThermometerMetaRemoteDataStore
import com.ixlevex.android.util.Optional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class CookOptionRepositoryImpl(
        private val thermometerMetaRemoteStore: ThermometerMetaRemoteDataStore,
        private val cookOptionLocalDataStore: CookOptionLocalDataStore,
        private val cookOptionMapper: CookOptionMapper
) : CookOptionRepository {
    override fun loadRemoteCookOptions(probeModelNumber: String): Completable =

            thermometerMetaRemoteStore.fetchCookOptions(probeModelNumber)
                    .onErrorReturnItem(cookOptionLocalDataStore.generateDefaultCookOptions())
                    .map { cookOptionRemoteResult ->
                        val cookOptionLocalResult = cookOptionLocalDataStore.generateDefaultCookOptions()
                        // A fresh default set is generated for each emission and passed with the
                        // remote or fallback result to the validating mapper, whose output is what
                        // gets stored.
                        CookOptionValidateLocalMapper().apply(cookOptionRemoteResult, cookOptionLocalResult)
                    }
                    .map { cookOptionMapper.mapToCookOptionEntity(it) }
                    .flatMapCompletable {
                        cookOptionLocalDataStore.storeCookOptions(it)
                    }
                    .subscribeOn(Schedulers.io())

    /**
     * An empty stored list triggers generating, mapping and storing defaults, while a non-empty
     * store is left untouched; a load error fails the Completable.
     */
    override fun restoreLocalCookOptionsAddedEtaParameters() = loadLocalCookOptions()
            .map { it.isEmpty() }
            .flatMapCompletable {
                if (it) {
                    val localCookOptions = cookOptionLocalDataStore.generateDefaultCookOptions()
                    val localCookOptionEntities = cookOptionMapper.mapToCookOptionEntity(localCookOptions)
                    cookOptionLocalDataStore.storeCookOptions(localCookOptionEntities)
                } else {
                    Completable.complete()
                }
            }
            .subscribeOn(Schedulers.io())

    override fun loadLocalCookOptions(): Single<List<CookOption>> =
            cookOptionLocalDataStore.loadCookOptions()
                    .map { cookOptionMapper.mapToCookOptionDomain(it) }
                    .subscribeOn(Schedulers.io())

    override fun loadCookOption(cookOptionName: String): Single<CookOption> =
            cookOptionLocalDataStore.loadCookOption(cookOptionName)
                    .map { cookOptionMapper.mapToCookOptionDomain(it) }
                    .subscribeOn(Schedulers.io())

    /**
     * No subscribeOn is applied here, unlike the loaders above, so the lookup runs on whatever
     * scheduler the store or the subscriber uses.
     */
    override fun loadLocalCutTypeOptions(cookOptionName: String): Single<List<CutType>> =
            cookOptionLocalDataStore.loadCutTypeForCookOption(cookOptionName)
                    .map { cookOptionMapper.mapToCutTypeDomain(it) }

    override fun loadLocalDonenessOptions(cutTypeName: String, cookOptionName: String): Single<List<Doneness>> =
            cookOptionLocalDataStore.loadDonenessForCutTypeOrCookOption(cutTypeName, cookOptionName)
                    .map { mapToDonenessDomain(it) }

    /**
     * Zips two independent reads, so a result arrives only when both succeed, and either error
     * fails it. The override comes from the first cut whose name equals cutType. For example, with
     * cuts [A, B] and cutType "C", or with a matching cut that has no override, the pair is (base
     * parameters, None).
     */
    override fun loadEtaParameters(cookOptionName: String, cutType : String): Single<Pair<ETAParameters, Optional<ETAParametersOverride>>> =
        Single.zip(cookOptionLocalDataStore.loadCookOption(cookOptionName)
                .map { cookOptionMapper.mapToCookOptionDomain(it) }
                .map { it.etaParameters},
                cookOptionLocalDataStore.loadCutTypeForCookOption(cookOptionName)
                .map { cookOptionMapper.mapToCutTypeDomain(it) }
                .map { cutTypeOptions -> cutTypeOptions.firstOrNull { cutType == it.name }?.etaParametersOverride?.let<ETAParametersOverride, Optional<ETAParametersOverride>>{Optional.Some(it)} ?: Optional.None},
                BiFunction<ETAParameters, Optional<ETAParametersOverride>, Pair<ETAParameters, Optional<ETAParametersOverride>>>{etaParameters, etaParameterOverrides -> Pair(etaParameters, etaParameterOverrides)})
        .subscribeOn(Schedulers.io())

    override fun getCutTypeDetails(cookOptionName: String, cutTypeName: String): Maybe<CutType> {
        // Errors from the cut type load pass through unchanged; only a missing name gives an empty
        // Maybe.
        return loadLocalCutTypeOptions(cookOptionName)
            .flatMapMaybe { cutTypes ->
                // Completes empty when no cut type matches
                cutTypes.find { it.name == cutTypeName }?.let { Maybe.just(it) } ?: Maybe.empty()
            }
    }

    override fun getCookingTip(
            foodType: FoodType,
            cutType: String,
            cookTool: String
    ): Observable<CookToolTips> {
        // Generated once and used both as the first emission and as the error fallback.
        val defaultCookingTips = cookOptionLocalDataStore.generateDefaultCookingTips()
        // Emits tips for the defaults first, then for the remote result; if the fetch fails, the
        // defaults are emitted again and the stream completes instead of erroring.
        return thermometerMetaRemoteStore
                .fetchCookingTips()
                .toObservable()
                .startWith(defaultCookingTips)
                .onErrorReturnItem(defaultCookingTips)
                .map { mapCookingTipsDtoToDomain(it) }
                .flatMap { cookingTips ->
                    val foodTypeCookingTip = cookingTips.find { it.foodType == foodType.nameDto }
                    // Narrows by food type, then cut, then tool. A miss at any level makes that
                    // emission produce nothing, so a subscriber may get zero, one or two tips; for
                    // example, it gets one when only the remote data contains the tool.
                    val cutTicks = foodTypeCookingTip?.cuts
                    val cutTypeCookingTip = cutTicks?.find { it.cutType == cutType }
                    val foodTipsInTools = cutTypeCookingTip?.cookTools
                    foodTipsInTools?.find { it.toolType == cookTool }
                            ?.let { Observable.just(it) } ?: Observable.empty<CookToolTips>()
                }
    }
}
