/*
 * Posts a JSON command to an appliance endpoint. The Builder collects recipe, notification, step
 * and cook settings and formats the URL with the appliance thing id. It nests every value that is
 * set inside a "parameters" object, with an optional capability "name" beside it. The request
 * sends that JSON text as its body, adds the Ixlevex headers plus a vendor authorization header
 * built from the builder's auth token, and never reads the response body. A 200 status becomes a
 * GenericResponse marked Success, or Canceled if the request was canceled first. Any other status
 * that reaches parsing becomes a ParseError.
 */
package com.ixlevex.android.networking;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonObject;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.model.GenericResponse;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplianceCommunicationRequest extends Request<GenericResponse> {
    private static final String TAG = ApplianceCommunicationRequest.class.getName();

    /**
     * Kept after construction because getHeaders reads the auth token from it each time headers
     * are built. Changing the builder's token after build() therefore still changes the header.
     */
    private ApplianceCommunicationRequest.Builder builder;

    private Response.Listener<GenericResponse> listener;
    /**
     * Filled once in the constructor from the builder's JSON. setBodyData can replace it before
     * sending, and null makes getBody and getBodyContentType fall back to Volley's defaults.
     */
    private String bodyData;

    public String getBodyData() {
        return bodyData;
    }

    public void setBodyData(String bodyData) {
        this.bodyData = bodyData;
    }

    /**
     * URL and body are computed here, once. url and applianceThingId must be set before build().
     * Later builder changes to body fields have no effect on this request.
     */
    private ApplianceCommunicationRequest(ApplianceCommunicationRequest.Builder builder) {
        super(Method.POST, builder.getAppliancePostUrl(), builder.errorListener);
        this.setBodyData(builder.getBodyJsonObject().toString());
        listener = builder.listener;
        this.builder = builder;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // With no body string, Volley builds the body from getParams(), which is not overridden
        // here.
        if (bodyData == null) return super.getBody();

        try {
            return bodyData.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException uee) {
            // Wrapped as unchecked because getBody may only declare AuthFailureError.
            throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), uee);
        }
    }

    @Override
    public String getBodyContentType() {
        return bodyData == null ? super.getBodyContentType() : "application/json;charset=UTF-8";
    }

    @Override
    protected Response<GenericResponse> parseNetworkResponse(NetworkResponse response) {
        // Only exactly 200 counts as success, so other 2xx codes such as 204 end up at the error
        // listener.
        if (response.statusCode != 200) return Response.error(new ParseError(response));

        // A canceled request still yields a response, marked Canceled, so a listener that receives
        // it can tell it apart from a real success.
        if (isCanceled()) {
            YLog.debug(TAG, "request canceled before parsing");
            GenericResponse responseObj = new GenericResponse();
            responseObj.setResponseCode(GenericResponse.ResponseCode.Canceled);
            return Response.success(responseObj, HttpHeaderParser.parseCacheHeaders(response));
        }

        // Success depends on the status alone, because the body is not parsed.
        GenericResponse responseObj = new GenericResponse();
        responseObj.setResponseCode(GenericResponse.ResponseCode.Success);
        return Response.success(responseObj, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(GenericResponse response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The shared helper gets no token here. Authorization goes in the separate vendor header
        // built from the builder's token at the time headers are requested.
        Map<String, String> headers = HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), null);
        headers.put("x-vendor-authorization", "wcloud bearer " + builder.getAuthToken());
        headers.put("Cache-Control", "application/json");
        return headers;
    }

    /**
     * Fluent setters each return the same builder. Any field left null is left out of the request
     * body, and url plus applianceThingId are needed for the URL.
     */
    public static class Builder {
        private Response.Listener<GenericResponse> listener;
        private Response.ErrorListener errorListener;
        private String extensionType;
        private String cookMode;
        private Integer temperature;
        private Integer numSeconds;
        private Long stepNumber;
        private String url;
        private String rawRecipeObj;
        private String pushNotificationToken;
        private String capabilityName;
        private String applianceName;
        private String invocationId;
        private String authToken;
        private String recipeId;
        private String applianceThingId;

        public static ApplianceCommunicationRequest.Builder newRequest() {
            return new ApplianceCommunicationRequest.Builder();
        }

        public String getRecipeId() {
            return recipeId;
        }

        public ApplianceCommunicationRequest.Builder setRecipeId(String recipeId) {
            this.recipeId = recipeId;
            return this;
        }

        public ApplianceCommunicationRequest.Builder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public String getAuthToken() {
            return authToken;
        }

        private String getRawRecipeObj() {
            return rawRecipeObj;
        }

        public ApplianceCommunicationRequest.Builder setRawRecipeObj(String rawRecipeObj) {
            this.rawRecipeObj = rawRecipeObj;
            return this;
        }

        private String getPushNotificationToken() {
            return pushNotificationToken;
        }

        public ApplianceCommunicationRequest.Builder setPushNotificationToken(String pushNotificationToken) {
            this.pushNotificationToken = pushNotificationToken;
            return this;
        }

        private String getCapabilityName() {
            return capabilityName;
        }

        public ApplianceCommunicationRequest.Builder setCapabilityName(String capabilityName) {
            this.capabilityName = capabilityName;
            return this;
        }

        /**
         * url is a format string whose first %s takes the thing id. For example, "things/%s/run"
         * with id "t1" gives "things/t1/run". A url with no placeholder is used unchanged, because
         * String.format ignores extra arguments.
         */
        private String getAppliancePostUrl() {
            return String.format(url, applianceThingId);
        }

        public ApplianceCommunicationRequest.Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ApplianceCommunicationRequest.Builder setApplianceThingId(String applianceThingId) {
            this.applianceThingId = applianceThingId;
            return this;
        }

        public ApplianceCommunicationRequest.Builder setStepNumber(Long stepNumber) {
            this.stepNumber = stepNumber;
            return this;
        }

        private Long getStepNumber() {
            return this.stepNumber;
        }

        private Integer getNumSeconds() {
            return numSeconds;
        }

        public ApplianceCommunicationRequest.Builder setNumSeconds(Integer numSeconds) {
            this.numSeconds = numSeconds;
            return this;
        }

        private Integer getTemperature() {
            return temperature;
        }

        public ApplianceCommunicationRequest.Builder setTemperature(Integer temperature) {
            this.temperature = temperature;
            return this;
        }

        public ApplianceCommunicationRequest.Builder setExtensionType(String extensionType) {
            this.extensionType = extensionType;
            return this;
        }

        private String getExtensionType() {
            return extensionType;
        }

        public String getCookMode() {
            return cookMode;
        }

        public ApplianceCommunicationRequest.Builder setCookMode(String cookMode) {
            this.cookMode = cookMode;
            return this;
        }

        public ApplianceCommunicationRequest.Builder setApplianceName(String applianceName) {
            this.applianceName = applianceName;
            return this;
        }

        private String getApplianceName() {
            return applianceName;
        }

        public ApplianceCommunicationRequest.Builder setInvocationId(String invocationId) {
            this.invocationId = invocationId;
            return this;
        }

        private String getInvocationId() {
            return invocationId;
        }

        /**
         * Builds {"parameters": {...}, "name": capability}. For example, step 3, invocation id
         * "i1" and capability "c" give
         * {"parameters":{"step":3,"recipeInvocationId":"i1"},"name":"c"}. "parameters" is always
         * present, even as an empty object when nothing is set.
         */
        private JSONObject getBodyJsonObject() {
            JsonObject jsonObject = new JsonObject();

            if (getRawRecipeObj() != null) {
                // The raw recipe is added as a JSON string value, so it is escaped text inside the
                // body, not a nested object.
                jsonObject.addProperty("recipe", getRawRecipeObj());
            }
            if (getPushNotificationToken() != null) {
                jsonObject.addProperty("pushNotificationToken", getPushNotificationToken());
                // Whenever a push token is set, the platform is sent as the fixed value "FCM" next
                // to it.
                jsonObject.addProperty("pushNotificationPlatform", "FCM");
            }
            if (getApplianceName() != null) {
                jsonObject.addProperty("applianceName", getApplianceName());
            }
            if (getStepNumber() != null) {
                jsonObject.addProperty("step", getStepNumber());
            }
            if (getInvocationId() != null) {
                jsonObject.addProperty("recipeInvocationId", getInvocationId());
            }

            // Cook settings are all or nothing. All four of seconds, mode, extension type and
            // temperature must be set, otherwise none of them is sent.
            if (getNumSeconds() != null && getCookMode() != null &&
                    getExtensionType() != null && getTemperature() != null) {
                jsonObject.addProperty("extensionType", getExtensionType());
                jsonObject.addProperty("cookMode", getCookMode());
                jsonObject.addProperty("numSeconds", getNumSeconds());
                jsonObject.addProperty("temperature", getTemperature());
            }
            // isEmpty skips both null and "", unlike the plain null checks above.
            if (!TextUtils.isEmpty(getRecipeId())) {
                jsonObject.addProperty("ixlevexRecipeId", getRecipeId());
            }

            JsonObject requestParamsObj = new JsonObject();
            requestParamsObj.add("parameters", jsonObject);

            if (getCapabilityName() != null) {
                requestParamsObj.addProperty("name", getCapabilityName());
            }

            try {
                // The Gson tree is converted to an org.json JSONObject by serializing it to text
                // and parsing that text again.
                return new JSONObject(requestParamsObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached only when that re-parse throws JSONException.
            return null;
        }

        public Response.ErrorListener getErrorListener() {
            return this.errorListener;
        }

        public ApplianceCommunicationRequest.Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Response.Listener<GenericResponse> getListener() {
            return this.listener;
        }

        public ApplianceCommunicationRequest.Builder setListener(Response.Listener<GenericResponse> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The constructor reads the URL, body and listeners from this builder right away, so every
         * setter call must come before build().
         */
        public ApplianceCommunicationRequest build() {
            return new ApplianceCommunicationRequest(this);
        }
    }

}
