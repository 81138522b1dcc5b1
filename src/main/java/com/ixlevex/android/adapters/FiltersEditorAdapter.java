/*
 * Drives the filter editor list for one filter category. Each Filter becomes a checkbox, discrete
 * slider, section header or ingredient row, chosen by its UI control type, and user edits are
 * written straight back onto the Filter objects before a registered
 * OnFilterValueOptionChangedListener is told. getView inflates a row through createViewInstance or
 * reuses a recycled one, then bindView fills it and attaches one of three shared listeners, which
 * read the bound Filter back from the widget's tag. In the editable preferences category an extra
 * wrapper item stands for the add-ingredient button, and adding or removing a disliked ingredient
 * rebuilds the FilterSectionsIndexer, refreshes the list and saves the disliked category through
 * the filters repository. The same indexer answers the SectionIndexer and pinned header calls,
 * which give neutral answers while it is null.
 */
package com.ixlevex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.model.DislikedIngredient;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;
import com.ixlevex.android.model.Nutrition;
import com.ixlevex.android.model.Taste;
import com.ixlevex.android.ui.FilterCategoryCollection;
import com.ixlevex.android.ui.FilterDiscreteSeekBar;
import com.ixlevex.android.ui.FilterSectionsIndexer;
import com.ixlevex.android.ui.IngredientsEditorDialogFragment;
import com.ixlevex.android.ui.PinnedHeaderListView;

import java.util.ArrayList;

/**
 * Also serves as the scroll listener, so that a PinnedHeaderListView can reposition its pinned
 * header as the first visible row changes.
 */
public class FiltersEditorAdapter extends ArrayAdapter<Filter> implements
        PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer, AbsListView.OnScrollListener
{
    private static final String TAG = "FiltersEditorAdapter";

    /**
     * Every row's view tag holds one of these holders; viewType records which control the row was
     * inflated for, so getView can tell whether a recycled row fits the item at hand.
     */
    static class FilterItemHolderBase
    {
        Filter.FilterUiControlType viewType;
    }

    static class SectionHeaderItemHolder extends FilterItemHolderBase
    {
        TextView sectionName;

        SectionHeaderItemHolder()
        {
            super();
            // Filters whose control type is Unknown are drawn as section headers, so header rows
            // carry that type.
            viewType = Filter.FilterUiControlType.FilterUiControl_Unknown;
        }
    }

    static class CheckBoxItemHolder extends FilterItemHolderBase
    {
        CheckBox filterCheckbox;

        CheckBoxItemHolder()
        {
            super();
            viewType = Filter.FilterUiControlType.FilterUiControl_Checkbox;
        }
    }

    static class SliderItemHolder extends FilterItemHolderBase
    {
        FilterDiscreteSeekBar slider;

        SliderItemHolder()
        {
            super();
            viewType = Filter.FilterUiControlType.FilterUiControl_Slider;
        }
    }

    static class IngredientItemHolder extends FilterItemHolderBase
    {
        TextView ingredientName;

        IngredientItemHolder()
        {
            super();
            // Ingredient rows, the add-button wrapper among them, use the CustomString type.
            viewType = Filter.FilterUiControlType.FilterUiControl_CustomString;
        }
    }

    /**
     * Called after a filter's value or set state changes, together with the adapter's category.
     */
    public interface OnFilterValueOptionChangedListener
    {
        void onFilterValueOptionChanged(Filter filter, FilterCategory category);
    }
    
    private Context context;
    private FilterCategory filterCategory;

    /**
     * Built only for the editable preferences category; while it is null the SectionIndexer and
     * pinned header methods return empty or zero answers.
     */
    private FilterSectionsIndexer sectionIndexer = null;

    //The button that allows adding an ingredient is wrapped in a filter item
    //the wrapper is not persisted to the filter category but is just a
    //a manipulation of the ListView elements

    private boolean readOnlyMode =false;
    /**
     * Identity matters here: the click handler compares with == to choose between opening the add
     * dialog and removing an ingredient.
     */
    private Filter buttonWraperFilter = null;
    /**
     * Set either when a dialog is reattached by tag or when a new one is shown; both paths give it
     * editorListener.
     */
    private IngredientsEditorDialogFragment ingredientsEditorDialogFragment;

    private View ingredientsEditorAnchor = null;

    public View getIngredientsEditorAnchor()
    {
        return ingredientsEditorAnchor;
    }

    public void setIngredientsEditorAnchor(View ingredientsEditorAnchor)
    {
        this.ingredientsEditorAnchor = ingredientsEditorAnchor;
    }

    public FiltersEditorAdapter(Context context, FilterCategory category, boolean viewMode)
    {
        // Resource id 0 is passed because getView always inflates its own layouts and never uses
        // ArrayAdapter's default row.
        super(context, 0, category.getFilters());
        this.context = context;
        filterCategory = category;
        readOnlyMode = viewMode;

        if(!readOnlyMode)
        {
	        //Add the ingredients ListView Wraper
	        if (category.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREFERENCES)
	        {
	            //wrapper item for the add ingredient button
	            buttonWraperFilter = new DislikedIngredient("");
	            // Index 1 puts the add button just after the first item; getItemViewType and
	            // createViewInstance both treat position 1 as this wrapper when not read-only.
	            insert(buttonWraperFilter, 1);
	        
	            //in case the data set changes we need to keep nad updated section indexer
	            sectionIndexer = new FilterSectionsIndexer(this);
	        }
        }

        //Re-attach the dialog to the adapter if necessary
        reAttachFragmentDialogListnerIfRequired();
    }

    public OnFilterValueOptionChangedListener getFilterValueOptionChangedListener()
    {
        return filterValueOptionChangedListener;
    }

    public void setFilterValueOptionChangedListener(OnFilterValueOptionChangedListener theListener)
    {
        this.filterValueOptionChangedListener = theListener;
    }

    private OnFilterValueOptionChangedListener filterValueOptionChangedListener;

    /**
     * Fills a row's widgets from a filter according to the holder's viewType. Change listeners are
     * detached before values are pushed in and reattached afterwards, so restoring a recycled row
     * does not count as a user edit.
     */
    private void bindView(FilterItemHolderBase filterHolderBase,  final Filter filter)
    {
        switch (filterHolderBase.viewType)
        {
        case FilterUiControl_Checkbox:
        {
            CheckBoxItemHolder holder = (CheckBoxItemHolder)filterHolderBase;
            // Cleared first because setChecked on a recycled checkbox would otherwise fire the
            // listener while the tag still points at the previously bound filter.
            holder.filterCheckbox.setOnCheckedChangeListener(null);
            holder.filterCheckbox.setText(filter.getDescription());
            holder.filterCheckbox.setChecked(filter.isSet());
            holder.filterCheckbox.setTag(filter);
            holder.filterCheckbox.setOnCheckedChangeListener(checkboxStateChangedListener);
            break;
        }
        case FilterUiControl_Slider:
        {
            SliderItemHolder holder = (SliderItemHolder) filterHolderBase;
            holder.slider.setFilterSeekBarChangeListener(null);

            // Prep time takes its labels and values from string array resources rather than from
            // the filter, and an unset filter shows the value "anytime".
            if (filterCategory.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREPTIME)
            {
                holder.slider.setTitle(filterCategory.getFilterLabel());
                holder.slider.setLabelsAndValues(R.array.filters_prep_time, R.array.filters_prep_time_values);
                if (!filter.isSet())
                    holder.slider.setCurrentValue("anytime");
                else
                    holder.slider.setCurrentValue(filter.getUserValue());
                holder.slider.setTag(filter);
                holder.slider.setFilterSeekBarChangeListener(filterSliderStateChangedListener);
            }
            else if (filter instanceof Nutrition)
            {
                Nutrition nutritionFilter = (Nutrition)filter;
                // Labels and values come from the same min, max and step, so their indices line
                // up; an unset nutrition filter sits on the last index, the open-ended maximum,
                // which the slider listener also treats as unset.
                ArrayList<String> labels = this.generateLabelsForNutrition(nutritionFilter.getMin(),
                        nutritionFilter.getMax(), nutritionFilter.getStep(), nutritionFilter.getLabelFormat());
                ArrayList<String> values = this.generateValuesForNutrition(nutritionFilter.getMin(),
                        nutritionFilter.getMax(), nutritionFilter.getStep(), nutritionFilter.getLabelFormat());
                
                holder.slider.setLabelsAndValues(labels, values);
                if (!filter.isSet())
                    holder.slider.setCurrentValue(values.size()-1);
                else
                    holder.slider.setCurrentValue(filter.getUserValue());

                holder.slider.setTitle(filter.getName());

                holder.slider.setTag(filter);
                holder.slider.setFilterSeekBarChangeListener(filterSliderStateChangedListener);
            }
            else if (filter instanceof Taste)
            {
                Taste tasteFilter = (Taste)filter;
                // An unset taste filter is placed at (max-min)/2, the value the slider listener
                // treats as neutral; for min 0 and max 4 that is position 2.
                ArrayList<String> labels = this.generateLabelsForTaste(tasteFilter.getMin(),
                        tasteFilter.getMax(), tasteFilter.getStep(), tasteFilter.getLabelFormat());
                ArrayList<String> values = this.generateValuesForTaste(tasteFilter.getMin(),
                        tasteFilter.getMax(), tasteFilter.getStep(), tasteFilter.getLabelFormat());
                        
                holder.slider.setLabelsAndValues(labels, values);
                if (!filter.isSet())
                    holder.slider.setCurrentValue((tasteFilter.getMax()-tasteFilter.getMin())/2);
                else
                    holder.slider.setCurrentValue(filter.getUserValue());

                holder.slider.setTitle(filter.getName());
                holder.slider.setTag(filter);
                holder.slider.setFilterSeekBarChangeListener(filterSliderStateChangedListener);
            }
            
            break;
        }
        case FilterUiControl_Unknown:
            // Guided and connected categories title their section headers with the filter
            // description; every other category uses the filter name.
            SectionHeaderItemHolder holder = (SectionHeaderItemHolder) filterHolderBase;
            if (filterCategory.getId() != FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_GUIDED) 
                if(filterCategory.getId() != FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_CONNECTED)
                {
                    holder.sectionName.setText(filter.getName());
                }
                else
                {
                    holder.sectionName.setText(filter.getDescription());
                }
            else
            {
                holder.sectionName.setText(filter.getDescription());
            }
            break;

        case FilterUiControl_CustomString:
            IngredientItemHolder ingredientHolder = (IngredientItemHolder) filterHolderBase;
            // A filter equal to the wrapper keeps whatever text its add-button layout already
            // shows instead of the placeholder's blank name.
            if(!filter.equals(buttonWraperFilter))
            {
                ingredientHolder.ingredientName.setText(filter.getName());
            }

            ingredientHolder.ingredientName.setTag(filter);
            // Read-only rows get no click listener here, so tapping them neither adds nor removes
            // ingredients.
            if(!readOnlyMode)
            {
                ingredientHolder.ingredientName.setOnClickListener(dislikedIngredientClickedListener);
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * Steps from min to max inclusive, formatting each value with labelFormat but leaving the
     * entry blank once it reaches max. For min 0, max 30 and step 10 this gives formatted labels
     * for 0, 10 and 20 and a blank for 30. If step does not divide the range, max is never hit and
     * no blank is added. Expects a positive step.
     */
    private ArrayList<String> generateLabelsForNutrition(int min, int max, int step, String labelFormat)
    {
        ArrayList<String> labels = new ArrayList<String>();
    
        for(int i=min; i<=max; i+=step)
            if (i >= max)
                labels.add("");
            else
                labels.add(String.format(labelFormat, i));
        
        return labels;
    }
    
    /**
     * Uses the same stepping as the labels so each label has a value at the same index;
     * labelFormat is not used here.
     */
    private ArrayList<String> generateValuesForNutrition(int min, int max, int step, String labelFormat)
    {
        ArrayList<String> values = new ArrayList<String>();
    
        for(int i=min; i<=max; i+=step)
            values.add(String.format("%d", i));
        
        return values;
    }

    /**
     * Builds one label per integer from min to max, ignoring step, so it lines up with the values
     * only when step is 1. Entries below (max-min)/2 insert the less string into labelFormat,
     * entries above it the more string, and the middle entry is blank; for min 0 and max 4 the
     * result is less, less, blank, more, more.
     */
    private ArrayList<String> generateLabelsForTaste(int min, int max, int step, String labelFormat)
    {
        ArrayList<String> labels = new ArrayList<String>();

        String less = getContext().getResources().getString(R.string.less_string);
        String more = getContext().getResources().getString(R.string.more_string);
        
        int middle= (max-min)/2;
    
        for(int i=min; i<=max; i++)
        {
            if (i == middle)
                labels.add("");
            else
                labels.add(String.format(labelFormat, ((i < middle) ? less : more)));
        }
        
        return labels;
    }
    
    /**
     * Values are plain decimal strings stepped from min to max, and the slider reports them back
     * on change.
     */
    private ArrayList<String> generateValuesForTaste(int min, int max, int step, String labelFormat)
    {
        ArrayList<String> values = new ArrayList<String>();
    
        for(int i=min; i<=max; i+=step)
            values.add(String.format("%d", i));
        
        return values;
    }

	@Override
	public int getItemViewType(int position)
	{
	    // When editable, position 1 returns -1, which ListView treats as a type to ignore, so that
	    // row is never handed back as a convertView for another item.
	    if((position == 1) && !readOnlyMode )
	    {
	        //the add ingredient button row is not recycled
	        return -1;
	    }
	    else
	    {
	        // Every other row uses its control type's ordinal, which must stay below
	        // getViewTypeCount.
	        return this.getItem(position).getUiControlType().ordinal();
	    }
	}


    @Override
    public int getViewTypeCount() 
    {
        // One type per control case handled by createViewInstance.
        return 4;
    }
    
    /**
     * Inflates the layout for a control type and stores a matching holder as the view tag; the
     * context must be an Activity. Read-only mode picks readonly layouts for checkbox, header and
     * ingredient rows, and the editable preferences category paints rows white.
     */
    private View createViewInstance(Filter.FilterUiControlType filterUiControlType, ViewGroup parent,
                                    final int position)
    {
        View view = null;
        switch (filterUiControlType)
        {
        case FilterUiControl_Checkbox:
        {
            view = ((Activity)context).getLayoutInflater().inflate( readOnlyMode ? R.layout.filters_checkbox_row_readonly : R.layout.filters_checkbox_row, parent, false);
            CheckBoxItemHolder holder = new CheckBoxItemHolder();
            holder.filterCheckbox = (CheckBox) view.findViewById(R.id.filter_value_item_checkbox);
            view.setTag(holder);
            
            if (filterCategory.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREFERENCES && !readOnlyMode)
                view.setBackgroundColor(android.graphics.Color.WHITE);
            break;
        }
        case FilterUiControl_Slider:
        {
            view = ((Activity)context).getLayoutInflater().inflate(R.layout.filters_slider_row, parent, false);
            SliderItemHolder holder = new SliderItemHolder();
            holder.slider = (FilterDiscreteSeekBar) view.findViewById(R.id.filter_slider);
            view.setTag(holder);

            if (filterCategory.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREFERENCES)
                view.setBackgroundColor(android.graphics.Color.WHITE);

            break;
        }
    
        case FilterUiControl_Unknown:
        {
            view = ((Activity)context).getLayoutInflater().inflate(readOnlyMode? R.layout.filters_section_header_readonly : R.layout.filters_section_header, parent, false);
            SectionHeaderItemHolder holder = new SectionHeaderItemHolder();
            holder.sectionName = (TextView) view.findViewById(R.id.filter_header_text);
            view.setTag(holder);
            break;
        }

        case FilterUiControl_CustomString:
        {
            LayoutInflater layoutInflator = ((Activity)context).getLayoutInflater();
            if((position == 1) && !readOnlyMode)//position of the add button wrapper
            {
                //the first one is the add ingredient button wraper
                view = layoutInflator.inflate(R.layout.filters_add_ingredient_row, parent, false);
            }
            else
            {
                //the other ones look like this
                view = layoutInflator.inflate(readOnlyMode ? R.layout.filters_ingredient_row_readonly : R.layout.filters_ingredient_row, parent, false);

            }

            IngredientItemHolder holder = new IngredientItemHolder();
            holder.ingredientName = (TextView) view.findViewById(R.id.filter_value_ingredient_text);
            view.setTag(holder);

            if (filterCategory.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREFERENCES && !readOnlyMode)
                view.setBackgroundColor(android.graphics.Color.WHITE);

            break;
        }
        default:
            break;
        }
        return view;
    }

	/**
	 * A recycled row is kept only when its holder's viewType matches the item's control type;
	 * otherwise a new row is inflated for it. The item at this position is then bound.
	 */
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
        View rowView = null;
        FilterItemHolderBase filterHolderBase = null;

        //The switch should base on the ui control type from the filter
        //if the ui control type doesn't match use the create a new one
        //if the view is null - create a new one too

        if ( convertView == null)
        {
            rowView = createViewInstance(this.getItem(position).getUiControlType(), parent,  position);
            filterHolderBase = (FilterItemHolderBase) rowView.getTag();
        }
        else
        {
            rowView = convertView;
            filterHolderBase = (FilterItemHolderBase) rowView.getTag();
            if( filterHolderBase.viewType != this.getItem(position).getUiControlType())
            {
               rowView = createViewInstance(this.getItem(position).getUiControlType(), parent,  position);
            }
        }

        bindView(filterHolderBase, this.getItem(position));

		return rowView;
	}
	
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    /**
     * Ignores plain list views and empty or not yet populated lists, then lets the pinned header
     * list reposition its header for the first visible row.
     */
    @Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	    if ((view instanceof PinnedHeaderListView) &&
                (visibleItemCount > 0) &&
                (totalItemCount > 0))    {
	        ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
	    }
	}

    /********************* PINNED HEADER ADAPTER METHODS ****************************/
    //these methods are implemented in this class in order to have access to the FilterSectionsIndexer
    //header states: 0 - gone, 1 - visible, 2 - pushed up
    @Override
    public int getPinnedHeaderState(int position)
    {
        // With no indexer, no items or a negative position, the header is gone (0).
        if(sectionIndexer == null) return 0;
        if (getCount() == 0) return 0;

        if (position < 0) return 0;

        // Returns pushed-up (2) on the last row before the next section starts, for example
        // position 4 when the next section begins at 5; any other row gives visible (1). A
        // next-section position of -1 is taken as having no next section.
        int section = this.getSectionForPosition(position);
        int nextSectionPosition  = getPositionForSection(section + 1);
        if (nextSectionPosition != -1 &&
                position == nextSectionPosition - 1)
        {
            return 2;
        }
        else
        {
	       return 1;
        }
    }

    @Override
    public void configurePinnedHeader(View header, int position)
    {
        // The header may carry no holder on its tag; one is then built from its text view for this
        // call only and not stored. This reads sectionIndexer directly, so it relies on the
        // indexer being set.
        int section = this.getSectionForPosition(position);
        SectionHeaderItemHolder holder = (SectionHeaderItemHolder) header.getTag();
        if(holder == null)
        {
            holder = new SectionHeaderItemHolder();
            holder.sectionName = (TextView) header.findViewById(R.id.filter_header_text);
        }

        holder.sectionName.setText(sectionIndexer.getLabelForSection(section));
    }

    /********************* SECTION INDEXER INTERFACE METHODS ********************/

    @Override
    public Object[] getSections()
    {
        // Each of these delegates to the indexer and answers empty or zero while it is null, which
        // holds outside the editable preferences category.
        return (sectionIndexer == null)? new Object[0] :sectionIndexer.getSections();
    }

    @Override
    public int getPositionForSection(int section)
    {
        return (sectionIndexer == null)? 0:sectionIndexer.getPositionForSection(section);
    }

    @Override
    public int getSectionForPosition(int position)
    {
        return (sectionIndexer == null)? 0: sectionIndexer.getSectionForPosition(position);
    }

    /********************* FILTER DATA EVENT HANDLERS/LISTENERS ***********************/
    FilterDiscreteSeekBar.OnFilterSeekBarChangeListener filterSliderStateChangedListener = new FilterDiscreteSeekBar.OnFilterSeekBarChangeListener() {

        // Stores the slider position as the user value, then decides whether the filter counts as
        // set. Nutrition and other sliders such as prep time are unset at the last position, and
        // taste sliders at (max-min)/2; the listener is told either way.
        @Override
        public void onCurrentValueChanged(FilterDiscreteSeekBar discreteSeekBar, int position, String value, String description) {
            Filter filter = (Filter)discreteSeekBar.getTag();
            filter.setUserValue(position);

            if (filter instanceof Nutrition) {
                //if user set value is max(open ended) then is set should be false
            	if (position == discreteSeekBar.getMaxPos())
            		filter.setIsSet(false);
                else 
                    filter.setIsSet(true); 
            } else if (filter instanceof Taste) {
                Taste tasteFilter = (Taste)filter;
                
                if (filter.getUserValue() == (tasteFilter.getMax()-tasteFilter.getMin())/2)
                    filter.setIsSet(false);
                else
                    filter.setIsSet(true);
            } else {
                filter.setIsSet((position != discreteSeekBar.getMaxPos()));
            }

            if(filterValueOptionChangedListener != null)
                filterValueOptionChangedListener.onFilterValueOptionChanged(filter, filterCategory);
        }
    };

    //Intercept CheckBox change
    CompoundButton.OnCheckedChangeListener checkboxStateChangedListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            // The tag is the filter bound in bindView; a checkbox without one is ignored.
            Filter filter = (Filter)compoundButton.getTag();
            if(filter != null)
            {
                filter.setIsSet(isChecked);

                if(filterValueOptionChangedListener != null)
                    filterValueOptionChangedListener.onFilterValueOptionChanged(filter, filterCategory);
            }
        }
    };//end intercept ckeckbox

    //Intercept dislike clicks
    View.OnClickListener dislikedIngredientClickedListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // The add-button wrapper opens the ingredient dialog, and any other ingredient row is
            // removed when clicked.
            Filter filter = (Filter) view.getTag();
            if (filter != null)
            {
                if(filter == buttonWraperFilter)
                {
                    //the filter is the one that wraps the add dislike button so we will add a dislike in this case
                    addDislikedIngredient();
                }
                else
                {
                    //it is a dislike, so remove it on click
                    removeDislikedIngredient((DislikedIngredient)filter);
                }
            }
        }
    };//end intercept dislike state change

    /**
     * Handed to every IngredientsEditorDialogFragment this adapter shows or reattaches, so the
     * dialog's results come back to this adapter.
     */
    private IngredientsEditorDialogFragment.IngredientsEditorListener editorListener = new IngredientsEditorDialogFragment.IngredientsEditorListener()
    {
        @Override
        public void onIngredientAdded(DislikedIngredient ingredient)
        {
            //User marks dislike from the editor
            insert(ingredient, 2);//because of the add button item
            sectionIndexer =  new FilterSectionsIndexer(FiltersEditorAdapter.this);
            notifyDataSetChanged();

            //save the changes(add it as a disliked filter)
            for(FilterCategory category : ((FilterCategoryCollection)FiltersEditorAdapter.this.filterCategory).getFilterCategories())
            {
                // The adapter's category must be a FilterCategoryCollection; each of its disliked
                // categories gets the ingredient, is saved through the filters repository and is
                // reported to the listener.
                if(category.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DISLIKED)
                {
                    category.addFilter(ingredient);
                    IxlevexApp.getRepoProvider().provideFiltersRepo().saveFilterCategorySettings(category);
                    if(filterValueOptionChangedListener != null)
                        filterValueOptionChangedListener.onFilterValueOptionChanged(ingredient, FiltersEditorAdapter.this.filterCategory);
                }
            }
        }

        @Override
        public void onIngredientRemove(DislikedIngredient ingredient)
        {
            // Removal from the dialog goes through the same path as clicking an ingredient row.
            removeDislikedIngredient(ingredient);
        }
    };

    /**
     * Finds a dialog still registered under the tag that addDislikedIngredient uses, for example
     * one restored by the fragment manager, and points it at this adapter's listener so its
     * results reach this adapter. A context that is not an AppCompatActivity is logged and
     * skipped.
     */
    private void reAttachFragmentDialogListnerIfRequired()
    {
        try
        {
            Fragment fragment = ((AppCompatActivity)context).getSupportFragmentManager().findFragmentByTag("ingredientsEditorDialogFragment");
            if(fragment != null)
            {
                ingredientsEditorDialogFragment = (IngredientsEditorDialogFragment)fragment;
                ingredientsEditorDialogFragment.setEditorListener(editorListener);
            }
        }
        catch(ClassCastException cce)
        {
            Log.d(TAG, "Can't get the fragment manager with this");
        }
    }

    /**
     * Creates the dialog, gives it the listener and a disliked category, and adds it under the tag
     * that reAttachFragmentDialogListnerIfRequired looks for. commitAllowingStateLoss lets the add
     * go through even after the activity saved its state, at the cost that the transaction can be
     * lost on restore.
     */
    private void addDislikedIngredient()
    {
        //show edit dialog
        ingredientsEditorDialogFragment = new IngredientsEditorDialogFragment();
        ingredientsEditorDialogFragment.setEditorListener(editorListener);
        //the dialog gets the disliked category
        for(FilterCategory category : ((FilterCategoryCollection)FiltersEditorAdapter.this.filterCategory).getFilterCategories())
        {
            if(category.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DISLIKED)
            {
                ingredientsEditorDialogFragment.setDislikedFilterCategory(category);
                try
                {
                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction().add(ingredientsEditorDialogFragment, "ingredientsEditorDialogFragment").commitAllowingStateLoss();
                }
                catch(ClassCastException cce)
                {
                    Log.d(TAG, "Can't get the fragment manager with this");
                }
            }
        }

    }

    /**
     * Clears the filter's set state, drops it from the adapter and rebuilds the indexer because
     * later positions shift. It then removes it from each disliked category, saves that category
     * and notifies the listener. Like adding, this needs the adapter's category to be a
     * FilterCategoryCollection.
     */
    private void removeDislikedIngredient(DislikedIngredient ingredient)
    {
        ingredient.setIsSet(false);
        remove(ingredient);
        sectionIndexer = new FilterSectionsIndexer(this);
        notifyDataSetChanged();
        //remove it from the disliked category and save the changes
        for(FilterCategory category : ((FilterCategoryCollection)FiltersEditorAdapter.this.filterCategory).getFilterCategories())
        {
            if(category.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DISLIKED)
            {
                category.getFilters().remove(ingredient);
                IxlevexApp.getRepoProvider().provideFiltersRepo().saveFilterCategorySettings(category);
                if(filterValueOptionChangedListener != null)
                    filterValueOptionChangedListener.onFilterValueOptionChanged(ingredient, FiltersEditorAdapter.this.filterCategory);
            }
        }
    }
}//end filter editor adapter class
