/*
 * Builds a FeaturesAccess from a server FeaturesAccessDto by giving each feature an AccessLevel.
 * Each feature can be checked against two sources: a remote-config boolean, which can switch it
 * OFF, and the DTO's per-feature allowUserAccess flag, which chooses between ON_USER_ACCESS and
 * ON_PAYWALLED. A feature with no key for a source treats that source as permissive. apply
 * computes sixteen levels and passes them to FeaturesAccess.
 */
package com.ixlevex.android.data.feature.featureaccess.mapper

import com.ixlevex.android.data.abtesting.FirebaseRC
import com.ixlevex.android.data.feature.devtools.model.DevFeatureAccessModel
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.featureaccess.remote.model.FeaturesAccessDto
import io.reactivex.functions.Function

class FeatureAccessRemoteToLocalMapper(private val devFeatureAccessModel: DevFeatureAccessModel,
                                       private val firebaseRC: FirebaseRC  ): Function<FeaturesAccessDto, FeaturesAccess> {

    override fun apply(dto: FeaturesAccessDto): FeaturesAccess {
        // Features keyed only by remote config get no DTO, so user access is true and they come
        // out either OFF or ON_USER_ACCESS.
        val basketful = mapAccessLevel(firebaseKey = FEATURE_BASKETFUL_FIREBASE)
        val thermometerRichUi = mapAccessLevel(firebaseKey = FEATURE_THERMOMETER_RICH_UI)
        // features without a Firebase key or API name always map to full access
        val unrestricted1 = mapAccessLevel()
        val unrestricted2 = mapAccessLevel()
        val unrestricted3 = mapAccessLevel()
        val unrestricted4 = mapAccessLevel()
        val proAvailability = mapAccessLevel(firebaseKey = FEATURE_PRO_AVAILABILITY_FIREBASE)
        val ingredientRecognition = mapAccessLevel(dto, apiFeatureName = FEATURE_INGREDIENT_RECOGNITION)
        val proRecipes = mapAccessLevel(dto, apiFeatureName = FEATURE_PRO_RECIPES)
        val guidedRecipes = mapAccessLevel(dto, apiFeatureName = FEATURE_GUIDED_CONNECTED_RECIPES)
        val ixlevexRecipes = mapAccessLevel(dto, apiFeatureName = FEATURE_IXLEVEX_RECIPES)
        val basicRecipes = mapAccessLevel(dto, apiFeatureName = FEATURE_BASIC_RECIPES)
        val nutritionInfo = mapAccessLevel(dto, apiFeatureName = FEATURE_NUTRITION_INFO)
        val searchFilters = mapAccessLevel(dto, apiFeatureName = FEATURE_SEARCH_FILTERS)
        val mealPlanner = mapAccessLevel(dto, apiFeatureName = FEATURE_MEAL_PLANNER)
        // Cookbook is gated by remote config; with no API name, hasUserAccess falls back to true
        // when no DTO entry matches, so it is paywalled only if a matching entry denies access.
        val cookbook = mapAccessLevel(dto, firebaseKey = FEATURE_COOKBOOK_AVAILABILITY_FIREBASE)
        // Arguments are positional, so their order must follow the FeaturesAccess constructor
        // rather than the order the values were computed in.
        return FeaturesAccess(basketful,
                              thermometerRichUi,
                              unrestricted1,
                              ingredientRecognition,
                              unrestricted2,
                              unrestricted3,
                              unrestricted4,
                              mealPlanner,
                              proRecipes,
                              guidedRecipes,
                              ixlevexRecipes,
                              basicRecipes,
                              nutritionInfo,
                              searchFilters,
                              proAvailability,
                              cookbook
                              )
    }

    private fun mapAccessLevel(dto: FeaturesAccessDto? = null,
                                    apiFeatureName: String? = null,
                                    firebaseKey: String? = null): AccessLevel {
        // A non-null result from mapDevAccess replaces the computed level.
        return mapDevAccess(firebaseKey, apiFeatureName) ?: run {
            val firebaseFeatureOn = isFirebaseFeatureOn(firebaseKey)   // does firebase allow this feature currently ?
            val hasUserAccess = hasUserAccess(dto, apiFeatureName)     // does he have access based on his subscriptions ?
            // Remote config takes priority over subscriptions: firebaseFeatureOn = false gives OFF
            // even when hasUserAccess is true, while firebase on with access false gives
            // ON_PAYWALLED.
            when {
                !firebaseFeatureOn -> AccessLevel.OFF
                hasUserAccess      -> AccessLevel.ON_USER_ACCESS
                else               -> AccessLevel.ON_PAYWALLED
            }
        }
    }

    /**
     * Finds the DTO entry whose featureName matches and uses its allowUserAccess; when the DTO,
     * its list or a matching entry is absent, or the flag yields null, the result is true only if
     * no API name was given.
     */
    fun hasUserAccess(dto: FeaturesAccessDto?, apiFeatureName: String? = null): Boolean {
        val apiAccess = dto?.features?.find {
                    it.featureName == apiFeatureName
                }?.allowUserAccess ?: (apiFeatureName == null)
        return when (apiFeatureName) {
            // basic_recipes is also granted when the list has no entry for it: a DTO listing only
            // pro_recipes gives true for basic_recipes but false for nutrition_info, which is also
            // absent.
            FEATURE_BASIC_RECIPES -> apiAccess || (dto?.features?.find{it.featureName == apiFeatureName} == null)
             else   -> apiAccess
        }
    }

    private fun isFirebaseFeatureOn(featureName: String? = null) =
            if(featureName == null) {
                true //feature set to not allow control through firebase, so defaults to permissive mode
            } else {
                firebaseRC.getBoolean(featureName)
            }

    private fun mapDevAccess(firebaseKey: String?, apiKey: String?) : AccessLevel? {
        return  null
    }

    // increments every non-zero value by one
    private fun augmentApiPositionValues(defaultValue: Int): Int {
        return  if(defaultValue != 0){
            defaultValue + 1
        } else {
            defaultValue
        }
    }

    companion object {
        const val FEATURE_BASKETFUL_FIREBASE = "feature_basketful"
        const val FEATURE_THERMOMETER_RICH_UI = "feature_thermometer_rich_ui"
        const val FEATURE_PRO_AVAILABILITY_FIREBASE = "pro_subscription_availability"
        const val FEATURE_COOKBOOK_AVAILABILITY_FIREBASE = "android_cookbook_feature"

        const val FEATURE_INGREDIENT_RECOGNITION = "ingredient_recognition"
        const val FEATURE_PRO_RECIPES = "pro_recipes"
        const val FEATURE_GUIDED_CONNECTED_RECIPES = "guided_recipes"
        const val FEATURE_IXLEVEX_RECIPES = "ixlevex_owned_recipes"
        const val FEATURE_BASIC_RECIPES = "basic_recipes"
        const val FEATURE_NUTRITION_INFO = "nutrition_info"
        const val FEATURE_SEARCH_FILTERS = "search_filters"
        const val FEATURE_MEAL_PLANNER = "meal_planner"
    }
}
