/*
 * Names the two toolbar actions a profile screen can emit: back and add collection.
 */
package com.ixlevex.android.feature.profile.model.event;

public enum ProfileToolbarEvent {
    EVENT_BACK_TOOLBAR,
    EVENT_ADD_COLLECTION_TOOLBAR
}
