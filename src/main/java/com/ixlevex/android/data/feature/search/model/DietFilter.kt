/*
 * One diet option for search, where a mutable isSet marks it chosen and defaults to false.
 */
package com.ixlevex.android.data.feature.search.model

data class DietFilter(
    val id: String,
    val shortDescription: String,
    val searchValue: String,
    var isSet: Boolean = false)
