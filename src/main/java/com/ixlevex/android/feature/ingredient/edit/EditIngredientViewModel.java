/*
 * Backs an edit screen for one shopping list item. It exposes data-binding fields for four pickers
 * (whole part of the quantity, fractional part, unit and category) and a preview line of the
 * item's description. Call init first: it stores the item and builds the picker tables from the
 * account's imperial or metric setting. It loads units directly from the shopping repo, requests
 * categories asynchronously from the facilitation repo, and records the starting unit name and
 * category for analytics. Each picker change rewrites the item in place and refreshes the preview
 * through the mapper; saveIngredient persists the item and fires closeEvent.
 */
package com.ixlevex.android.feature.ingredient.edit;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.feature.facilitation.remote.model.GroceryCategoryDto;
import com.ixlevex.android.data.feature.search.remote.model.Unit;
import com.ixlevex.android.data.feature.shopping.list.mapper.SLItemNameAndDescriptionMapper;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;
import com.ixlevex.android.data.util.NumberUtil;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.ShoppingListEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListItemsActions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EditIngredientViewModel extends AndroidViewModel {

    private static final String TAG = "EditIngredientViewModel";

    private final ShoppingItemsRepo shoppingItemsRepo;
    private final FacilitationRepo facilitationRepo;

    /**
     * Component - Quantity view or Title View
     */

    public final ObservableBoolean quantityView = new ObservableBoolean(true);
    public final ObservableField<String> recipeName = new ObservableField<>();
    public final ObservableField<String> recipeItem = new ObservableField<>();

    /**
     * Component - Fixed
     */
    public final ObservableInt fixedMaxValue = new ObservableInt();
    public final ObservableField<String[]> fixedDisplayedValues = new ObservableField<>();
    public final ObservableInt fixedPosition = new ObservableInt();
    /**
     * Labels for the whole-number picker; the picker position is an index into this list.
     * initFixedPicker may insert the item's own whole part at index 1.
     */
    protected List<String> fixedValues;

    /**
     * Component - Fraction
     */
    public final ObservableInt halfMaxValue = new ObservableInt();
    public final ObservableField<String[]> halfDisplayedValues = new ObservableField<>();
    public final ObservableInt halfPosition = new ObservableInt();
    /**
     * fractionsDisplay and fractionsValues are parallel: the picker pairs the label and the value
     * at the same index, so any insertion must touch both at that index.
     */
    protected String[] fractionsDisplay;
    protected List<Float> fractionsValues;


    /**
     * Component - Units
     */
    public final ObservableInt typeMaxValue = new ObservableInt();
    public final ObservableField<String[]> typeDisplayedValues = new ObservableField<>();
    public final ObservableInt typePosition = new ObservableInt();
    /**
     * The list returned by getUnits, to which initTypePicker may add the item's own unit at index
     * 1.
     */
    private List<Unit> units;

    /**
     * Component - Category
     */

    public final ObservableInt categoryMaxValue = new ObservableInt();
    public final ObservableField<String[]> categoryDisplayedValues = new ObservableField<>();
    public final ObservableInt categoryPosition = new ObservableInt();
    public final ObservableBoolean isUpdatingCategory = new ObservableBoolean(false);
    /**
     * Category names sorted alphabetically with the localized "other" label moved to index 0;
     * categorySelectedValue indexes into it.
     */
    private List<String> aisleList;

    /**
     * Component - view interfaces
     */
    public final MutableLiveData<Void> closeEvent = new MutableLiveData<>();

    /**
     * -1 means no category is chosen yet, and saveIngredient then keeps the item's current
     * category.
     */
    private int categorySelectedValue = -1;
    private ShoppingListItem item;
    protected boolean areMeasurementsImperial;
    private boolean isInRecipeView;
    private boolean isManuallyAddedIngredient;
    private ShoppingListItemsActions event;
    private List<GroceryCategoryDto> categoryList;
    private SLItemNameAndDescriptionMapper mapper;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EditIngredientViewModel(Application application,
                                   ShoppingItemsRepo remoteRepo,
                                   AccountRepo accRepo,
                                   FacilitationRepo facilitationRepo) {
        super(application);
        this.shoppingItemsRepo = remoteRepo;
        this.facilitationRepo = facilitationRepo;
        areMeasurementsImperial = accRepo.areMeasurementsImperial();
        mapper = new SLItemNameAndDescriptionMapper(accRepo);
    }

    /**
     * Applies the chosen category, if any, and sets the grocery category id only when a loaded
     * category has exactly that name. If categories never arrived and nothing was picked, the
     * item's category is left as it was.
     */
    public void saveIngredient() {
        String whichCategory;
        if (categorySelectedValue == -1) {
            whichCategory = item.getShoppingListCategory();
        } else {
            whichCategory = aisleList.get(categorySelectedValue);
            item.setShoppingListCategory(whichCategory);
            GroceryCategoryDto groceryCategory = getGroceryCategoryFromName(whichCategory);
            if (groceryCategory != null) {
                item.setGroceryCategoryId(groceryCategory.getCategoryId());
            }
        }
        // Manually added items are only added and are never tracked; existing items are updated
        // and then checked for tracked edits.
        if (isManuallyAddedIngredient) shoppingItemsRepo.addManuallyShoppingListItem(item);
        else {
            shoppingItemsRepo.updateShoppingListItem(item);
            handleTracking(whichCategory);
        }

        // closeEvent carries no data; observers treat setting it as the signal to close.
        closeEvent.setValue(null);
    }

    private void handleTracking(String whichCategory) {
        // Compares the category and unit name recorded in prepareTrackingEvent with the current
        // ones. A field that did not change is nulled, so only changed fields are reported;
        // changed fields still hold their starting values. For example, moving an item from Dairy
        // to Bakery with the unit kept reports category Dairy and quantity null.
        boolean isCategoryEdited = !TextUtils.equals(event.getCategoryEdited(), whichCategory);
        // Only the unit name is compared, so changing just the quantity number does not count as
        // an edit. getUnitIndex falls back to 0 for an unknown id.
        boolean isQuantityEdited = !TextUtils.equals(event.getQuantityEdited(), units.get(getUnitIndex(item.getUnitDetails().getId())).getName());
        if (isCategoryEdited || isQuantityEdited) {
            if (!isCategoryEdited) event.setCategoryEdited(null);
            if (!isQuantityEdited) event.setQuantityEdited(null);
            Analytics.trackEvent(event);
        }
    }

    /**
     * Same as the three-argument init, with isManuallyAddedIngredient false.
     */
    public void init(ShoppingListItem item, boolean isInRecipeView) {
        init(item, isInRecipeView, false);
    }

    /**
     * Order matters: initValues must build the value tables before the fixed and half pickers read
     * them. initTypePicker must load units before prepareTrackingEvent reads them.
     * initCategoryPicker only starts an asynchronous request.
     */
    public void init(ShoppingListItem item, boolean isInRecipeView, boolean isManuallyAddedIngredient) {
        this.isManuallyAddedIngredient = isManuallyAddedIngredient;
        this.isInRecipeView = isInRecipeView;
        this.item = item;
        this.recipeName.set(item.getRecipeName());
        this.recipeItem.set(item.getFullRecipeDescription());
        initValues();
        initFixedPicker();
        initHalfPicker();
        initTypePicker();
        initCategoryPicker();
        prepareTrackingEvent(item);
    }

    public void fixedValueChanged(int newVal) {
        // Keeps the fractional part and replaces the whole part. For example, 2.5 with "3" picked
        // gives 0.5 + 3 = 3.5. An empty label counts as 0.
        float decimalQuantity = item.getQuantityNumber().floatValue() - item.getQuantityNumber().intValue();
        float fixedPartQuantit = !fixedValues.get(newVal).isEmpty() ? Integer.parseInt(fixedValues.get(newVal)) : 0;
        item.setQuantityNumber(decimalQuantity + fixedPartQuantit);
        mapper.apply(item);
        this.recipeItem.set(item.getFullRecipeDescription());
    }

    public void halfValueChanged(int newVal) {
        // Keeps the whole part and replaces the fraction. For example, 3.25 with 0.5 picked gives
        // 3.5. A zero fraction stores the plain integer.
        int fixedPartQuantity = item.getQuantityNumber().intValue();
        float decimalQuantit = fractionsValues.get(newVal);
        if (decimalQuantit == 0) item.setQuantityNumber(fixedPartQuantity);
        else item.setQuantityNumber(fixedPartQuantity + decimalQuantit);
        mapper.apply(item);
        this.recipeItem.set(item.getFullRecipeDescription());
    }

    public void typeValueChanged(int newVal) {
        // The unit details and the unit id are set together so they stay consistent for the mapper
        // and for later lookups.
        item.setUnitDetails(units.get(newVal));
        item.setUnitId(units.get(newVal).getId());
        mapper.apply(item);
        this.recipeItem.set(item.getFullRecipeDescription());
    }

    public void categoryValueChanged(int newVal) {
        // Only recorded here; the category is written to the item in saveIngredient.
        categorySelectedValue = newVal;
    }

    private void initCategoryPicker() {
        // A null category list from the metadata becomes an empty list, and results are handled on
        // the main thread. Errors are only logged, which leaves the category picker fields and
        // categoryList unset.
        disposables.add(facilitationRepo.getMetadata()
                .map(metadata -> {
                    if (metadata.getCategory() != null) return metadata.getCategory();
                    else return new ArrayList<GroceryCategoryDto>();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCategoriesReceived, err -> YLog.error(TAG, "init() getMetadata", err)));

    }


    /**
     * Stores the DTOs for later id lookup and builds the display names. For example, names Dairy,
     * Bakery and the "other" label are sorted, and then "other" is removed and put first, giving
     * "other", Bakery, Dairy. The "other" label is inserted even when no category had that name.
     */
    private void onCategoriesReceived(List<GroceryCategoryDto> categoryList) {
        this.categoryList = categoryList;

        aisleList = new ArrayList<>();
        for (GroceryCategoryDto aisleItem : categoryList) {
            aisleList.add(aisleItem.getCategoryName());
        }
        Collections.sort(aisleList);
        String other = getApplication().getString(R.string.other);
        aisleList.remove(other);
        aisleList.add(0, other);
        // A choice made before the categories arrived is kept; otherwise the item's current
        // category is selected, and a name not in the list selects index 0.
        if (categorySelectedValue == -1)
            categorySelectedValue = aisleList.indexOf(item.getShoppingListCategory());
        if (categorySelectedValue == -1) categorySelectedValue = 0;

        String[] aisleArray = new String[aisleList.size()];
        String[] categoryDisplayed = aisleList.toArray(aisleArray);
        this.categoryMaxValue.set(aisleList.size() - 1);
        this.categoryPosition.set(categorySelectedValue);
        this.categoryDisplayedValues.set(categoryDisplayed);
    }

    private void initFixedPicker() {
        int fixedPartQuantity = item.getQuantityNumber().intValue();
        // The picker selects the label equal to the whole part. A value missing from the table is
        // inserted at index 1 and selected: metric 33 gives 0, 33, 1, 2, and so on.
        int pos = fixedValues.indexOf(String.valueOf(fixedPartQuantity));
        if (pos == -1) {
            fixedValues.add(1, String.valueOf(fixedPartQuantity));
            pos = 1;
        }
        this.fixedPosition.set(pos);
        this.fixedMaxValue.set(fixedValues.size() - 1);
        this.fixedDisplayedValues.set(fixedValues.toArray(new String[0]));
    }

    private void initHalfPicker() {
        int fixedPartQuantity = item.getQuantityNumber().intValue();
        // The fraction is matched with Float.equals, so it must equal a table entry exactly.
        // Metric 1.1 leaves about 0.1, which is not in the table, so it is inserted at index 1
        // with the label ".1" from the ".###" format.
        float decimalQuantity = (float) (item.getQuantityNumber().doubleValue() - fixedPartQuantity);

        int pos = fractionsValues.indexOf(decimalQuantity);
        if (pos == -1) {
            List<String> fr = new ArrayList<>(Arrays.asList(fractionsDisplay));
            // Imperial labels use the nearest fraction text from NumberUtil; metric labels use the
            // formatted decimal.
            if (areMeasurementsImperial) {
                fr.add(1, NumberUtil.nearestQuantityFractionWithFloat(decimalQuantity));
            } else {
                DecimalFormat format = new DecimalFormat(".###");
                fr.add(1, format.format(decimalQuantity));
            }
            fractionsDisplay = fr.toArray(new String[0]);
            fractionsValues.add(1, decimalQuantity);
            pos = 1;
        }
        this.halfPosition.set(pos);
        halfMaxValue.set(fractionsDisplay.length - 1);
        halfDisplayedValues.set(fractionsDisplay);

    }

    private void initTypePicker() {
        units = shoppingItemsRepo.getUnits();
        // An empty unit id selects index 0. Otherwise the unit is looked up by the id of its
        // details, and a unit not found in the list is inserted at index 1 and selected.
        int indexOfUnit = TextUtils.isEmpty(item.getUnitId()) ? 0 : findUnitIndex(item.getUnitDetails().getId());
        if (indexOfUnit != -1) this.typePosition.set(indexOfUnit);
        else if (!TextUtils.isEmpty(item.getUnitId())) {
            units.add(1, item.getUnitDetails());
            this.typePosition.set(1);
        }

        String[] unitNames = new String[units.size()];
        for (int i = 0; i < units.size(); i++) {
            String abbr = units.get(i).getAbbreviation();
            // Shows the abbreviation when there is one, otherwise the full name.
            unitNames[i] = TextUtils.isEmpty(abbr) ? units.get(i).getName() : abbr;
        }
        typeMaxValue.set(units.size() - 1);
        typeDisplayedValues.set(unitNames);
    }

    /**
     * Unlike findUnitIndex, this returns 0 instead of -1 when the id is missing, so the tracking
     * lookups always get a valid index.
     */
    private int getUnitIndex(String unitId) {
        for (int i = 0; i < units.size(); i++) {
            if (TextUtils.equals(unitId, units.get(i).getId())) return i;
        }
        return 0;
    }

    private int findUnitIndex(String unitId) {
        for (int i = 0; i < units.size(); i++) {
            if (TextUtils.equals(unitId, units.get(i).getId())) return i;
        }
        return -1;
    }

    /**
     * Imperial gives whole values 0 to 100 in steps of 1. Both branches pair the fraction values
     * with a string array resource by position.
     */
    private void initValues() {
        if (areMeasurementsImperial) {
            fixedValues = new ArrayList<>();
            for (int i = 0; i <= 100; i++) {
                fixedValues.add(String.valueOf(i));
            }
            fractionsDisplay = getApplication().getResources().getStringArray(R.array.fractions_imperial);
            fractionsValues = new ArrayList<>(Arrays.asList(
                    0f,
                    0.125f,
                    0.25f,
                    0.33f,
                    0.5f,
                    0.375f,
                    0.625f,
                    0.66f,
                    0.75f,
                    0.875f));


        } else {
            fixedValues = new ArrayList<>();
            int step = 1;

            // The step changes before i is added, so each boundary value stays in the list. This
            // gives 0 to 20 by 1, 25 to 60 by 5, 70 to 100 by 10, 125 to 200 by 25, 250 to 500 by
            // 50, and 600 to 1000 by 100.
            for (int i = 0; i <= 1000; i += step) {
                if (i > 499) step = 100;
                else if (i > 199) step = 50;
                else if (i > 99) step = 25;
                else if (i > 59) step = 10;
                else if (i > 19) step = 5;
                fixedValues.add(String.valueOf(i));
            }
            fractionsDisplay = getApplication().getResources().getStringArray(R.array.fractions_metric);
            fractionsValues = new ArrayList<>(Arrays.asList(
                    0f,
                    0.2f,
                    0.25f,
                    0.3f,
                    0.4f,
                    0.5f,
                    0.6f,
                    0.7f,
                    0.75f,
                    0.8f,
                    0.9f));

        }
    }

    private void prepareTrackingEvent(ShoppingListItem item) {
        // Records the starting unit name and category that handleTracking later compares against;
        // it reads units, so it must run after initTypePicker.
        event = new ShoppingListItemsActions(AnalyticsConstants.ViewType.SHOPPING_LIST);
        event.setQuantityEdited(units.get(getUnitIndex(item.getUnitDetails().getId())).getName());
        event.setCategoryEdited(item.getShoppingListCategory());
        event.setItemName(item.getDescription());
        event.setScreenType(ShoppingListEvent.ScreenType.ShoppingList);
        if (isInRecipeView)
            event.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.RecipeSort);
        else
            event.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.AisleSort);
    }

    @Override
    protected void onCleared() {
        // Disposes the pending metadata subscription so onCategoriesReceived cannot run after the
        // model is cleared.
        disposables.clear();
        super.onCleared();
    }

    /**
     * Returns the first category whose name matches exactly, or null when none does. It reads
     * categoryList, which is filled by onCategoriesReceived.
     */
    private GroceryCategoryDto getGroceryCategoryFromName(String which) {
        for (GroceryCategoryDto groceryCategory : categoryList) {
            if (TextUtils.equals(which, groceryCategory.getCategoryName())) {
                return groceryCategory;
            }
        }
        return null;
    }
}
