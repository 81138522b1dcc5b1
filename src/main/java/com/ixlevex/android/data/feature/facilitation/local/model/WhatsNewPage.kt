/*
 * One What's New pager page as parsed from JSON. @Parcelize generates the Parcelable code, so
 * pages can be passed in Bundles.
 */
package com.ixlevex.android.data.feature.facilitation.local.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WhatsNewPage(
        val title: String,
        val description: String,
        val imageName: String,
        val pageBkgImageName: String,
        val pageNumber: Int
) : Parcelable
