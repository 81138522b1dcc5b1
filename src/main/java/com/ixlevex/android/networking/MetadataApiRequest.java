/*
 * Fetches app metadata with a GET request, stores it through AppDataSource and reports the outcome
 * as a MetadataApiResult code. Unless forceRefresh is set, the request sends If-Modified-Since
 * built from the last stored sync time, and a 304 answer skips all parsing and storing.
 * parseNetworkResponse also keeps policy versions in PolicyLocalDataStore, taken either from the
 * response or rewritten to an override version read from FirebaseRC. Cancellation is checked
 * before parsing and again before storing, and a cancelled request still succeeds with the
 * MetadataCancelled code.
 */
package com.ixlevex.android.networking;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.ixlevex.android.ABTesting.FirebaseRC;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.feature.account.remote.model.PolicyDto;
import com.ixlevex.android.data.feature.facilitation.local.PolicyLocalDataStore;
import com.ixlevex.android.model.LocaleAwareMetadata;
import com.ixlevex.android.model.Metadata;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.DateUtils;
import com.ixlevex.android.util.TimeMeasure;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class MetadataApiRequest extends Request<MetadataApiResult> {
    private static final String TAG = MetadataApiRequest.class.getName();

    private static final String MODIFIED_SINCE_HEADER_NAME = "If-Modified-Since";
    private static final String LAST_MODIFIED_HEADER_NAME = "Last-Modified";

    private Context context;
    private Gson gson;
    private Response.Listener<MetadataApiResult> listener;
    private boolean forceRefresh = false;
    private UiNotifier notifier = null;
    private TimeMeasure time;
    private AuthRepo authRepo;

    /**
     * gson is required. The Volley response cache is turned off, so each result comes from the
     * network and freshness depends on the If-Modified-Since check.
     */
    public MetadataApiRequest(Builder builder) {
        super(Method.GET, "https://mapi.ixlevex.com/api/v2/metadata/mobile", builder.errorListener);

        time = TimeMeasure.start();

        if (builder.gson == null) {
            throw new NullPointerException("Gson parser was not specified");
        }

        context = builder.context;
        gson = builder.gson;
        notifier = builder.notifier;
        listener = builder.listener;
        forceRefresh = builder.forceRefresh;
        authRepo = builder.authRepo;
        setShouldCache(false);
        setRetryPolicy(new ApiCallRetryPolicy());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        Map<String, String> result = super.getHeaders();

        // A connected auth repository adds its token; with no repository, or when it is
        // disconnected, only the base headers are added.
        if (authRepo != null && authRepo.isConnected()) {
            result = HttpHeaderUtils.addIxlevexHeaders(result, authRepo.getIxlevexAuthenticationToken());
        } else {
            result = HttpHeaderUtils.addIxlevexHeaders(result);
        }

        return forceRefresh ? result : addModifiedSinceHeader(result);
    }

    /**
     * A null or empty map is replaced by a new ArrayMap, because an empty map such as
     * Collections.emptyMap() is immutable and put would throw.
     */
    private Map<String, String> addModifiedSinceHeader(Map<String, String> headers) {

        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new ArrayMap<>();
        }

        headers.put(MODIFIED_SINCE_HEADER_NAME, getLastSyncTimestamp());

        return headers;
    }

    private String getLastSyncTimestamp() {

        // Stays 0 if the data source or the stored value can't be read, and the header then
        // carries the formatted epoch 0.
        long timeStamp = 0;

        try {
            AppDataSource dataSource = AppDataSource.getInstance(context);
            timeStamp = dataSource.getSyncLastModified("metadata");
        } catch (Exception ignored) {
        }

        return DateUtils.formatEpochAsDate(timeStamp);
    }

    @Override
    protected Response<MetadataApiResult> parseNetworkResponse(NetworkResponse response) {
        MetadataApiResult result = new MetadataApiResult();

        PolicyLocalDataStore policyLocalDataStore = new PolicyLocalDataStore();
        Collection<PolicyDto> policies = policyLocalDataStore.getMetadataPolicyVersions();


        // On 304 nothing is parsed or stored. The stored policies still get any override applied,
        // and shouldOverrideValues tells the listener whether it was.
        if (response.notModified && response.statusCode == 304) {
            result.code = MetadataApiResult.ResponseCode.MetadataNotChanged;
            result.shouldOverrideValues = useFirebasePoliciesTestCases(policies);

            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        }

        String lastModifiedDate = response.headers.get(LAST_MODIFIED_HEADER_NAME);
        // A missing Last-Modified header means the metadata is stored with time 0.
        long lastModifiedValue = (lastModifiedDate != null)
                ? DateUtils.parseDateAsEpoch(lastModifiedDate)
                : 0;

        if (response.data == null || response.data.length == 0) {
            return Response.error(new ParseError(response));
        }

        // Check if the operation was canceled before we could parse the whole thing
        if (isCanceled()) {
            result.code = MetadataApiResult.ResponseCode.MetadataCancelled;
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        }

        String jsonString;
        try {
            // If the charset named in the headers is unsupported, decoding falls back to the
            // platform default instead of failing.
            Charset encoding = Charset.forName(HttpHeaderParser.parseCharset(response.headers));
            jsonString = new String(response.data, encoding);
        } catch (UnsupportedCharsetException e) {
            Charset defaultCharset = Charset.defaultCharset();
            jsonString = new String(response.data, defaultCharset);
        }


        LocaleAwareMetadata localeAwareMetadata = gson.fromJson(jsonString, LocaleAwareMetadata.class);
        Metadata resultMetadata = localeAwareMetadata != null
                ? localeAwareMetadata.getMetadata()
                : null;

        // Policies from the response replace the stored ones read above; if parsing gave no
        // metadata, the stored ones are kept.
        if (resultMetadata != null) {
            policies = resultMetadata.getPolicies();
        }

        // When an override is active it has already saved the rewritten policies, so the plain
        // save is skipped.
        if (!useFirebasePoliciesTestCases(policies)) {
            policyLocalDataStore.saveMetadataPolicyVersions(policies);
        }

        // This check comes after the policy step, so a body without metadata still has any
        // override applied before the error is returned.
        if (resultMetadata == null) {
            return Response.error(new ParseError(response));
        }

        // Check if the operation was canceled before we could store the values
        if (isCanceled()) {
            result.code = MetadataApiResult.ResponseCode.MetadataCancelled;
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        }

        try {
            AppDataSource dataSource = AppDataSource.getInstance(context);
            // lastModifiedValue is stored together with the metadata, and any storage failure is
            // reported as a ParseError.
            dataSource.storeAllMetadata(resultMetadata, lastModifiedValue);
        } catch (Exception e) {

            return Response.error(new ParseError(response));
        }

        result.code = MetadataApiResult.ResponseCode.MetadataFetched;

        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(MetadataApiResult response) {
        // The time is logged after the listener runs, so it covers everything from construction to
        // delivery.
        listener.onResponse(response);
        time.log("MetadataApiRequest took - ");
    }

    /**
     * Plain setters with no checks. Only gson is enforced when the request is built, but the
     * listener must also be set because delivery calls it directly.
     */
    public static class Builder {

        Response.Listener<MetadataApiResult> listener;
        Response.ErrorListener errorListener;
        boolean forceRefresh = false;
        UiNotifier notifier;
        Context context;
        Gson gson;

        AuthRepo authRepo;

        public Builder setAuthRepository(AuthRepo authRepository) {
            authRepo = authRepository;
            return this;
        }

        public static Builder newRequest() {
            return new Builder();
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUiNotifier(UiNotifier uiNotifier) {
            this.notifier = uiNotifier;
            return this;
        }

        public Builder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public MetadataApiRequest build() {
            return new MetadataApiRequest(this);
        }

        public Builder setListener(Response.Listener<MetadataApiResult> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }
    }

    /**
     * Returns false when the FirebaseRC value override_policies_version is -1. Otherwise every
     * policy's version is set to that value and saved, and true is returned so the caller skips
     * its own save. With a value of 7, every policy ends with version 7.
     */
    private boolean useFirebasePoliciesTestCases(Collection<PolicyDto> policies) {
        int policyVersion = FirebaseRC.getInstance().getInt("override_policies_version");

        if (policyVersion == -1) {
            return false;
        }

        for (PolicyDto policy : policies) {
            policy.version = policyVersion;
        }

        new PolicyLocalDataStore().saveMetadataPolicyVersions(policies);

        return true;
    }
}
