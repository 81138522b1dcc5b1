/*
 * Builds the one Gson instance that callers across the data layer read through gson or getGson.
 * The object's initializer calls newInstance once, on first access, and the private setter stops
 * other code from replacing the instance. Custom adapters are registered for collections, numbers,
 * dates and several DTO types, plus a type adapter factory. Every parse that goes through this
 * instance therefore gets the same conversions.
 */
package com.ixlevex.android.data.remote.deserializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.LazilyParsedNumber
import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto
import com.ixlevex.android.data.feature.makemode.model.GuidedRecipeStep
import com.ixlevex.android.data.feature.recipe.remote.model.Tags
import com.ixlevex.android.data.feature.search.remote.model.UsedIngredientsDto
import com.ixlevex.android.data.feature.thermometer.model.OvenCookRecommendationsDto
import java.util.Collection
import java.util.Date

object GsonFactory {
    @JvmStatic
    lateinit var gson: Gson
        private set

    /**
     * The same instance as gson, for callers that read it as getGson().
     */
    @JvmName("gsonInstance")
    fun getGson(): Gson = gson

    init {
        newInstance()
    }

    @Synchronized private fun newInstance() {
        // Collection gets a hierarchy adapter, so it covers List, Set and other subtypes, while
        // each registerTypeAdapter matches only its exact class. Special floats let NaN and
        // Infinity serialize instead of throwing. HTML escaping is off, so characters like < and &
        // are written as they are.
        gson = GsonBuilder()
            .registerTypeHierarchyAdapter(Collection::class.java, CollectionAdapter())
            .registerTypeAdapter(LazilyParsedNumber::class.java, NumberSerializer())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(MetadataDto::class.java, LocaleAwareMetadataDeserializer())
            .registerTypeAdapter(Tags::class.java, TagsDeserializer())
            .registerTypeAdapter(UserDto::class.java, UserDeserializer())
            .registerTypeAdapter(GuidedRecipeStep::class.java, GuidedRecipeStepDeserializer())
            .registerTypeAdapter(UsedIngredientsDto::class.java, UsedIngredientsDeserializer())
            .registerTypeAdapter(
                OvenCookRecommendationsDto::class.java,
                OvenCookRecommendationsDeserializer()
            )
            .registerTypeAdapterFactory(PostProcessingEnabler())
            .serializeSpecialFloatingPointValues()
            .disableHtmlEscaping()
            .create()
    }
}
