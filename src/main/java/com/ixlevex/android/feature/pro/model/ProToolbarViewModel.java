/*
 * Turns the Pro toolbar's back tap into a LiveData event that the screen observes to go back.
 */
package com.ixlevex.android.feature.pro.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.commons.YLog;

public class ProToolbarViewModel extends ViewModel {


    private static final String TAG = ProToolbarViewModel.class.getSimpleName();

    /**
     * Mutable only here; callers get the read-only view from getOnBackPressEvent.
     */
    private MutableLiveData<Boolean> onBackPress = new MutableLiveData<>();

    public void onBackSelected() {
        YLog.debug(TAG, "onBackSelected");
        // setValue must run on the main thread, and the stored true is delivered to observers that
        // attach later too.
        onBackPress.setValue(true);
    }

    public LiveData<Boolean> getOnBackPressEvent() {
        return onBackPress;
    }




}
