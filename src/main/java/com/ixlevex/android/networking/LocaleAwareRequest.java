/*
 * A Gson-based Volley request that adds the app's standard headers, with a token when one is
 * available. getHeaders chooses among three cases in order. A temporary token set through
 * setTempToken comes first. Next is the token from an AuthRepo that was set and reports itself
 * connected. Otherwise the headers carry no token. Both setters take effect only if called before
 * the request queue asks for headers.
 */
package com.ixlevex.android.networking;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AuthRepo;

import java.util.Map;

public class LocaleAwareRequest<T> extends GsonBaseRequest<T> {

    private String tempToken;
    private AuthRepo authRepo;

    public LocaleAwareRequest(Gson gson, int method, Class<T> clazz, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(gson, method, url, clazz, listener, errorListener);
    }

    public LocaleAwareRequest(Gson gson, int method, Class<T> clazz, String url, Response.Listener<T> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        super(gson, method, url, clazz, listener, errorListener, params);
    }

    /**
     * The two constructors without a method argument pick it from whether params are given: GET
     * without params, POST with them.
     */
    public LocaleAwareRequest(Gson gson, Class<T> clazz, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(gson, Method.GET, url, clazz, listener, errorListener);
    }

    public LocaleAwareRequest(Gson gson, Class<T> clazz, String url, Response.Listener<T> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        super(gson, Method.POST, url, clazz, listener, errorListener, params);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-null temporary token wins even when the AuthRepo is connected, so it overrides the
        // signed-in user's token for this request only.
        if (tempToken != null) {
            YLog.info("LocaleAwareRequest", "Temp tokened LocaleAwareRequest");
            return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), tempToken);
        } else if (authRepo != null && authRepo.isConnected()) {
            YLog.info("LocaleAwareRequest", "Authenticated LocaleAwareRequest");
            return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders(), authRepo.getIxlevexAuthenticationToken());
        } else {
            return HttpHeaderUtils.addIxlevexHeaders(super.getHeaders());
        }
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    public void setAuthRepo(AuthRepo authRepo) {
        this.authRepo = authRepo;
    }

}
