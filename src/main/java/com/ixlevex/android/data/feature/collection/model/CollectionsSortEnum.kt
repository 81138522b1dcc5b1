/*
 * Pairs each way of sorting collections with the string sent to the API and a second string value.
 */
package com.ixlevex.android.data.feature.collection.model

/**LastModified,
Name,
Created
 */
enum class CollectionsSortEnum(val apiSortOption: String,
                               val mixpanelValueSortOption: String){
    COLLECTION_LAST_MODIFIED("LastModified", "last_modified"),
    COLLECTION_NAME("Name", "collection_name"),
    COLLECTION_CREATED("Created", "last_created"),
}
