/*
 * Sets up Iterable push messaging and reads the Firebase messaging token. The init method builds
 * an Iterable config whose URL handler opens links in the deep-link activity, then turns push on
 * or off according to the account's notification setting. registerDeviceTokenWithIterableSDK
 * repeats that same choice later without building the config again. The enable and disable paths
 * work on IterableApi.getInstance(), the instance that init configured. The Firebase token is
 * offered both through a callback and as an RxJava Single.
 */
package com.ixlevex.android.data.util

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.local.ApiKeysLocalStore
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object PushNotificationUtils {

    @JvmStatic
    fun registerDeviceTokenWithIterableSDKInit(context: Context) {
        val accountRepo = DataInjector.repoProvider.provideAccountRepo()
        // Automatic registration is off, so the device is registered only through the explicit
        // enable or disable choice below.
        val config = IterableConfig.Builder()
            .setAutoPushRegistration(false)
            .setPushIntegrationName("android_production")
            .setEndpoint(DataInjector.repoProvider.networkingModule.iterableEndpoint)
            .setUrlHandler { uri, _ ->
                val intent = Intent()
                // NEW_TASK is needed because the context may not be an Activity. CLEAR_TASK makes
                // the deep-link activity the root of a fresh task. Returning true tells the SDK
                // that the link was handled.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.setClassName("com.ixlevex.android", "com.ixlevex.android.deeplinking.DeepLinksActivity")
                intent.data = uri
                context.startActivity(intent)
                true
            }
            .build()
        // Initialization must come before the when, because both branches call
        // IterableApi.getInstance().
        IterableApi.initialize(context, ApiKeysLocalStore().getIterableApiKey(), config)
        when {
            accountRepo.isIxlevexNotificationsEnabled() -> enableDeviceTokenWithIterableSDKForUser()
            else -> disableDeviceTokenWithIterableSDKForUser()
        }
    }

    private fun enableDeviceTokenWithIterableSDKForUser() {
        val accountRepo = DataInjector.repoProvider.provideAccountRepo()
        val authRepo = DataInjector.repoProvider.provideAuthRepo()
        val userAccount = accountRepo.currentUser
        val placeholderEmail = accountRepo.getPlaceholderEmailWithIterableSDK()
        // The account email is used only when auth is connected and a current user exists.
        // Otherwise the placeholder email becomes the Iterable identity.
        val emailAddress = if (authRepo.isConnected
            && userAccount != null) userAccount.email else placeholderEmail
        // The email is set before registerForPush so that the token registers under this identity.
        IterableApi.getInstance().email = emailAddress
        IterableApi.getInstance().registerForPush()
    }

    @JvmStatic
    fun disableDeviceTokenWithIterableSDKForUser() {
        IterableApi.getInstance().disablePush()
    }

    @JvmStatic
    fun registerDeviceTokenWithIterableSDK() {
        when {
            DataInjector.repoProvider.provideAccountRepo().isIxlevexNotificationsEnabled() -> enableDeviceTokenWithIterableSDKForUser()
            else -> disableDeviceTokenWithIterableSDKForUser()
        }
    }

    @JvmStatic
    fun disableFirebaseNotifications() {
        FirebaseMessaging.getInstance().deleteToken()
    }

    @JvmStatic
    fun getFirebaseTokenAsync(tokenConsumer: Consumer<String>?) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener{ task ->
            if (!task.isSuccessful) {
                YLog.error("NotificationsUtil", "getFirebaseTokenAsync: ", task.exception)
                return@addOnCompleteListener
            }
            // If the consumer is null, the token is only written to the debug log.
            val consumerToUse = tokenConsumer ?: Consumer { token: String ->
                YLog.debug("NotificationUtils", "getFirebaseTokenAsync: $token")
            }
            consumerToUse.accept(task.result)
        }
    }

    @JvmStatic
    fun getFirebaseToken(): Single<String> {
        return Single.fromCallable {
                // Tasks.await blocks the thread, so subscribeOn(io) keeps the wait off the
                // subscriber's thread. A failed task makes the Single emit an error.
                Tasks.await(FirebaseMessaging.getInstance().token)
            }
            .subscribeOn(Schedulers.io())
    }
}
