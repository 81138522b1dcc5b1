/*
 * Holds optional display, link and marketing values for a source; every field is nullable except
 * proSource, which defaults to true.
 */
package com.ixlevex.android.data.feature.account.remote.model

data class ProChefDto(
		val sourceDisplayName: String? = null,
		val proSource: Boolean = true,
		val sourceSiteUrl: String? = null,
		val eyebrowText: String? = null,
		val sourcePageUrl: String? = null,
		val marketingCopy: String? = null,
		val marketingImage: String? = null
)
