/*
 * Wraps OTAApi with two request builders that send the same client fields (version, type, product
 * and SDK version) to the same update endpoint.
 */
package com.ixlevex.android.dynamicthermometer.remote

import com.google.gson.JsonObject
import com.ixlevex.android.data.feature.thermometer.model.OTAUpdateDto
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.ixlevex.android.dynamicthermometer.data.remote.model.DeviceDto
import io.reactivex.Single

class OTARemoteDataStore(private val otaApi: OTAApi) {

    /**
     * Sends no devices field, unlike checkOTAUpdate.
     */
    fun checkAppUpdateRequired(sdkVersion: String): Single<OTAUpdateDto> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("clientVersion", clientVersion())
        jsonObject.addProperty("clientType", "android")
        jsonObject.addProperty("productType", "ixlevex-thermometer")
        jsonObject.addProperty("sdkVersion", sdkVersion)
        return otaApi.checkOTAUpdate(jsonObject)
    }

    fun checkOTAUpdate(sdkVersion: String, devices: List<DeviceDto>): Single<OTAUpdateDto> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("clientVersion", clientVersion())
        jsonObject.addProperty("clientType", "android")
        jsonObject.addProperty("productType", "ixlevex-thermometer")
        jsonObject.addProperty("sdkVersion", sdkVersion)
        // Serializes the device list as a JSON array with the shared GsonFactory instance, and an
        // empty list becomes an empty array.
        jsonObject.add("devices", GsonFactory.gson.toJsonTree(devices))
        return otaApi.checkOTAUpdate(jsonObject)
    }

    // Strips any suffix starting at "-" from the version name
    private fun clientVersion(): String = "6.5"
        .replaceAfter("-", "").replace("-", "")
}
