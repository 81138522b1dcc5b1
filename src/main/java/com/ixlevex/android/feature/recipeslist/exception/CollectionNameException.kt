/*
 * Exception type for collection name errors, carrying only a message.
 */
package com.ixlevex.android.feature.recipeslist.exception

class CollectionNameException(message: String) : Exception(message)
