/*
 * Bundles a profile event's type code (0 by default), an optional tabs view model and an optional
 * error.
 */
package com.ixlevex.android.feature.profile.model.event

import com.ixlevex.android.feature.profile.model.SourcesTabsViewModel

data class ProfileEventModel(
  @ProfileEventType val eventType: Int = 0,
  val sourcesTabsViewModel: SourcesTabsViewModel?,
  val throwable: Throwable?)
