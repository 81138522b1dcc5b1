/*
 * Backs the screen that edits a single filter category. On each resume it reads the stored filter
 * preferences once and hands them, with this view model, to a mapper chosen by the category, which
 * fills the filter items and flags. It then registers itself as the listener of each item. Any
 * change recomputes the reset link and rebuilds and syncs the whole preference set from this view
 * model's state. The enable toggle, reset and edit actions reach the view as observable flags and
 * one-shot events.
 */
package com.ixlevex.android.feature.search.model;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.analytics.SettingsTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.feature.search.model.FiltersPreferences;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.search.mapper.FiltersPreferencesToConnectedVM;
import com.ixlevex.android.feature.search.mapper.FiltersPreferencesToCoursesVM;
import com.ixlevex.android.feature.search.mapper.FiltersPreferencesToCuisineVM;
import com.ixlevex.android.feature.search.mapper.FiltersPreferencesToDietPreviewVM;
import com.ixlevex.android.feature.search.mapper.FiltersPreferencesToGuidedVM;
import com.ixlevex.android.feature.search.mapper.FiltersPreferencesToNutritionVM;
import com.ixlevex.android.feature.search.mapper.FiltersPreferencesToPantryVM;
import com.ixlevex.android.feature.search.mapper.FiltersPreferencesToPrepTimeVM;
import com.ixlevex.android.feature.search.mapper.FiltersPreferencesToTastesVM;
import com.ixlevex.android.feature.search.mapper.FiltersPreferencesToTechniqueVM;
import com.ixlevex.android.feature.search.mapper.UpdateFiltersMapper;
import com.ixlevex.android.feature.search.model.filters.FilterTypeProvider;
import com.ixlevex.android.feature.search.model.filters.OnFilterChangedListener;
import com.ixlevex.android.tracking.AnalyticsConstants;

public class EditFilterViewModel extends AndroidViewModel
    implements LifecycleObserver, OnFilterChangedListener {

  private static final String TAG = EditFilterViewModel.class.getSimpleName();

  private final SearchRepo searchRepo;
  private final SyncAccountUseCase syncRepo;

  /**
   * The category being edited. It picks the mapper that fills this view model and the
   * UpdateFiltersMapper used when saving.
   */
  FilterTypeEnum type;

  /**
   * Visibility flags bound by the layout. In this class, onFilterEnablerSelected sets the
   * dietary-preference ones and checkDefault sets isShowResetFilter.
   */
  public final ObservableBoolean isShowEmptyFilter;
  public final ObservableBoolean isShowFilterDisabled;
  public final ObservableBoolean isShowEditPrefs;
  public final ObservableBoolean isShowEnableFilter;
  public final ObservableBoolean isFilterEnabled;
  public final ObservableBoolean isShowResetFilter;
  public final ObservableBoolean isShowFilters;

  public final ObservableField<String> filterCatTitle;

  /**
   * Filled by the per-category mapper. Each item gets this view model as its change listener once
   * mapping finishes.
   */
  public final ObservableList<FilterTypeProvider> filters;

  public final SingleLiveEvent<Void> editPrefs;

  public final SingleLiveEvent<Void> resetFilter;


  public final ObservableBoolean isPantryPrefs;
  public final SingleLiveEvent<Void> pantryEditPrefs;

  public EditFilterViewModel(Application application,
      SearchRepo searchRepo, SyncAccountUseCase syncRepo, FilterTypeEnum type) {
    super(application);
    this.searchRepo = searchRepo;
    this.syncRepo = syncRepo;
    this.type = type;

    isShowEmptyFilter = new ObservableBoolean();
    isShowFilterDisabled = new ObservableBoolean();
    isShowEditPrefs = new ObservableBoolean();
    isShowEnableFilter = new ObservableBoolean();
    isFilterEnabled = new ObservableBoolean();
    isShowResetFilter = new ObservableBoolean();
    isShowFilters = new ObservableBoolean(true);
    filterCatTitle = new ObservableField<>();

    filters = new ObservableArrayList<>();

    editPrefs = new SingleLiveEvent<>();

    resetFilter = new SingleLiveEvent<>();

    isPantryPrefs = new ObservableBoolean(false);
    pantryEditPrefs = new SingleLiveEvent<>();
  }

  /**
   * Runs on every resume, so returning from another screen re-reads stored values. firstOrError
   * takes only the current emission, and any failure is only logged.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void initFilterType() {
    YLog.debug(TAG, "initFilterType: " + type);
    // get preferences from repo and set correct vm

    searchRepo.getFiltersPreferences().firstOrError().subscribe(
        this::onPreferencesReceived, e -> YLog.error(TAG, "initFilterType:", e)
    );
  }

  /**
   * Toggles the enabled flag and, for dietary preferences only, derives the visible panel. With no
   * items and the filter now on, only the empty message shows. With items, turning it on shows the
   * list and edit link, and turning it off shows the disabled message. Every category then goes
   * through onFilterChanged, so the toggle is saved like any other change.
   */
  public void onFilterEnablerSelected() {
    isFilterEnabled.set(!isFilterEnabled.get());
    if (type == FilterTypeEnum.DIETARY_PREFERENCES) {
      if (filters.isEmpty()) {
        isShowEmptyFilter.set(isFilterEnabled.get());
        isShowFilterDisabled.set(!isFilterEnabled.get());
        isShowFilters.set(false);
        isShowEditPrefs.set(false);
      }else {
        isShowEmptyFilter.set(false);
        isShowFilterDisabled.set(!isFilterEnabled.get());
        isShowFilters.set(isFilterEnabled.get());
        isShowEditPrefs.set(isFilterEnabled.get());
      }
    }
    onFilterChanged();
  }

  public void onPantryEditPreferences(){
    pantryEditPrefs.call();
  }

  public void onResetFilterSelected() {
    resetFilter.call();
  }


  /**
   * The mapper works on this view model directly, so items exist before listeners are attached
   * below. Every current enum value has a case.
   */
  private void onPreferencesReceived(FiltersPreferences preferences) {
    YLog.debug(TAG, "onPreferencesReceived - type :" + type);

    switch (type) {
      case DIETARY_PREFERENCES:
        new FiltersPreferencesToDietPreviewVM(getApplication()).map(preferences, this);
        break;
      case PREP_TIME:
        new FiltersPreferencesToPrepTimeVM(getApplication()).map(preferences, this);
        break;
      case CUISINE:
        new FiltersPreferencesToCuisineVM(getApplication()).map(preferences, this);
        break;
      case COURSE:
        new FiltersPreferencesToCoursesVM(getApplication()).map(preferences, this);
        break;
      case CONNECTED:
        new FiltersPreferencesToConnectedVM(getApplication()).map(preferences, this);
        break;
      case GUIDED:
        new FiltersPreferencesToGuidedVM(getApplication()).map(preferences, this);
        break;
      case NUTRITION:
        new FiltersPreferencesToNutritionVM(getApplication()).map(preferences, this);
        break;
      case TASTE:
        new FiltersPreferencesToTastesVM(getApplication()).map(preferences, this);
        break;
      case TECHNIQUE:
        new FiltersPreferencesToTechniqueVM(getApplication()).map(preferences, this);
        break;
      case PANTRY_READY:
        // The pantry category is also reported to analytics each time it loads, that is, on every
        // resume.
        SettingsTrackingHelper.trackFiltersPanelChanges(AnalyticsConstants.FiltersType.PANTRY_READY);
        new FiltersPreferencesToPantryVM(getApplication()).map(preferences, this);
        break;
      default:
        throw new RuntimeException("Unknown filter type");
    }

    // Attached after mapping so that every item the mapper added notifies this view model.
    for (FilterTypeProvider f : filters) {
      f.setOnFilterChangedListener(this);
    }

    checkDefault();
  }


  /**
   * Takes one emission of the stored preferences and lets UpdateFiltersMapper merge this
   * category's current state into it, then syncs the result. take(1) keeps later emissions from
   * triggering further saves, and failures are only logged.
   */
  private void savePreferences() {
    YLog.debug(TAG, "savePreferences()");
    searchRepo.getFiltersPreferences()
        .take(1)
        .map(prefs -> new UpdateFiltersMapper(type).apply(prefs, this))
        .flatMapCompletable(syncRepo::syncFilters)
        .subscribe(
            () -> YLog.debug(TAG, "savePreferences: onComplete"),
            e -> YLog.error(TAG, "savePreferences:", e)
        );
  }


  /**
   * Only puts the items back to their defaults. Saving and the reset-link update happen only if
   * the items report the change through onFilterChanged.
   */
  public void onResetFilterConfirmed() {
    YLog.debug(TAG, "onResetFilterConfirmed()");

    for (FilterTypeProvider filter : filters) {
      filter.setToDefault();
    }
  }

  @Override
  public void onFilterChanged() {
    YLog.debug(TAG, "onFilterChanged()");
    checkDefault();
    savePreferences();
  }


  /**
   * Example: with three items where only the second differs from its default, propDefault becomes
   * false and the reset link shows. With an empty list it stays true and the link is hidden.
   */
  private void checkDefault() {
    YLog.debug(TAG, "checkDefault()");

    boolean propDefault = true;
    for (FilterTypeProvider filter : filters) {
      if (!filter.isFilterDefault()) {
        propDefault = false;
      }
    }
    // show the Reset link if at least one property is not default
    isShowResetFilter.set(!propDefault);
  }

  public void onEditPreferencesSelected() {
    editPrefs.call();
  }
}
