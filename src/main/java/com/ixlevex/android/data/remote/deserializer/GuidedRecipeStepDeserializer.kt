/*
 * Turns a JSON object into a GuidedRecipeStep whose steps map each key to a list of StepVariant.
 * In the input, each key is a step name and each value is an array of StepVariant objects. Every
 * entry is parsed through the deserialization context, so adapters registered on the calling Gson
 * also apply to the variants.
 */
package com.ixlevex.android.data.remote.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.makemode.model.GuidedRecipeStep
import com.ixlevex.android.data.feature.makemode.model.StepVariant
import java.lang.reflect.Type

class GuidedRecipeStepDeserializer : JsonDeserializer<GuidedRecipeStep> {
    companion object {
        private const val TAG = "GuidedStepDeserializer"
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GuidedRecipeStep {

        val steps =
            json.asJsonObject.entrySet()
                .fold(mutableMapOf<String, List<StepVariant>>()) { map, (step, variantsJson) ->
                    try {
                        // A non-array value throws here, and it is caught below like any other
                        // failure to parse the variants, so only that step is dropped. For
                        // example, {"a":[...],"b":{}} yields a map with key a only.
                        map[step] = context.deserialize<List<StepVariant>>(
                            variantsJson as? JsonArray ?: throw JsonParseException("variants are not an array"),
                            object : TypeToken<List<StepVariant>>() {}.type
                        )
                    } catch (e: JsonParseException) {
                        YLog.warning(TAG, "parse error : $step - ${e.message}")
                    }

                    return@fold map
                }

        val guidedRecipeStep = GuidedRecipeStep()
        guidedRecipeStep.steps = steps

        return guidedRecipeStep
    }
}
