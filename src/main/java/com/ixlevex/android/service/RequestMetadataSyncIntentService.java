/*
 * Background job that syncs metadata, opens the policy screen if any policies still need
 * acceptance, and syncs the account. Both syncs are subscribed to in onHandleWork, and the policy
 * check runs only after the metadata sync completes. All notifyUI overloads lead into the Bundle
 * version. That version stamps status and result type into the bundle and sends it to the given
 * receiver, or, when there is none, as an app broadcast. The dependencies are looked up in
 * onCreate, before any work is handled.
 */
package com.ixlevex.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.FixedJobIntentService;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.facilitation.model.Policy;
import com.ixlevex.android.util.EventsUtil;
import com.ixlevex.android.util.NavigateUtil;

import java.util.ArrayList;

/**
 * An {@link FixedJobIntentService} subclass that fetches metadata, asks the user to accept
 * pending policies and syncs the account.
 * <p>
 * Results can be communicated back to the UI through a {@link RequestResultReceiver}.
 */
public class RequestMetadataSyncIntentService extends FixedJobIntentService
    implements UiNotifier {

    /**
     * Bundle key for the request id. RequestResultReceiver reads it to find the completion handler
     * to run.
     */
    public static final String EXTRA_PARAM_REQUEST_ID = "sequence";
    private final String TAG = RequestMetadataSyncIntentService.class.getSimpleName();

    private FacilitationRepo facilitationRepo;
    private SyncAccountUseCase syncAccountUseCase;

    /**
     * Starts this service to perform action FetchMetadata and Sync. If
     * the service is already performing a task this action will be queued.
     *
     * @see FixedJobIntentService
     */
    public static void startActionFetchMetadataAndSync(Context context) {
        // onHandleWork does not read the intent, so an empty one is enough.
        Intent intent = new Intent();
        enqueueWork(context, intent);
    }

    public static void enqueueWork(Context context, Intent work) {
        // Scopes the work intent to this app's package before it is queued.
        work.setPackage(context.getPackageName());
        // Every enqueue uses the same job id, as the JobIntentService API expects for one service
        // class.
        enqueueWork(context, RequestMetadataSyncIntentService.class, JobIds.JOB_ID_2, work);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onHandleWork, which uses both fields without checking them.
        inject();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        fetchMetadata();
        // Not chained to the metadata sync. The account sync's outcome is only logged.
        syncAccountUseCase.syncAccount()
            .subscribe(
                () -> YLog.debug(TAG, "syncAccount - onComplete"),
                error -> YLog.error(TAG, "syncAccount - onError ", error));
    }

    private void fetchMetadata() {
        facilitationRepo.syncMetadata()
            .subscribe(this::checkPolicy,
                throwable -> YLog.debug(TAG, "syncMetadata " + throwable.getMessage()));
    }

    private void checkPolicy() {
        ArrayList<Policy> policies = facilitationRepo.getPoliciesUserNeedsToAccept();
        // An empty list opens nothing.
        if (!policies.isEmpty()) {
            NavigateUtil.startPolicyActivity(getApplicationContext(), policies);
        }
    }

    @Override
    public void notifyUI(int status, int typeResult, Bundle data, RequestResultReceiver requestResultReceiver) {

        // A null bundle is replaced so that status and typeResult can always be added. A bundle
        // that was passed in is modified in place.
        if (data == null) {
            data = new Bundle();
        }
        data.putInt("status", status);
        data.putInt("typeResult", typeResult);
        if (requestResultReceiver != null) {
            // The result code is always 0, and the outcome travels in the status entry.
            // RequestResultReceiver treats a status of 0 as success.
            requestResultReceiver.send(getApplicationContext(), 0, data);
        } else {
            EventsUtil.sendApiBroadcast(getApplicationContext(), data);
        }
    }

    @Override
    public void notifyUI(int statusCode, int typeResult, String actualResult,
                         RequestResultReceiver resultReceiver) {
        Bundle data = new Bundle();
        data.putString("actualresult", actualResult);
        notifyUI(statusCode, typeResult, data, resultReceiver);
    }

    @Override
    public void notifyUI(int statusCode, int typeResult, RequestResultReceiver resultReceiver) {
        // The Bundle cast selects this overload's Bundle target. A bare null would be ambiguous
        // between the Bundle and String overloads.
        notifyUI(statusCode, typeResult, (Bundle) null, resultReceiver);
    }

    private void inject() {
        syncAccountUseCase = IxlevexApp.getRepoProvider().provideSyncAccountRepo();
        facilitationRepo = DataInjector.getRepoProvider().provideFacilitationRepo();
    }

}
