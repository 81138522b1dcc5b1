/*
 * One row of the step list, holding an observable title, description text and a flag for whether
 * the row is a numbered step.
 */
package com.ixlevex.android.feature.recipe.directionsteps.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class RecipeItemViewModel extends ViewModel {

    public final ObservableField<String> stepTitle = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableBoolean isStepAvailable = new ObservableBoolean();

}
