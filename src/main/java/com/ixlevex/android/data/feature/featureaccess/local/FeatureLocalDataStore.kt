/*
 * Caches the user's feature-access state in memory and as JSON in private SharedPreferences. init
 * loads the stored copy into the in-memory subject. save updates the subject first, then writes to
 * disk on the io scheduler. Callers can observe changes as a Flowable or read the current value
 * directly. Nothing is emitted until init finds a stored entry or save is called.
 */
package com.ixlevex.android.data.feature.featureaccess.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.abtesting.FirebaseRC
import com.ixlevex.android.data.feature.devtools.model.DevFeatureAccessModel
import com.ixlevex.android.data.feature.featureaccess.mapper.FeatureAccessRemoteToLocalMapper
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.featureaccess.remote.model.FeaturesAccessDto
import com.ixlevex.android.data.local.exception.NotCachedException
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FeatureLocalDataStore(context: Context,
                            private val devFeatureAccessModel: DevFeatureAccessModel,
                            private val firebaseRC: FirebaseRC
) {

    private val yLog = YLog.getLogger(this)

    private val prefs: SharedPreferences = context.getSharedPreferences(LOCAL_SEARCH_RESULTS, Context.MODE_PRIVATE)
    /**
     * Latest known value, shared by init, save, the Flowable and getFeaturesAccessModel; onNext is
     * wrapped in synchronized because init and save can run on different threads and subjects
     * expect serial calls.
     */
    private val heapCache: BehaviorSubject<FeaturesAccess> = BehaviorSubject.create()

    fun init(): Single<FeaturesAccess> {
        return Single.fromPublisher<FeaturesAccess> { subscriber ->
            val featuresAccessString = prefs.getString(FEATURE_ACCESS_KEY, null)

            // A missing or empty string counts as a miss and surfaces as NotCachedException,
            // leaving heapCache untouched.
            if (featuresAccessString.isNullOrEmpty()) {
                yLog.d("init() cache miss")
                subscriber.onError(NotCachedException("no local cache found for FeaturesAccess"))
            } else {
                yLog.d("init() cache hit")
                val featuresAccess = Gson().fromJson(featuresAccessString, FeaturesAccess::class.java)
                synchronized(heapCache) { heapCache.onNext(featuresAccess) }
                subscriber.onNext(featuresAccess)
                subscriber.onComplete()
            }
        }
    }

    fun getFeaturesAccessObservable(): Flowable<FeaturesAccess> {
        // New subscribers get the latest value at once; distinctUntilChanged drops a save that
        // equals the previous value.
        return heapCache.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
    }

    fun save(featuresAccess: FeaturesAccess) {
        Completable.fromAction {
            yLog.d("save()")

            synchronized(heapCache) { heapCache.onNext(featuresAccess) }

            val editor = prefs.edit()
            editor.putString(FEATURE_ACCESS_KEY, GsonFactory.getGson().toJson(featuresAccess))
            editor.apply()
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    fun getFeaturesAccessModel(): FeaturesAccess {
        // Before any value is cached, this maps a default FeaturesAccessDto, so remote-config keys
        // still apply while subscription-based features depend on that default DTO.
        return heapCache.value ?: FeatureAccessRemoteToLocalMapper(devFeatureAccessModel, firebaseRC).apply(FeaturesAccessDto())
    }

    /**
     * Removes only the stored JSON; heapCache keeps its last value, so observers and
     * getFeaturesAccessModel still see it until the next save.
     */
    fun clear(){
        val editor = prefs.edit()
        editor.remove(FEATURE_ACCESS_KEY)
        editor.apply()
    }

    companion object {
        private const val LOCAL_SEARCH_RESULTS = "ixlevex.prefs.feature.access.cache"
        private const val FEATURE_ACCESS_KEY = "LOCAL_FEATURE_ACCESS_KEY"
    }
}
