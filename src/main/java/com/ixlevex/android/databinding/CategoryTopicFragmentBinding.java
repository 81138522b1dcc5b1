/*
 * Declares the view references and view-model slot for the category topic fragment layout, plus
 * static inflate and bind entry points. Each factory goes through ViewDataBinding, which builds
 * the concrete binding for category_topic_fragment. The non-deprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones that take it explicitly.
 * Subclasses implement setViewModel and keep mViewModel current.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.CategoryTopicViewModel;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class CategoryTopicFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView actionGoToDiet;

  /**
   * actionbarOverlay, backActionButton, header and titleText are nullable while the other views
   * are not, so callers must null-check these four before use.
   */
  @Nullable
  public final View actionbarOverlay;

  @Nullable
  public final BaseSimpleDraweeView backActionButton;

  @NonNull
  public final AppCompatImageView categoryHeaderImage;

  @NonNull
  public final OverlayRelativeLayout contentFrame;

  @NonNull
  public final RecyclerView gridView;

  @Nullable
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout noRecipesLayout;

  @NonNull
  public final TextView noResultsSubtitle;

  @NonNull
  public final TextView noResultsTitle;

  @NonNull
  public final ProgressBar potAnimation;

  @Nullable
  public final TextView titleText;

  /**
   * getViewModel reads this field and the subclass's setViewModel writes it; it stays null until a
   * view model is set.
   */
  @Bindable
  protected CategoryTopicViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments are stored exactly as passed, with no null checks.
   */
  protected CategoryTopicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionGoToDiet, View actionbarOverlay, BaseSimpleDraweeView backActionButton,
      AppCompatImageView categoryHeaderImage, OverlayRelativeLayout contentFrame,
      RecyclerView gridView, RelativeLayout header, LinearLayout noRecipesLayout,
      TextView noResultsSubtitle, TextView noResultsTitle, ProgressBar potAnimation,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionGoToDiet = actionGoToDiet;
    this.actionbarOverlay = actionbarOverlay;
    this.backActionButton = backActionButton;
    this.categoryHeaderImage = categoryHeaderImage;
    this.contentFrame = contentFrame;
    this.gridView = gridView;
    this.header = header;
    this.noRecipesLayout = noRecipesLayout;
    this.noResultsSubtitle = noResultsSubtitle;
    this.noResultsTitle = noResultsTitle;
    this.potAnimation = potAnimation;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CategoryTopicViewModel viewModel);

  @Nullable
  public CategoryTopicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoryTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. The result comes from
    // ViewDataBinding's lookup by layout id, cast to this type.
    return ViewDataBinding.<CategoryTopicFragmentBinding>inflateInternal(inflater, R.layout.category_topic_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so no layout parameters are derived from one.
    return ViewDataBinding.<CategoryTopicFragmentBinding>inflateInternal(inflater, R.layout.category_topic_fragment, null, false, component);
  }

  @NonNull
  public static CategoryTopicFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryTopicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from category_topic_fragment, because the binding is
    // looked up by that layout id.
    return (CategoryTopicFragmentBinding)bind(component, view, R.layout.category_topic_fragment);
  }
}
