/*
 * Drawer callbacks; only onMealPlanEvent must be implemented, since the other two default to doing
 * nothing.
 */
package com.ixlevex.android.feature.recipeslist.model

interface OnDrawerEventListener {
  fun onMealPlanEvent(isAdded: Boolean)
  fun onYummed(yumEvent: YumEvent) {}
  fun onNewCollectionAdded() { }
}
