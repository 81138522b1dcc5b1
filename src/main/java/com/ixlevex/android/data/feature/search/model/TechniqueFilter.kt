/*
 * A selectable technique option; isSet is a var, so selection changes in place.
 */
package com.ixlevex.android.data.feature.search.model

data class TechniqueFilter(val id: String, val name: String, val searchValue: String, var isSet: Boolean)
