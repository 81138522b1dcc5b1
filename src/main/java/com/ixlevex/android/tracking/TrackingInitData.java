/*
 * Immutable holder for the application, two OkHttp clients and a base URL, built through a fluent
 * Builder whose setters each return the builder. create copies the builder's current values into
 * final fields, so setter calls made after create do not change an instance already built. No
 * setter is required, and any value left unset is null in the result.
 */
package com.ixlevex.android.tracking;

import android.app.Application;

import okhttp3.OkHttpClient;

/**
 * What the host app hands to the tracking module at start.
 */
public class TrackingInitData {
    public final Application application;
    public final OkHttpClient okHttpClientWithAuth;
    public final OkHttpClient basicOkHttpClient;
    public final String baseUrl;

    private TrackingInitData(Builder builder) {
        this.application = builder.application;
        this.okHttpClientWithAuth = builder.okHttpClientWithAuth;
        this.basicOkHttpClient = builder.basicOkHttpClient;
        this.baseUrl = builder.baseUrl;
    }

    public static class Builder {
        private Application application;
        private OkHttpClient okHttpClientWithAuth;
        private OkHttpClient basicOkHttpClient;
        private String baseUrl;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setOkHttpClientWithAuth(OkHttpClient okHttpClientWithAuth) {
            this.okHttpClientWithAuth = okHttpClientWithAuth;
            return this;
        }

        public Builder setBasicOkHttpClient(OkHttpClient basicOkHttpClient) {
            this.basicOkHttpClient = basicOkHttpClient;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Can be called more than once; each call yields a new instance from the builder's values
         * at that moment.
         */
        public TrackingInitData create() {
            return new TrackingInitData(this);
        }
    }
}
