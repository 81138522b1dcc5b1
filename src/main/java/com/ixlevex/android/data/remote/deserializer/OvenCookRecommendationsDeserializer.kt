/*
 * Turns a JSON object nested three levels deep, keyed by meat, then cut, then appliance, into
 * nested hash maps wrapped in OvenCookRecommendationsDto. Each leaf is a RecommendationValues
 * built from the recMode string and the recTempF integer. Nested key iterators walk the levels,
 * and each inner map is created only when the first appliance under it is read.
 */
package com.ixlevex.android.data.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ixlevex.android.data.feature.thermometer.model.OvenCookRecommendationsDto
import com.ixlevex.android.data.feature.thermometer.model.RecommendationValues
import java.lang.reflect.Type

/**
 * Oven Cook recommendation deserializer: maps meat, cut and appliance keys to an object that holds the
 * recommended mode and temperature.
 */
class OvenCookRecommendationsDeserializer : JsonDeserializer<OvenCookRecommendationsDto> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): OvenCookRecommendationsDto {
        val recommendationsMap = HashMap<String, HashMap<String, HashMap<String, RecommendationValues>>>()
        // A null element gives a DTO with an empty map. A non-object element makes asJsonObject
        // throw.
        val jsonRecommendations = json?.asJsonObject
        jsonRecommendations?.let {
            val meatIt = jsonRecommendations.keySet().iterator()
            while (meatIt.hasNext()) {
                val meat = meatIt.next()
                // Each meat value, and below it each cut value, must itself be a JSON object, or
                // asJsonObject throws and the whole parse fails.
                val jsonHashMap = jsonRecommendations.get(meat).asJsonObject
                val cutIt = jsonHashMap.keySet().iterator()
                while (cutIt.hasNext()) {
                    val cut = cutIt.next()
                    val jsonCutObject = jsonHashMap.get(cut).asJsonObject
                    val applianceIt = jsonCutObject.keySet().iterator()
                    while (applianceIt.hasNext()) {
                        val appliance = applianceIt.next()
                        val jsonApplianceObject = jsonCutObject.get(appliance).asJsonObject
                        // Both keys must exist in every appliance object. A missing key returns
                        // null, and reading its value throws. A non-numeric recTempF makes asInt
                        // throw.
                        val recommendationMode = jsonApplianceObject.get(KEY_RECOMMENDED_MODE).asString
                        val recommendationTemperature = jsonApplianceObject.get(KEY_RECOMMENDED_TEMP_F).asInt

                        // A cut with no appliances never reaches this point, so it gets no entry.
                        // A meat whose cuts are all empty is also left out.
                        var cutsMap = recommendationsMap[meat]
                        if (cutsMap == null) {
                            cutsMap = HashMap()
                            recommendationsMap[meat] = cutsMap
                        }

                        var applianceMap = cutsMap[cut]
                        if (applianceMap == null) {
                            applianceMap = HashMap()
                            cutsMap[cut] = applianceMap
                        }
                        // For example,
                        // {"beef":{"ribeye":{"oven":{"recMode":"bake","recTempF":350}}}} stores
                        // RecommendationValues("bake", 350) under map["beef"]["ribeye"]["oven"].
                        applianceMap[appliance] = RecommendationValues(recommendationMode, recommendationTemperature)
                    }
                }
            }
        }
        return OvenCookRecommendationsDto(recommendationsMap)
    }

    companion object {
        private const val KEY_RECOMMENDED_MODE = "recMode"
        private const val KEY_RECOMMENDED_TEMP_F = "recTempF"
    }
}
