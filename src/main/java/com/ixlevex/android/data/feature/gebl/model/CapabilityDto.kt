/*
 * Pairs a capability name with its parameters to form the JSON body that
 * ConnectedCookingService.setCapability posts.
 */
package com.ixlevex.android.data.feature.gebl.model

data class CapabilityDto(
    val name: String,
    val parameters: ParametersDto
) {
    /**
     * String constants for name and for ParametersDto's string fields, grouped by prefix.
     */
    companion object {
        const val RECIPE_CANCEL = "recipeCancel"
        const val SET_OVEN_ATTRIBUTES = "setOvenAttributes"
        const val OPERATION_START = "start"
        const val COMPLETE_ACTION_TURN_OFF = "turnOff"
        const val COMPLETE_ACTION_STAY_ON = "stayOn"
    }
}
