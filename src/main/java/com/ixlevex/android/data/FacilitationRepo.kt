/*
 * Declares app-level metadata and preference access. It covers syncing remote metadata and
 * accepted policies, policies still awaiting acceptance, what's-new pages per version code, video
 * autoplay, app open counts and share-prompt flags. Most reads are synchronous values, while
 * metadata and what's-new data are asynchronous.
 */
package com.ixlevex.android.data

import com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage
import com.ixlevex.android.data.feature.facilitation.model.Policy
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.ArrayList

interface FacilitationRepo {

    companion object {
        const val NAME_TERMS_OF_SERVICE = "Terms of Service"
        const val NAME_PRIVACY_POLICY = "Privacy Policy"
    }

    /**
     *
     * Recipe feature flags
     */
    fun syncMetadata(): Completable
    /**
     * The Single delivers one MetadataDto or an error, whereas whatsNewPageData is a Maybe that
     * can complete without any pages.
     */
    val metadata: Single<MetadataDto>
    fun syncAcceptedPolicies(policies: List<Policy>): Completable
    /**
     * ToS
     */
    val metadataPolicyVersions: List<Policy>
    /**
     * Declared as java.util.ArrayList rather than List, so callers receive a mutable list type.
     */
    val policiesUserNeedsToAccept: ArrayList<Policy>
    fun acceptPoliciesVersionLocally()
    /**
     * What's New Feature
     */
    val whatsNewPageData: Maybe<List<WhatsNewPage>>
    fun shouldShowWhatsNewForVersionCode(): Boolean
    fun setWhatsNewShownForVersionCode(versionCode: Int)

    fun setAutoplayVideosSetting(selectedValuePosition: Int)
    val isFreshInstallAppStart: Boolean

    fun shouldAutoplayVideo(): Boolean
    fun setAppOpenCount(count: Long)
    val appOpenCount: Long

    fun setShareRemindPressed()
    val isShareRemindPressed: Boolean
    fun setShareNoThanksPressed()
    val isShareNoThanks: Boolean
    fun setAppShared()
    val isAppShared: Boolean


    fun shouldSendAppCreatedBroadcast(): Boolean
    fun setShouldSendAppCreatedBroadcast(shouldSendAppCreatedBroadcast: Boolean)
}
