/*
 * Callbacks for a bubble being closed and for onYummed.
 */
package com.ixlevex.android.feature.recipeslist.model

interface OnBubblesActionListener {
  fun onBubbleClosed()
  fun onYummed()
}
