/*
 * Stores and reads oven cook recommendations through a DAO keyed by meat, cut and appliance, and
 * loads a bundled JSON asset of recommendations. The create and read methods move their DAO work
 * onto the io scheduler with subscribeOn. The JSON reader sets no scheduler, so it runs on
 * whichever thread subscribes unless the caller adds one. This class does not link the asset to
 * the DAO; a caller decides whether to seed the store from the JSON.
 */
package com.ixlevex.android.dynamicthermometer.data.local

import android.content.res.AssetManager

import com.ixlevex.android.data.feature.thermometer.local.db.dao.OvenCookRecommendationDao
import com.ixlevex.android.data.feature.thermometer.local.db.entity.OvenCookRecommendationEntity
import com.ixlevex.android.data.feature.thermometer.model.OvenCookRecommendationsDto
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.ixlevex.android.data.util.StringUtils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class OvenCookRecommendationLocalDataStore(
  private val ovenCookRecommendationDao: OvenCookRecommendationDao,
  private val assets: AssetManager
) {

  fun createRecommendation(
    vararg ovenCookRecommendationEntity: OvenCookRecommendationEntity
  ): Completable {
    // The spread operator passes the vararg array's elements on to the DAO's own vararg parameter.
    return ovenCookRecommendationDao.createRecommendation(*ovenCookRecommendationEntity)
      .subscribeOn(Schedulers.io())
  }

  fun readRecommendation(
    meat: String,
    cut: String,
    appliance: String
  ): Single<OvenCookRecommendationEntity> {
    return ovenCookRecommendationDao.readRecommendation(meat, cut, appliance)
      .subscribeOn(Schedulers.io())
  }

  /**
   * Lets a caller check for a stored row before calling readRecommendation with the same three
   * keys.
   */
  fun readRecommendationExists(
    meat: String,
    cut: String,
    appliance: String
  ): Single<Boolean> {
    return ovenCookRecommendationDao.readRecommendationExists(meat, cut, appliance)
      .subscribeOn(Schedulers.io())
  }

  fun readRecommendationLocalJson(): Single<OvenCookRecommendationsDto> {
    // fromCallable defers opening and parsing the asset until subscription, so a missing file or
    // malformed JSON reaches the subscriber as onError rather than being thrown here.
    return Single.fromCallable {
      val inputStream = assets.open("data/oven_recommended_modes.json")
      // Gson turns the whole stream text into an OvenCookRecommendationsDto; a null result, for
      // example from empty text, fails the Single because a Single cannot emit null.
      GsonFactory.getGson()
        .fromJson(
          StringUtils.inputStreamToString(inputStream),
          OvenCookRecommendationsDto::class.java
        )
    }
  }
}
