/*
 * Glide cross-fade factory that hands back one transition for every request, ignoring the data
 * source and first-resource flag. This makes images fade in even on loads the stock factory would
 * not animate.
 */
package com.ixlevex.android.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition

class AlwaysCrossFadeFactory(
        val duration: Int = 300,
        private val isCrossFadeEnabled: Boolean = true): DrawableCrossFadeFactory(
        duration,
        isCrossFadeEnabled) {

    /**
     * Built lazily on the first build() call and then shared by every later request.
     */
    private lateinit var resourceTransition : DrawableCrossFadeTransition

    override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Drawable> {
        return getResourceTransition()
    }

    private fun getResourceTransition() : Transition<Drawable>{
        if (!::resourceTransition.isInitialized) {
            // With the defaults this fades over 300 ms.
            resourceTransition = DrawableCrossFadeTransition(duration, isCrossFadeEnabled)
        }
        return resourceTransition
    }
}
