/*
 * Shared channels for cooking cancellation, each a one-shot string event that screens can post to
 * and observe.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.reactive.SingleLiveEvent

class CancelCookingSharedViewModel : ViewModel() {

    val cookingCanceled = SingleLiveEvent<String>()
    val navigateToCookingCancelFragment = SingleLiveEvent<String>()
    val deleteThermometer = SingleLiveEvent<String>()

}
