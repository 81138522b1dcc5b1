/*
 * Holds one collection row for the pro onboarding list.
 */
package com.ixlevex.android.feature.onboarding.model

import androidx.databinding.ObservableBoolean

/**
 * The selection flag is an ObservableBoolean, which notifies bound views on change; it starts
 * false.
 */
data class OnBoardingProUI(val id: String,
                           val recipeImageUrl: String? = null,
                           val collectionSelected: ObservableBoolean = ObservableBoolean(),
                           val collectionDescription: String = "",
                           val collectionAuthor: String = "",
                           val collectionName: String = "")
