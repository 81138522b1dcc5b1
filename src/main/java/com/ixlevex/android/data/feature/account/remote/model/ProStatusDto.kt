/*
 * Carries one subscription status record as nullable strings, with Gson SerializedName annotations
 * mapping the hyphenated JSON keys onto camel-case properties.
 */
package com.ixlevex.android.data.feature.account.remote.model

import com.google.gson.annotations.SerializedName

class ProStatusDto(
	val id: String? = null,
	@SerializedName("subscription-end-time")
	val subscriptionEndTime: String? = null,
	@SerializedName("subscription-start-time")
	val subscriptionStartTime: String? = null,
	@SerializedName("create-time")
	val createTime: String? = null,
	@SerializedName("plan-id")
	val planId: String? = null,
	@SerializedName("user-id")
	val userId: String? = null,
	val state: String? = null,
	@SerializedName("google-plan-token")
	val googlePlanToken: String? = null,
	@SerializedName("current-vendor")
	val currentVendor: String? = null
)
