package com.ixlevex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.model.DislikedIngredient;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;
import com.ixlevex.android.model.Nutrition;
import com.ixlevex.android.model.Taste;
import com.ixlevex.android.social.AccountManager;
import com.ixlevex.android.social.SocialAuthActivityInterface;
import com.ixlevex.android.ui.FilterCategoryCollection;
import com.ixlevex.android.ui.FilterDiscreteSeekBar;
import com.ixlevex.android.ui.IngredientsEditorWindow;
import com.ixlevex.android.ui.PinnedHeaderListView;
import com.ixlevex.android.ui.PreferencesSectionsIndexer;
import com.ixlevex.android.util.FiltersManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView adapter used to show the preferences (filters and disliked ingredients).
 */
public class PreferencesEditorAdapter extends ArrayAdapter<Object>
        implements PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer,
        AbsListView.OnScrollListener {

    ////////////////
    // CONSTANTS
    ////////////////
    private static final String TAG = "PrefsEditorAdapter";

    /**
     * The order of these values matters. getItemViewType and isViewReusable compare their ordinals
     * with Filter.FilterUiControlType ordinals. The four single-column values must keep the same
     * order as that enum, and each double value must sit exactly four places after its single
     * counterpart.
     */
    enum EditorViewType {
        // single column
        Checkbox,
        Slider,
        Unknown,
        CustomString,
        // double column
        DoubleCheckbox,
        DoubleSlider,
        DoubleUnknown,
        DoubleCustomString
    }

    ////////////////
    // DATA & UI
    ////////////////
    /** The filter wrapper used to get a visual representation for the "add ingredient" button. */
    private Filter buttonWraperFilter = null;
    /** The PreferencesItemWrapper object that wraps the "add ingredient" button filter object. */
    private PreferencesItemWrapper buttonWraperItem = null;
    /** The PreferencesItemWrapper object used to display the info layout. */
    private final PreferencesItemWrapper detailsItem;
    /** The PreferencesItemWrapper object used to display the custom header view. */
    private PreferencesItemWrapper customHeaderWrapperItem;
    /** The sections indexer used to group the filters present in the list by category. */
    private PreferencesSectionsIndexer sectionIndexer = null;
    /** The list containing the PreferencesItemWrapper objects associated to the content of this
     * adapter. */
    private ArrayList<PreferencesItemWrapper> itemList = new ArrayList<>();
    /** The first filter position (first filter from any category). */
    private int firstFilterPosition = 0;
    /** This is needed for the ingredients editor popup. */
    private View ingredientsEditorAnchor = null;
    /** The pinned header custom layout. */
    private int customHeaderLayoutId;

    ////////////////
    // OBJECTS
    ////////////////
    private IngredientsEditorWindow ingredientsEditorWindow;
    private Context context;
    /** The filter displayed. */
    private FilterCategory filterCategory;

    /**
     * The pinned header view.
     */
    private View customHeaderView;

    ////////////////
    // LISTENERS
    ////////////////

    /**
     *  The listener used to notify various classes of user actions.
     */
    public interface OnFilterValueOptionChangedListener {
        /**
         * filterCategory is the adapter's top-level category, not necessarily the one that holds
         * changedFilter.
         */
        void onFilterValueOptionChanged(Filter changedFilter, FilterCategory filterCategory);
    }

    /**
     *  The listener object that responds to changes of the sliders values.
     */
    FilterDiscreteSeekBar.OnFilterSeekBarChangeListener filterSliderStateChangedListener =
            new FilterDiscreteSeekBar.OnFilterSeekBarChangeListener() {
                @Override
                public void onCurrentValueChanged(FilterDiscreteSeekBar seekBar, int currentPos,
                                                  String name, String label) {
                    // The seek bar's tag must hold its Filter; bindView sets it before attaching
                    // this listener.
                    Filter filter = (Filter) seekBar.getTag();
                    // The position is stored first and the set flag derived from it. A slider
                    // dragged back to its default keeps the position but counts as unset.
                    filter.setUserValue(currentPos);
                    if (filter instanceof Nutrition) {
                        // if the value is maximum then set it to default (unset)
                        Nutrition nutrFilter = (Nutrition) filter;
                        // Reaching the last slider position (the nutrition maximum) counts as the
                        // default, so the filter is marked unset.
                        if (filter.getUserValue() == seekBar.getMaxPos()) {
                            filter.setSet(false);
                        } else {
                            filter.setSet(true);
                        }
                    } else if (filter instanceof Taste) {
                        // if the value is the middle point then set it to default (unset)
                        Taste tasteFilter = (Taste) filter;
                        // Taste defaults to (max - min) / 2; e.g. min 0 and max 4 give 2, the
                        // middle of five positions.
                        if (filter.getUserValue() ==
                                (tasteFilter.getMax() - tasteFilter.getMin()) / 2) {
                            filter.setSet(false);
                        } else {
                            filter.setSet(true);
                        }
                    } else {
                        // if the value is the last value (the max) then set it to default (unset)
                        if (currentPos == seekBar.getMaxPos()) {
                            filter.setSet(false);
                        } else {
                            filter.setSet(true);
                        }
                    }

                    // The adapter's own filterCategory is passed on, not the category the filter
                    // belongs to.
                    if (filterValueOptionChangedListener != null) {
                        filterValueOptionChangedListener
                                .onFilterValueOptionChanged(filter, filterCategory);
                    }
                }
            };

    /**
     *  The listener object that responds to changes of the checkboxes values.
     */
    CompoundButton.OnCheckedChangeListener checkboxStateChangedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // While logged out a check is reverted at once. setChecked(false) re-enters
                    // this listener with isChecked false, which falls through without action.
                    // There is no loop, and the filter is never changed.
                    if (!AccountManager.getInstance(
                            getContext().getApplicationContext()).isConnected()) {
                        if (isChecked) {
                            // Only react when a checkbox gets checked: revert it and ask
                            // the user to log in
                            buttonView.setChecked(false);
                            // show the popup
                            Activity activity = (Activity) getContext();
                            // The login popup only appears when the hosting activity implements
                            // SocialAuthActivityInterface; otherwise the check is just reverted.
                            if (activity != null &&
                                    activity instanceof SocialAuthActivityInterface) {
                                SocialAuthActivityInterface authActivity =
                                        (SocialAuthActivityInterface) activity;
                                authActivity.getAuthController().showAuthPopup(
                                        R.string.auth_preferences_title,
                                        R.string.auth_preferences_details,
                                        AnalyticsConstants.ViewType.SETTINGS_DIETARY_PREFERENCES.toString());
                            }
                        }
                    } else {
                        // The tag is set by bindView; a checkbox without one is ignored.
                        Filter filter = (Filter) buttonView.getTag();
                        if (filter != null) {
                            filter.setSet(isChecked);
                            if (filterValueOptionChangedListener != null) {
                                filterValueOptionChangedListener
                                        .onFilterValueOptionChanged(filter, filterCategory);
                            }
                        }
                    }
                }
            };

    /**
     *  The listener object that responds to user clicks on disliked ingredients.
     */
    View.OnClickListener dislikedIngredientClickedListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While logged out, neither adding nor removing an ingredient happens; a tap
                    // only shows the login popup.
                    if (!AccountManager.getInstance(getContext()
                            .getApplicationContext()).isConnected()) {
                        // show the popup
                        Activity activity = (Activity) getContext();
                        if (activity != null && activity instanceof SocialAuthActivityInterface) {
                            SocialAuthActivityInterface authActivity =
                                    (SocialAuthActivityInterface) activity;
                            authActivity.getAuthController().showAuthPopup(
                                    R.string.auth_preferences_title,
                                    R.string.auth_preferences_details,
                                    AnalyticsConstants.ViewType.SETTINGS_DIETARY_PREFERENCES.toString());
                        }

                    } else {
                        // The button row is recognised by identity with buttonWraperFilter, which
                        // bindView stores as that row's tag.
                        Filter disliked = (Filter) v.getTag();
                        if (disliked != null) {
                            // if the ingredient is "add new ingredient" then..
                            if (disliked == buttonWraperFilter) {
                                addDislikedIngredient();
                            } else {
                                // otherwise remove the ingredient from the list (and from the
                                // model)
                                removeDislikedIngredient((DislikedIngredient) disliked);
                            }
                        }
                    }
                }
            };

    /**
     *  The listener object that responds to user actions in the new ingredient "popup".
     */
    private IngredientsEditorWindow.IngredientsEditorListener editorListener
            = new IngredientsEditorWindow.IngredientsEditorListener() {
        // when a new ingredient is added..
        public void onIngredientAdded(DislikedIngredient newIngredient) {
            // add it in the correct position
            insert(newIngredient, firstFilterPosition);
            // rebuild the sectionIndexer
            sectionIndexer = new PreferencesSectionsIndexer(PreferencesEditorAdapter.this);
            // reload the adapter
            notifyDataSetChanged();
            // add the filter into the change list (the object is already filled in correctly
            // and has the correct filter id)
            List<FilterCategory> categories =
                    ((FilterCategoryCollection) filterCategory).getFilterCategories();
            // filterCategory must be a FilterCategoryCollection here, or the cast above throws.
            // The new row was inserted and the indexer rebuilt first, because section positions
            // shift by one. The second notify runs after the rebuild, since insert() notified
            // while the old indexer was still in place. The ingredient is then added to and saved
            // for each child category whose id is "disliked".
            for (FilterCategory category : categories) {
                if (category.getFilterId().equals("disliked")) {
                    // add the new disliked filter into list
                    category.addFilter(newIngredient);
                    // save this change
                    FiltersManager.getInstance(getContext().getApplicationContext())
                            .saveFilterCategorySettings(category);
                    // notify the listener that one of the filters changed
                    if (filterValueOptionChangedListener != null) {
                        filterValueOptionChangedListener.onFilterValueOptionChanged(newIngredient,
                                filterCategory);
                    }
                }
            }
        }

        // when a ingredient is removed
        public void onIngredientRemove(DislikedIngredient removedIngredient) {
            // Removal from the editor takes the same path as a tap on the ingredient row.
            removeDislikedIngredient(removedIngredient);
        }

        public void onEditorDismissed() {
        }
    };

    /////////////////////
    // GETTERS & SETTERS
    /////////////////////

    public View getIngredientsEditorAnchor() {
        return ingredientsEditorAnchor;
    }

    public void setIngredientsEditorAnchor(View ingredientsEditorAnchor) {
        this.ingredientsEditorAnchor = ingredientsEditorAnchor;
    }

    public OnFilterValueOptionChangedListener getFilterValueOptionChangedListener() {
        return filterValueOptionChangedListener;
    }

    public void setFilterValueOptionChangedListener(
            OnFilterValueOptionChangedListener filterValueOptionChangedListener) {
        this.filterValueOptionChangedListener = filterValueOptionChangedListener;
    }

    /** The listener used to notify parent controllers of changes. */
    private OnFilterValueOptionChangedListener filterValueOptionChangedListener;

    ///////////////////
    // VIEW HOLDERS
    ///////////////////
    static class FilterItemHolderBase {
        /**
         * Records which layout a view was built with; isViewReusable compares it against the row
         * being bound.
         */
        EditorViewType viewType;
    }

    // this is used for the filter controls - regarding their UI this is either
    // "double" controls or single controls
    // (the right section might be empty but you can't mix single sections)

    /////////////
    // CHECKBOX
    /////////////
    static class CheckBoxItemHolder extends FilterItemHolderBase {
        CheckBox filterCheckbox;

        CheckBoxItemHolder() {
            viewType = EditorViewType.Checkbox;
        }
    }

    ////////////////////////
    // CHECKBOX (WITH DOUBLE SECTION)
    ////////////////////////
    static class DoubleCheckBoxItemHolder extends FilterItemHolderBase {

        /** The left side container view for the first section of this cell. */
        View leftSectionContainer;
        /** The first checkbox (hidden when there is no first filter). */
        CheckBox firstFilterCheckbox;
        /** The right side container view for the second section of this cell. */
        View rightSectionContainer;
        /** The second checkbox (hidden when there is no second filter). */
        CheckBox secondFilterCheckbox;

        DoubleCheckBoxItemHolder() {
            viewType = EditorViewType.DoubleCheckbox;
        }
    }

    //////////////
    // SLIDER
    //////////////
    static class SliderItemHolder extends FilterItemHolderBase {
        FilterDiscreteSeekBar slider;

        SliderItemHolder() {
            viewType = EditorViewType.Slider;
        }
    }

    //////////////
    // UNKNOWN
    //////////////
    static class SectionHeaderItemHolder extends FilterItemHolderBase {
        TextView sectionName;

        SectionHeaderItemHolder() {
            viewType = EditorViewType.Unknown;
        }
    }

    //////////////////
    // ING. DISLIKED
    //////////////////
    static class IngredientItemHolder extends FilterItemHolderBase {
        TextView ingredientName;

        IngredientItemHolder() {
            viewType = EditorViewType.CustomString;
        }
    }

    ////////////////////
    // UNKNOWN (DOUBLE)
    ////////////////////
    static class DoubleSectionHeaderItemHolder extends FilterItemHolderBase {

        /** The left side container view for the first section of this cell. */
        View leftSectionContainer;
        /** The first section name (hidden when there is no first section). */
        TextView firstSectionName;
        /** The right side container view for the second section of this cell. */
        View rightSectionContainer;
        /** The second section name (hidden when there is no second section). */
        TextView secondSectionName;

        DoubleSectionHeaderItemHolder() {
            viewType = EditorViewType.DoubleUnknown;
        }
    }

    //////////////////
    // CONSTRUCTOR
    //////////////////
    public PreferencesEditorAdapter(Context context, FilterCategory filterCategory) {
        // The list given to ArrayAdapter stays empty. The count, item, position, insert, add,
        // remove and clear methods are overridden to work on itemList instead.
        super(context, 0, new ArrayList<Object>());
        this.context = context;
        this.filterCategory = filterCategory;

        // create the "details" filter UI section - in the end add it in the list
        Filter detailsTextItem = new Filter(Filter.FilterUiControlType.FilterUiControl_CustomString);
        // The details row takes index 0 (index 1 once a custom header is added), so
        // firstFilterPosition starts at 1.
        detailsItem = new PreferencesItemWrapper(detailsTextItem);
        // inc the 1st filter position counter by 1
        firstFilterPosition++;
        itemList.add(detailsItem);
    }


    /**
     * Add the custom header view.
     *
     * @param layoutId - The header view's layout id.
     */
    public void addCustomListHeader(int layoutId) {
        // init the layout id
        this.customHeaderLayoutId = layoutId;
        // create the custom header "filter" object
        Filter customHeaderItem = new Filter(Filter.FilterUiControlType.FilterUiControl_CustomString);
        // The header goes before the details row, and firstFilterPosition grows by one so inserts
        // still land after both fixed rows. A non-zero customHeaderLayoutId also tells
        // getPinnedHeaderState that this row exists; resource ids are never 0.
        customHeaderWrapperItem = new PreferencesItemWrapper(customHeaderItem);
        // add the custom header at index 0 (before all the other filters)
        itemList.add(0, customHeaderWrapperItem);
        // inc the 1st filter position counter by 1
        firstFilterPosition++;
    }


    //////////////////
    // CUSTOM ADDERS
    //////////////////
    public void addFilterCategory(FilterCategory filterCategory) {
        // create the section header object
        FilterCategoryCollection.FilterSectionHeader sectionHeader =
                new FilterCategoryCollection.FilterSectionHeader();
        // Each category adds a header row, then the add-ingredient button for "disliked", then one
        // row per filter. firstFilterPosition only counts this category's header and button. New
        // ingredients land right after the button only if no other category was added before
        // "disliked".
        sectionHeader.setName(filterCategory.getFilterLabel());
        // add it to the items list
        this.itemList.add(new PreferencesItemWrapper(sectionHeader));

        // check if the filters are "disliked"
        if (filterCategory.getFilterId().compareTo("disliked") == 0) {
            // if yes then add the "add new ingredient" button
            buttonWraperFilter = new DislikedIngredient("");
            // prepare the UI item wrapper
            buttonWraperItem = new PreferencesItemWrapper(buttonWraperFilter);
            // add the item into the list
            itemList.add(buttonWraperItem);
            // build the indexer
            sectionIndexer = new PreferencesSectionsIndexer(this);
            // update the filters 1st position counter
            firstFilterPosition += 2;
        }

        // add all the filters from the category
        for (Filter f : filterCategory.getFilters()) {
            this.itemList.add(new PreferencesItemWrapper(f));
        }

        // The indexer is rebuilt after every structural change, since it works from current row
        // positions.
        sectionIndexer = new PreferencesSectionsIndexer(this);
        this.notifyDataSetChanged();
    }

    public void addFilterCategoryPair(FilterCategory filterCategory1, FilterCategory filterCategory2) {
        // create the section header object
        FilterCategoryCollection.FilterSectionHeader sectionHeader1 =
                new FilterCategoryCollection.FilterSectionHeader();
        sectionHeader1.setName(filterCategory1.getFilterLabel());

        FilterCategoryCollection.FilterSectionHeader sectionHeader2 =
                new FilterCategoryCollection.FilterSectionHeader();
        sectionHeader2.setName(filterCategory2.getFilterLabel());

        // add it to the items list
        this.itemList.add(new PreferencesItemWrapper(sectionHeader1, sectionHeader2));

        // The two categories are laid out side by side, and the shorter one is padded with null
        // cells. E.g. 3 and 5 filters give 5 pair rows, the last two with an empty left cell.
        int longerFilterListSize = Math.max(filterCategory1.getFilters().size(), filterCategory2.getFilters().size());
        for (int i = 0; i < longerFilterListSize; i++) {
            Filter filter1 = (i < filterCategory1.getFilters().size()) ? filterCategory1.getFilters().get(i) : null;
            Filter filter2 = (i < filterCategory2.getFilters().size()) ? filterCategory2.getFilters().get(i) : null;
            // Each pair row has at least one non-null filter, which isViewReusable,
            // getItemViewType and createViewInstance rely on.
            PreferencesItemWrapper itemPairWrapper = new PreferencesItemWrapper(filter1, filter2);
            // add it to the items list
            this.itemList.add(itemPairWrapper);
        }

        sectionIndexer = new PreferencesSectionsIndexer(this);
        this.notifyDataSetChanged();
    }

    /////////////////
    // LIST METHODS
    /////////////////

    /**
     * @return Returns the number of filters + section headers.
     */
    @Override
    public int getCount() {
        return itemList.size();
    }

    /**
     * Returns an item from the filters list by a given position.
     */
    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    /**
     * Retrieves the position of an item in the filters list.
     */
    @Override
    public int getPosition(Object item) {
        return itemList.indexOf(item);
    }

    /**
     * @param position - The item position.
     * @return Returns the position as the item id.
     */
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public void clear() {
        // This also drops the details and custom header rows.
        itemList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void remove(Object o) {
        // Only a row's first filter is compared, so filters in the right column of a pair row are
        // never found here.
        for (PreferencesItemWrapper itemWrapper : itemList) {
            if (itemWrapper.getFirstFilter() != null && itemWrapper.getFirstFilter().equals(o)) {
                itemList.remove(itemWrapper);
                notifyDataSetChanged();
                // Leaving the loop right after the removal avoids a
                // ConcurrentModificationException from the for-each iterator.
                break;
            }
        }
    }

    @Override
    public void insert(Object object, int index) {
        // Objects that are not Filters are ignored without notice.
        if (object instanceof Filter) {
            itemList.add(index, new PreferencesItemWrapper((Filter) object));
            notifyDataSetChanged();
        }
    }

    /**
     * Bulk adds are refused with an exception; rows come in through the category adders.
     */
    @Override
    public void addAll(Object... items) {
        throw new RuntimeException("PreferencesEditorAdapter - addAll() not supported");
    }

    @Override
    public void addAll(Collection<?> collection) {
        throw new RuntimeException("PreferencesEditorAdapter - addAll() not supported");
    }

    @Override
    public void add(Object object) {
        if (object instanceof Filter) {
            itemList.add(new PreferencesItemWrapper((Filter) object));
            notifyDataSetChanged();
        }
    }

    /////////////////
    // LIST VIEW
    /////////////////
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        FilterItemHolderBase holderBase;

        // if no previous view cached..
        if (v == null) {
            // create it (with an empty holder)
            v = createViewInstance(itemList.get(position), parent, position);
            // The custom header view carries no holder tag and the same instance is returned every
            // time, so it is handed back without binding.
            if (v == customHeaderView) {
                return v;
            }

            holderBase = (FilterItemHolderBase) v.getTag();
        } else {
            // check that the view is correct
            holderBase = (FilterItemHolderBase) v.getTag();
            // A recycled view can come from a row with a different layout. If its holder does not
            // fit, a fresh view is inflated rather than binding into the wrong holder.
            if (!isViewReusable(holderBase, itemList.get(position))) {
                // create a new view instance
                v = createViewInstance(itemList.get(position), parent, position);
                // get the holder from the new view instance
                holderBase = (FilterItemHolderBase) v.getTag();
            }
        }

        // use the holder to init the UI with the filter data
        bindView(holderBase, itemList.get(position));

        return v;
    }

    /**
     * @param holder - The view holder object that should match the UI for the item wrapper.
     * @param item - The item wrapper used to poulate the holders Ui for one item.
     * @return Returns true if the holder matches the item wrapper UI requirements.
     */
    private boolean isViewReusable(FilterItemHolderBase holder, PreferencesItemWrapper item) {
        int currentViewType;
        boolean ret = true;

        // get the type of this item - we create the view from it
        if (item.getFirstFilter() != null) {
            // A pair row has an empty left side when the right category has more filters, so the
            // type falls back to the right filter.
            currentViewType = item.getFirstFilter().getUiControlType().ordinal();
        } else {
            currentViewType = item.getSecondFilter().getUiControlType().ordinal();
        }

        // Section headers are always inflated with the two-column layout and a DoubleUnknown
        // holder. That is the only holder they can reuse, whether the header row has one label or
        // two.
        int oldViewType = holder.viewType.ordinal();

        // section headers always use the double header view
        if (currentViewType == Filter.FilterUiControlType.FilterUiControl_Unknown.ordinal()) {
            // we reuse doubles and singles
            if (oldViewType != EditorViewType.DoubleUnknown.ordinal()) { ret = false; }
        } else {
            if (item.getType() == PreferencesItemWrapper.ItemWrapperType.SINGLE_COLUMN) {
                if (currentViewType != oldViewType) { ret = false; }
            } else {
                // Two-column holders sit four ordinals above the single-column ones, e.g. a pair
                // of checkbox rows needs a DoubleCheckbox holder.
                if (currentViewType + 4 != oldViewType) { ret = false; }
            }
        }

        return ret;
    }

    /**
     * Helper method to update the UI views with the filter data (using the view holder vars).
     */
    private void bindView(FilterItemHolderBase holderBase, PreferencesItemWrapper item) {
        ArrayList<String> minMaxLabels;
        ArrayList<String> minMaxValues;

        switch (holderBase.viewType) {
            // The listener is detached before setChecked and attached again last. Restoring a
            // recycled row's state must not run checkboxStateChangedListener, which would save the
            // filter, notify the parent or show the login popup.
            case Checkbox: {
                // get the filter from the wrapper object
                Filter filter = item.getFirstFilter();
                // cast the holder to the expected type
                CheckBoxItemHolder chkBoxItemHolder = (CheckBoxItemHolder) holderBase;
                // unset the checkbox listener
                chkBoxItemHolder.filterCheckbox.setOnCheckedChangeListener(null);
                // set the checkbox label
                chkBoxItemHolder.filterCheckbox.setText(filter.getDescription());
                // set the checkbox value
                chkBoxItemHolder.filterCheckbox.setChecked(filter.isSet());
                // update the tag (needed to access the associated filter in the listener)
                chkBoxItemHolder.filterCheckbox.setTag(filter);
                // set the checkbox listener
                chkBoxItemHolder.filterCheckbox.setOnCheckedChangeListener(checkboxStateChangedListener);
            }
            break;

            case DoubleCheckbox: {
                // cast the holder to the expected type
                DoubleCheckBoxItemHolder chkBoxHolder = (DoubleCheckBoxItemHolder) holderBase;
                // get the filter from the wrapper object
                Filter leftFilter = item.getFirstFilter();
                Filter rightFilter = item.getSecondFilter();

                // populate the left checkbox
                if (leftFilter == null) {
                    // INVISIBLE rather than GONE keeps the empty cell's width, so the left and
                    // right columns stay aligned.
                    chkBoxHolder.firstFilterCheckbox.setVisibility(View.INVISIBLE);
                } else {
                    chkBoxHolder.firstFilterCheckbox.setVisibility(View.VISIBLE);
                    // unset the checkbox listener
                    chkBoxHolder.firstFilterCheckbox.setOnCheckedChangeListener(null);
                    // set the checkbox label
                    chkBoxHolder.firstFilterCheckbox.setText(leftFilter.getDescription());
                    // set the checkbox value
                    chkBoxHolder.firstFilterCheckbox.setChecked(leftFilter.isSet());
                    // update the tag (needed to access the associated filter in the listener)
                    chkBoxHolder.firstFilterCheckbox.setTag(leftFilter);
                    // set the checkbox listener
                    chkBoxHolder.firstFilterCheckbox.setOnCheckedChangeListener(checkboxStateChangedListener);
                }

                // populate the right cell
                if (rightFilter == null) {
                    chkBoxHolder.secondFilterCheckbox.setVisibility(View.INVISIBLE);
                } else {
                    // Only a present right filter gets the secondary background colour.
                    chkBoxHolder.rightSectionContainer
                            .setBackgroundColor(ContextCompat.getColor(getContext(),
                                                             R.color.filters_editor_checkbox_background_secondary));
                    chkBoxHolder.secondFilterCheckbox.setVisibility(View.VISIBLE);
                    // unset the checkbox listener
                    chkBoxHolder.secondFilterCheckbox.setOnCheckedChangeListener(null);
                    // set the checkbox label
                    chkBoxHolder.secondFilterCheckbox.setText(rightFilter.getDescription());
                    // set the checkbox value
                    chkBoxHolder.secondFilterCheckbox.setChecked(rightFilter.isSet());
                    // update the tag (needed to access the associated filter in the listener)
                    chkBoxHolder.secondFilterCheckbox.setTag(rightFilter);
                    // set the checkbox listener
                    chkBoxHolder.secondFilterCheckbox.setOnCheckedChangeListener(checkboxStateChangedListener);
                }
            }
            break;

            case Slider: {
                // get the filter from the wrapper object
                Filter filter = item.getFirstFilter();
                // cast the holder to the expected type
                SliderItemHolder sliderItemHolder = (SliderItemHolder) holderBase;
                // As with checkboxes, the listener is detached while the saved value is restored
                // and attached again last.
                sliderItemHolder.slider.setFilterSeekBarChangeListener(null);

                // This checks the adapter's category id, not the filter's. In a "preptime" adapter
                // every slider row uses the prep time label and value arrays.
                if (filterCategory.getFilterId().equals("preptime")) {
                    sliderItemHolder.slider.setTitle(filterCategory.getFilterLabel());

                    sliderItemHolder.slider.setLabelsAndValues(R.array.filters_prep_time,
                            R.array.filters_prep_time_values);
                    if (!filter.isSet()) {
                        // An unset prep time filter is shown at the "anytime" value instead of a
                        // stored position.
                        sliderItemHolder.slider.setCurrentValue("anytime");
                    } else {
                        sliderItemHolder.slider.setCurrentValue(filter.getUserValue());
                    }
                    // set the tag here to get the filter info in the listener
                    sliderItemHolder.slider.setTag(filter);
                    sliderItemHolder.slider.setFilterSeekBarChangeListener(filterSliderStateChangedListener);
                } else {
                    if (filter instanceof Nutrition) {
                        Nutrition nutritionFilter = (Nutrition) filter;
                        minMaxLabels = generateLabelsForNutrition(nutritionFilter.getMin(),
                                nutritionFilter.getMax(),
                                nutritionFilter.getStep(),
                                nutritionFilter.getLabelFormat());
                        minMaxValues = generateValuesForNutrition(nutritionFilter.getMin(),
                                nutritionFilter.getMax(),
                                nutritionFilter.getStep(),
                                nutritionFilter.getLabelFormat());

                        sliderItemHolder.slider.setLabelsAndValues(minMaxLabels, minMaxValues);
                        if (!filter.isSet()) {
                            // An unset nutrition filter sits on the last position; the slider
                            // listener compares against the maximum to decide unset.
                            sliderItemHolder.slider.setCurrentValue(minMaxValues.size() - 1);
                        } else {
                            sliderItemHolder.slider.setCurrentValue(filter.getUserValue());
                        }

                        sliderItemHolder.slider.setTitle(filter.getName());
                        // set the tag here to get the filter info in the listener
                        sliderItemHolder.slider.setTag(filter);
                        sliderItemHolder.slider.setFilterSeekBarChangeListener(filterSliderStateChangedListener);
                    } else if (filter instanceof Taste) {
                        Taste nutritionFilter = (Taste) filter;
                        minMaxLabels = generateLabelsForTaste(nutritionFilter.getMin(),
                                nutritionFilter.getMax(),
                                nutritionFilter.getStep(),
                                nutritionFilter.getLabelFormat());
                        minMaxValues = generateValuesForTaste(nutritionFilter.getMin(),
                                nutritionFilter.getMax(),
                                nutritionFilter.getStep(),
                                nutritionFilter.getLabelFormat());

                        sliderItemHolder.slider.setLabelsAndValues(minMaxLabels, minMaxValues);
                        if (!filter.isSet()) {
                            // An unset taste filter sits at (max - min) / 2, the same value the
                            // slider listener treats as unset; e.g. min 0 and max 4 give 2.
                            sliderItemHolder.slider.setCurrentValue((nutritionFilter.getMax() -
                                    nutritionFilter.getMin()) / 2);
                        } else {
                            sliderItemHolder.slider.setCurrentValue(filter.getUserValue());
                        }

                        sliderItemHolder.slider.setTitle(filter.getName());
                        // set the tag here to get the filter info in the listener
                        sliderItemHolder.slider.setTag(filter);
                        sliderItemHolder.slider.setFilterSeekBarChangeListener(filterSliderStateChangedListener);
                    }
                }
            }
            break;

            // Both header kinds bind through the double holder, since createViewInstance builds
            // only DoubleSectionHeaderItemHolder for headers.
            case DoubleUnknown:
            case Unknown: {
                // cast the holder to the expected type
                DoubleSectionHeaderItemHolder filterItemHolder =
                        (DoubleSectionHeaderItemHolder) holderBase;

                // get the filter from the wrapper object
                Filter filterLeft = item.getFirstFilter();
                Filter filterRight = item.getSecondFilter();

                // update the UI
                if (filterLeft == null) {
                    filterItemHolder.firstSectionName.setVisibility(View.INVISIBLE);
                } else {
                    filterItemHolder.firstSectionName.setVisibility(View.VISIBLE);
                    // set the section header label
                    filterItemHolder.firstSectionName.setText(filterLeft.getName());
                }

                // An empty right cell is painted with the list background so it blends in; a
                // present one gets the secondary colour.
                if (filterRight == null) {
                    filterItemHolder.secondSectionName.setVisibility(View.INVISIBLE);

                    // make the fake right cell match the list bg color (it's invisible)
                    filterItemHolder.rightSectionContainer.setBackgroundColor(
                            ContextCompat.getColor(getContext(),
                                    R.color.filters_editor_list_background));
                } else {
                    filterItemHolder.rightSectionContainer.setBackgroundColor(
                            ContextCompat.getColor(getContext(),
                                    R.color.filters_editor_list_background_secondary));
                    filterItemHolder.secondSectionName.setVisibility(View.VISIBLE);
                    // set the section header label
                    filterItemHolder.secondSectionName.setText(filterRight.getName());
                }
            }
            break;

            case CustomString: {
                // get the filter from the wrapper object
                Filter filter = item.getFirstFilter();
                // cast the holder to the expected type
                IngredientItemHolder ingredientItemHolder = (IngredientItemHolder) holderBase;

                // The button, details and header rows keep the text of their own layouts; only
                // ingredient rows get a name.
                if (!filter.equals(buttonWraperFilter) && !item.equals(detailsItem) && !item.equals(customHeaderWrapperItem)) {
                    ingredientItemHolder.ingredientName.setText(filter.getName());
                }

                // set the associated ingredient to the holders tag
                ingredientItemHolder.ingredientName.setTag(filter);
                // set the click listener
                if (!item.equals(detailsItem) && !item.equals(customHeaderWrapperItem)) {
                    // The details and header rows get no click listener. The button and ingredient
                    // rows share one listener, which tells them apart by the tag.
                    ingredientItemHolder.ingredientName.setOnClickListener(dislikedIngredientClickedListener);
                }
            }
            break;

            default:
                break;
        }
    }

    private ArrayList<String> generateLabelsForNutrition(int min, int max, int step, String labelFormat) {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = min; i <= max; i += step) {
            // Any value whose next step reaches or passes max gets a blank label. E.g. min 0, max
            // 90, step 25 gives values 0, 25, 50, 75, with labels formatted from 0, 25 and 50 and
            // a blank one for 75.
            if (i + step >= max) {
                labels.add("");
            } else {
                labels.add(String.format(labelFormat, i));
            }
        }
        return labels;
    }

    /**
     * Runs the same loop as generateLabelsForNutrition, so both lists have one entry per slider
     * position.
     */
    private ArrayList<String> generateValuesForNutrition(int min, int max, int step, String labelFormat) {
        ArrayList<String> values = new ArrayList<>();
        for (int i = min; i <= max; i += step) {
            values.add(String.format("%d", i));
        }
        return values;
    }

    private ArrayList<String> generateLabelsForTaste(int min, int max, int step, String labelFormat) {
        ArrayList<String> labels = new ArrayList<>();
        String less = getContext().getResources().getString(R.string.less_string);
        String more = getContext().getResources().getString(R.string.more_string);
        // The centre is (max - min) / 2, compared with the value itself. E.g. min 0 and max 4 give
        // labels less, less, blank, more, more, each put through labelFormat.
        int center = (max - min) / 2;
        for (int i = min; i <= max; i++) {
            if (i == center) {
                labels.add("");
            } else {
                labels.add(String.format(labelFormat, (i < center) ? less : more));
            }
        }
        return labels;
    }

    private ArrayList<String> generateValuesForTaste(int min, int max, int step, String labelFormat) {
        ArrayList<String> values = new ArrayList<>();
        for (int i = min; i <= max; i += step) {
            values.add(String.format("%d", i));
        }
        return values;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = -1;

        // check for special cases first - "add ingredient", the preferences "details" or the
        // custom header
        PreferencesItemWrapper item = itemList.get(position);
        // The "add ingredient" button, the details row and the custom header all report -1.
        // ListView treats -1 as a type to ignore, so their views are never recycled as convertView
        // for other rows.
        if (itemList.get(position) == buttonWraperItem || item == detailsItem || item == customHeaderWrapperItem) {
            itemType = -1;
        } else {
            PreferencesItemWrapper sectionCell = itemList.get(position);
            if (sectionCell.getType() == PreferencesItemWrapper.ItemWrapperType.SINGLE_COLUMN) {
                itemType = sectionCell.getFirstFilter().getUiControlType().ordinal();
            } else {
                Filter filter;
                // In a pair row either side may be null, but the pair loop guarantees at least one
                // is set. Both sides are taken to share a control type, so whichever side is
                // present decides the type.
                if (sectionCell.getFirstFilter() != null) {
                    filter = sectionCell.getFirstFilter();
                } else {
                    filter = sectionCell.getSecondFilter();
                }
                // add 4 to the filter chunk's ordinal since the first 4 values in EditorViewType are
                // used for single view item types
                itemType = filter.getUiControlType().ordinal() + 4;
            }

        }

        return itemType;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns a control ordinal for single rows and that ordinal plus 4 for
        // two-column rows. Every value it can return, apart from -1, has to stay below this count.
        return 9;
    }

    /**
     * Helper method used to create a new view for a given filter UI object .
     * @param position - position in the filters list of the filter for which a view type is needed
     */
    private View createViewInstance(PreferencesItemWrapper item, ViewGroup parent, int position) {
        View v = null;
        Filter filter;
        Filter.FilterUiControlType uiControlType;

        // Pair rows take their layout from whichever side is non-null.
        boolean useDoubleSection = false;
        // check what type of view is being used for this item - single column or two columns?
        if (item.getType() == PreferencesItemWrapper.ItemWrapperType.SINGLE_COLUMN) {
            filter = item.getFirstFilter();
            uiControlType = filter.getUiControlType();
        } else {
            useDoubleSection = true;
            if (item.getFirstFilter() != null) {
                filter = item.getFirstFilter();
            } else {
                filter = item.getSecondFilter();
            }
            uiControlType = filter.getUiControlType();
        }

        // check the UI type (checkbox, slider, other), set it into the returned view object
        // and into the value holder object
        switch (uiControlType) {
            // The context must be an Activity, since the layout inflater is taken from it.
            case FilterUiControl_Checkbox: {
                // create the layout with the checkbox control in it
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                if (useDoubleSection) {
                    v = inflater.inflate(R.layout.preferences_two_columns_checkbox_row, parent, false);
                    DoubleCheckBoxItemHolder doubleCheckboxItemHolder = new DoubleCheckBoxItemHolder();
                    doubleCheckboxItemHolder.leftSectionContainer = v.findViewById(R.id.leftItem);
                    doubleCheckboxItemHolder.firstFilterCheckbox =
                            (CheckBox) doubleCheckboxItemHolder.leftSectionContainer.findViewById(R.id.filter_value_item_checkbox);
                    doubleCheckboxItemHolder.rightSectionContainer = v.findViewById(R.id.rightItem);
                    doubleCheckboxItemHolder.secondFilterCheckbox =
                            (CheckBox) doubleCheckboxItemHolder.rightSectionContainer.findViewById(R.id.filter_value_item_checkbox);
                    v.setTag(doubleCheckboxItemHolder);

                    // add a white bg for the preferences
                    if (filterCategory.getFilterId().equals("preferences")) {
                        // Rows of the "preferences" category get a white background.
                        v.setBackgroundColor(Color.WHITE);
                    }
                } else {
                    v = inflater.inflate(R.layout.filters_checkbox_row, parent, false);
                    CheckBoxItemHolder checkboxItemHolder = new CheckBoxItemHolder();
                    checkboxItemHolder.filterCheckbox = (CheckBox) v.findViewById(R.id.filter_value_item_checkbox);
                    v.setTag(checkboxItemHolder);

                    // add a white bg for the preferences
                    if (filterCategory.getFilterId().equals("preferences")) {
                        v.setBackgroundColor(Color.WHITE);
                    }
                }
            }
            break;

            case FilterUiControl_Slider: {
                // create the layout with the slider control in it
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                // Sliders have only a single-column layout, even when they come from a pair row.
                v = inflater.inflate(R.layout.filters_slider_row, parent, false);
                SliderItemHolder sliderItemHolder = new SliderItemHolder();
                sliderItemHolder.slider = (FilterDiscreteSeekBar) v.findViewById(R.id.filter_slider);
                v.setTag(sliderItemHolder);

                // add a white bg for the preferences
                if (filterCategory.getFilterId().equals("preferences")) {
                    v.setBackgroundColor(Color.WHITE);
                }
            }
            break;

            // this is the case of the sections headers
            case FilterUiControl_Unknown: {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                // Headers always use the two-column layout; a single header leaves the right side
                // invisible when bound.
                v = inflater.inflate(R.layout.preferences_two_columns_header_row, parent, false);
                DoubleSectionHeaderItemHolder filterItemHolder =
                        new DoubleSectionHeaderItemHolder();

                filterItemHolder.leftSectionContainer = v.findViewById(R.id.leftItem);
                filterItemHolder.firstSectionName =
                        (TextView) filterItemHolder.leftSectionContainer.findViewById(R.id.filter_header_text);
                filterItemHolder.rightSectionContainer = v.findViewById(R.id.rightItem);
                filterItemHolder.secondSectionName =
                        (TextView) filterItemHolder.rightSectionContainer.findViewById(R.id.filter_header_text);

                v.setTag(filterItemHolder);
            }
            break;

            // the ingredients can be "disliked" or the "add new ingredient" view
            case FilterUiControl_CustomString: {
                // create the ingredient row layout
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                // check if this is the add ingredient button or the info row
                if (itemList.get(position) == buttonWraperItem) {
                    v = inflater.inflate(R.layout.filters_add_ingredient_row, parent, false);
                } else if (itemList.get(position) == detailsItem) {
                    v = inflater.inflate(R.layout.preferences_details_row, parent, false);
                } else if (itemList.get(position) == customHeaderWrapperItem) {
                    // Initialize new view from custom header layout id
                    if (customHeaderView == null) {
                        // The custom header is inflated once, and the same view is returned for
                        // every later call, with no holder and no binding.
                        customHeaderView = inflater.inflate(customHeaderLayoutId, parent, false);
                    }
                    // set the custom header view
                    v = customHeaderView;
                    return v;
                } else {
                    v = inflater.inflate(R.layout.filters_ingredient_row, parent, false);
                }
                // set the holder into the view
                IngredientItemHolder ingredientItemHolder = new IngredientItemHolder();
                // Button, details and ingredient rows share IngredientItemHolder, so each of those
                // layouts must contain filter_value_ingredient_text.
                ingredientItemHolder.ingredientName = (TextView) v.findViewById(R.id.filter_value_ingredient_text);
                v.setTag(ingredientItemHolder);

                // add a white bg for the preferences
                if (filterCategory.getFilterId().equals("preferences")) {
                    v.setBackgroundColor(Color.WHITE);
                }
            }
            break;

            default:
                break;
        }

        return v;
    }

    /**
     * Method used to add disliked ingredients.
     */
    private void addDislikedIngredient() {
        // create a new ingredients editor instance
        ingredientsEditorWindow = new IngredientsEditorWindow(getContext());
        // A new editor window is created on each tap, and maximizeIngredientsEditorWindow acts on
        // the latest one.
        ingredientsEditorWindow.setEditorListener(editorListener);
        // populate the editor with all the disliked ingredient extracting them from the currently
        // selected filter list
        List<FilterCategory> categories =
                ((FilterCategoryCollection) filterCategory).getFilterCategories();
        for (FilterCategory category : categories) {
            if (category.getFilterId().equals("disliked")) {
                // The anchor comes from setIngredientsEditorAnchor and stays null until that is
                // called.
                ingredientsEditorWindow.showEditor(ingredientsEditorAnchor, category);
            }
        }
    }

    public void maximizeIngredientsEditorWindow() {
        if (ingredientsEditorWindow != null) {
            ingredientsEditorWindow.setAsFullscreen();
            // The reference is dropped, so a second call does nothing until the editor is opened
            // again.
            ingredientsEditorWindow = null;
        }
    }

    /**
     * Method used to remove a selected disliked ingredient.
     */
    private void removeDislikedIngredient(DislikedIngredient ingredient) {
        // update filter object
        ingredient.setSet(false);
        // remove the ingredient from the UI
        remove(ingredient);
        // rebuild the sectionIndexer
        sectionIndexer = new PreferencesSectionsIndexer(PreferencesEditorAdapter.this);
        // update the UI
        notifyDataSetChanged();
        // remove the ingredient from the model
        List<FilterCategory> categories =
                ((FilterCategoryCollection) filterCategory).getFilterCategories();
        // The ingredient was marked unset and its row removed before this point, and the indexer
        // was rebuilt. The model change is then saved for each "disliked" category and the parent
        // is told last.
        for (FilterCategory category : categories) {
            if (category.getFilterId().equals("disliked")) {
                category.removeFilter(ingredient);
                FiltersManager.getInstance(getContext().getApplicationContext())
                        .saveFilterCategorySettings(category);
                // notify the listener that one of the filters changed
                if (filterValueOptionChangedListener != null) {
                    filterValueOptionChangedListener.onFilterValueOptionChanged(ingredient,
                            filterCategory);
                }
            }
        }
    }

    /////////////////////////////////
    // PINNED HEADERS METHODS (AND LISTENERS)
    //////////////////////////////////

    /**
     * Callback method to be invoked when the list is scrolled. Since this has
     * the custom header built into it we just need to move it like a regular
     * header (as it was a section header).
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skipped while nothing is visible or the list is empty, so configureHeaderView only sees
        // a position that exists.
        if (view instanceof PinnedHeaderListView && visibleItemCount > 0 && totalItemCount > 0) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // do nothing
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Before any category is added there is no indexer, so no pinned header is shown.
        if (sectionIndexer == null || getCount() == 0) {
            return 0;
        }

        // we avoid showing the pinned header for the top items
        // (custom header and the "preferences details" section)
        if (position < 1 || (position < 2 && customHeaderLayoutId != 0)) {
            // Position 0 is the details row, or the custom header with the details row at 1.
            // Neither gets a pinned header.
            return 0;
        }

        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        // The last row before the next section gets state 2, other rows 1. A -1 from the indexer
        // is taken to mean there is no following section.
        if (nextSectionPosition != -1 &&
                position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position) {
        int section = getSectionForPosition(position);

        // The header view must use the two-column header ids: leftItem and rightItem, each
        // containing filter_header_text.
        DoubleSectionHeaderItemHolder filterItemHolder = (DoubleSectionHeaderItemHolder) header.getTag();
        if (filterItemHolder == null) {
            filterItemHolder = new DoubleSectionHeaderItemHolder();
            filterItemHolder.leftSectionContainer = header.findViewById(R.id.leftItem);
            filterItemHolder.firstSectionName = (TextView) filterItemHolder.leftSectionContainer.findViewById(R.id.filter_header_text);
            filterItemHolder.rightSectionContainer = header.findViewById(R.id.rightItem);
            filterItemHolder.secondSectionName = (TextView) filterItemHolder.rightSectionContainer.findViewById(R.id.filter_header_text);
        }

        // Labels come from the indexer's section data, not from the row at position, so they match
        // the section the row belongs to.
        PreferencesSectionsIndexer.SectionInfoHolder sectionInfoHolder = sectionIndexer.getMetaForSection(section);
        // update the UI
        if (sectionInfoHolder.firstSectionLabel == null) {
            filterItemHolder.firstSectionName.setVisibility(View.INVISIBLE);
        } else {
            filterItemHolder.firstSectionName.setVisibility(View.VISIBLE);
            // set the section header label
            filterItemHolder.firstSectionName.setText(sectionInfoHolder.firstSectionLabel);
        }

        if (sectionInfoHolder.secondSectionLabel == null) {
            filterItemHolder.secondSectionName.setVisibility(View.INVISIBLE);
            // make the fake right cell match the list bg color (it's invisible)
            filterItemHolder.rightSectionContainer.setBackgroundColor(
                    ContextCompat.getColor(getContext(),
                            R.color.filters_editor_list_background));
        } else {
            filterItemHolder.secondSectionName.setVisibility(View.VISIBLE);
            // set the section header label
            filterItemHolder.secondSectionName.setText(sectionInfoHolder.secondSectionLabel);
            filterItemHolder.rightSectionContainer.setBackgroundColor(
                    ContextCompat.getColor(getContext(),
                            R.color.filters_editor_list_background_secondary));
        }
    }

    /////////////////////////////////
    // SECTION INDEXER MODELS
    /////////////////////////////////
    @Override
    public Object[] getSections() {
        // The null checks let the list query sections before any category has been added.
        return sectionIndexer == null ? new Object[0] : sectionIndexer.getSections();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return sectionIndexer == null ? 0 : sectionIndexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionIndexer == null ? 0 : sectionIndexer.getSectionForPosition(position);
    }
}
