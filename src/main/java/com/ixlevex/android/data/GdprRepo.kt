/*
 * Declares GDPR handling: marking the user for deletion, whose result may be null, plus the email
 * opt-in and check flags.
 */
package com.ixlevex.android.data

import com.ixlevex.android.data.feature.account.model.MarkUserDeletion
import io.reactivex.Single

interface GdprRepo {
    fun markUserForDeletion(): Single<MarkUserDeletion?>
    fun setShouldCheckGDPROnAppUpdate(shouldCheckGDPROnAppUpdate: Boolean)

    val isMustOptIntoEmail: Boolean
    val isDisplayGDPRCheck: Boolean
}
