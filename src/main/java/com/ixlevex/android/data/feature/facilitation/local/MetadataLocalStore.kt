/*
 * Supplies metadata as a stream that replays the latest value. The value comes from a JSON copy in
 * private shared preferences. If no copy is stored or it cannot be parsed, it comes from a bundled
 * default asset instead. Reading cachedMetadata seeds the in-memory subject once. saveMetadata
 * later pushes new values into the same subject and persists them, so subscribers see updates
 * without storage being read again. delete clears only the persisted copy. A fixed ingredient list
 * is also exposed.
 */
package com.ixlevex.android.data.feature.facilitation.local

import android.content.Context
import com.google.gson.Gson
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto
import com.ixlevex.android.data.local.exception.NotCachedException
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.nio.charset.StandardCharsets

@Suppress("unused")
class MetadataLocalStore internal constructor(context: Context) {

    companion object {

        private const val METADATA_CACHE = "ixlevex.prefs.metadata"

        private const val METADATA_CACHE_KEY = "metadata_cache"
    }

    private val ingredients = listOf(
        "alcohol",
        "avocado",
        "bacon",
        "banana",
        "beef",
        "brussels sprouts",
        "cilantro",
        "coconut",
        "eggplant",
        "fish",
        "mayonnaise",
        "mushrooms",
        "olives",
        "onions",
        "pork",
        "potatoes",
        "seafood",
        "shrimp",
        "sugar",
        "tomatoes"
    )

    private val TAG = "MetadataLocalStore"

    private val assetManager = context.assets

    private val preferences =
        context.getSharedPreferences(METADATA_CACHE, Context.MODE_PRIVATE)

    /**
     * Holds the latest metadata. It stays empty until cachedMetadata is first read or saveMetadata
     * is first called. Each new subscriber receives the current value straight away.
     */
    private val metadataSubject: BehaviorSubject<MetadataDto> = BehaviorSubject.create()

    val cachedMetadata: Flowable<MetadataDto>
        get() {
            YLog.debug(TAG, "getCachedMetadata()")
            initSubjectIfNeeded()
            // LATEST keeps only the newest value when downstream is slow, so intermediate updates
            // can be skipped.
            return metadataSubject.toFlowable(BackpressureStrategy.LATEST)
        }

    private fun initSubjectIfNeeded() {
        // Seeds only once per instance. Later reads reuse the subject's value and do not read
        // preferences again.
        if (metadataSubject.value == null) {
            var metadata: MetadataDto? = null
            try {
                val cache = preferences.getString(METADATA_CACHE_KEY, null)
                metadata = Gson().fromJson<MetadataDto>(cache, MetadataDto::class.java)
                if (metadata == null) {
                    // Thrown so that a missing key takes the same path as a parse failure: both
                    // land in the catch below and fall back to the asset.
                    throw NotCachedException("Metadata was not synced yet, should fallback to default value via default_metadata.json asset")
                }
            } catch (e: Exception) {
                try {
                    metadata = generateDefaultMetadata()
                } catch (e1: IOException) {
                    metadataSubject.onError(e1)
                }

            }
            metadataSubject.onNext(metadata!!)
        }
    }

    @Throws(IOException::class)
    private fun generateDefaultMetadata(): MetadataDto {
        YLog.debug(TAG, "generateDefaultMetadata()")
        val input = assetManager.open("data/default_metadata.json")
        val buffer = ByteArray(input.available())
        input.read(buffer)
        input.close()
        val json = String(buffer, StandardCharsets.UTF_8)
        // Parses the asset's UTF-8 text with the shared Gson instance from GsonFactory.
        return GsonFactory.getGson().fromJson(json, MetadataDto::class.java)
    }

    @Throws(IOException::class)
    fun saveMetadata(metadataDto: MetadataDto) {
        YLog.debug(TAG, "saveMetadata()")
        // Runs before emitting and persisting, so subscribers and the stored JSON both carry
        // categories. It can throw IOException if the asset cannot be opened.
        addDefaultCategories(metadataDto)
        metadataSubject.onNext(metadataDto)
        val editor = preferences.edit()
        editor.putString(METADATA_CACHE_KEY, GsonFactory.getGson().toJson(metadataDto))
        // apply writes asynchronously, so subscribers get the new value before the disk copy is
        // written.
        editor.apply()
    }

    fun delete() {
        YLog.debug(TAG, "delete()")
        val editor = preferences.edit()
        // The subject keeps its current value, so existing subscribers still hold the removed
        // metadata.
        editor.remove(METADATA_CACHE_KEY)
        editor.apply()
    }

    fun getIngredients(): Single<List<String>> {
        return Single.just(ingredients)
    }

    @Throws(IOException::class)
    private fun addDefaultCategories(metadata: MetadataDto) {
        // Only a null category is replaced, using the category from the default asset.
        if (metadata.category == null) {
            metadata.category = generateDefaultMetadata().category
        }
    }
}
