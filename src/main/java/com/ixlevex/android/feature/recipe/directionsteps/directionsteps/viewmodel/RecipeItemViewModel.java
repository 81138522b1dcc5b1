/*
 * Holds the bindable fields of one list row: an optional step title, the row's text and a flag
 * telling whether the row is a numbered step.
 */
package com.ixlevex.android.feature.recipe.directionsteps.directionsteps.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class RecipeItemViewModel extends ViewModel {

    public final ObservableField<String> stepTitle = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableBoolean isStepAvailable = new ObservableBoolean();
}
