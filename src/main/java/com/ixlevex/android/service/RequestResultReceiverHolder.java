package com.ixlevex.android.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlevex.android.commons.YLog;

/**
 * Holder Fragment for a callback
 * <p>
 * Retained across activity restarts so that its receiver keeps receiving request results
 * until they can be dispatched to the UI on the main thread
 */

public class RequestResultReceiverHolder extends Fragment {

    private static final String TAG = RequestResultReceiverHolder.class.getSimpleName();
    private RequestResultReceiver receiver;

    public RequestResultReceiver getReceiver() {
        if (receiver == null) {
            YLog.error(TAG, "returning null request receiver");
        }
        return receiver;
    }

    public void setReceiver(RequestResultReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the same fragment and its receiver survive configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YLog.debug(TAG, "Holder destroyed for " + getActivity().getClass().getSimpleName());
        // Dropping the receiver lets the builder attach a fresh one if this holder is found again.
        receiver = null;
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Headless fragment: it has no view and only holds the receiver.
        return null;
    }
}
