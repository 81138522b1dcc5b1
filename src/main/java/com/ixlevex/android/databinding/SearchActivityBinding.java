/*
 * Holds typed references to the views of the search_activity layout, plus the SearchViewModel it
 * binds, so activity code can reach widgets without looking them up by id. A concrete subclass
 * locates the views in the inflated tree and passes them to the protected constructor, which
 * stores them in final fields that never change afterwards. Two fields are bindings of included
 * layouts rather than views, so the views inside them are reached through their own fields.
 * Callers get an instance from a static inflate or bind method and then supply the model through
 * setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.search.model.SearchViewModel;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionbarSearchText;

  @NonNull
  public final ImageView closeFilters;

  @NonNull
  public final OverlayRelativeLayout contentFrame;

  @NonNull
  public final TextView countFiltersLabel;

  @NonNull
  public final TextView countFiltersValue;

  @NonNull
  public final View countResultsBackground;

  @NonNull
  public final TextView countSearchLabel;

  @NonNull
  public final TextView countSearchValue;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final LockableGridView homeGridview;

  @NonNull
  public final FloatingActionButton ingredientRecognitionFab;

  @NonNull
  public final TextView noResultsSubtitle;

  @NonNull
  public final TextView noResultsTitle;

  @NonNull
  public final LinearLayout noSearchResults;

  /**
   * Binding object of an included layout rather than a single view; the prompt's inner views are
   * reached through its fields.
   */
  @NonNull
  public final PantryReadyPromptLayoutBinding pantryReadyPrompt;

  @NonNull
  public final FrameLayout pantryReadyPromptContainer;

  /**
   * Also the binding of an included layout, reached the same way as pantryReadyPrompt.
   */
  @NonNull
  public final UpdatePantryPromptLayoutBinding pantryUpdatePrompt;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final MotionLayout searchContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds whatever model was last supplied, and is null until then; being bindable gives it a
   * binding id that change notifications refer to.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Called only by a subclass that has already found each view; the local field count goes to the
   * base class, which uses it for observed fields.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionbarSearchText, ImageView closeFilters, OverlayRelativeLayout contentFrame,
      TextView countFiltersLabel, TextView countFiltersValue, View countResultsBackground,
      TextView countSearchLabel, TextView countSearchValue, ImageView filterIcon,
      TextView filterLabel, LockableGridView homeGridview,
      FloatingActionButton ingredientRecognitionFab, TextView noResultsSubtitle,
      TextView noResultsTitle, LinearLayout noSearchResults,
      PantryReadyPromptLayoutBinding pantryReadyPrompt, FrameLayout pantryReadyPromptContainer,
      UpdatePantryPromptLayoutBinding pantryUpdatePrompt, ProgressBar potAnimation,
      MotionLayout searchContent, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarSearchText = actionbarSearchText;
    this.closeFilters = closeFilters;
    this.contentFrame = contentFrame;
    this.countFiltersLabel = countFiltersLabel;
    this.countFiltersValue = countFiltersValue;
    this.countResultsBackground = countResultsBackground;
    this.countSearchLabel = countSearchLabel;
    this.countSearchValue = countSearchValue;
    this.filterIcon = filterIcon;
    this.filterLabel = filterLabel;
    this.homeGridview = homeGridview;
    this.ingredientRecognitionFab = ingredientRecognitionFab;
    this.noResultsSubtitle = noResultsSubtitle;
    this.noResultsTitle = noResultsTitle;
    this.noSearchResults = noSearchResults;
    this.pantryReadyPrompt = pantryReadyPrompt;
    this.pantryReadyPromptContainer = pantryReadyPromptContainer;
    this.pantryUpdatePrompt = pantryUpdatePrompt;
    this.potAnimation = potAnimation;
    this.searchContent = searchContent;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(SearchViewModel viewModel);

  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  public static SearchActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component; with attachToRoot false, root only supplies layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The base class inflates search_activity and builds the matching concrete binding; component
    // supplies instances for any non-static binding adapters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, component);
  }

  public static SearchActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root is detached and has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_activity, null, false, component);
  }

  public static SearchActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(View view, Object component) {
    // The base bind returns the general binding type, hence the cast; the view is expected to come
    // from search_activity.
    return (SearchActivityBinding)bind(component, view, R.layout.search_activity);
  }
}
