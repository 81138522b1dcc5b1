/*
 * Implements FacilitationRepo by delegating to injected local and remote stores for app metadata,
 * policy consent, the what's-new screen, video autoplay and share-app prompts. syncMetadata
 * fetches metadata remotely and saves it to the metadata cache; metadata, metadataPolicyVersions,
 * policiesUserNeedsToAccept and acceptPoliciesVersionLocally all read from that cache. The
 * blocking reads wait on the calling thread until the cache emits. The policy flow maps cached
 * metadata to Policy items and classifies each one with isReaffirmationNeeded. Policies the user
 * already holds at a sufficient version are recorded locally and sent to the remote store. The
 * locale store also keeps the what's-new shown version code and the app-created broadcast flag.
 */
package com.ixlevex.android.data.feature.facilitation

import android.content.Context
import android.os.Build
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.FacilitationRepo
import com.ixlevex.android.data.feature.account.local.LocaleLocalDataStore
import com.ixlevex.android.data.feature.account.local.ShareAppLocalDataStore
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.account.mapper.AutoplayVideosMapper
import com.ixlevex.android.data.feature.account.model.AutoplayVideosModel
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore
import com.ixlevex.android.data.feature.auth.model.ConnectedStateEnum
import com.ixlevex.android.data.feature.facilitation.local.MetadataLocalStore
import com.ixlevex.android.data.feature.facilitation.local.PolicyLocalDataStore
import com.ixlevex.android.data.feature.facilitation.local.WhatsNewLocalStore
import com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage
import com.ixlevex.android.data.feature.facilitation.model.Policy
import com.ixlevex.android.data.feature.facilitation.remote.AutoplayRemoteStore
import com.ixlevex.android.data.feature.facilitation.remote.MetadataRemoteStore
import com.ixlevex.android.data.feature.facilitation.remote.PolicyRemoteStore
import com.ixlevex.android.data.feature.facilitation.remote.mapper.PolicyVersionsMapper
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Locale
import kotlin.math.max

class FacilitationRepoImpl(
    private val authLocalDataStore: AuthLocalDataStore,
    private val userLocalDS: UserLocalDataStore,
    private val facilitationRemoteStore: PolicyRemoteStore,
    private val metadataRemoteStore: MetadataRemoteStore,
    private val policyLocalDataStore: PolicyLocalDataStore,
    private val metadataLocalStore: MetadataLocalStore,
    private val whatsNewLocalStore: WhatsNewLocalStore,
    private val localeLocalStore: LocaleLocalDataStore,
    private val autoplyRemoteStore: AutoplayRemoteStore,
    private val shareAppLocalDataStore: ShareAppLocalDataStore,
    private val context: Context

) : FacilitationRepo {

    override fun syncMetadata(): Completable {
        YLog.debug(TAG, "syncMetadata()")
        // A locale change forces a fresh remote fetch rather than reusing whatever the remote
        // store may hold.
        val forceRefresh: Boolean = localeLocalStore.isLocaleChanged()
        YLog.debug(TAG, "syncMetadata - forceRefresh: $forceRefresh")

        return metadataRemoteStore.getMetadata(forceRefresh)
            .doOnSuccess { dto ->
                metadataLocalStore.saveMetadata(dto)
                // The locale change is acknowledged only after a successful save. A failed fetch
                // therefore leaves the flag set, and the next call forces a refresh again.
                if (forceRefresh) {
                    localeLocalStore.onNewLocaleInitilised()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
    }

    override val metadata: Single<MetadataDto> get() {
        YLog.debug(TAG, "metadata")
        // Takes the first cached emission and errors if the cache completes without emitting.
        return metadataLocalStore.cachedMetadata.firstOrError()
    }

    override fun shouldShowWhatsNewForVersionCode(): Boolean {
        // Read from the WhatsNewLocalStore companion, not from the injected instance.
        val versionCode: Int = WhatsNewLocalStore.whatsNewRequestedVersionCode
        val isUSLocale = localeLocalStore.getLocaleCountryCode() == Locale.US.country
        val whatsNewVersionCode: Int = localeLocalStore.getWhatsNewShownForVersionCode()

        // The result is true for a US locale when the stored code is -1 or 0, or when the
        // requested code exceeds it. For example, stored 5 with requested 7 gives true, and stored
        // 7 with requested 7 gives false.
        return (whatsNewVersionCode == -1 || whatsNewVersionCode == 0 ||
            (whatsNewVersionCode != -1 && whatsNewVersionCode != 0 || versionCode == getVersionCode()) &&
            versionCode > whatsNewVersionCode) && isUSLocale
    }

    override val whatsNewPageData: Maybe<List<WhatsNewPage>> get() {
        return whatsNewLocalStore.getWhatsNewListObservable()
    }

    override fun setWhatsNewShownForVersionCode(versionCode: Int) {
        YLog.debug(TAG, "setWhatsNewShownForVersionCode: $versionCode")
        localeLocalStore.setWhatsNewShownForVersionCode(versionCode)
    }

    override val isFreshInstallAppStart: Boolean get() {
        // Only a stored value of exactly -1 counts as a fresh install start; 0 or any positive
        // code does not.
        return localeLocalStore.getWhatsNewShownForVersionCode() == -1
    }

    override val metadataPolicyVersions: List<Policy> get() {
        // blockingFirst blocks the calling thread until the metadata cache emits.
        val dto = metadataLocalStore.cachedMetadata.blockingFirst()
        return PolicyVersionsMapper().apply(dto)
    }

    override val policiesUserNeedsToAccept: ArrayList<Policy> get() {
        val needsToAccept: ArrayList<Policy> = ArrayList()
        val silentlyConsentedPolicies: ArrayList<Policy> = ArrayList()

        // A null result, meaning no user or already current on the server, puts the policy in
        // neither list.
        metadataPolicyVersions.forEach { policyMetadata ->
            isReaffirmationNeeded(policyMetadata)?.let {
                if (it) {
                    needsToAccept.add(policyMetadata)
                } else {
                    silentlyConsentedPolicies.add(policyMetadata)
                }
            }
        }

        if (silentlyConsentedPolicies.isNotEmpty()) {
            // The silent sync is fire-and-forget: the getter returns without waiting, and the
            // subscription is not kept. Local versions are written inside syncAcceptedPolicies
            // before the Completable is returned.
            syncAcceptedPolicies(silentlyConsentedPolicies).subscribe(
                { YLog.debug(TAG, "syncAcceptedPolicies onComplete") },
                { YLog.error(TAG, "syncAcceptedPolicies onError: ", it) }
            )
        }

        return needsToAccept
    }

    /**
     * Returns the version of the first user policy whose userAttributeId matches. It returns 0
     * when there is no user, no policies or no match.
     */
    fun getPolicyVersion(policyType: String): Int {
        userLocalDS.getUser()?.policies?.forEach {
            if (it.userAttributeId == policyType)
                return it.version
        }
        return 0
    }

    /*
     * Returns true when the user has to accept the policy, false when it was already
     * accepted in a newer or equal version, and null when nothing has to be done.
     */
    private fun isReaffirmationNeeded(policyMetadata: Policy): Boolean? {

        val userAttributeId = policyMetadata.userAttributeId
        // The server version is consulted only when the connected state is at least CONNECTED;
        // otherwise it is 0, and the local version alone decides.
        var serverVersionNumber =
            if (authLocalDataStore.connectedState.isAtLeast(ConnectedStateEnum.CONNECTED))
                getPolicyVersion(userAttributeId)
            else
                0
        val localVersionNumber = policyLocalDataStore.getLocalVersionOfPolicy(userAttributeId)
        val latestVersionNumberOfPolicy = policyMetadata.version
        val versionToCheck = max(serverVersionNumber, localVersionNumber)

        // With no user the result is null, although the server lookup above has already run.
        if (userLocalDS.getUser() == null) return null

        return when {
            // Server version 3, latest 3, local 2: the local version is raised to 3, and null
            // means nothing is sent.
            serverVersionNumber == latestVersionNumberOfPolicy -> {
                if (serverVersionNumber != localVersionNumber) {
                    policyLocalDataStore.setLocalVersionOfPolicy(
                        userAttributeId,
                        latestVersionNumberOfPolicy
                    )
                }
                null
            }
            // Server 2, local 3, latest 3: max gives 3, so the policy counts as silently
            // consented. The local version is set to latest, and the policy is later synced to the
            // server.
            versionToCheck >= latestVersionNumberOfPolicy -> {
                policyLocalDataStore.setLocalVersionOfPolicy(
                    userAttributeId,
                    latestVersionNumberOfPolicy
                )
                false
            }
            else -> {
                // Server 1, local 2, latest 3: max gives 2, which is below 3, so the user must
                // accept again.
                true
            }
        }
    }

    companion object {
        private const val TAG = "FacilitationRepoImpl"
    }

    override fun acceptPoliciesVersionLocally() {
        // Marks every policy in the cached metadata as accepted locally at its cached version. It
        // makes no remote call and blocks until the cache emits.
        metadataLocalStore.cachedMetadata.blockingFirst().policies.values.forEach {
            policyLocalDataStore.setLocalVersionOfPolicy(it.userAttributeId, it.version)
        }
    }

    override fun syncAcceptedPolicies(policies: List<Policy>): Completable {
        // Local versions are updated immediately and stay updated even if the returned remote
        // Completable later fails.
        policies.forEach {
            policyLocalDataStore.setLocalVersionOfPolicy(it.userAttributeId, it.version)
        }
        return facilitationRemoteStore.handleActionAcceptIxlevexPolicy(policies)
    }

    override fun setAutoplayVideosSetting(selectedValuePosition: Int) {
        userLocalDS.setAutoplayVideosSetting(selectedValuePosition)
    }

    override fun shouldAutoplayVideo(): Boolean {
        // The stored selection position is mapped to a model, and the remote store decides whether
        // to autoplay.
        val autoPlayVideosModel: AutoplayVideosModel =
            AutoplayVideosMapper().mapAutoplayVideosSettings(userLocalDS.autoplayVideosSetting)
        return autoplyRemoteStore.shouldAutoplayInternal(autoPlayVideosModel)
    }

    override fun shouldSendAppCreatedBroadcast(): Boolean {
        return localeLocalStore.shouldSendAppCreatedBroadcast()
    }

    override fun setShouldSendAppCreatedBroadcast(shouldSendAppCreatedBroadcast: Boolean) {
        localeLocalStore.setShouldSendAppCreatedBroadcast(shouldSendAppCreatedBroadcast)
    }

    override val isAppShared: Boolean get() {
        return shareAppLocalDataStore.isAppShared()
    }

    override fun setAppShared() {
        shareAppLocalDataStore.setAppShared()
    }

    override fun setShareNoThanksPressed() {
        shareAppLocalDataStore.setNoThanksPressed()
    }

    override val isShareNoThanks: Boolean get() {
        return shareAppLocalDataStore.isNoThanksPressed()
    }

    override fun setShareRemindPressed() {
        shareAppLocalDataStore.setReminderPressed()
    }

    override val isShareRemindPressed: Boolean get() {
        return shareAppLocalDataStore.isShareRemind()
    }

    /**
     * Like the other share getters and setters below, it only reads or writes
     * ShareAppLocalDataStore.
     */
    override val appOpenCount: Long get() {
        return shareAppLocalDataStore.getAppOpenCount()
    }

    override fun setAppOpenCount(count: Long) {
        shareAppLocalDataStore.setAppOpenCount(count)
    }

    private fun getVersionCode(): Int {
        // Below API 28 the int versionCode is used. From API 28 on, longVersionCode is truncated
        // by toInt, which keeps only its low 32 bits.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionCode
        } else context.getPackageManager()
            .getPackageInfo(context.getPackageName(), 0).longVersionCode.toInt()
    }
}
