/*
 * Validates a proposed collection name as an Rx Function that returns true only when the name may
 * be used. Every rejection except an unchanged name also posts a CollectionNameException with a
 * localized message to nameValidationError. The checks run in this order: unchanged name, blank
 * name, the reserved "All Yums", then a case-insensitive match against existing names.
 */
package com.ixlevex.android.feature.collection.model.mapper

import android.app.Application

import com.ixlevex.android.R
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.recipeslist.exception.CollectionNameException

import io.reactivex.functions.Function

class CollectionNameValidator(val app: Application, private val nameValidationError: SingleLiveEvent<Throwable>, private val currentCollectionName: String?, private val collectionNames: List<String>)
    : Function<String, Boolean> {
    override fun apply(newCollectionName: String): Boolean {
        // An unchanged name is rejected without reporting an error
        if (currentCollectionName != null && (newCollectionName.trim().isNotEmpty() && currentCollectionName.trim().equals(newCollectionName.trim()))) {
            return false
        }
        if (newCollectionName.trim().isEmpty()) {
            nameValidationError.value = CollectionNameException(app.getString(R.string.validation_collection_name_empty))
            return false
        }
        // Compares the untrimmed input, ignoring case.
        if (newCollectionName.equals("All Yums", true)) {
            nameValidationError.value = CollectionNameException(app.getString(R.string.dialog_message_add_collection_duplicate, "All Yums"))
            return false
        }
        collectionNames.forEach { name ->
            if (newCollectionName.trim().compareTo(name, true) == 0) {
                nameValidationError.value = CollectionNameException(app.getString(R.string.dialog_message_add_collection_duplicate, name))
                // Returns from apply at the first duplicate found.
                return false
            }
        }
        return true
    }
}
