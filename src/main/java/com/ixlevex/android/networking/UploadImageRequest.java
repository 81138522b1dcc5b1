/*
 * A Volley PUT request that uploads raw image bytes as application/octet-stream and wraps the
 * server's reply text in an ImageUploadResponse. The reply is decoded with the charset named in
 * the response headers and passed to the listener. Whether the request was canceled is recorded on
 * the response object.
 */
package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.model.ImageUploadResponse;

import java.io.UnsupportedEncodingException;

public class UploadImageRequest extends Request<ImageUploadResponse> {

    private Response.Listener<ImageUploadResponse> mListener;

    private byte[] reviewImage;

    public UploadImageRequest(String url, byte[] reviewImage, Response.Listener<ImageUploadResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.PUT, url, errorListener);
        this.reviewImage = reviewImage;
        mListener = listener;

        // reviewImage must be non-null here, because its length is read for the log before any
        // request is sent.
        YLog.debug("### PHOTO UPLOAD", "sending " +   reviewImage.length + " bytes.");
    }

    @Override
    protected Response<ImageUploadResponse> parseNetworkResponse(NetworkResponse response) {
        YLog.debug("### PHOTO UPLOAD", "success: " + response);

        String strResponse;
        try {
            // Falls back to the platform default charset when the header names one the runtime
            // does not support.
            strResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            strResponse = new String(response.data);
        }

        ImageUploadResponse imageResponse = new ImageUploadResponse();
        imageResponse.setResponse(strResponse);
        imageResponse.setCanceled(isCanceled());

        // Volley does not deliver canceled requests, so a canceled upload is handed to the
        // listener here, on the thread that parses the response.
        if (imageResponse.isCanceled()) {
            deliverResponse(imageResponse);
        }
        return Response.success(imageResponse, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(ImageUploadResponse imageUploadResponse) {
        mListener.onResponse(imageUploadResponse);
    }

    @Override
    public byte[] getBody()  throws AuthFailureError {
        // A null body is only logged and then returned, so the PUT goes out with no body.
        if (reviewImage == null) {
            YLog.debug("### PHOTO UPLOAD", "data is null");
        }
        return reviewImage;
    }

    @Override
    public String getBodyContentType() {
        return "application/octet-stream";
    }
}
