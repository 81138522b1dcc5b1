/*
 * Plain exception type that passes its detail message straight to Exception.
 */
package com.ixlevex.android.data.feature.zendesk.exception

class InvalidUserException(detailMessage: String) : Exception(detailMessage)
