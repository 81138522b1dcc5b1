package com.ixlevex.android.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.FixedJobIntentService;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.remote.RequestQueueProvider;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.networking.CustomBodyJsonBaseRequest;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.EndpointUtil;
import com.ixlevex.android.util.YLog;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Methods in this class are responsible for sending analytics data points to the server (over the network)
 */
public final class YAnalyticsIntentService extends FixedJobIntentService {

    private static final String IXLEVEX_TRACKING_URL_DDE2 = "/event";

    private final String TAG = YAnalyticsIntentService.class.getSimpleName();
    private final int BATCH_SIZE = 100;
    private RequestQueueProvider queueProvider;

    public YAnalyticsIntentService() {

    }

    public void onCreate() {
        super.onCreate();
        inject();
    }

    /**
     * Given some context, starts a Service that sends analytics datapoints over the network
     * @param context Some context
     */
    public static void startSendingDDE2EventsDataOverNetwork(Context context) {
        Intent intent = new Intent();
        enqueueWork(context, intent);
    }

    public static void enqueueWork(Context context, Intent work) {
        work.setPackage(context.getPackageName());
        enqueueWork(context, YAnalyticsIntentService.class, 796976, work);
    }


    @Override
    protected void onHandleWork(Intent intent) {
        prepareToSendNextBatch(0);
    }

    /**
     * Each success restarts at 0 and each failure adds 1, so the run ends after three failures in
     * a row or when storage has no more data.
     */
    private void prepareToSendNextBatch(int retriesCount) {
        // If we've retried too many times, just return (this method gets called each time a batch of data is
        // successfully sent)
        int maxRetries = 2;
        if(retriesCount > maxRetries) {
            return;
        }

        AppDataSource dataSrc = AppDataSource.getInstance(getApplicationContext());
        TrackingIntentServiceDataWrapper allData = dataSrc.generateSendingDataDDE2(BATCH_SIZE);

        // valueList holds the last id at [0], the payload at [1] and the item count as a decimal
        // string at [2].
        Integer numberOfItemsInPreparedList = (allData != null) ? Integer.valueOf(allData.getValueList()[2]) : Integer.valueOf(0);
        if(allData != null && numberOfItemsInPreparedList > 0) {
            final String lastId = allData.getValueList()[0];
            String dataToSend = allData.getValueList()[1];
            // Primary keys of the batch rows, in the same order as the items in the payload. The
            // 400 handler depends on this order to turn error positions into keys.
            List<Integer> primaryKeyList = allData.getIndexList();

            sendBatch(dataToSend, lastId, retriesCount, primaryKeyList);
        }
    }

    private void sendBatch(final String dataToSend, final String lastId, final int retriesCount, final List<Integer> primaryKeyList) {
        RequestQueue requestQueue = queueProvider.getRequestQueue();

        Response.Listener<NetworkResponse> onSuccessResponse = new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                YLog.debug(TAG, "Success sending dde2 batch");
                debugLogViaEmail(response.statusCode, dataToSend, null);
                // Only 200 and 201 remove the batch. Any other success status stops the loop and
                // leaves the batch stored.
                if (response.statusCode == HttpURLConnection.HTTP_OK
                        || response.statusCode == HttpURLConnection.HTTP_CREATED) {
                    AppDataSource.getInstance(getApplicationContext()).removeTrackingDataDDE2(lastId);
                    prepareToSendNextBatch(0);
                }
            }
        };

        Response.ErrorListener onErrorResponse = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                YLog.error(TAG, "Error sending DDE2 tracking: " + error.getMessage());
                // On a 400, only the rows the server names are deleted. The rest of the batch
                // stays in storage and is resent by the retry below, which still counts toward the
                // limit.
                if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                    debugLogViaEmail(error.networkResponse.statusCode, dataToSend, new String(error.networkResponse.data, StandardCharsets.UTF_8));
                    // If its a bad request error, that means 1 or more of the queued JSON arrays in the batch
                    // has some missing or invalid information that should be deleted (not resent)
                    List<Integer> errorIndices = parseListOfErrorIndices(error.networkResponse.data);
                    List<Integer> primaryKeysToDelete = getPrimaryKeyListForErrorIndices(errorIndices, primaryKeyList);
                    AppDataSource.getInstance(getApplicationContext()).removeTrackingErrorDataDDE2(primaryKeysToDelete);
                }
                // Runs for every error, including after the 400 clean-up.
                prepareToSendNextBatch(retriesCount + 1);
            }
        };

        String url = EndpointUtil.getDDE2Endpoint() + IXLEVEX_TRACKING_URL_DDE2;
        CustomBodyJsonBaseRequest<NetworkResponse> newRequest = new CustomBodyJsonBaseRequest<>(GsonFactory.getGson(),
                url, NetworkResponse.class, dataToSend, onSuccessResponse, onErrorResponse);
        newRequest.setAuthRepo(IxlevexApp.getRepoProvider().provideAuthRepo());

        requestQueue.add(newRequest);
    }

    /**
     * Debug hook for sent batches; currently it only creates a dev preference store.
     */
    private void debugLogViaEmail(int statusCode, String debugMsg, String maybeErrorResponseBody) {
        new DevPrefLocalDataStore();
    }

    /**
     * The backend returns errors as an object keyed by the index of the failed item in the sent batch, e.g.
     * ``
     * {
     * "errors": {
     * "1": [ ... ]
     * },
     * ...
     * }
     * ``
     * This method extracts those error indices from the NetworkResponse's data.
     */
    private List<Integer> parseListOfErrorIndices(byte[] errorResponse) {
        // For example, {"errors": {"1": [...], "3": [...]}} gives [1, 3]. If the body cannot be
        // read or parsed, or a key under "errors" is not an int, the list comes back empty and
        // nothing is deleted.
        List<Integer> errorIndices = new ArrayList<>();
        try {
            InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(errorResponse), "UTF-8");
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(reader);
            JsonObject root = element.getAsJsonObject().getAsJsonObject("errors");
            for (Map.Entry<String, JsonElement> errorIndexToErrors : root.entrySet()) {
                errorIndices.add(Integer.parseInt(errorIndexToErrors.getKey()));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            YLog.error(TAG, "Could not parse DDE2 error response: " + e.getMessage());
            errorIndices.clear();
        }
        return errorIndices;
    }

    /**
     * Maps positions in the sent batch to stored primary keys. For example, error indices [1, 3]
     * with primaryKeyList [17, 18, 19, 20] give [18, 20]. Each index must be less than
     * primaryKeyList's size.
     */
    private List<Integer> getPrimaryKeyListForErrorIndices(List<Integer> errorIndices, List<Integer> primaryKeyList) {
        List<Integer> primaryKeysToReturn = new ArrayList<>();
        for (int i = 0; i < errorIndices.size(); i++) {
            primaryKeysToReturn.add(primaryKeyList.get(errorIndices.get(i)));
        }
        return primaryKeysToReturn;
    }

    private void inject() {
        queueProvider = IxlevexApp.getProvider().provideRequestQueue();
    }

    /**
     * Carries one prepared batch: valueList uses the layout read above, and indexList holds the
     * primary keys in payload order. Both are kept by reference, not copied.
     */
    public static class TrackingIntentServiceDataWrapper {

        private String[] valueList;
        private List<Integer> indexList;

        public TrackingIntentServiceDataWrapper(String[] valueList, List<Integer> indexList) {
            super();
            this.valueList = valueList;
            this.indexList = indexList;
        }

        public String[] getValueList() {
            return valueList;
        }

        public List<Integer> getIndexList() {
            return indexList;
        }
    }
}
