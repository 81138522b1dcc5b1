/*
 * Makes a ViewPager2 show parts of the pages beside the current one. Clipping is off and three
 * offscreen pages are kept so the neighbours get drawn. The page transformer is set only after the
 * first layout, when the pager's size is known.
 */
package com.ixlevex.android.view.binding

import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2

@BindingAdapter("sideItemsPageMargin", "childSize")
fun ViewPager2.setShowSideItems(
    pageMarginPx: Float,
    childSizePx: Float
) {
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = 3
    val layoutDirection = ViewCompat.getLayoutDirection(this)

    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)

            // This is the space left after the child and both margins. For example, a 1080px pager
            // with an 800px child and 40px margin gives 200, so the page at position 1 moves 240px
            // toward the centre, mirrored for RTL.
            val offset = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                width - childSizePx - 2 * pageMarginPx
            } else {
                height - childSizePx - 2 * pageMarginPx
            }

            setPageTransformer { page, position ->
                val translationDirection = position * -(offset + pageMarginPx)

                if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.translationX = -translationDirection
                    } else {
                        page.translationX = translationDirection
                    }
                } else {
                    page.translationY = translationDirection
                }
            }
        }

    })
}
