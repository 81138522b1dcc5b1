/*
 * Creates IssueReportViewModel for a ViewModelProvider, supplying the application and the auth and
 * account repositories from DataInjector.
 */
package com.ixlevex.android.feature.zendesk.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.zendesk.viewmodel.IssueReportViewModel;

public class TicketReportVMFactory implements ViewModelProvider.Factory {

    private final Application app;

    public TicketReportVMFactory(Application application) {
        this.app = application;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts any superclass or interface of IssueReportViewModel, such
        // as ViewModel itself; every other class gets an IllegalArgumentException.
        if (modelClass.isAssignableFrom(IssueReportViewModel.class)) {
            return (T) new IssueReportViewModel(app,
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    DataInjector.getRepoProvider().provideAccountRepo());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
