/*
 * Holds the gallery screen's state across configuration changes: loaded media, selected positions
 * and media, a selection limit and identifiers, plus screen width read from the app state.
 */
package com.ixlevex.android.feature.gallery.model

import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.feature.gallery.model.GalleryMedia
import java.util.ArrayList

class GalleryViewModel (private val appStateProvider : AppStateProvider) : ViewModel() {
    var galleryMedias : ArrayList<GalleryMedia> = ArrayList()
    var selectedPositions : ArrayList<Int> = ArrayList()
    var startedSelectedMedias : ArrayList<GalleryMedia>? = ArrayList()
    var blockedMedias : ArrayList<GalleryMedia>? = ArrayList()
    var currentSelections : ArrayList<GalleryMedia> = ArrayList()
    /**
     * Zero until a caller sets it.
     */
    var maxSelectedItems = 0
    var reviewId : String? = null
    var trackingData : String? = null

    /**
     * Not cached: each read asks appStateProvider again.
     */
    val screenWidth : Int
        get() = appStateProvider.screenWidth
}
