/*
 * Unchecked exception accepting a nullable message, forwarded as is to RuntimeException.
 */
package com.ixlevex.android.data.feature.account.exception

class RetrySubmitPurchaseException(errorMessage: String?) : RuntimeException(errorMessage)
