/*
 * Enumerates three collection menu actions: share, edit and delete.
 */
package com.ixlevex.android.feature.profile.model.event

enum class CollectionMenuEnum {
  SHARE_COLLECTION,
  EDIT_COLLECTION,
  DELETE_COLLECTION
}
