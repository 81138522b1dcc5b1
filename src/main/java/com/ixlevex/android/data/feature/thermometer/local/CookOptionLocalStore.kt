/*
 * Supplies cook options in two ways: it parses defaults from a bundled JSON asset into DTOs, and
 * it reads or replaces stored entities through the DAO as Rx streams. The doneness and cut-type
 * lookups each load one option by name and return a list from it. Storing replaces everything,
 * because existing rows are deleted before the new list is inserted.
 */
package com.ixlevex.android.data.feature.thermometer.local

import android.content.res.AssetManager
import com.google.gson.reflect.TypeToken
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerCookOptionDao
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CookOptionEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CutTypeEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.DonenessEntity
import com.ixlevex.android.data.feature.thermometer.model.CookOptionDto
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * Reads the default cook options from a bundled json asset and gives access to the stored ones
 */
class CookOptionLocalStore(
	private val assetManager: AssetManager,
	private val cookOptionDao: ThermometerCookOptionDao
) {

	/**
	 * Errors reading the asset propagate as IOException, while JSON parse errors are logged and
	 * give an empty list.
	 */
	@Throws(IOException::class)
	fun generateDefaultCookOptions(): List<CookOptionDto> {
		YLog.debug(TAG, "generateDefaultCookOptions")
		val inputStream = assetManager.open("data/thermometer_categories.json")
		val size = inputStream.available()
		val buffer = ByteArray(size)
		inputStream.read(buffer)
		inputStream.close()
		val json = String(buffer, StandardCharsets.UTF_8)
		// TypeToken keeps the generic List<CookOptionDto> type, so Gson builds DTOs rather than
		// untyped maps.
		val listType = object : TypeToken<List<CookOptionDto>>() {}.type
		return try {
			GsonFactory.getGson().fromJson(json, listType)
		} catch (ex: Exception) {
			YLog.error(TAG, "generateDefaultCookOptions error: ", ex)
			emptyList()
		}
	}

	fun loadCookOptions(): Single<List<CookOptionEntity>> {
		return cookOptionDao.loadCookOptions()
	}

	fun loadCookOption(cookOptionName: String): Single<CookOptionEntity> {
		return cookOptionDao.loadCookOptionsByName(cookOptionName)
	}

	fun storeCookOptions(cookOptionEntityList: List<CookOptionEntity>): Completable  {
		// startWith subscribes to the delete first, so the insert runs only after it completes,
		// and a failed delete stops the insert.
		return cookOptionDao.insertCookOptions(cookOptionEntityList).startWith(cookOptionDao.deleteAllCookOptions())
	}

	fun loadDonenessForCookOption(cookOptionName: String): Single<List<DonenessEntity>> {
		return cookOptionDao.loadCookOptionsByName(cookOptionName).map {
			it.doneness
		}
	}

	fun loadCutTypeForCookOption(cookOptionName: String): Single<List<CutTypeEntity>> {
		return cookOptionDao.loadCookOptionsByName(cookOptionName).map {
			it.cutTypes
		}
	}

	companion object {
		private val TAG = CookOptionLocalStore::class.java.simpleName
	}
}
