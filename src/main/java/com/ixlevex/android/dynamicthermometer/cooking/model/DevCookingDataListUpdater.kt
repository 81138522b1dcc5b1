/*
 * Function object that writes each list it receives into the view model's devCookingDataList.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

internal class DevCookingDataListUpdater(
    private val model: CookingViewModel,
) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        model.devCookingDataList.value = list
    }
}
