package com.ixlevex.android.tracking.data.remote.rest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets successful responses through and turns any other response into the exception that
 * TrackingHttpErrorMapper builds for its code.
 */
public class TrackingHttpSuccessInterceptor implements Interceptor {

    private final TrackingHttpErrorMapper errorMapper = new TrackingHttpErrorMapper();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (!response.isSuccessful()) {
            throw errorMapper.mapHttpCode(response.code(), response.body());
        }
        return response;
    }
}
