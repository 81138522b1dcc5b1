/*
 * Puts a custom TLS socket factory on OkHttp clients on API 19 to 21 devices where the Play
 * services security provider could not be installed. updateSecurityCertificates tries to update
 * the provider. It sets the shared static flag when Play services is missing or when the user
 * cancels the repair dialog. enableTls12OnPreLollipop reads that flag, so it only affects clients
 * built after the flag is set.
 */
package com.ixlevex.android.networking;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.ixlevex.android.util.YLog;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

@SuppressWarnings("WeakerAccess")
public class HttpsUtil {

    /**
     * Set only by updateSecurityCertificates, and never reset.
     */
    private static boolean shouldApplyTLSFix = false;

    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        // Covers API 19 through 21; 22 is excluded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < 22
                && shouldApplyTLSFix) {
            try {
                X509TrustManager trustManager = provideX509TrustManager();
                SSLSocketFactory sslSocketFactory = new TLSSocketFactory(trustManager);
                client.sslSocketFactory(sslSocketFactory, trustManager);
            } catch (Exception exc) {
                // Any failure is logged, and the builder is returned without the custom factory.
                YLog.error("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }

        return client;
    }

    private static X509TrustManager provideX509TrustManager() {
        final String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(defaultAlgorithm);
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Only the first trust manager is used; null is returned if the factory can't be set
            // up.
            return (X509TrustManager) trustManagers[0];
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            YLog.error("OkHttpTLSCompat", "not trust manager available", e);
        }
        return null;
    }

    public static void updateSecurityCertificates(Activity activity) {

        try {
            // The installer uses the application context; the activity is needed only to show the
            // error dialog.
            ProviderInstaller.installIfNeeded(FacebookSdk.getApplicationContext());

        } catch (GooglePlayServicesRepairableException e) {

            // Prompt the user to install/update/enable GMS
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity,
                    e.getConnectionStatusCode(), 0, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            shouldApplyTLSFix = true;
                        }
                    });
            if (errorDialog != null) {
                errorDialog.show();
            }

        } catch (GooglePlayServicesNotAvailableException e) {
            shouldApplyTLSFix = true;
        }
    }

}
