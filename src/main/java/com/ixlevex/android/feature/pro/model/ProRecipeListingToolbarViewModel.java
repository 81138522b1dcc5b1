/*
 * Holds bindable text for a pro recipe listing toolbar: owner name and image URL, and collection
 * name and image URL. They are ObservableFields, so bound views update when callers set them;
 * nothing in the class fills them.
 */
package com.ixlevex.android.feature.pro.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class ProRecipeListingToolbarViewModel extends ViewModel {

  private static final String TAG = ProRecipeListingToolbarViewModel.class.getSimpleName();

  public ObservableField<String> ownerImageUrl = new ObservableField<>();
  public ObservableField<String> ownerName = new ObservableField<>();
  public ObservableField<String> collectionName = new ObservableField<>();
  public ObservableField<String> collectionImageUrl = new ObservableField<>();

}
