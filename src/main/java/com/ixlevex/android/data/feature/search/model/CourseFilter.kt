/*
 * One course option for search, where a mutable isSet marks it chosen and defaults to false.
 */
package com.ixlevex.android.data.feature.search.model

data class CourseFilter(
    val id: String,
    val name: String,
    val searchValue: String,
    var isSet: Boolean = false
)
