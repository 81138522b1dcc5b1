/*
 * Holds two payload-free events for a deeplink disclaimer: calling dismiss() or continueSelected()
 * fires the matching SingleLiveEvent through call(), and observers of that field react to the
 * user's choice.
 */
package com.ixlevex.android.activities.appliances.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ixlevex.android.data.reactive.SingleLiveEvent;

public class WHRDeeplinkDisclaimerViewModel extends AndroidViewModel {

    public final SingleLiveEvent<Void> continueSelected = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> dismiss = new SingleLiveEvent<>();

    public WHRDeeplinkDisclaimerViewModel(Application application) {
        super(application);
    }

    public void dismiss() {
        dismiss.call();
    }

    public void continueSelected() {
        continueSelected.call();
    }

}
