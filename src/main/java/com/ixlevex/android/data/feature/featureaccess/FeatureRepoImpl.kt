/*
 * Keeps the stored feature-access model in step with the remote service and exposes it from local
 * storage. Remote DTOs go through the mapper, may force the user's unit setting to metric, and are
 * saved locally. Readers only ever see what the local store emits. Construction starts two
 * background subscriptions: one that loads the local store, and one that re-syncs whenever
 * Firebase Remote Config reports a sync.
 */
package com.ixlevex.android.data.feature.featureaccess

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.abtesting.FirebaseRC
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore
import com.ixlevex.android.data.feature.auth.model.ConnectedStateEnum
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore
import com.ixlevex.android.data.feature.featureaccess.local.FeatureLocalDataStore
import com.ixlevex.android.data.feature.featureaccess.mapper.FeatureAccessRemoteToLocalMapper
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.featureaccess.remote.FeatureRemoteDataStore
import com.ixlevex.android.data.feature.featureaccess.remote.model.FeaturesAccessDto
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The dev-pref store is a plain constructor parameter, not a property, because it is only read
 * once to build the mapper.
 */
class FeatureRepoImpl(private val firebaseRC: FirebaseRC,
                      devPrefLocalDataStore: DevPrefLocalDataStore,
                      private val remoteDataStore: FeatureRemoteDataStore,
                      private val localDataStore: FeatureLocalDataStore,
                      private val userLocalDataStore: UserLocalDataStore,
                      private val authLocalDataStore: AuthLocalDataStore) : FeatureRepo {

    private val yLog: YLog = YLog.getLogger(this)

    /**
     * devPrefLocalDataStore.featuresAccessModel is read once here, when the repo is built, and is
     * not re-read later.
     */
    private val mapper: FeatureAccessRemoteToLocalMapper = FeatureAccessRemoteToLocalMapper(devPrefLocalDataStore.featuresAccessModel, firebaseRC)

    /**
     * These keep the two background subscriptions started by init(), so a repeated call does not
     * subscribe twice.
     */
    private var syncDisposable: Disposable? = null
    private var firebaseRCSyncDisposable: Disposable? = null

    /**
     * This block must stay below the property declarations, because Kotlin runs initializers in
     * order and init() needs yLog, mapper and both disposables already set.
     */
    init {
        init()
    }

    /**
     * Unlike syncWithDefaultFallback(), remote errors are not replaced here, so the caller's
     * Completable fails when the fetch fails.
     */
    override fun sync(): Completable = remoteDataStore
            .getFeaturesAccess(isWhirlpoolUser())
            .observeOn(Schedulers.io())
            .map(mapper::apply)
            .flatMap { featuresAccess ->
                // update settings if restricted to OFF
                if (featuresAccess.imperialUnits == AccessLevel.OFF) {
                    userLocalDataStore.setIsImperial(false)
                }
                localDataStore.save(featuresAccess)
                Single.just(featuresAccess)
            }
            .ignoreElement()

    /**
     * Same pipeline as sync(), but any upstream error becomes the default FeaturesAccessDto(),
     * which is mapped and saved as usual.
     */
    private fun syncWithDefaultFallback(): Single<FeaturesAccess> = remoteDataStore
            .getFeaturesAccess(isWhirlpoolUser())
            // fall back to the default feature access on any error
            .onErrorReturnItem(FeaturesAccessDto())
            .observeOn(Schedulers.io())
            .map(mapper::apply)
            .flatMap { featuresAccess ->
                // update settings if restricted to OFF
                if (featuresAccess.imperialUnits == AccessLevel.OFF) {
                    userLocalDataStore.setIsImperial(false)
                }
                localDataStore.save(featuresAccess)
                Single.just(featuresAccess)
            }



    override fun getFeaturesAccessObservable(): Flowable<FeaturesAccess> = localDataStore.getFeaturesAccessObservable()

    /**
     * Takes the first value the local store emits, and errors if the stream completes without one.
     */
    override fun getFeaturesAccess(): Single<FeaturesAccess> = getFeaturesAccessObservable().firstOrError()

    override val featuresAccessModel: FeaturesAccess get() = localDataStore.getFeaturesAccessModel()

    /**
     * andThen makes the clear finish before the fresh fetch saves, so the new model is not wiped.
     */
    override fun onLogout(): Completable = Completable
            .fromAction { localDataStore.clear() }
            .andThen(syncWithDefaultFallback().ignoreElement())

    private fun init() {
        if (syncDisposable == null || syncDisposable!!.isDisposed) {
            // If loading the local store fails, a remote sync with the default fallback fills it
            // instead.
            syncDisposable = localDataStore.init()
                    .onErrorResumeNext(syncWithDefaultFallback())
                    .subscribe({ yLog.d("getFeaturesAccessObservable") },
                               { yLog.e("getFeaturesAccessObservable", it) })
        }
        if (firebaseRCSyncDisposable == null || firebaseRCSyncDisposable!!.isDisposed) {
            // Each Remote Config sync triggers a new fetch, so remote-config-driven access values
            // are re-mapped and saved.
            firebaseRCSyncDisposable = firebaseRC.firebaseRCSyncedObservable
                    .observeOn(Schedulers.io())
                    .flatMapSingle { syncWithDefaultFallback()
                            .doOnSuccess { yLog.d("sync: complete") }
                            .doOnError { yLog.e("sync: onError", it) }
                    }
                    .subscribe()
        }
    }

    private fun isWhirlpoolUser(): Boolean {
        val isConnected = authLocalDataStore.connectedState.isAtLeast(ConnectedStateEnum.CONNECTED)
        val isWp = authLocalDataStore.whirlpoolToken.isNotEmpty()
        // Both branches require isWp, and exactly one connection branch always holds, so a
        // non-empty token gives true and an empty token gives false.
        return isConnected && isWp || !isConnected && isWp
    }

}
