/*
 * Supplies thermometer cook options from two sources: bundled JSON assets parsed with Gson into
 * DTOs, and the cook option DAO, which holds entities. Asset parsing runs synchronously on the
 * calling thread, while DAO reads and writes come back as Rx types. Doneness lookup prefers a
 * cut's own list and falls back to the option's top-level list.
 */
package com.ixlevex.android.data.feature.thermometer.local

import android.content.res.AssetManager

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerCookOptionDao
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CookOptionEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CutTypeEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.DonenessEntity
import com.ixlevex.android.data.feature.thermometer.model.CookOptionDto
import com.ixlevex.android.data.feature.thermometer.model.CookingTipsDto
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.ixlevex.android.data.util.StringUtils

import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CookOptionLocalDataStore(private val assetManager: AssetManager,
                               private val cookOptionDao: ThermometerCookOptionDao) {

    companion object {
        private const val TAG = "CookOptionLocalDataStore"
    }

    fun generateDefaultCookOptions(): List<CookOptionDto> {
        YLog.debug(TAG, "generateDefaultCookOptions")
        // Opening and reading the asset happen outside the try, so a missing file throws to the
        // caller instead of returning an empty list.
        val inputStream = assetManager.open("data/thermometer_categories.json")
        val cookOptionsJson = StringUtils.inputStreamToString(inputStream)
        return try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CookOptionDto items instead of untyped maps.
            val typeToken = object : TypeToken<List<CookOptionDto>>() {}
            GsonFactory.getGson().fromJson<List<CookOptionDto>>(cookOptionsJson, typeToken.type)
        } catch (e: Exception) {
            YLog.error(TAG, "generateDefaultCookOptions error: ", e)
            emptyList()
        }
    }

    fun loadCookOptions(): Single<List<CookOptionEntity>> {
        return cookOptionDao.loadCookOptions()
    }

    fun loadCookOption(cookOptionName: String): Single<CookOptionEntity> {
        return cookOptionDao.loadCookOptionsByName(cookOptionName)
    }

    /**
     * startWith runs the delete-all first and the insert only after it completes, so the stored
     * set is replaced rather than merged; if the delete fails, the insert never runs.
     */
    fun storeCookOptions(cookOptionEntityList: List<CookOptionEntity>): Completable {
        return cookOptionDao.insertCookOptions(cookOptionEntityList)
                .startWith(cookOptionDao.deleteAllCookOptions())
    }

    fun loadCutTypeForCookOption(cookOptionName: String): Single<List<CutTypeEntity>> {
        // This is the only DAO load here that is forced onto the io scheduler; the other loads
        // leave subscription scheduling to the caller.
        return cookOptionDao.loadCookOptionsByName(cookOptionName).subscribeOn(Schedulers.io()).map {
            it.cutTypes
        }
    }

    fun loadDonenessForCutTypeOrCookOption(cutTypeName: String, cookOptionName: String): Single<List<DonenessEntity>> {
        return cookOptionDao.loadCookOptionsByName(cookOptionName).flatMap { cookOption ->
            val cutDoneness = cookOption.cutTypes.find { cutType -> cutType.name == cutTypeName }?.doneness
            // The fallback also applies when no cut matches the name, because find then gives
            // null; for example, an unknown cut name returns cookOption.doneness.
            if (cutDoneness.isNullOrEmpty()) {
                Single.just(cookOption.doneness)    // use top level doneness if cut doesn't have doneness
            } else {
                Single.just(cutDoneness)
            }
        }
    }

    /**
     * Follows the same synchronous asset-parse pattern as the default cook options, but reads the
     * cooking tips file into CookingTipsDto items.
     */
    fun generateDefaultCookingTips(): List<CookingTipsDto> {
        YLog.debug(TAG, "generateDefaultCookingTips")
        val inputStream = assetManager.open("data/cooking_tips.json")
        val tipsJson = StringUtils.inputStreamToString(inputStream)
        return try {
            val typeToken = object : TypeToken<List<CookingTipsDto>>() {}
            GsonFactory.getGson().fromJson<List<CookingTipsDto>>(tipsJson, typeToken.type)
        } catch (e: Exception) {
            YLog.error(TAG, "generateDefaultCookOptions error: ", e)
            emptyList()
        }
    }
}
