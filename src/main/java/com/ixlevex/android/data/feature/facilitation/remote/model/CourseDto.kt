package com.ixlevex.android.data.feature.facilitation.remote.model

/**
 * Simply encapsulates a course.
 *
 */
data class CourseDto(val id: String, val name: String, val type: String, val description: String, val searchValue: String)
