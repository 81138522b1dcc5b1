/*
 * Holds search criteria: query q, start, maxResult and whether pictures are required.
 */
package com.ixlevex.android.data.feature.facilitation.remote.model

data class CriteriaDto(val maxResult: Number, val q: String, val requirePictures: Boolean, val start: Number)
