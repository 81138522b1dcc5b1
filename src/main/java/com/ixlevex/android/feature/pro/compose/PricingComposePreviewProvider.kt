/*
 * Supplies a single sample SubPlanUI for the Compose preview of PlanPricing, built from two fixed
 * LiveData strings.
 */
package com.ixlevex.android.feature.pro.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.lifecycle.MutableLiveData

import com.ixlevex.android.feature.pro.model.SubPlanUI

import kotlin.sequences.Sequence

class PricingComposePreviewProvider : PreviewParameterProvider<SubPlanUI> {

    /**
     * A new sequence and new LiveData objects are built on every read of values.
     */
    override val values: Sequence<SubPlanUI>
        get() = sequenceOf(
            SubPlanUI(
                MutableLiveData<String>("ANNUAL"),
                MutableLiveData<String>("\$9.99/mo")
            )
        )
}
