/*
 * Builds BasketfulViewModel from the Basketful repository and the app state provider taken from
 * the app's injectors. It ignores modelClass and always returns a BasketfulViewModel.
 */
package com.ixlevex.android.feature.basketful.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;

public class BasketfulVMFactory implements ViewModelProvider.Factory {

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        return (T) new BasketfulViewModel(
                DataInjector.getRepoProvider().provideBasketfulRepo(),
                IxlevexApp.getProvider().provideAppState()
        );
    }
}
