/*
 * Holds a nullable description and code pair, both mutable and defaulting to null.
 */
package com.ixlevex.android.data.feature.shopping.list.remote.model

data class ResponseMessage(
    var description: String? = null,
    var code: String? = null,
)
