/*
 * Base fragment that receives request results through a RequestResultReceiver only while started:
 * onStart creates a fresh receiver bound to this fragment, and onStop unbinds it.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.service.RequestResultReceiver;

public class ContentFragment extends Fragment implements RequestResultReceiver.Receiver {

    private final String TAG = getClass().getSimpleName();

    protected RequestResultReceiver mReceiver;

    @Override
    public void onStart() {
        super.onStart();
        // A new receiver is created on every start; its Handler uses the looper of the thread
        // calling onStart.
        mReceiver = new RequestResultReceiver(new Handler());
        mReceiver.setReceiver(this);
    }

    /**
     * Results are ignored unless a subclass overrides this.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

    }

    @Override
    public void onStop() {

        // Unbinding stops results from reaching this fragment after it stops.
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }

        YLog.info(TAG, "onStop");
        super.onStop();
    }

}
