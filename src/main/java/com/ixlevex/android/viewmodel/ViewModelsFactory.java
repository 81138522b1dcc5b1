package com.ixlevex.android.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;

public class ViewModelsFactory extends ViewModelProvider.NewInstanceFactory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The check runs in the direction that lets a request for any supertype of
        // ShoppingListViewModel, ViewModel itself included, also get a ShoppingListViewModel.
        // Every other class throws.
        if(modelClass.isAssignableFrom(ShoppingListViewModel.class)){
            return (T) new ShoppingListViewModel();
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
