/*
 * Sends stored ad-tracking data to the server in batches as a background job. A caller enqueues
 * empty work, and onHandleWork starts a chain at zero retries. Each step reads up to 100 items
 * from AppDataSource and posts them through the Volley queue obtained in onCreate. A 200 response
 * deletes the sent items and starts the next batch with the retry count reset, so the chain
 * continues until the store has nothing to send. An error reads the store again with the count
 * raised, and the chain stops after three failures in a row.
 */
package com.ixlevex.android.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.FixedJobIntentService;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.remote.RequestQueueProvider;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.networking.CustomBodyJsonBaseRequest;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.YLog;

public class RequestAdTrackingIntentService extends FixedJobIntentService {

    private final String TAG = RequestAdTrackingIntentService.class.getSimpleName();
    private final int BATCH_SIZE = 100;
    private RequestQueueProvider queueProvider;

    public RequestAdTrackingIntentService() {

    }

    public void onCreate() {
        super.onCreate();
        inject();
    }

    public static void startActionSendEvents(Context context) {
        Intent intent = new Intent();
        enqueueWork(context, intent);
    }

    public static void enqueueWork(Context context, Intent work) {
        work.setPackage(context.getPackageName());
        // The work is limited to this app's package and enqueued under a fixed job id, so every
        // call from this method lands in the same job queue for this service.
        enqueueWork(context, RequestAdTrackingIntentService.class, 348942, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // This returns as soon as the first request is queued; the response callbacks drive any
        // later batches, not this method.
        prepareToSendNextBatch(0);
    }

    private void prepareToSendNextBatch(int retriesCount) {
        // If we've retried too many times, just return
        int maxRetries = 2;
        // Counts 0, 1 and 2 are attempted, so a third consecutive failure (count 3) ends the
        // chain.
        if(retriesCount > maxRetries) {
            return;
        }

        String[] allData = AppDataSource.getInstance(getApplicationContext()).generateSendingData(BATCH_SIZE);

        // The store returns {last id, payload, item count as text}. For example, {"57", "[...]",
        // "3"} sends the payload and, on success, removes data by id "57". A null array or a count
        // of 0 ends the chain.
        Integer numberOfItemsInPreparedList = (allData != null) ? Integer.valueOf(allData[2]) : Integer.valueOf(0);
        if(allData != null && numberOfItemsInPreparedList > 0) {
            final String lastId = allData[0];
            String dataToSend = allData[1];

            sendBatch(dataToSend, lastId, retriesCount);
        }
    }

    private void sendBatch(String dataToSend, final String lastId, final int retriesCount) {
        RequestQueue requestQueue = queueProvider.getRequestQueue();

        Response.Listener<NetworkResponse> onSuccessResponse = new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // A success with any other status neither removes the batch nor continues the
                // chain.
                if(response.statusCode == 200) {
                    AppDataSource.getInstance(getApplicationContext()).removeTrackingData(lastId);
                    prepareToSendNextBatch(0);
                }
            }
        };
        Response.ErrorListener onErrorResponse = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                YLog.error(TAG, "Error sending AdTracking: " + error.getMessage());
                // Nothing was removed, so the next step reads the store again and sends the
                // pending items once more.
                prepareToSendNextBatch(retriesCount+1);
            }
        };
        String url = "https://mapi.service.example/mapi/v17/track";
        CustomBodyJsonBaseRequest<NetworkResponse> newRequest = new CustomBodyJsonBaseRequest<>(GsonFactory.getGson(),
                url, NetworkResponse.class, dataToSend, onSuccessResponse, onErrorResponse);
        newRequest.setAuthRepo(IxlevexApp.getRepoProvider().provideAuthRepo());

        requestQueue.add(newRequest);
    }

    private void inject() {
        queueProvider = IxlevexApp.getProvider().provideRequestQueue();
    }

}
