/*
 * Backs the filters menu. It keeps a live subscription to the stored filter preferences, maps each
 * emission into menu rows and replaces the row list on the main thread. On each update it also
 * decides whether the reset-all link shows. Row taps, back and reset taps are forwarded as
 * one-shot events, and a confirmed reset goes straight to the repository.
 */
package com.ixlevex.android.feature.search.model;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.search.listener.OnFilterSelected;
import com.ixlevex.android.feature.search.mapper.FilterPrefsToMenuVMMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FiltersMenuViewModel extends AndroidViewModel implements OnFilterSelected,
    LifecycleObserver {

  private static final String TAG = FiltersMenuViewModel.class.getSimpleName();

  private final SearchRepo searchRepo;
  private final AuthRepo authRepo;

  public final ObservableList<FiltersMenuItemViewModel> filterMenuItems = new ObservableArrayList<>();
  public final SingleLiveEvent<FilterTypeEnum> filterSelection = new SingleLiveEvent<>();

  public final SingleLiveEvent<Void> goBack;
  public final SingleLiveEvent<Void> resetFilter;

  public final CompositeDisposable disposable = new CompositeDisposable();
  public final ObservableBoolean isShowResetFilter;

  /**
   * Kept separately so a repeated ON_CREATE can remove the previous subscription before adding a
   * new one. CompositeDisposable.remove also disposes it, leaving only one live stream.
   */
  private Disposable prefsSubscription;

  public FiltersMenuViewModel(Application application,
      SearchRepo searchRepo, AuthRepo authRepo) {
    super(application);
    this.searchRepo = searchRepo;
    this.authRepo = authRepo;
    this.goBack = new SingleLiveEvent<>();
    this.resetFilter = new SingleLiveEvent<>();
    this.isShowResetFilter = new ObservableBoolean();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void initVmData() {
    YLog.debug(TAG, "initVmData");

    if (prefsSubscription != null) {
      disposable.remove(prefsSubscription);
    }
    disposable.add(prefsSubscription =
        searchRepo.getFiltersPreferences()
            .map(new FilterPrefsToMenuVMMapper(getApplication(), authRepo))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPreferencesReceived,
                e -> YLog.error(TAG, "initVmData:", e))

    );

  }

  /**
   * Replaces rather than appends, so the list always holds exactly the latest mapped rows.
   * Example: if only the dietary row has details, the link stays hidden. If the cuisine row has
   * details, the link appears.
   */
  private void onPreferencesReceived(List<FiltersMenuItemViewModel> items) {
    YLog.debug(TAG, "onPreferencesReceived: " + items.size());
    filterMenuItems.clear();
    filterMenuItems.addAll(items);
    // check if show the reset all
    // dietary preferences are not taken into account
    boolean allDefault = true;
    for (FiltersMenuItemViewModel filter :
        filterMenuItems) {
      if (filter.filterType != FilterTypeEnum.DIETARY_PREFERENCES && filter.isFilterDetails) {
        allDefault = false;
      }
    }
    isShowResetFilter.set(!allDefault);
  }

  public void onBackSelected() {
    goBack.call();
  }

  @Override
  public void onItemSelected(FiltersMenuItemViewModel item) {
    YLog.debug(TAG, "onItemSelected: " + item.filterType);
    // Emits only the tapped row's category.
    filterSelection.setValue(item.filterType);
  }

  public void onResetFilterSelected() {
    resetFilter.call();
  }

  public void onResetFilterConfirmed() {
    // reset all the preferences to default
    searchRepo.resetFilters(false);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Disposes the preference subscription and anything else added to the public composite.
    // Anything added after this point is disposed at once.
    disposable.dispose();
  }
}
