/*
 * Supplies the category picker of the ingredient editor: init stores the item text and loads
 * grocery categories from the facilitation metadata, which arrive on the main thread and fill the
 * picker's bounds, labels and position. The picker reports selections through categoryValueChanged
 * as indices into the sorted name list. saveIngredient turns the chosen name back into a category
 * object and emits it with the item text through closeEvent. The metadata subscription is held
 * until the ViewModel is cleared.
 */
package com.ixlevex.android.feature.ingredient.edit;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.feature.facilitation.remote.model.GroceryCategoryDto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryChooserViewModel extends AndroidViewModel {

  private static final String TAG = CategoryChooserViewModel.class.getSimpleName();
  public final ObservableInt categoryMaxValue = new ObservableInt();
  public final ObservableField<String[]> categoryDisplayedValues = new ObservableField<>();
  public final ObservableInt categoryPosition = new ObservableInt();
  public final MutableLiveData<Pair<String, GroceryCategoryDto>> closeEvent = new MutableLiveData<>();
  protected boolean areMeasurementsImperial;
  private final FacilitationRepo facilitationRepo;
  /**
   * Categories as received; used only to map a chosen name back to its object.
   */
  private List<GroceryCategoryDto> categoryList;
  /**
   * Sorted category names with the localized other label first; picker positions index into this
   * list.
   */
  private List<String> aisleList;
  private String item;
  /**
   * -1 means no position yet; it becomes 0 once categories load, unless the picker already
   * reported a value.
   */
  private int categorySelectedValue = -1;
  private final CompositeDisposable disposables = new CompositeDisposable();

  public CategoryChooserViewModel(
      @NonNull Application application,
      AccountRepo accountRepo,
      FacilitationRepo facilitationRepo) {

    super(application);
    this.facilitationRepo = facilitationRepo;
    areMeasurementsImperial = accountRepo.areMeasurementsImperial();

  }

  public void saveIngredient() {
    String cat;
    // Before categories load and without a picker change, the literal name Other is used;
    // getGroceryCategoryFromName matches it against loaded names or wraps it in a new object.
    if (categorySelectedValue == -1) {
      cat = "Other";
    } else {
      cat = aisleList.get(categorySelectedValue);
    }
    closeEvent.setValue(new Pair<>(item, getGroceryCategoryFromName(cat)));
  }

  public void init(String text) {
    item = text;
    initCategoryPicker();
  }

  public void categoryValueChanged(int newVal) {
    categorySelectedValue = newVal;
  }

  private void initCategoryPicker() {

    // The subscription is kept so it can be disposed when the ViewModel is cleared.
    disposables.add(facilitationRepo.getMetadata()
        .map(metadataDto -> {
          // Missing categories become an empty list, so the picker still shows just the other
          // entry.
          if (metadataDto.getCategory() != null) {
            return metadataDto.getCategory();
          }
          return new ArrayList<GroceryCategoryDto>();
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onCategoriesReceived,
            error -> YLog.error(TAG, "init() getMetadata", error)));
  }

  @Override
  protected void onCleared() {
    disposables.clear();
    super.onCleared();
  }

  private void onCategoriesReceived(List<GroceryCategoryDto> groceryCategories) {
    categoryList = groceryCategories;
    aisleList = new ArrayList<>();
    for (GroceryCategoryDto groceryCategory : groceryCategories) {
      aisleList.add(groceryCategory.getCategoryName());
    }
    // For names Produce, Dairy, Other with the other label resolving to Other, sorting gives
    // Dairy, Other, Produce, and removing and reinserting gives Other, Dairy, Produce, so the max
    // value is 2. If the label is absent, remove does nothing and it is still inserted first.
    Collections.sort(aisleList);
    String other = getApplication().getString(R.string.other);
    aisleList.remove(other);
    aisleList.add(0, other);
    if (categorySelectedValue == -1) {
      categorySelectedValue = 0;
    }
    String[] categories = aisleList.toArray(new String[aisleList.size()]);
    // Max is the last index, so a single-entry list gives 0.
    categoryMaxValue.set(aisleList.size() - 1);
    categoryPosition.set(categorySelectedValue);
    categoryDisplayedValues.set(categories);
  }

  private GroceryCategoryDto getGroceryCategoryFromName(String name) {
    // categories may not have been loaded yet (or loading failed)
    if (categoryList != null) {
      for (GroceryCategoryDto category : categoryList) {
        if (TextUtils.equals(name, category.getCategoryName())) {
          return category;
        }
      }
    }
    // Unknown names yield a new category with only its name set.
    return new GroceryCategoryDto(name, null, null);
  }
}
