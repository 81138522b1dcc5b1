/*
 * Serves GDPR account data by delegating to two stores. The deletion request goes through the
 * remote store, and the flags are read from or written to the local store synchronously.
 */
package com.ixlevex.android.data.feature.account

import com.ixlevex.android.data.GdprRepo
import com.ixlevex.android.data.feature.account.local.LocaleLocalDataStore
import com.ixlevex.android.data.feature.account.model.MarkUserDeletion
import com.ixlevex.android.data.feature.account.remote.GdprRemoteDataStore
import com.ixlevex.android.data.feature.account.remote.mapper.MarkUserDeletionResponseMapper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implementation of the [GdprRepo]
 */
internal class GdprRepoImpl constructor(
    private val remoteDataStore: GdprRemoteDataStore,
    private val localDataStore: LocaleLocalDataStore,
) : GdprRepo {

    /**
     * The mapper turns the remote response into the nullable model. Because of observeOn,
     * subscribers receive the result on the Android main thread, whichever thread did the remote
     * call.
     */
    override fun markUserForDeletion(): Single<MarkUserDeletion?> =
        remoteDataStore.markUserForDeletion()
            .map(MarkUserDeletionResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The flag is written straight to the local store with no remote call.
     */
    override fun setShouldCheckGDPROnAppUpdate(shouldCheckGDPROnAppUpdate: Boolean) {
        localDataStore.setShouldCheckGDPROnAppUpdate(shouldCheckGDPROnAppUpdate)
    }

    /**
     * Each read goes to the local store, so no value is cached here.
     */
    override val isDisplayGDPRCheck: Boolean get() = localDataStore.shouldDisplayGDPRCheck()

    override val isMustOptIntoEmail: Boolean get() = localDataStore.getMustOptIntoEmail()

}
