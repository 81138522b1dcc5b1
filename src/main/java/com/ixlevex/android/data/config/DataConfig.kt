/*
 * Holds compile-time constants: base server addresses per environment for the main, thermometer
 * update, cooking and appliance APIs, then path and version segments and a few key strings. Being
 * const, each value is inlined where used, so changing one needs every caller rebuilt.
 */
package com.ixlevex.android.data.config

object DataConfig {

    const val API_APPLE_REDIRECT_URI_PAGE = "/process-apple-token"

    const val API_SERVER_PRODUCTION = "https://mapi.recipeapp.example"
    const val API_SERVER_DEVELOPMENT = "https://api-test.recipeapp.example"
    const val API_SERVER_APPLE_TEST = "https://api-apple-rebuilt.development.recipeapp.example"
    const val API_SERVER_QA_DEVELOPMENT = "https://api-qa.development.recipeapp.example"
    const val API_SERVER_STAGING = "https://api-staging.staging.recipeapp.example"
    const val API_SERVER_PSEUDOLOCALIZE = "https://api-intl.development.recipeapp.example" //For testing localization

    const val API_THERMOMETER_OTA_SERVER_PRODUCTION = "https://ota-update-ota-update-lambda-prod.production.recipeapp.example"
    const val API_THERMOMETER_OTA_SERVER_DEVELOPMENT = "https://denim-ota.development.recipeapp.example/ota-update/"

    const val API_COOKING_SERVER_PRODUCTION             = "https://cooking-api.recipeapp.example"
    const val API_COOKING_SERVER_DEVELOPMENT            = "https://connected-cooking-wcloud-aws-migration8.development.recipeapp.example"

    const val API_COOKING_SERVER_PRODUCTION_DENIM       = "https://connected-cooking-denim-iot6.production.recipeapp.example:443"
    const val API_COOKING_SERVER_DEVELOPMENT_DENIM      = "https://connected-cooking-test.recipeapp.example"

    const val API_WHR_SERVER_PRODUCTION = "https://api.appliancecloud.example"
    const val API_WHR_SERVER_DEVELOPMENT = "https://api-stg.appliancecloud.example"

    /**
     * API_PATH starts and ends with a slash and each version segment ends with one, so appending
     * gives, for example, /mapi/ plus v17/ as /mapi/v17/.
     */
    const val API_PATH = "/mapi/"
    const val API_VERSION = "v17/"

    /**
     * Paywall and meal-plan versions are separate constants from API_VERSION, so each can move
     * independently even though both hold the same value.
     */
    const val PAYWALL_API_VERSION = "v19/"
    const val MEAL_PLAN_API_VERSION = "v19/"
    const val THERMOMETER_API_VERSION = "v21/"

    const val ITERABLE_BODY = "body"
    const val ITERABLE_TITLE = "title"

    const val LINK_WWW_IXLEVEX_COM = "https://www.recipeapp.example"

    const val POLICY_ENDING = "version"
}
