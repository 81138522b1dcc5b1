/*
 * Builds a Volley DELETE request that removes one of a user's collections on the server and, once
 * that succeeds, deletes the same collection from the local store and reports back through a
 * RequestHandlerCallback. The public createRequest wires an error listener and a SuccessHandler
 * into the private overload, which encodes the URL and attaches the authentication string. The
 * success path runs the local delete on an IO thread, then notifies the UI on the main thread with
 * the request id and collection URL. A network failure reaches the callback as an error; a failed
 * local delete is only logged.
 */
package com.ixlevex.android.service.collection;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.android.volley.Request;
import com.android.volley.Response;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.networking.AuthenticationAwareRequest;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.GenericErrorMapper;
import com.ixlevex.android.util.YLog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeleteCollectionRequestHandler {
    private static final String TAG = DeleteCollectionRequestHandler.class.getSimpleName();

    private final String collectionUrl;
    private final RequestResultReceiver receiver;
    /**
     * This id is echoed back to the caller as "sequence" on success and as the last argument on
     * error, so the caller can match results to requests.
     */
    private final int requestId;
    private final String ixlevexUsername;
    private final String ixlevexAuthentication;

    public DeleteCollectionRequestHandler(String collectionUrl, RequestResultReceiver receiver, int requestId, String ixlevexUsername, String ixlevexAuthentication) {
        this.collectionUrl = collectionUrl;
        this.receiver = receiver;
        this.requestId = requestId;
        this.ixlevexUsername = ixlevexUsername;
        this.ixlevexAuthentication = ixlevexAuthentication;
    }

    /**
     * Nothing is sent here; the caller adds the returned request to a queue. The declared
     * exception can only come from URL encoding in the overload.
     */
    public Request<?> createRequest(AppDataSource appDataSource, final RequestHandlerCallback callback) throws UnsupportedEncodingException {
        Response.ErrorListener errorListener = (e) -> {
                    YLog.logVolleyError(TAG, e, "Error delete collection:");
                    // A null error is only logged, so the callback hears nothing in that case.
                    if (e != null) {
                        callback.notifyUiWithErrorCode(
                                10,
                                receiver,
                                GenericErrorMapper.getErrorCodeFromVolleyError(e),
                                e,
                                requestId
                        );
                    }
                };

        SuccessHandler successHandler = new SuccessHandler(requestId,
                collectionUrl,
                receiver,
                appDataSource,
                callback);

        return createRequest(successHandler, errorListener);
    }

    private Request<?> createRequest(Response.Listener<Object> responseListener, Response.ErrorListener errorListener
    ) throws UnsupportedEncodingException {
        // Both path segments are form-encoded, so a slash or space cannot split the path; for
        // example, a collection URL "a b/c" becomes "a+b%2Fc".
        String urlEncodedUsername = URLEncoder.encode(ixlevexUsername, "UTF-8");
        String urlEncodedCollectionUrl = URLEncoder.encode(collectionUrl, "UTF-8");

        String url = "https://mapi.service.example/mapi/v17/collections/" + urlEncodedUsername
                + "/collection/"
                + urlEncodedCollectionUrl;
        // No extra headers are added here; the authentication string is passed to
        // AuthenticationAwareRequest as its own argument.
        ArrayMap<String, String> headers = new ArrayMap<>();
        Request<Object> mRequest = new AuthenticationAwareRequest<>(
                GsonFactory.getGson(),
                Request.Method.DELETE,
                Object.class,
                url,
                responseListener,
                errorListener,
                ixlevexAuthentication,
                headers
        );
        mRequest.setShouldCache(false);
        return mRequest;
    }

    public static class SuccessHandler implements Response.Listener<Object> {
        private final int requestId;
        private final String collectionUrl;
        private final RequestResultReceiver receiver;
        private final AppDataSource appDataSource;
        private final RequestHandlerCallback callback;

        public SuccessHandler(int requestId, String collectionUrl, RequestResultReceiver receiver, AppDataSource appDataSource, RequestHandlerCallback callback) {
            this.requestId = requestId;
            this.collectionUrl = collectionUrl;
            this.receiver = receiver;
            this.appDataSource = appDataSource;
            this.callback = callback;
        }

        @Override
        public void onResponse(Object response) {
            // The Completable is lazy, so the local delete and the notification happen only once
            // this subscribe call runs.
            createOnSuccessOperations()
                    .subscribe();
        }

        public Completable createOnSuccessOperations() {
            // The local delete runs on the IO scheduler; completion and error callbacks are moved
            // to the main thread before the UI is touched.
            return Completable.fromAction(() -> updateDBOnSuccess(appDataSource))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> {
                        YLog.error(TAG, "error on delete db after collection deleted", e);
                    })
                    .onErrorComplete()
                    .doOnComplete(() -> {
                        // This is also reached after onErrorComplete, so the UI is told the delete
                        // succeeded even when removing the local copy failed.
                        notifyUIOnSuccess(callback);
                    });
        }

        private void notifyUIOnSuccess(RequestHandlerCallback callback) {
            Bundle resultInfo = new Bundle();
            resultInfo.putInt("sequence", requestId);
            resultInfo.putString("collection_url", collectionUrl);
            callback.notifyUI(0, 10, resultInfo, receiver);
        }

        private void updateDBOnSuccess(AppDataSource appDataSource) {
            // The local delete uses the unencoded collection URL, the same value that was encoded
            // into the request path.
            DataInjector.getRepoProvider().getLocalStoreModule().provideCollectionLocalDataStore().deleteCollection(collectionUrl);
        }
    }
}
