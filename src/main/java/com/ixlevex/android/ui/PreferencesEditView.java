/*
 * Hosts the dietary-preferences editor: it inflates a pinned-header list and, once edit() supplies
 * the "preferences" category collection, builds a PreferencesEditorAdapter whose rows hold the
 * disliked-ingredients category, then diets and allergies (side by side when both exist). Each
 * option toggled in the adapter comes back through filterValueOptionChangedListener, which saves
 * the category through FiltersManager, notifies the FiltersEditorListener and, when online, logs
 * an analytics event and starts a server tastes update. The reset flow shows a confirmation
 * dialog, then clears every filter and the disliked list and runs the same save, notify and server
 * update steps. The hosting Context must be an Activity, and a FragmentActivity wherever the
 * network is checked.
 */
package com.ixlevex.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.adapters.PreferencesEditorAdapter;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.DietaryPreferencesChangedEvent;
import com.ixlevex.android.model.Allergy;
import com.ixlevex.android.model.Diet;
import com.ixlevex.android.model.DislikedIngredient;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.FiltersManager;

import java.util.List;

/*
 * This class handles all the UI actions from the preferences/filter editor, as well as any web service request/response related to them.
 */

public class PreferencesEditView extends LinearLayout {

    private static final String TAG = "PreferencesEditView";

    /**
     * Row view handed to the list as its pinned header; it starts invisible and is re-attached on
     * every adapter rebuild.
     */
    private View pinnedHeader;
    private PreferencesEditorAdapter adapter;
    private PinnedHeaderListView filterValuesList;
    
    /**
     * Set only through edit(), so once non-null it has the id "preferences" and must be a
     * FilterCategoryCollection for updateView() to cast it.
     */
    FilterCategory filterCategory;
    /**
     * Layout id from the view's first styleable attribute; 0 means no custom header row is added
     * to the adapter.
     */
    private int customHeaderLayoutId;
    private FiltersEditorListener editorListener = null;

    /**
     * True from the moment the reset dialog is shown until it is dismissed or a button is pressed;
     * read when building the next dialog to skip its show animation.
     */
    private boolean resetConfirmationOnScreen = false;
    
    /**
     * Callbacks to the host; onFiltersConfigurationChanged fires after each saved option change
     * and after a reset.
     */
    public interface FiltersEditorListener {
        public void onBackButtonClicked();
        public void onResetButtonClicked();
        public void onFiltersConfigurationChanged(FilterCategory filterCategory);
    }
    
    public boolean isResetConfirmationOnScreen() {
		return resetConfirmationOnScreen;
	}

	/**
	 * Setting this to true before the next reset click makes that confirmation dialog appear
	 * without animation.
	 */
	public void setResetConfirmationOnScreen(boolean resetConfirmationOnScreen) {
		this.resetConfirmationOnScreen = resetConfirmationOnScreen;
	}

	public PreferencesEditView(Context context) {
        this(context, null);
    }
    
    public PreferencesEditView(Context context , AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * Every constructor reaches this one, which inflates the layout and reads attributes.
     */
    public PreferencesEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.preferences_editor, this, true);
        
        // The call to updateView() does nothing during construction, because filterCategory is
        // still null until edit() is called.
        setupView(attrs);
        updateView();
    }

    public void setupView(AttributeSet attrs){
    	filterValuesList = (PinnedHeaderListView) findViewById(R.id.filters_value_list);
        // Casts the context to Activity, so the view can only be inflated inside one; the list is
        // passed as parent only for layout params, since attachToRoot is false.
        pinnedHeader = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.preferences_two_columns_header_row,
                filterValuesList,
                false);
        
        pinnedHeader.setVisibility(View.INVISIBLE);

        // attrs may be null when built from code, in which case the attribute default of 0 is
        // kept.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.PreferencesEditView, 0, 0);
        // first attribute of the styleable: optional custom list header layout
        customHeaderLayoutId = a.getResourceId(0, 0);
        a.recycle();
    }
    
    /**
     * Rebuilds the adapter from scratch on each call, so rows added or removed in the category
     * (such as a cleared disliked list) appear only after this runs.
     */
    public void updateView(){
    	if(filterCategory != null) {
            adapter = new PreferencesEditorAdapter(getContext(), filterCategory);
            if(customHeaderLayoutId != 0)
                adapter.addCustomListHeader(customHeaderLayoutId);
            adapter.setFilterValueOptionChangedListener(filterValueOptionChangedListener);
            // Passes null as the anchor for the ingredients editor.
            adapter.setIngredientsEditorAnchor(null);

            // Throws ClassCastException if the category is not a collection; edit() checks only
            // the id.
            FilterCategoryCollection categoryCollection = (FilterCategoryCollection)filterCategory;

            // DisLike
            FilterCategory disLikeIngredientsCategory = categoryCollection.findFilterCategoryById("disliked");
            if(disLikeIngredientsCategory != null)
            {
                adapter.addFilterCategory(disLikeIngredientsCategory);
            }

            // diets   allergies
            FilterCategory dietsCategory = categoryCollection.findFilterCategoryById("diets");
            FilterCategory allergiesCategory = categoryCollection.findFilterCategoryById("allergies");
            // With both categories present they share one two-column row; with only one, it gets
            // its own row; with neither, no row is added.
            if(dietsCategory != null && allergiesCategory != null)
            {
                adapter.addFilterCategoryPair(dietsCategory, allergiesCategory);
            }else if(dietsCategory != null)
            {
                adapter.addFilterCategory(dietsCategory);
            }else if(allergiesCategory != null)
            {
                adapter.addFilterCategory(allergiesCategory);
            }


            filterValuesList.setPinnedHeaderView(pinnedHeader);
            filterValuesList.setOnScrollListener(adapter);

            // Has to be done after the listView is created.
            filterValuesList.setAdapter(adapter);

        }
    }
    
    public void edit(FilterCategory filterCategory) {
        // Accepts only a non-null category whose id is "preferences"; any other input throws and
        // leaves the current state untouched.
        if(filterCategory != null && (filterCategory.getFilterId().equals("preferences")))
            this.filterCategory = filterCategory;
        else
            throw new RuntimeException( "PreferencesEditView - incorrect or null FilterCategory - cannot edit this type of filters." );

        updateView();
    }
    
    /**
     * No-op until edit() has produced an adapter.
     */
    public void maximizeIngredientsEditorWindow() {
        if(adapter != null)
            adapter.maximizeIngredientsEditorWindow();
    }
    
    public FiltersEditorListener getEditorListener() {
        return editorListener;
    }

    public void setEditorListener(FiltersEditorListener editorListener) {
        this.editorListener = editorListener;
    }



    /**
     * Opens the reset confirmation; it reads filterCategory's label, so it must only fire after
     * edit().
     */
    OnClickListener resetButtonListener = new OnClickListener() {


        @Override
        public void onClick(View v) {

            String alertMessage = String.format(getResources().getString(R.string.filter_reset_alert_message), filterCategory.getFilterLabel());

            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
            // The no-animation flag is read before resetConfirmationOnScreen is set to true below,
            // so it is false on a normal first click and true only if the flag was already set.
            builder.setMessage(alertMessage)
                    .setMessageIcon(R.drawable.ic_menu_refresh)
                    .addButton(R.string.filter_reset_button_label, R.string.filter_reset_button_label)
                    .addButton(R.string.filters_reset_cancel_button_label, R.string.filters_reset_cancel_button_label)
                    .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                        @Override
                        public void onDismiss() {
                            resetConfirmationOnScreen = false;
                        }

                        @Override
                        public void onButtonPressed(int resourceButtonPressed) {
                            resetConfirmationOnScreen = false;

                            // Only the reset button acts; the cancel button and dismissal just
                            // clear the on-screen flag.
                            if ( resourceButtonPressed == R.string.filter_reset_button_label )
                            {
                                // The listener is told before values are cleared, so it observes
                                // the pre-reset state.
                                if(editorListener != null)
                                    editorListener.onResetButtonClicked();
                                resetFilterValues();
                            }
                        }
                    }).setNoAnimationOnShow(resetConfirmationOnScreen);

            CustomAlertDialog resetConfirmationDialog = builder.build();

            // Set after build() and before show(), so the flag is true while the dialog is
            // visible.
            resetConfirmationOnScreen = true;
            resetConfirmationDialog.show();
        }
    };
    
    
    /**
     * Unsets every top-level filter and empties the disliked category, then saves, notifies and
     * pushes to the server.
     */
    private void resetFilterValues() {

        ConnectionGuardHelper connectionGuardHelper = ConnectionGuardHelper.getInstance(getContext());
        boolean connected = connectionGuardHelper.isNetworkConnected((FragmentActivity)getContext(), false);
        // filterCategory always has id "preferences", for which needsTastesUpdateOnServer is true,
        // so a reset only proceeds while connected.
        if(connected || !needsTastesUpdateOnServer(filterCategory)) {
            boolean reloadAdapter = false;
            for( Filter filter : filterCategory.getFilters())
            {
                filter.setSet(false);

                // clear disLike
                if(filterCategory instanceof FilterCategoryCollection)
                {
                    List<FilterCategory> categories = ((FilterCategoryCollection)filterCategory).getFilterCategories();
                    for( FilterCategory category : categories)
                    {
                        // The disliked entries are removed rather than unset, so the adapter's
                        // rows no longer match and a rebuild is needed.
                        if(category.getFilterId().equals("disliked") && category.getFilters().size() > 0)
                        {
                            category.getFilters().clear();
                            reloadAdapter = true;
                        }
                    }
                }
            }
            if(editorListener != null)
                editorListener.onFiltersConfigurationChanged(filterCategory);

            // Saves locally before the server request, so the stored settings are already cleared
            // when the update is sent.
            FiltersManager.getInstance(getContext().getApplicationContext()).saveFilterCategorySettings(filterCategory);
            if(ConnectionGuardHelper.getInstance(getContext()).isNetworkConnected((FragmentActivity)getContext(), false))
            {
                if(needsTastesUpdateOnServer(filterCategory))
                    RequestIntentService.startActionUpdateUserTastes(getContext().getApplicationContext(), null);
            }


            // A rebuild is needed only when rows were removed; otherwise redrawing the existing
            // rows shows the unset states.
            if(reloadAdapter) {
                updateView();
            }else {
                filterValuesList.invalidateViews();
            }
        }
    }

    /**
     * Called by the adapter for each toggled option; the filterCategory parameter here is the
     * category the adapter passes, not the field.
     */
    private PreferencesEditorAdapter.OnFilterValueOptionChangedListener filterValueOptionChangedListener =
            new PreferencesEditorAdapter.OnFilterValueOptionChangedListener()
            {

                @Override
                public void onFilterValueOptionChanged(Filter changedFilter, FilterCategory filterCategory)
                {
                    FiltersManager.getInstance(getContext().getApplicationContext()).saveFilterCategorySettings(filterCategory);

                    // Flags recipe lists to refresh automatically, since changed preferences
                    // affect their content.
                    DataInjector.getRepoProvider().provideRecipeListRefreshRepo().enableAutoRefreshFlags();

                    if(editorListener != null)
                        editorListener.onFiltersConfigurationChanged(filterCategory);

                    // Offline changes are still saved and reported to the listener, but no
                    // analytics event or server update is sent.
                    if(ConnectionGuardHelper.getInstance(getContext()).isNetworkConnected((FragmentActivity) getContext(), false))
                    {
                        if(needsTastesUpdateOnServer(filterCategory)) {

                            AnalyticsConstants.ViewType analyticsViewType = AnalyticsConstants.ViewType.SETTINGS_DIETARY_PREFERENCES;

                            // Casts the context to BaseActivity and uses its active view type; the
                            // SETTINGS_DIETARY_PREFERENCES default is kept only if the cast result
                            // is null.
                            BaseActivity baseActivity = (BaseActivity)getContext();
                            if (baseActivity != null) {
                                analyticsViewType = baseActivity.getAnalyticsActiveViewType();
                            }

                            DietaryPreferencesChangedEvent.ChangedPreferenceCategory changedPreferenceCategory = DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Unknown;
                            String valuesList = "";

                            // The change's category follows the filter's subtype; a filter of any
                            // other type keeps Unknown with an empty values list.
                            if (changedFilter instanceof Diet) {
                                changedPreferenceCategory = DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Diet;
                                valuesList = getListOfSetValuesAsString(filterCategory, "diets");
                            } else if (changedFilter instanceof Allergy) {
                                changedPreferenceCategory = DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Allergy;
                                valuesList = getListOfSetValuesAsString(filterCategory, "allergies");
                            } else if (changedFilter instanceof DislikedIngredient) {
                                changedPreferenceCategory = DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient;
                                valuesList = getListOfSetValuesAsString(filterCategory, "disliked");
                            }

                            DietaryPreferencesChangedEvent prefsChangedEvent = new DietaryPreferencesChangedEvent(analyticsViewType);
                            // The filter is already toggled by this point, so set means it was
                            // just added and unset means it was just removed.
                            prefsChangedEvent.setChangeType(changedFilter.isSet() ? DietaryPreferencesChangedEvent.ChangeType.Add : DietaryPreferencesChangedEvent.ChangeType.Remove);
                            prefsChangedEvent.setChangedPreferenceValue(changedFilter.getName());
                            prefsChangedEvent.setChangedPreferenceCategory(changedPreferenceCategory);
                            prefsChangedEvent.setPreferenceCategoryList(valuesList);
                            Analytics.trackEvent(prefsChangedEvent);

                            RequestIntentService.startActionUpdateUserTastes(getContext().getApplicationContext(), null);
                        }

                    }
                }

            };

    /**
     * Reads the editor's filterCategory field and joins the names of set filters in the child
     * category with the given id; for set diets "Vegan" and "Paleo" it returns "Vegan, Paleo", and
     * with none set it returns "".
     */
    private String getListOfSetValuesAsString(FilterCategory updatedCategory, String categoryId) {
        StringBuilder valuesListBuilder = new StringBuilder("");
        boolean addComma = false;
        if(filterCategory instanceof FilterCategoryCollection)
        {
            List<FilterCategory> categories = ((FilterCategoryCollection)filterCategory).getFilterCategories();
            for (FilterCategory category : categories) {
                if ((category.getFilterId().equals(categoryId)) && category.getFilters().size() > 0) {
                    List<Filter> somePrefs = category.getFilters();
                    for (Filter somePref : somePrefs) {
                        if (somePref.isSet()) {
                            // addComma turns true only after the first name is appended, so
                            // separators go between names and never before the first.
                            if (addComma) {
                                valuesListBuilder.append(", ");
                            } else {
                                // Need to set this here so that the first element doesn't get the comma prefixed.
                                addComma = true;
                            }
                            valuesListBuilder.append(somePref.getName());
                        }
                    }
                }
            }
        }
        return valuesListBuilder.toString();
    }

    /**
     * True only for a non-null category whose id is one of the four taste categories; null or any
     * other id returns false.
     */
    private boolean needsTastesUpdateOnServer(FilterCategory updatedCategory) {
        boolean answer = false;

        if (updatedCategory != null)
        {
            String categoryId = updatedCategory.getFilterId();
            if ("preferences".equals(categoryId) || "allergies".equals(categoryId) || "diets".equals(categoryId) || "disliked".equals(categoryId))
                answer = true;
        }
        return answer;
    }

}
