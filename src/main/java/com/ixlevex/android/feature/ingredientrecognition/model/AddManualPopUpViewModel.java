/*
 * Toggles a popup that offers manual ingredient entry and forwards the metadata captured when it
 * opened. togglePopup stores the metadata on opening. Choosing manual add hides the popup and
 * emits that stored metadata through a one-shot event, while close only hides it.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.analytics.ManualAddIngredientData;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.reactive.SingleLiveEvent;

public class AddManualPopUpViewModel extends ViewModel {
  private static final String TAG = "AddManualPopUpViewModel";

  public final SingleLiveEvent<ManualAddIngredientData> onManualAddSelected = new SingleLiveEvent<>();
  public final ObservableBoolean isShow = new ObservableBoolean();

  private ManualAddIngredientData pendingManualAddIngredientMetaData;

  public void togglePopup(ManualAddIngredientData manualAddIngredientMetaData) {
    YLog.debug(TAG, "togglePopup()");
    // When the popup is already shown, toggling only hides it and ignores the new metadata.
    if (isShow.get()) {
      isShow.set(false);
    } else {
      YLog.debug(TAG, "showPopup()");
      pendingManualAddIngredientMetaData = manualAddIngredientMetaData;
      isShow.set(true);
    }
  }

  public void onCloseSelected() {
    YLog.debug(TAG, "onCloseSelected()");
    isShow.set(false);
  }

  public void onAddManuallySelected() {
    YLog.debug(TAG, "onAddManuallySelected()");
    isShow.set(false);
    // Emits the metadata from the last opening; it is null if the popup was never opened with
    // data.
    onManualAddSelected.setValue(pendingManualAddIngredientMetaData);
  }
}
