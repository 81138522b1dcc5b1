package com.ixlevex.android.service;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.commons.YLog;

/**
 * Class to construct a RequestResultReceiver and attach or restore it to a calling Activity
 */
public class RequestResultReceiverBuilder {

    private static final String TAG = RequestResultReceiverBuilder.class.getSimpleName();

    private RequestResultReceiverBuilder() {
    }

    /**
     * create a new instance of a RequestResultReceiver or restore a backed up one if it was
     * retained and an Activity restart condition was met
     *
     * @param tag      if not existing will be a new one created
     */
    public static RequestResultReceiver getRequestReceiverInstance(
            FragmentActivity activity,
            String tag) {
        // A null tag throws at once, because it would make every lookup miss.
        if (tag == null) {
            throw new RuntimeException("getRequestReceiverInstance() - receiverTag parameter cannot be null");
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestResultReceiverHolder holderFragment = (RequestResultReceiverHolder) fm
                .findFragmentByTag(tag);

        if (holderFragment == null) {
            YLog.debug(TAG, "No existing holder for " + activity.getClass().getSimpleName() + "with TAG=" + tag + " creating new holder and RequestResultReceiver");
            holderFragment = new RequestResultReceiverHolder();
            // new Handler() binds to the calling thread's looper, so this must run on a looper
            // thread, normally the main thread.
            RequestResultReceiver receiverInstance = new RequestResultReceiver(new Handler());
            holderFragment.setReceiver(receiverInstance);
            // The commit is asynchronous and tolerates saved state. An immediate lookup with the
            // same tag may still miss this holder.
            fm.beginTransaction().add(holderFragment, tag).commitAllowingStateLoss();
            return receiverInstance;
        }

        YLog.debug(TAG, "Found existing holder for " + activity.getClass().getSimpleName() + " with TAG=" + tag + ". RequestResultReceiver will be reattached");

        RequestResultReceiver res = holderFragment.getReceiver();
        // The holder nulls its receiver in onDestroy. Results queued in that old receiver are not
        // carried into the new one.
        if (res == null) {
            YLog.debug(TAG, "Existing holder has no valid receiver, new RequestResultReceiver instance will be attached.");
            res = new RequestResultReceiver(new Handler());
            holderFragment.setReceiver(res);
        }
        return res;
    }

}
