/*
 * Holds one subscription plan parsed from JSON. displayOrder arrives as a string, and this class
 * isn't Parcelable.
 */
package com.ixlevex.android.data.feature.account.remote.model

import com.google.gson.annotations.SerializedName

data class SubscriptionPlanDto (
	val id: String?,
	val name: String?,
	@SerializedName("google-plan-id")
	val googlePlanId: String?,
	@SerializedName("display-order")
	val displayOrder: String?)
