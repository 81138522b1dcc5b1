/*
 * A cuisine option, flagged isSet when it is among the user's preferences.
 */
package com.ixlevex.android.data.feature.account.model

data class Cuisine(val id: String, val name: String, val searchValue: String, val isSet: Boolean)
