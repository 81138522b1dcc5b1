/*
 * Builds ViewModels for the shopping list through ViewModelProvider; it only creates
 * EditIngredientViewModel, wired with the held Application and the shopping items, account and
 * facilitation repositories.
 */
package com.ixlevex.android.feature.shopping.list.vm;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.ingredient.edit.EditIngredientViewModel;

public class ShoppingListVMFactory implements ViewModelProvider.Factory {

    private final Application app;

    public ShoppingListVMFactory(Application app) {
        this.app = app;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a request for a supertype of EditIngredientViewModel; any
        // other class reaches the IllegalArgumentException below.
        if (modelClass.isAssignableFrom(EditIngredientViewModel.class)) {
            //noinspection unchecked
            return (T) new EditIngredientViewModel(app, IxlevexApp.getRepoProvider().provideShoppingItemsRepo(),
                                DataInjector.getRepoProvider().provideAccountRepo(),
                                DataInjector.getRepoProvider().provideFacilitationRepo());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
