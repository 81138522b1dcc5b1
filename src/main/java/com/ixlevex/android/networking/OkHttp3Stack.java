/*
 * Bridges Volley to OkHttp. executeRequest copies the shared client with the request's timeout and
 * copies the headers. setConnectionParametersForRequest picks the method and body, then
 * executeRequest runs the call synchronously and converts the OkHttp status, headers and body into
 * Volley's HttpResponse.
 */
package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley HTTP stack that runs each request through OkHttp.
 */
public class OkHttp3Stack extends BaseHttpStack {

    /**
     * Base client. Copies made with newBuilder share its connection pool and dispatcher.
     */
    private final OkHttpClient client;

    public OkHttp3Stack() {
        this.client = new OkHttpClient();
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // One value covers connect, read and write: a 2500 ms request timeout gives each phase
        // 2500 ms.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient requestClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());

        // Request headers go in first, and additionalHeaders overwrite equal keys. putAll works on
        // a copy, so the map from getHeaders is left unchanged.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }

        setConnectionParametersForRequest(builder, request);

        // Blocking call. An IOException from OkHttp propagates to Volley as thrown.
        Response response = requestClient.newCall(builder.build()).execute();

        // Copies each name and value pair in order, repeated header names included.
        List<Header> responseHeaders = new ArrayList<>();
        Headers okHeaders = response.headers();
        for (int i = 0; i < okHeaders.size(); i++) {
            responseHeaders.add(new Header(okHeaders.name(i), okHeaders.value(i)));
        }

        ResponseBody body = response.body();
        // Without a body, Volley gets only the status code and headers.
        if (body == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // contentLength is -1 when the length is unknown and is passed on as is. The stream is
        // handed on unread.
        return new HttpResponse(response.code(), responseHeaders, (int) body.contentLength(), body.byteStream());
    }

    @SuppressWarnings("deprecation")
    private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder, Request<?> request)
            throws AuthFailureError {
        switch (request.getMethod()) {
            // Legacy method code: POST is set only when getPostBody returns bytes, otherwise the
            // builder keeps OkHttp's default GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete(createRequestBody(request));
                break;
            case Request.Method.POST:
                builder.post(createRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(createRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                // OPTIONS and TRACE are sent without a body.
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(createRequestBody(request));
                break;
            default:
                // Any other method code throws.
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private static RequestBody createRequestBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        // OkHttp refuses POST, PUT and PATCH without a body, so null becomes an empty array.
        if (body == null) {
            body = new byte[0];
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }
}
