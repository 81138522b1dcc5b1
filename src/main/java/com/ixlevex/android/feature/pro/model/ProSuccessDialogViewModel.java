/*
 * Holds the Pro success dialog's actions as a one-shot event for the dialog's host to observe.
 */
package com.ixlevex.android.feature.pro.model;

import androidx.lifecycle.ViewModel;

import com.ixlevex.android.data.reactive.SingleLiveEvent;

public class ProSuccessDialogViewModel extends ViewModel {

    public final SingleLiveEvent<Void> startCooking = new SingleLiveEvent<>();

    /**
     * Closing fires the same startCooking event as the start button, so observers can't tell the
     * two apart.
     */
    public void onCloseSelected() {
        startCooking.call();
    }

    public void onStartCookingSelected() {
        startCooking.call();
    }
}
