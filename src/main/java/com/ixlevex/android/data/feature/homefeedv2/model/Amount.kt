/*
 * Holds a Gson-parsed quantity with its unit; either can be null, while isOriginalUnit is a plain
 * flag.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class Amount(

	@SerializedName("quantity")
	val quantity: Long?,

	@SerializedName("isOriginalUnit")
	val isOriginalUnit: Boolean,

	@SerializedName("unit")
	val unit: Unit?
)
