/*
 * Marks an item's position within a sub-group; no behavior is attached here.
 */
package com.ixlevex.android.feature.cookbook.compose

enum class SubGroupItemPosition {
  FIRST,
  LAST,
  INSIDE
}
