/*
 * Holds one cuisine's display name, image URL, id and search value, plus an observable checked
 * flag.
 */
package com.ixlevex.android.feature.onboarding.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

public class CuisineItemViewModel extends ViewModel {

    public final String name;
    public final String imgUrl;
    public final String searchValue;
    public final String id;
    /**
     * Starts at the constructor's value. FavCuisinesViewModel toggles it on tap and reads it when
     * saving.
     */
    public final ObservableBoolean isChecked;

    public CuisineItemViewModel(@NonNull String name, @NonNull String imageUrl, @NonNull String id, @NonNull String searchValue, boolean isChecked) {
        this.name = name;
        this.imgUrl = imageUrl;
        this.searchValue = searchValue;
        this.id = id;
        this.isChecked = new ObservableBoolean(isChecked);
    }
}
