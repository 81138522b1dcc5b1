/*
 * Reads configuration strings from a native library. The four private getters return Base64 text,
 * which the properties below decode. The public getters hand their values back exactly as the
 * library returns them.
 */
package com.ixlevex.android.data.local

import android.util.Base64

class ApiKeysLocalStore {
    private external fun getYoutubeKey(): String
    private external fun getBasketfulKey(): String
    private external fun getVoiceCommandKey(): String
    external fun getGoogleServerClientId(): String
    external fun getIterableApiKey(): String
    external fun getZendeskId(): String
    external fun getZendeskClientId(): String
    private external fun getThermometerOTAPubKey(): String

    /**
     * Decoded on every read and not cached; String(ByteArray) uses the platform default charset,
     * which is UTF-8 on Android.
     */
    val youtubeApiKey: String
        get() = String(Base64.decode(getYoutubeKey(), Base64.DEFAULT))

    val basketfulApiKey: String
        get() = String(Base64.decode(getBasketfulKey(), Base64.DEFAULT))

    val voiceApiKey: String
        get() = String(Base64.decode(getVoiceCommandKey(), Base64.DEFAULT))

    val thermometerOTAPubKeyBA: ByteArray
        get() = Base64.decode(getThermometerOTAPubKey(), Base64.DEFAULT)

    companion object {
        const val iterableProdID = "android_production"
        const val iterableDevID = "android_sandbox"

        // Loads the native library that provides the keys.
        init {
            // Runs once when the class is initialized, so before any external call can happen;
            // without it those calls throw UnsatisfiedLinkError.
            System.loadLibrary("native-lib")
        }
    }
}
