/*
 * Unchecked exception that adds nothing to RuntimeException beyond its own type.
 */
package com.ixlevex.android.data.feature.account.exception

class BillingServiceNotSupportedException(errorMessage: String) : RuntimeException(errorMessage)
