/*
 * Base binding for the filters editor screen. It holds typed references to the editor's views, two
 * of them as nested bindings for their own layouts, plus two bindable models that a concrete
 * subclass sets and binds. The getters return the models as last stored, and the setters are
 * abstract so the subclass can mark its dirty state and request a rebind. Every static inflate and
 * bind factory resolves to ViewDataBinding with the filters_editor layout, using the default
 * binding component when none is given.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.search.model.EditFilterViewModel;
import com.ixlevex.android.feature.search.model.FiltersMenuViewModel;

public abstract class FiltersEditorBinding extends ViewDataBinding {
  @NonNull
  public final TextView dietaryPreferencesButton;

  @NonNull
  public final View disabledFilter;

  @NonNull
  public final SwitchCompat enableFilterCategory;

  @NonNull
  public final TextView filtersEditorCategoryLabel;

  @NonNull
  public final TextView filtersEditorHeader;

  @NonNull
  public final RecyclerView filtersValueList;

  @NonNull
  public final DietaryPreferencesEmptyBinding noPrefsSet;

  @NonNull
  public final PantryPreferencesBinding pantryReady;

  @NonNull
  public final ImageButton resetFiltersButton;

  @Bindable
  protected FiltersMenuViewModel mMenuViewModel;

  @Bindable
  protected EditFilterViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches; the
   * view arguments are stored as given, without checks.
   */
  protected FiltersEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dietaryPreferencesButton, View disabledFilter,
      SwitchCompat enableFilterCategory, TextView filtersEditorCategoryLabel,
      TextView filtersEditorHeader, RecyclerView filtersValueList,
      DietaryPreferencesEmptyBinding noPrefsSet, PantryPreferencesBinding pantryReady,
      ImageButton resetFiltersButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dietaryPreferencesButton = dietaryPreferencesButton;
    this.disabledFilter = disabledFilter;
    this.enableFilterCategory = enableFilterCategory;
    this.filtersEditorCategoryLabel = filtersEditorCategoryLabel;
    this.filtersEditorHeader = filtersEditorHeader;
    this.filtersValueList = filtersValueList;
    this.noPrefsSet = noPrefsSet;
    this.pantryReady = pantryReady;
    this.resetFiltersButton = resetFiltersButton;
  }

  public abstract void setMenuViewModel(@Nullable FiltersMenuViewModel menuViewModel);

  @Nullable
  public EditFilterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable EditFilterViewModel viewModel);

  @Nullable
  public FiltersMenuViewModel getMenuViewModel() {
    return mMenuViewModel;
  }

  @NonNull
  public static FiltersEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates filters_editor and returns its binding, passing the component
    // through untyped.
    return ViewDataBinding.<FiltersEditorBinding>inflateInternal(inflater, R.layout.filters_editor, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiltersEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent layout params apply and the view is not attached.
    return ViewDataBinding.<FiltersEditorBinding>inflateInternal(inflater, R.layout.filters_editor, null, false, component);
  }

  public static FiltersEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through ViewDataBinding's static bind with this layout id, then casts
    // it to this type.
    return (FiltersEditorBinding)bind(component, view, R.layout.filters_editor);
  }
}
