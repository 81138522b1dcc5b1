/*
 * Carries request results from a service back to the UI. An instance built with a Handler is
 * local: send delivers to it directly. While no Receiver is attached, results are queued and
 * broadcast; once one is attached, they are posted through the handler. Writing the instance to a
 * parcel exposes a binder, and the copy rebuilt from the parcel forwards send over that binder to
 * the local instance. After the Receiver gets a result, the completion handler registered under
 * the bundle's request id runs, is cleaned up and is removed.
 */
package com.ixlevex.android.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Pair;

import androidx.collection.ArrayMap;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.util.EventsUtil;

import java.util.ArrayList;

/**
 * A ResultReceiver that can be sent to a Service to send back data once the service action has
 * completed.
 * <p>
 * Results that arrive while no {@link Receiver} is attached are queued for later delivery and
 * broadcast. A {@link RequestCompletionHandler} can be registered per request id.
 */
public class RequestResultReceiver implements Parcelable {
    /**
     * Rebuilds the remote side, which only holds the binder proxy.
     */
    public static final Parcelable.Creator<RequestResultReceiver> CREATOR = new Parcelable.Creator<RequestResultReceiver>() {
        @Override
        public RequestResultReceiver createFromParcel(Parcel in) {
            return new RequestResultReceiver(in);
        }

        @Override
        public RequestResultReceiver[] newArray(int size) {
            return new RequestResultReceiver[size];
        }
    };

    private static final String TAG = RequestResultReceiver.class.getSimpleName();
    /**
     * True for instances built with the public constructor, false for copies rebuilt from a
     * parcel.
     */
    private final boolean mLocal;
    private final Handler mHandler;
    private IResultReceiver internalReceiver;
    /**
     * Only the local constructor creates this list. It also serves as the lock that guards
     * mReceiver.
     */
    private ArrayList<Pair<Integer, Bundle>> pendingResults;
    private Receiver mReceiver;
    private Context mContext;
    /**
     * Keyed by request id. Registering a second handler under the same id replaces the first.
     */
    private ArrayMap<Integer, RequestCompletionHandler> completionHandlers = new ArrayMap<>();

    public RequestResultReceiver(Handler handler) {
        mLocal = true;
        mHandler = handler;
        pendingResults = new ArrayList<>();
    }

    RequestResultReceiver(Parcel in) {
        mLocal = false;
        mHandler = null;
        internalReceiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    public void setReceiver(Receiver receiver) {
        synchronized (pendingResults) {
            mReceiver = receiver;
            // Attaching a receiver replays the queued results. Passing null only detaches.
            if (receiver != null && pendingResults.size() > 0) {
                YLog.debug(TAG, "Receiver attached. Dispatching pending results");
                dispatchPendingResults();
            }
        }
    }

    public void registerCompletionHandler(int jobId, RequestCompletionHandler completionHandler) {
        synchronized (completionHandlers) {
            completionHandlers.put(jobId, completionHandler);
        }
    }

    private void dispatchPendingResults() {
        synchronized (pendingResults) {
            // Each replayed result goes back through send and reaches onReceiveResult. Because
            // mReceiver is now set, the result is posted to the handler instead of being queued
            // again. Taking the same lock again inside that call is allowed because Java monitors
            // are reentrant.
            for (Pair<Integer, Bundle> pair : pendingResults) {
                send(pair.first, pair.second);
            }
            pendingResults.clear();
        }
    }

    public void send(int resultCode, Bundle resultData) {
        send(null, resultCode, resultData);
    }

    public void send(Context context, int resultCode, Bundle resultData) {

        // The context is kept only for the broadcast in onReceiveResult, which then clears it.
        // send(int, Bundle) passes null.
        mContext = context;
        if (mLocal) {
            onReceiveResult(resultCode, resultData);
            return;
        }

        // A remote copy forwards the result over the binder. A RemoteException is swallowed, so
        // that result is not delivered.
        if (internalReceiver != null) {
            try {
                internalReceiver.send(resultCode, resultData);
            } catch (RemoteException e) {
            }
        }
    }

    /**
     * Queues and broadcasts the result while no receiver is attached, otherwise dispatches it,
     * through the handler if there is one.
     */
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Receiver receiver;
        synchronized (pendingResults) {
            receiver = mReceiver;
            if (receiver == null) {
                YLog.debug(TAG, "Receiver detached. Enqueueing pending result for later delivery");
                // The result is both queued for later and broadcast at once, so broadcast
                // listeners see it even while no receiver is attached.
                pendingResults.add(new Pair<Integer, Bundle>(resultCode, resultData));
                EventsUtil.sendApiBroadcast(mContext, resultData);
            }
        }
        mContext = null;

        // With a handler, delivery runs on the handler's thread and only when a receiver is
        // attached; queued results wait for setReceiver. Without a handler, delivery happens
        // synchronously on the calling thread.
        if (mHandler != null) {
            if (receiver != null) {
                mHandler.post(new MyRunnable(resultCode, resultData));
            }
        } else {
            continueOnReceiveResult(resultCode, resultData);
        }
    }

    /**
     * Delivers the result to the receiver and to the completion handler registered for its
     * request id.
     *
     * @param resultCode
     * @param resultData
     */
    private void continueOnReceiveResult(int resultCode, Bundle resultData) {
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }

        // A missing request id reads as -1 and skips the handler lookup. For example, a bundle
        // with sequence 3 and status 0 makes handler 3 run with success true, clean up and be
        // removed.
        int jobId = resultData.getInt(RequestMetadataSyncIntentService.EXTRA_PARAM_REQUEST_ID, -1);
        if (jobId >= 0) {
            synchronized (completionHandlers) {
                RequestCompletionHandler handler = completionHandlers.get(jobId);
                if (handler != null) {
                    // Success means the status entry equals 0. A bundle without a status entry
                    // also reads as 0 and so counts as success.
                    handler.onRequestComplete(jobId, resultData.getInt("status") == 0);
                    // we remove only the handler that performed the necessary operations
                    handler.cleanup();
                    // Once removed, a repeated result for the same id finds no handler.
                    completionHandlers.remove(jobId);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        synchronized (this) {
            // The binder is created lazily, and the lock makes concurrent parcelling share a
            // single binder.
            if (internalReceiver == null) {
                internalReceiver = new MyResultReceiver();
            }
            out.writeStrongBinder(internalReceiver.asBinder());
        }
    }

    class MyResultReceiver extends IResultReceiver.Stub {
        @Override
        public void send(int resultCode, Bundle resultData) {
            // Calls from the remote copy arrive here on a binder thread. The handler, if present,
            // moves delivery to its own thread.
            onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * Holds one result so it can be posted to the handler and delivered later.
     */
    class MyRunnable implements Runnable {
        final int mResultCode;
        final Bundle mResultData;

        MyRunnable(int resultCode, Bundle resultData) {
            mResultCode = resultCode;
            mResultData = resultData;
        }

        public void run() {
            continueOnReceiveResult(mResultCode, mResultData);
        }
    }

    /**
     * UI-side callback that receives each delivered result.
     */
    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
