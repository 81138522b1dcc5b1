package com.ixlevex.android.feature.pro.model;

import androidx.lifecycle.ViewModel;

import com.ixlevex.android.data.reactive.SingleLiveEvent;

/**
 * Backs the pro-not-supported screen. Its only action, close, is published as a CLOSE_DIALOG
 * event.
 */
public class NotSupportedProViewModel extends ViewModel {
    public static final String TAG = UnlockProRecipesViewModel.class.getSimpleName();

    public SingleLiveEvent<NotSupportedProEvent> events;

    public NotSupportedProViewModel() {
        events = new SingleLiveEvent<>();
    }

    public SingleLiveEvent<NotSupportedProEvent> getEvents() {
        return events;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void onCloseSelected() {
        events.setValue(new NotSupportedProEvent(NotSupportedProEvent.EventType.CLOSE_DIALOG));
    }
}
