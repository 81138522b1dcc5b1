/*
 * Builds the Retrofit service interfaces and wraps them in the remote stores for recognition
 * sessions, DDE and DDE2. Each public provide method creates new Retrofit instances on every call,
 * so caching is left to the caller. Base URLs are read at build time, from a constant, from the
 * shared AppSettings or from DDE2LocalStore. Each API is bound to one of the two injected OkHttp
 * clients, so moving an interface to the other client changes whether its requests go through the
 * authenticated client.
 */
package com.ixlevex.android.tracking.di;

import com.ixlevex.android.tracking.data.dde.remote.DDEApi;
import com.ixlevex.android.tracking.data.dde.remote.DDERemoteStore;
import com.ixlevex.android.tracking.data.dde.remote.DDEUploadApi;
import com.ixlevex.android.tracking.data.dde2.local.DDE2LocalStore;
import com.ixlevex.android.tracking.data.dde2.remote.DDE2Api;
import com.ixlevex.android.tracking.data.dde2.remote.DDE2RemoteStore;
import com.ixlevex.android.tracking.data.recognition.remote.RecognitionSessionApi;
import com.ixlevex.android.tracking.data.recognition.remote.RecognitionSessionRemoteStore;
import com.ixlevex.android.tracking.data.recognition.remote.RecognitionSessionUploadApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TrackingNetworkingModule {

    public static final String API_DDE2_SERVER_PRODUCTION = "https://production-bq-lambda-stack.production.tracking.example";
    public static final String API_DDE2_SERVER_DEVELOPMENT = "https://development-bq-lambda-stack.development.tracking.example";
    /**
     * Ends in a slash, which Retrofit requires of a base URL that has a path.
     */
    private static final String RECOGNITION_SESSION_URL = "https://ir.tracking.example/api/v1/ir-sessions/";

    /**
     * The same object TrackingSettingsModule hands out, so a later baseUrl change reaches APIs
     * built after it, never ones already built.
     */
    private final AppSettings appSettings;
    private final OkHttpClient okHttpClientWithAuth;
    private final OkHttpClient basicHttpClient;

    public TrackingNetworkingModule(OkHttpClient okHttpClientWithAuth, OkHttpClient basicHttpClient, AppSettings appSettings) {
        this.okHttpClientWithAuth = okHttpClientWithAuth;
        this.basicHttpClient = basicHttpClient;
        this.appSettings = appSettings;
    }

    /**
     * The query API uses the authenticated client and the upload API the basic client, both
     * against the same session URL, which is also passed to the store.
     */
    public RecognitionSessionRemoteStore provideRecognitionSessionRemoteStore() {
        return new RecognitionSessionRemoteStore(
            providesIngredientRecognitionApi(),
            provideIngredientRecognitionUploadApi(),
            RECOGNITION_SESSION_URL);
    }

    public DDE2RemoteStore provideDDE2RemoteStore() {
        return new DDE2RemoteStore(provideDDE2Api());
    }

    public DDERemoteStore provideDDERemoteStore() {
        return new DDERemoteStore(provideDDEApi(), provideDDEUploadApi());
    }

    private RecognitionSessionApi providesIngredientRecognitionApi() {
        return new Retrofit.Builder()
            .baseUrl(RECOGNITION_SESSION_URL)
            .client(okHttpClientWithAuth)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RecognitionSessionApi.class);
    }

    private RecognitionSessionUploadApi provideIngredientRecognitionUploadApi() {
        return new Retrofit.Builder()
            .baseUrl(RECOGNITION_SESSION_URL)
            .client(basicHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RecognitionSessionUploadApi.class);
    }

    /**
     * The endpoint is read from DDE2LocalStore each time, so a changed developer selection takes
     * effect only when this API is built again.
     */
    private DDE2Api provideDDE2Api() {
        return new Retrofit.Builder()
            .baseUrl(getDDE2Endpoint())
            .client(okHttpClientWithAuth)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(DDE2Api.class);
    }

    /**
     * The DDE read and upload APIs share appSettings.baseUrl but differ in client: this one uses
     * the basic client, the upload one the authenticated client.
     */
    private DDEApi provideDDEApi() {
        return new Retrofit.Builder()
            .baseUrl(appSettings.baseUrl)
            .client(basicHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(DDEApi.class);
    }

    /**
     * The endpoint chosen in the developer settings (DDE2LocalStore), production by default.
     */
    private String getDDE2Endpoint() {
        return new DDE2LocalStore().getDDE2EndpointDropdown();
    }

    private DDEUploadApi provideDDEUploadApi() {
        return new Retrofit.Builder()
            .client(okHttpClientWithAuth)
            .baseUrl(appSettings.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(DDEUploadApi.class);
    }
}
