/*
 * Extends the overlay delegate with registration of tab listeners; both methods do nothing unless
 * overridden.
 */
package com.ixlevex.android.feature.home.listener

import com.ixlevex.android.view.OverlayRelativeLayout

interface HomeFragmentDelegate : OverlayRelativeLayout.OverlayDelegate {
  fun registerListener(homeTabDelegate: HomeTabDelegate) {}
  fun unregisterListener(homeTabDelegate: HomeTabDelegate) {}
}
