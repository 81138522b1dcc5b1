/*
 * An unchecked exception that carries no message, cause or extra data.
 */
package com.ixlevex.android.data.feature.search.exception

class SearchMaxOffsetException : RuntimeException()
