/*
 * Unchecked exception whose only state is the message handed to RuntimeException.
 */
package com.ixlevex.android.data.feature.account.exception

class AlreadySubscribedException(errorMessage: String) : RuntimeException(errorMessage)
