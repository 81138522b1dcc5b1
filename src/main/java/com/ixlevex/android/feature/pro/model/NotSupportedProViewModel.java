/*
 * A ProNotAvailableViewModel built with the locale repo from DataInjector. A close selection
 * becomes a single CLOSE_DIALOG event on a SingleLiveEvent, which the observing screen receives
 * once.
 */
package com.ixlevex.android.feature.pro.model;

import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.reactive.SingleLiveEvent;

public class NotSupportedProViewModel extends ProNotAvailableViewModel {
    public static final String TAG = NotSupportedProViewModel.class.getSimpleName();

    public SingleLiveEvent<NotSupportedProEvent> events;

    public NotSupportedProViewModel() {
        super(DataInjector.getRepoProvider().provideLocaleRepo());
        events = new SingleLiveEvent<>();
    }

    public SingleLiveEvent<NotSupportedProEvent> getEvents() {
        return events;
    }

    @Override
    public void onCloseSelected() {
        events.setValue(new NotSupportedProEvent(NotSupportedProEvent.EventType.CLOSE_DIALOG));
    }
}
