/*
 * Shows and edits one filter category inside a filters menu: a title, an optional enable switch, a
 * reset button and a pinned-header list backed by a FiltersEditorAdapter. edit() chooses the
 * category, and updateView() rebuilds the controls and the adapter from it. Option changes coming
 * from the adapter are saved through the filters repository, passed to the FiltersEditorListener
 * and turned into SearchFilteredEvent analytics. Dietary preferences are handled apart: their
 * on/off state is kept in shared preferences, and when disabled or empty a lazily inflated
 * placeholder replaces the list. The state of the reset confirmation dialog is tracked so that a
 * re-edit can show it again.
 */
package com.ixlevex.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.FiltersEditorAdapter;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.SearchFilteredEvent;
import com.ixlevex.android.data.feature.filter.FiltersRepoImpl;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;
import com.ixlevex.android.model.Nutrition;

public class FilterEditView extends LinearLayout {

  // Basic UI elements
  private TextView filterCategoryLabel;
  private PinnedHeaderListView filterValuesList;
  private SwitchCompat filterCategoryEnableButton;
  private ImageButton filterResetButton;
  /**
   * Looked up and given its click handler on first use by getEditPreferencesButton; read it
   * through that method, not directly.
   */
  private View editPreferencesButton;
  /**
   * Inflated from a ViewStub on first use by getEmptyPreferencesView; it stays null until then,
   * which resetViewsVisibility relies on.
   */
  private EmptyPreferencesView emptyPreferencesView;
  /**
   * Header view handed to the list on each updateView; it starts invisible and is shown by the
   * list as it scrolls.
   */
  private View pinnedHeader;

  // Alert dialogs
  private CustomAlertDialog resetDialog;

  /**
   * The category on screen; for dietary preferences this is a grouped copy built by edit(), not
   * the object passed in.
   */
  FilterCategory filterCategory;
  private FiltersEditorListener editorListener = null;
  private FiltersRepoImpl filtersRepo;

  /**
   * True while updateView sets the switch programmatically, so the switch callbacks do not treat
   * that as a user toggle.
   */
  private boolean updatingUi = false;
  /**
   * Remembers that the reset confirmation is showing, so edit() can reopen it after the view is
   * rebuilt.
   */
  private boolean resetConfirmationOnScreen = false;

  private FiltersEditorAdapter.OnFilterValueOptionChangedListener filterValueOptionChangedListener =
      new FiltersEditorAdapter.OnFilterValueOptionChangedListener() {
        @Override
        public void onFilterValueOptionChanged(Filter filter, FilterCategory category) {
          // Everything here, including saving to the repository, happens only when an editor
          // listener is attached.
          if (editorListener != null) {
            // Persist the changes
            filtersRepo.saveFilterCategorySettings(category);

            // Notify the listener
            editorListener.onFiltersConfigurationChanged(category);

            // Update Reset button visibility if necessary
              if (category.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREFERENCES) {
                  filterResetButton.setVisibility(category.isAnyFilterSet() ? View.VISIBLE : GONE);
              }

            // Trigger an analytic event
            if (filter.isSet()) {
              sendAnalyticsEvent(filter, category);
            }
          }
        }
      };

  /**
   * The string resource ids double as button ids, which is how onButtonPressed tells the reset
   * button from cancel.
   */
  OnClickListener resetButtonListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      String message = String.format(getResources().getString(R.string.filter_reset_alert_message),
          filterCategory.getFilterLabel());

      CustomAlertDialog.Builder alertBuilder = new CustomAlertDialog.Builder(getContext());
      alertBuilder.setMessage(message)
          .setMessageIcon(R.drawable.reset)
          .addButton(R.string.filter_reset_button_label, R.string.filter_reset_button_label)
          .addButton(R.string.filters_reset_cancel_button_label,
              R.string.filters_reset_cancel_button_label)
          .setDialogListener(new CustomAlertDialog.AlertDialogListener() {

            @Override
            public void onDismiss() {
              // Either way the dialog closes, the flag and reference are cleared so a later edit()
              // does not reopen it.
              resetConfirmationOnScreen = false;
              resetDialog = null;
            }

            @Override
            public void onButtonPressed(int buttonId) {
              resetConfirmationOnScreen = false;
              resetDialog = null;
              if (buttonId == R.string.filter_reset_button_label) {
                if (editorListener != null) {
                  // The outside listener is told before the values are cleared and saved by
                  // resetFilterValues.
                  editorListener.onResetButtonClicked();
                }
                resetFilterValues();
              }
            }
          })
          .setNoAnimationOnShow(resetConfirmationOnScreen);

      resetDialog = alertBuilder.build();
      resetConfirmationOnScreen = true;
      resetDialog.show();
    }
  };

  private CompoundButton.OnCheckedChangeListener onFilterCategoryEnabledChanged = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
          // Guards against setChecked calls made by updateView, which would otherwise write
          // preferences and send analytics.
          if (updatingUi) {
              return;
          }

          // This is an enable/disable switch
          switch (filterCategory.getId()) {
              case FILTER_CATEGORY_ID_PREFERENCES:
                  handleOnPreferencesEnabled(b);
                  break;

              case FILTER_CATEGORY_ID_CONNECTED:
              case FILTER_CATEGORY_ID_GUIDED:
                  handleOnGuidedConnectedSearchEnabled(b);
                  break;
          }
      }
  };


  public FilterEditView(Context context) {
    this(context, null);
  }

  public FilterEditView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FilterEditView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater inflater = (LayoutInflater) getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    inflater.inflate(R.layout.filters_editor, this, true);

    // The repository must be fetched before setupView and updateView, which use it indirectly
    // through listeners and reset logic.
    filtersRepo = IxlevexApp.getRepoProvider().provideFiltersRepo();

    setupView();
    // filterCategory is still null here, so this pass only resets visibility and leaves the list
    // without an adapter.
    updateView();
  }

  public boolean isResetConfirmationOnScreen() {
    return resetConfirmationOnScreen;
  }

  public void setResetConfirmationOnScreen(boolean isOnScreen) {
    resetConfirmationOnScreen = isOnScreen;
  }

  /**
   * Any dismiss callback that clears the flag is undone by restoring the saved value, so a
   * confirmation that was showing can be reopened by edit() later.
   */
  public void dismissResetDialog() {
    if (resetDialog != null) {
      boolean isOnScreen = resetConfirmationOnScreen;
      resetDialog.dismiss();
      resetDialog = null;
      resetConfirmationOnScreen = isOnScreen;
    }
  }

  /**
   * Saves the switch state, redraws the preference placeholder or list, reloads the filter
   * definitions in the repository and sends analytics; the null filter is fine because the
   * preferences case of sendAnalyticsEvent never reads it.
   */
  private void handleOnPreferencesEnabled(boolean isChecked) {
      if (updatingUi)
          return;

      PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
      SharedPreferences.Editor preferencesEditor = preferencesHelper.beginTransaction();
      preferencesHelper.setBoolean("enableDietPreferences", isChecked, preferencesEditor);
      preferencesHelper.endTransaction(preferencesEditor);

      updateDietaryPreferencesUi(isChecked);

      filtersRepo.reloadFiltersDefinitions();
      sendAnalyticsEvent(null, filterCategory);
  }

  private void handleOnGuidedConnectedSearchEnabled(boolean isChecked) {
      // The first filter of the category acts as its on/off flag, so the category must hold at
      // least one filter.
      Filter filter = filterCategory.getFilters().get(0);
      filter.setIsSet(isChecked);

      if (filterValueOptionChangedListener != null) {
          // Going through the option listener saves the category and notifies the editor listener
          // the same way a list row change would.
          filterValueOptionChangedListener.onFilterValueOptionChanged(filter, filterCategory);
      }

      // Trigger an analytic event; the option listener already reports a filter that is set
      if (!filter.isSet()) {
          sendAnalyticsEvent(filter, filterCategory);
      }
  }

  /**
   * Three states: enabled with something set shows the list and the edit button; enabled with
   * nothing set, or disabled, shows the placeholder with matching texts, and only the enabled
   * state offers the edit-preferences link.
   */
  private void updateDietaryPreferencesUi(boolean preferencesEnabled) {
      boolean isPreferenceSet = filterCategory.isAnyFilterSet();
      if (preferencesEnabled) {
          if (isPreferenceSet) {
              filterValuesList.setVisibility(View.VISIBLE);
              // getEmptyPreferencesView inflates the stub if needed, so in the branches below the
              // field is non-null once it has been called.
              if (getEmptyPreferencesView() != null) {
                  emptyPreferencesView.setVisibility(GONE);
                  getEditPreferencesButton().setVisibility(View.VISIBLE);
              }
          } else {
              getEmptyPreferencesView().setVisibility(View.VISIBLE);
              filterValuesList.setVisibility(GONE);

              emptyPreferencesView.showStateDetails(true);
              emptyPreferencesView.setStateDetailsText(R.string.dietary_preferences_state_not_set);
              emptyPreferencesView.setFeatureDetailsText(R.string.dietary_preferences_explanation);
              emptyPreferencesView.showEditPreferencesLink(true);
              getEditPreferencesButton().setVisibility(GONE);
          }
      } else {
          getEmptyPreferencesView().setVisibility(View.VISIBLE);
          filterValuesList.setVisibility(GONE);

          emptyPreferencesView.showStateDetails(true);
          emptyPreferencesView.setStateDetailsText(R.string.dietary_preferences_state_disabled);
          emptyPreferencesView.setFeatureDetailsText(R.string.dietary_preferences_explanation_disabled);
          emptyPreferencesView.showEditPreferencesLink(false);
          getEditPreferencesButton().setVisibility(GONE);
      }
  }

  /**
   * The context must be an Activity, since the pinned header is inflated with the activity's
   * inflater.
   */
  public void setupView() {
    filterResetButton = findViewById(R.id.reset_filters_button);
    filterResetButton.setOnClickListener(resetButtonListener);

    TextView backToFiltersMenuButton = findViewById(R.id.filters_editor_header);
    backToFiltersMenuButton.setOnClickListener(view -> {
      if (editorListener != null)
        editorListener.onBackButtonClicked();
    });

    filterCategoryLabel = findViewById(R.id.filters_editor_category_label);
    filterValuesList = findViewById(R.id.filters_value_list);
    filterCategoryEnableButton = findViewById(R.id.enable_filter_category);
    filterCategoryEnableButton.setOnCheckedChangeListener(onFilterCategoryEnabledChanged);

      pinnedHeader = ((Activity)getContext()).getLayoutInflater()
              .inflate(R.layout.filters_section_header, filterValuesList, false);
      pinnedHeader.setVisibility(INVISIBLE);

  }

  private void resetViewsVisibility() {
    filterCategoryEnableButton.setVisibility(View.GONE);
    // The placeholder is hidden only if it was inflated before, so it is not inflated just to be
    // hidden.
    getEditPreferencesButton().setVisibility(View.GONE);
    if (emptyPreferencesView != null) {
        emptyPreferencesView.setVisibility(View.GONE);
        filterValuesList.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds a new adapter on every call, so row state comes only from filterCategory.
   */
  public void updateView() {
    updatingUi = true;
    boolean isDietaryPreferences = false;

    resetViewsVisibility();

    // Update the Title and Reset button
      if (filterCategory != null) {
          PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
          switch (filterCategory.getId()) {
              case FILTER_CATEGORY_ID_PREFERENCES:
                  filterCategoryEnableButton.setVisibility(View.VISIBLE);
                  // Dietary preferences count as enabled unless they were switched off before.
                  boolean enableFilters = preferencesHelper.getBoolean("enableDietPreferences", true);
                  // This setChecked can fire onCheckedChanged, which returns early because
                  // updatingUi is true.
                  filterCategoryEnableButton.setChecked(enableFilters);

                  updateDietaryPreferencesUi(enableFilters);
                  isDietaryPreferences = true;
                  break;

              case FILTER_CATEGORY_ID_CONNECTED:
              case FILTER_CATEGORY_ID_GUIDED:
                  filterCategoryEnableButton.setVisibility(View.VISIBLE);

                  boolean enabled = (filterCategory.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_CONNECTED) ?
                          preferencesHelper.getBoolean("enableGuidedPreferences", false) :
                          preferencesHelper.getBoolean("enableConnectedPreferences", false);

                  filterCategoryEnableButton.setChecked(enabled);

              // The switch case above falls through to here, which only breaks, so nothing extra
              // runs.
              default:
                  break;
          }

          // Needs filterCategory to be non-null, which the enclosing check ensures.
          updateResetButtonVisibility();

          // Update Title
          filterCategoryLabel.setText(filterCategory.getFilterLabel());

          FiltersEditorAdapter listAdapter = new FiltersEditorAdapter(getContext(),
                  filterCategory,
                  isDietaryPreferences);
          listAdapter.setFilterValueOptionChangedListener(filterValueOptionChangedListener);
          // The parent is cast to View, so this view must sit inside a View parent when updateView
          // runs with a category.
          listAdapter.setIngredientsEditorAnchor((View) getParent());
          filterValuesList.setPinnedHeaderView(pinnedHeader);
          // The adapter also listens to scrolling, which is how the pinned header is kept in step
          // with the list.
          filterValuesList.setOnScrollListener(listAdapter);
          filterValuesList.setAdapter(listAdapter);
      }

      updatingUi = false;
  }

  /**
   * Switchable categories and dietary preferences never show the reset button from here; other
   * categories show it only while at least one filter is set.
   */
  public void updateResetButtonVisibility() {
      boolean shouldHideResetButton =
              filterCategory.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_CONNECTED ||
                              filterCategory.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_GUIDED ||
                              filterCategory.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREFERENCES;

      if (shouldHideResetButton) {
          filterResetButton.setVisibility(View.GONE);
          return;
      }

      filterResetButton.setVisibility(filterCategory.isAnyFilterSet() ? View.VISIBLE : View.GONE);
  }

  /**
   * For dietary preferences the argument must be a FilterCategoryCollection. The view gets a new
   * collection holding, for each inner category with something set, a copy containing only its set
   * filters: inner categories A with two of five filters set and B with none give a collection
   * with one copy of A holding those two filters.
   */
  public void edit(FilterCategory filterCategory) {
    // Dietary Preferences
      if (filterCategory.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_PREFERENCES) {
          FilterCategoryCollection groupedFilter = new FilterCategoryCollection(filterCategory);
          for (FilterCategory innerCategory : ((FilterCategoryCollection) filterCategory).getFilterCategories()) {
              if (innerCategory.isAnyFilterSet()) {
                  FilterCategory viewCategory = new FilterCategory(innerCategory);
                  for (Filter filter : innerCategory.getFilters()) {
                      if (filter.isSet()) {
                          viewCategory.addFilter(filter);
                      }
                  }
                  groupedFilter.addFilterCategory(viewCategory);
              }
          }
          this.filterCategory = groupedFilter;
      } else {
          this.filterCategory = filterCategory;
      }

    updateView();

    // A confirmation open before the re-edit is rebuilt against the new category and shown again
    // without animation.
    if (resetConfirmationOnScreen) {
      resetButtonListener.onClick(filterResetButton);
    }
  }

  public void setEditorListener(FiltersEditorListener editorListener) {
    this.editorListener = editorListener;
  }


  /**
   * Unsets every filter and then notifies the editor listener before saving, the reverse of the
   * option listener's order.
   */
  private void resetFilterValues() {
      boolean notifyAdapter = true;
      for (Filter filter : filterCategory.getFilters()) {
          filter.setIsSet(false);

          // If the category being reset is a collection and its disliked category isn't empty, clear it and rebuild the view.
          if (filterCategory instanceof FilterCategoryCollection) {
              for (FilterCategory innerCategory : ((FilterCategoryCollection) filterCategory).getFilterCategories()) {
                  // The first pass clears any non-empty disliked inner list, so later passes over
                  // the remaining filters find it empty and change nothing.
                  if (innerCategory.getId() == FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DISLIKED && !innerCategory.getFilters().isEmpty()) {
                      innerCategory.getFilters().clear();
                      // Removing rows changes the list shape, so the whole view is rebuilt instead
                      // of only redrawing the visible rows.
                      notifyAdapter = false;
                  }
              }
          }
      }

      if (editorListener != null) {
          editorListener.onFiltersConfigurationChanged(filterCategory);
      }
      filterResetButton.setVisibility(!(filterCategory.isAnyFilterSet()) ? View.GONE : View.VISIBLE);

      // Save changes
      filtersRepo.saveFilterCategorySettings(filterCategory);

    if (!notifyAdapter) {
        updateView();
    } else {
        filterValuesList.invalidateViews();
    }
  }

  private View getEditPreferencesButton() {
    if (editPreferencesButton == null) {
      editPreferencesButton = findViewById(R.id.dietary_preferences_button);
      editPreferencesButton.setOnClickListener(view -> {
        if (editorListener != null) {
          editorListener.onEditDietaryPreferencesClicked();
        }
      });
    }
    return editPreferencesButton;
  }

  /**
   * Needs a current category; if the repository has no category with the same id, nothing changes.
   */
  public void refreshFilters() {
    // Reload filter categories from the repo.
    for (FilterCategory fCat : filtersRepo.getFilterCategories()) {
      if (fCat.getId() == filterCategory.getId()) {
        edit(fCat);
        break;
      }
    }
  }

  /**
   * A ViewStub can be inflated only once, so the inflated view is cached and reused for every
   * later call.
   */
  private View getEmptyPreferencesView() {
    if (emptyPreferencesView == null) {
      ViewStub stub = findViewById(R.id.dietary_preferences_empty_view);
      emptyPreferencesView = (EmptyPreferencesView) stub.inflate();
      emptyPreferencesView.setEditPreferencesLinkOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          if (editorListener != null) {
            editorListener.onEditDietaryPreferencesClicked();
          }
        }
      });
    }
    return emptyPreferencesView;
  }

  /**
   * The filter may be null only for dietary preferences and the two switch categories, whose cases
   * do not read it; course, cuisine, technique, taste and nutrition events need a filter. Ids
   * without a case keep the ALL_FILTERS view type and empty name and value.
   */
  private void sendAnalyticsEvent(Filter filter, FilterCategory filterCategory) {
    String filterName = "";
    String filterValue = "";
    boolean isFilterSet = false;
    AnalyticsConstants.ViewType viewType = AnalyticsConstants.ViewType.ALL_FILTERS;
    PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();

    // For dietary preferences this is replaced by the switch state read in that case below.
    if (filter != null && filter.isSet()) {
        isFilterSet = true;
    }

    switch (filterCategory.getId()) {
        case FILTER_CATEGORY_ID_COURSES:
            viewType = AnalyticsConstants.ViewType.FILTERS_COURSES;
            filterValue = filter.getDescription();
            break;

        case FILTER_CATEGORY_ID_CUISINES:
            viewType = AnalyticsConstants.ViewType.FILTERS_CUISINES;
            filterValue = filter.getDescription();
            break;

        case FILTER_CATEGORY_ID_TECHNIQUES:
            viewType = AnalyticsConstants.ViewType.FILTERS_TECHNIQUES;
            filterValue = filter.getDescription();
            break;

        case FILTER_CATEGORY_ID_CONNECTED:
            viewType = AnalyticsConstants.ViewType.FILTERS_CONNECTED;
            boolean enabled = preferencesHelper.getBoolean("enableGuidedPreferences", false);
            filterValue = enabled ? "on" : "off";
            break;

        case FILTER_CATEGORY_ID_GUIDED:
            viewType = AnalyticsConstants.ViewType.FILTERS_GUIDED;
            enabled = preferencesHelper.getBoolean("enableConnectedPreferences", false);
            filterValue = enabled ? "on" : "off";
            break;

        case FILTER_CATEGORY_ID_PREPTIME:
            viewType = AnalyticsConstants.ViewType.FILTERS_PREP_TIME;
            filterValue = filterCategory.getActiveFiltersDetails(getContext(), 1);
            break;

        case FILTER_CATEGORY_ID_TASTES:
            viewType = AnalyticsConstants.ViewType.FILTERS_TASTES;
            filterName = filter.getName();
            filterValue = String.valueOf(filter.getUserValue());
            break;

        case FILTER_CATEGORY_ID_NUTRITION: {
            viewType = AnalyticsConstants.ViewType.FILTERS_NUTRITION;
            filterName = filter.getName();
            Nutrition nutritionFilter = (Nutrition) filter;
            // Turns the slider position into its real amount: with min 0, user value 3 and step 50
            // the reported amount is 150, formatted by the filter's own label format.
            int convertedValue = nutritionFilter.getMin() + (nutritionFilter.getUserValue() * nutritionFilter.getStep());
            filterValue = String.format(nutritionFilter.getLabelFormat(), convertedValue);
            break;
        }

        case FILTER_CATEGORY_ID_PREFERENCES: {
            viewType = AnalyticsConstants.ViewType.FILTERS_DIETARY_PREFERENCES;
            enabled = preferencesHelper.getBoolean("enableDietPreferences", true);
            isFilterSet = enabled;
            filterValue = enabled ? "on" : "off";
            break;
        }
    }

    // A name set by the taste or nutrition case is kept; ALL_FILTERS events keep an empty name.
    if (TextUtils.isEmpty(filterName) && viewType != AnalyticsConstants.ViewType.ALL_FILTERS) {
        // Use the view type name without its first 10 characters
        filterName = viewType.toString().substring(10);
    }

    SearchFilteredEvent filterEvent = new SearchFilteredEvent(viewType);
    filterEvent.setFilterName(filterName);
    filterEvent.setFilterValue(filterValue);
    filterEvent.setFilterSet(isFilterSet);

    // The view only builds the event; without a listener it is dropped.
    if (editorListener != null) {
        editorListener.onAnalyticsEventReady(filterEvent);
    }
  }

  /*
   * Filters Editor listener
   */

  public interface FiltersEditorListener {
    /**
     * Fired when the editor header is tapped.
     */
    void onBackButtonClicked();

    /**
     * Fired after the user confirms a reset, before the filter values are cleared.
     */
    void onResetButtonClicked();

    /**
     * Fired after option changes from the list or a switch, and after a reset, with the category
     * as the view holds it.
     */
    void onFiltersConfigurationChanged(FilterCategory filterCategory);

    /**
     * Fired from both the edit-preferences button and the link in the empty placeholder.
     */
    void onEditDietaryPreferencesClicked();

    /**
     * Receives each filter analytics event built by this view.
     */
    void onAnalyticsEventReady(SearchFilteredEvent filterEvent);
  }
}
