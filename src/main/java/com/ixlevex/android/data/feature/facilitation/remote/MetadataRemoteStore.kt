/*
 * Fetches metadata from the API on the IO scheduler, turning the force-refresh flag into the
 * string "enable" or "disable".
 */
package com.ixlevex.android.data.feature.facilitation.remote

import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto
import com.ixlevex.android.data.remote.rest.IxlevexApi

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class MetadataRemoteStore(private val api: IxlevexApi) {
	fun getMetadata(isForceRefresh: Boolean): Single<MetadataDto> =
		api.getMedatadata(if (isForceRefresh) "enable" else "disable")
				.subscribeOn(Schedulers.io())
}
