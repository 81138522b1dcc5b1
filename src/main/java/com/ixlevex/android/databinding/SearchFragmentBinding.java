/*
 * Declares the data-binding holder for the search_fragment layout: twenty-one public fields filled
 * by the constructor, plus two bindable model slots. The class is abstract, so a subclass
 * implements setViewModel and setToolbarViewModel, while the getters here read the protected
 * fields. Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the search_fragment layout id. When the caller gives no component, DataBindingUtil's
 * default component is passed.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.search.model.SearchToolbarViewModel;
import com.ixlevex.android.feature.search.model.SearchViewModel;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionbarSearchText;

  @NonNull
  public final ImageView closeFilters;

  @NonNull
  public final TextView countFiltersLabel;

  @NonNull
  public final TextView countFiltersValue;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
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
  public final RecyclerView homeGridview;

  @NonNull
  public final TextView noResultsSubtitle;

  @NonNull
  public final TextView noResultsTitle;

  @NonNull
  public final LinearLayout noSearchResults;

  @NonNull
  public final OverlayRelativeLayout overlay;

  /**
   * A binding object rather than a View, so its own fields and getRoot give access to the views
   * inside it. pantryUpdatePrompt below is the same kind of field.
   */
  @NonNull
  public final PantryReadyPromptLayoutBinding pantryReadyPrompt;

  @NonNull
  public final FrameLayout pantryReadyPromptContainer;

  @NonNull
  public final UpdatePantryPromptLayoutBinding pantryUpdatePrompt;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final MotionLayout searchContent;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Bindable slots read by getViewModel and getToolbarViewModel. Both stay null until something
   * assigns them.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  @Bindable
  protected SearchToolbarViewModel mToolbarViewModel;

  /**
   * Only stores what it is given: the caller resolves the views, and the first three arguments go
   * straight to ViewDataBinding.
   */
  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionbarSearchText, ImageView closeFilters, TextView countFiltersLabel,
      TextView countFiltersValue, View countResultsBackground, TextView countSearchLabel,
      TextView countSearchValue, ImageView filterIcon, TextView filterLabel,
      RecyclerView homeGridview, TextView noResultsSubtitle, TextView noResultsTitle,
      LinearLayout noSearchResults, OverlayRelativeLayout overlay,
      PantryReadyPromptLayoutBinding pantryReadyPrompt,
      FrameLayout pantryReadyPromptContainer, UpdatePantryPromptLayoutBinding pantryUpdatePrompt,
      ProgressBar potAnimation, MotionLayout searchContent, Toolbar searchToolbar,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarSearchText = actionbarSearchText;
    this.closeFilters = closeFilters;
    this.countFiltersLabel = countFiltersLabel;
    this.countFiltersValue = countFiltersValue;
    this.countResultsBackground = countResultsBackground;
    this.countSearchLabel = countSearchLabel;
    this.countSearchValue = countSearchValue;
    this.filterIcon = filterIcon;
    this.filterLabel = filterLabel;
    this.homeGridview = homeGridview;
    this.noResultsSubtitle = noResultsSubtitle;
    this.noResultsTitle = noResultsTitle;
    this.noSearchResults = noSearchResults;
    this.overlay = overlay;
    this.pantryReadyPrompt = pantryReadyPrompt;
    this.pantryReadyPromptContainer = pantryReadyPromptContainer;
    this.pantryUpdatePrompt = pantryUpdatePrompt;
    this.potAnimation = potAnimation;
    this.searchContent = searchContent;
    this.searchToolbar = searchToolbar;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and applied. Null is accepted.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setToolbarViewModel(@Nullable SearchToolbarViewModel toolbarViewModel);

  @Nullable
  public SearchToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent(), which is
   * whatever default was set there and may be null.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates search_fragment into parent, attaching only if attachToParent is
   * true, and returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and no attachment.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind picks the binding from the layout id given here. The cast assumes view is
   * the root of a search_fragment layout.
   */
  @Deprecated
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentBinding)bind(component, view, R.layout.search_fragment);
  }
}
