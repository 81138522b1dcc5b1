package com.ixlevex.android.dynamicthermometer.postcook.navigator

/**
 * Navigation actions a post-cook screen asks its host to perform, instead of switching screens
 * itself.
 */
interface PostCookNavigation {
    /**
     * Instruct the activity to navigate to the "Resting" fragment
     */
    fun navigateToRestingFragment()

    /**
     * Instruct the activity to navigate to the "Ready To Eat" fragment
     */
    fun navigateToReadyToEatFragment()

    /**
     * Instruct the activity to navigate to the appliance activity
     */
    fun navigateToApplianceActivity()

    /**
     * Minimize the activity
     */
    fun minimize()
}
