/*
 * Declares locale lookup for the country code and name, plus a metadata refresh.
 */
package com.ixlevex.android.data

interface LocaleRepo {
    fun updateMetadataForCountry()
    val localeCountryCode: String
    val localeCountryName: String
}
