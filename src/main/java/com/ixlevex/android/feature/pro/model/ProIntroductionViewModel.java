/*
 * Holds two untyped SingleLiveEvent triggers, fired with call() from the intro's close and
 * look-around actions. marginStart is a plain public int that the view reads.
 */
package com.ixlevex.android.feature.pro.model;

import androidx.lifecycle.ViewModel;

import com.ixlevex.android.data.reactive.SingleLiveEvent;

public class ProIntroductionViewModel extends ViewModel {

    public final SingleLiveEvent close = new SingleLiveEvent();
    public final SingleLiveEvent openProLanding = new SingleLiveEvent();

    public int marginStart;

    public void onCloseSelected() {
        close.call();
    }

    public void onLookAroundClicked() {
        openProLanding.call();
    }


}
