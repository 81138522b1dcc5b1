/*
 * Renders a plan's price and title in a centered column, and the showTitleFirst LiveData picks the
 * order: title above price when true, price above title otherwise. Each value is read through
 * observeAsState, so the column recomposes whenever any of them changes. The price is drawn at
 * 24sp times a remembered scale that both branches share. Whenever a layout overflows its single
 * line, that scale drops by one percent, which recomposes and lays the text out again until it
 * fits.
 */
package com.ixlevex.android.feature.pro.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixlevex.android.R
import com.ixlevex.android.feature.pro.model.SubPlanUI

@Composable
fun PlanPricing(
    @PreviewParameter(PricingComposePreviewProvider::class) viewModel: SubPlanUI)
{
    // Base size of the price before scaling; the title stays fixed at 12sp in both layouts.
    val TEXT_SIZE = 24.sp
    val WEIGHT = FontWeight.Bold

    val europaBoldFontFamily = FontFamily(
        Font(R.font.europa_bold, WEIGHT)
    )

    // The scale starts at 1 and is only ever multiplied by 0.99, so it never grows back; for
    // example, ten overflowing layouts give 24 × 0.99^10 ≈ 21.7sp.
    val fontSize = remember { mutableStateOf(1f) }
    // This is false until the LiveData holds a value, so the price-first layout is shown at first.
    val showTitle = viewModel.showTitleFirst.observeAsState(false)
    if (showTitle.value) {
        Column(
            modifier = Modifier.padding(horizontal = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // An unset title renders as an empty string rather than null.
            val planTitle = viewModel.planTitle.observeAsState("")
            Text(
                text = planTitle.value,
                color = colorResource(id = R.color.dark_gray_fifty_six_percent),
                fontWeight = WEIGHT,
                fontSize = 12.sp,
                fontFamily = europaBoldFontFamily,
            )
            val planPrice = viewModel.planPrice.observeAsState("")
            Text(
                text = planPrice.value,
                color = colorResource(id = R.color.ixlevex_pro_black),
                fontWeight = WEIGHT,
                fontSize = TEXT_SIZE * fontSize.value,
                fontFamily = europaBoldFontFamily,
                maxLines = 1,
                onTextLayout = {
                    // Shrink the price until it fits on a single line
                    if (it.hasVisualOverflow) {
                        // Writing the state schedules recomposition and a new layout, so this
                        // check runs again on each pass until hasVisualOverflow is false.
                        fontSize.value *= 0.99f
                    }
                })
        }
    } else {
        Column(
            modifier = Modifier.padding(horizontal = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val planPrice = viewModel.planPrice.observeAsState("")
            Text(
                text = planPrice.value,
                color = colorResource(id = R.color.ixlevex_pro_black),
                fontWeight = WEIGHT,
                fontSize = TEXT_SIZE * fontSize.value,
                fontFamily = europaBoldFontFamily,
                maxLines = 1,
                onTextLayout = {
                    // Shrink the price until it fits on a single line
                    if (it.hasVisualOverflow) {
                        fontSize.value *= 0.99f
                    }
                })
            val planTitle = viewModel.planTitle.observeAsState("")
            Text(
                text = planTitle.value,
                color = colorResource(id = R.color.dark_gray_fifty_six_percent),
                fontWeight = WEIGHT,
                fontSize = 12.sp,
                fontFamily = europaBoldFontFamily,
            )
        }
    }
}
