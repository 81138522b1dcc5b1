/*
 * Backs a dialog that edits one pantry item's expiration date and category, with one tab for each.
 * init loads the item; continueInit then requests grocery categories, seeds the date picker and
 * sets the title. The pickers report choices back through onDateChanged and categoryValueChanged,
 * and the tab listener switches which field the title shows. saveIngredient needs the item loaded
 * by init: it writes the choices into the item, builds a PantryItemEditEventModel, sends it to
 * tracking and then to observers, and signals that editing is done. Subscriptions are held in one
 * CompositeDisposable that is disposed in onCleared.
 */
package com.ixlevex.android.feature.pantry.model;

import android.app.Application;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;

import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.PantryRepo;
import com.ixlevex.android.data.feature.facilitation.remote.model.GroceryCategoryDto;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.util.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EditPantryItemViewModel extends AndroidViewModel
        implements DatePicker.OnDateChangedListener, TabLayout.OnTabSelectedListener {
    private static final String TAG = "EditPantryItemViewModel";

    /**
     * True while the tab at position 0, the expiration date, is selected; it decides what
     * setDialogTitle shows.
     */
    public final ObservableBoolean expirationDateView = new ObservableBoolean(true);

    public final SingleLiveEvent<PantryItemEditEventModel> pantryEditEvent =
            new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> onDoneEdit = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> onEditClosed = new SingleLiveEvent<>();

    /**
     * Together with the next two fields, feeds the bound category picker: the last valid index,
     * the names shown and the selected index, all filled in onCategoriesReceived.
     */
    public final ObservableInt categoryMaxValue = new ObservableInt();
    public final ObservableField<String[]> categoryDisplayedValues = new ObservableField<>();
    public final ObservableInt categoryPosition = new ObservableInt();

    /**
     * Starts at the current time and is replaced by the item's expiration date, when it has one,
     * once the item loads.
     */
    public final ObservableField<Calendar> pantryExpDate = new ObservableField<>();
    public final ObservableField<String> dialogTitle = new ObservableField<>();
    public final ObservableField<TabLayout.OnTabSelectedListener> tabSelectedListener = new ObservableField<>();

    /**
     * Formats the title date as full month name, two-digit day and year, using the US locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);

    private PantryItemModel item;
    /**
     * The date chosen in the picker. It is compared with initialExpiryDate on save to decide
     * whether the date was edited.
     */
    private Date expirySelectedValue;
    private Date initialExpiryDate;

    private List<GroceryCategoryDto> categories;

    /**
     * Category names in picker order, with the "other" entry at index 0; null until categories
     * arrive.
     */
    private List<String> aisleList;
    /**
     * Index into aisleList; -1 means not yet resolved.
     */
    private int categorySelectedValue;
    private String initialCategory;

    private PantryRepo pantryRepo;
    private CompositeDisposable disposables;

    public EditPantryItemViewModel(Application application) {
        super(application);
        pantryRepo = IxlevexApp.getRepoProvider().providePantryRepo();
        disposables = new CompositeDisposable();
        pantryExpDate.set(Calendar.getInstance());
    }

    /**
     * The index is reset to -1 so that onCategoriesReceived resolves it from the item's category
     * name. If the item cannot be loaded, only a debug line is logged and the pickers and title
     * stay unfilled.
     */
    public void init(String itemId) {
        categorySelectedValue = -1;
        tabSelectedListener.set(this);
        disposables.add(pantryRepo.getPantryItemFromId(itemId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(pantryItem -> {
                    item = pantryItem;
                    initialCategory = item.getCategoryId();
                    initialExpiryDate = item.getExpirationDate();
                    expirySelectedValue = item.getExpirationDate();
                    continueInit();
                }, throwable -> YLog.debug(TAG, "pantry item not found")));
    }

    /**
     * Only the category picker waits on a second request; the date picker and title are set at
     * once from the loaded item.
     */
    private void continueInit() {
        initCategoryPicker();
        initDatePicker();
        setDialogTitle();
    }

    private void setDialogTitle() {
        if (expirationDateView.get()) {
            if (expirySelectedValue != null) {
                dialogTitle.set(getApplication().
                        getString(R.string.pantry_edit_dialog_expires, sdf.format(expirySelectedValue)));
            } else {
                dialogTitle.set("");
            }
        } else {
            // In category mode the title is the selected aisle name once categories have arrived,
            // and the item's own category name before that.
            dialogTitle.set(aisleList != null ? aisleList.get(categorySelectedValue) : item.getCategoryName());
        }
    }

    public void categoryValueChanged(int categoryValue) {
        categorySelectedValue = categoryValue;
        setDialogTitle();
    }

    public void saveIngredient() {
        // The picked name is mapped back to an id only when categories have arrived and an index
        // is set. Otherwise the category the item was loaded with is kept.
        String categoryId =
                categories != null && categorySelectedValue != -1 ?
                        categoryIdForName(aisleList.get(categorySelectedValue)) : initialCategory;

        item.setCategoryId(categoryId);
        item.setExpirationDate(expirySelectedValue);

        // True when a date was added or its calendar day changed. A null selected date never counts
        // as an edit.
        boolean isExpiryDateEdited =
                initialExpiryDate == null && expirySelectedValue != null ||
                        initialExpiryDate != null && expirySelectedValue != null &&
                                DateUtils.removeTime(initialExpiryDate).getTime()
                                        != DateUtils.removeTime(expirySelectedValue).getTime();

        // Compared as strings, with two nulls counting as equal.
        boolean isCategoryEdited = !TextUtils.equals(categoryId, initialCategory);

        // The category name follows the same fallback as the title. For each date, a null is
        // replaced by the current date and a non-null value has its time removed.
        PantryItemEditEventModel event = new PantryItemEditEventModel(
                item,
                isExpiryDateEdited,
                isCategoryEdited,
                aisleList != null ? aisleList.get(categorySelectedValue) :
                        item.getCategoryName(),
                expirySelectedValue == null ? new Date() : DateUtils.removeTime(expirySelectedValue),
                initialExpiryDate == null ? new Date() : DateUtils.removeTime(initialExpiryDate));
        // Tracking receives the event before observers of pantryEditEvent do.
        VirtualPantryTrackingHelper.INSTANCE.trackPantryItemEdit(event);

        pantryEditEvent.setValue(event);
        onDoneEdit.postValue(true);
    }

    /**
     * Linear search by display name, returning the first match. A name that matches no category
     * falls back to the item's initial category.
     */
    private String categoryIdForName(String name) {
        for (GroceryCategoryDto category : categories) {
            if (TextUtils.equals(category.getCategoryName(), name)) {
                return category.getCategoryId();
            }
        }
        return initialCategory;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Starts from the current moment, so only year, month and day come from the picker and the
        // time of day is that of the change. This is why saving compares dates with their time
        // removed. The month is zero-based in both DatePicker and Calendar, so it is passed
        // through unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, dayOfMonth);
        expirySelectedValue = calendar.getTime();
        setDialogTitle();
    }

    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        if (item.getExpirationDate() != null) {
            calendar.setTime(item.getExpirationDate());
        }
        pantryExpDate.set(calendar);
    }

    /**
     * Categories load asynchronously. Until they arrive, categories and aisleList stay null and
     * the title and save paths use the item's own category.
     */
    private void initCategoryPicker() {
        disposables.add(pantryRepo.getGroceryCategories().subscribe(this::onCategoriesReceived,
                throwable -> YLog.error(TAG, "init() getMetadata", throwable)));
    }

    private void onCategoriesReceived(List<GroceryCategoryDto> groceryCategoryDtos) {
        this.categories = groceryCategoryDtos;
        aisleList = new ArrayList<>();
        for (GroceryCategoryDto temp : groceryCategoryDtos) {
            aisleList.add(temp.getCategoryName());
        }
        String other = getApplication().getString(R.string.other);
        // The first "other" entry is removed and the text is reinserted at index 0, so it always
        // heads the list, even when the repository returned no such category.
        aisleList.remove(other);
        aisleList.add(0, other);

        // An index chosen before the categories arrived is kept. Otherwise the item's category
        // name is looked up, and a name not in the list falls back to 0, the "other" entry.
        // Example: categories A, B and Other with the item in B give the list Other, A, B and
        // index 2.
        if (categorySelectedValue == -1) {
            categorySelectedValue = aisleList.indexOf(item.getCategoryName());
        }
        if (categorySelectedValue == -1) {
            categorySelectedValue = 0;
        }
        String[] array = new String[aisleList.size()];
        array = aisleList.toArray(array);

        // The picker's maximum is the last index, e.g. 2 for three names.
        categoryMaxValue.set(aisleList.size() - 1);
        categoryPosition.set(categorySelectedValue);
        categoryDisplayedValues.set(array);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
        // Clearing the listener drops the binding's reference to this view model.
        tabSelectedListener.set(null);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any tab other than position 0 shows the category.
        expirationDateView.set(tab.getPosition() == 0);
        setDialogTitle();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
