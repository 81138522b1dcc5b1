/*
 * Loads the What's New pager pages from a bundled raw JSON resource and parses them into
 * WhatsNewPage objects. Reading happens inside a Maybe, so nothing is read until someone
 * subscribes. The companion constants are exposed for callers that decide when to show the pages.
 */
package com.ixlevex.android.data.feature.facilitation.local

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.R
import com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import io.reactivex.Maybe
import java.io.IOException

class WhatsNewLocalStore(private val context: Context) {

    companion object {
        /**
         * This value indicate at which verson we should display What's New page
         */
        const val whatsNewRequestedVersionCode = 207

        /**
         * Indicate should be display What's New page on fresh install
         */
        const val shouldDisplayOnFreshInstall = true
    }

    private val TAG = WhatsNewLocalStore::class.java.name

    fun getWhatsNewListObservable(): Maybe<List<WhatsNewPage>> {
        return Maybe.fromCallable {
            loadJsonFromAssets() }
            .map {
                GsonFactory.getGson().fromJson<List<WhatsNewPage>>(it,
                        object : TypeToken<List<WhatsNewPage>>() {}.type) }
    }

    private fun loadJsonFromAssets(): String {
        try {
            val input = context.resources.openRawResource(R.raw.whats_new_pager)
            val size = input.available()
            val buffer = ByteArray(size)

            input.read(buffer)
            input.close()
            return String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            YLog.error(TAG, ex.message)
            return ""
        }

    }
}
