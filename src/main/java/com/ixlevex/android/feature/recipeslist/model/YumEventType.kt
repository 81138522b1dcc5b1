/*
 * Names the three change kinds the YumEvent factories assign.
 */
package com.ixlevex.android.feature.recipeslist.model

enum class YumEventType {
    YUM_UNYUM,
    ADD_REMOVE_TO_COLLECTION,
    CREATE_COLLECTION
}
