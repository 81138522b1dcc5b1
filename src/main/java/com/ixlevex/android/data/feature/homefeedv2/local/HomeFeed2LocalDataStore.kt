/*
 * Loads the home feed from a bundled asset file and parses it with Gson into a HomefeedV2Dto. Each
 * read of the property opens and parses the file again.
 */
package com.ixlevex.android.data.feature.homefeedv2.local

import android.content.Context
import com.google.gson.Gson
import com.ixlevex.android.data.feature.homefeedv2.model.HomefeedV2Dto
import java.io.IOException
import java.nio.charset.StandardCharsets

class HomeFeed2LocalDataStore(private val context: Context) {

    val homefeedItemsJson: HomefeedV2Dto
        get() = try {
            val input = context.assets.open("data/homefeedv2.json")

            val buffer = ByteArray(input.available())
            input.read(buffer)
            input.close()

            val json = String(buffer, StandardCharsets.UTF_8)
            Gson().fromJson(json, HomefeedV2Dto::class.java)
        } catch (e: IOException) {
            e.printStackTrace()
            Gson().fromJson("{}", HomefeedV2Dto::class.java)
        }
}
