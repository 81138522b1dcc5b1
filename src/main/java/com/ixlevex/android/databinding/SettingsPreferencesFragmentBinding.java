/*
 * Declares the typed handle for the settings_preferences_fragment layout. It holds final
 * references to nine views from that layout and a bindable SettingsDietaryViewModel. Its static
 * factories either inflate the layout or wrap a view that is already inflated. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.settings_preferences_fragment, and the object the library returns is cast to this type.
 * The model can only be written through the abstract setDietaryModel, which a subclass implements
 * to store the value and schedule a rebind.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.SettingsDietaryViewModel;

public abstract class SettingsPreferencesFragmentBinding extends ViewDataBinding {
  /**
   * Stores the view references that a subclass has already looked up. _localFieldCount goes to
   * ViewDataBinding and sizes its table of observed fields, so it must cover every slot the
   * subclass later registers.
   */
  protected SettingsPreferencesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cuisinesHeaderText, TextView filterHeaderText, TextView filterValueIngredientText,
      RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4,
      RecyclerView recyclerView5, TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cuisinesHeaderText = cuisinesHeaderText;
    this.filterHeaderText = filterHeaderText;
    this.filterValueIngredientText = filterValueIngredientText;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.recyclerView5 = recyclerView5;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setDietaryModel(@Nullable SettingsDietaryViewModel dietaryModel);

  /**
   * Reads the field directly, so it returns the last value stored by setDietaryModel, or null
   * before the first call, and it triggers no binding work.
   */
  @Nullable
  public SettingsDietaryViewModel getDietaryModel() {
    return mDietaryModel;
  }

  @NonNull
  public final TextView cuisinesHeaderText;

  @NonNull
  public final TextView filterHeaderText;

  @NonNull
  public final TextView filterValueIngredientText;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RecyclerView recyclerView5;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @Bindable
  protected SettingsDietaryViewModel mDietaryModel;

  /**
   * Inflates the view hierarchy represented by {@code settings_preferences_fragment.xml}.
   */
  @NonNull
  public static SettingsPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which is null unless
    // one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy represented by {@code settings_preferences_fragment.xml}.
   */
  @NonNull
  public static SettingsPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the caller must add
    // the returned root view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy represented by {@code settings_preferences_fragment.xml}.
   */
  @Deprecated
  @NonNull
  public static SettingsPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds because the resource id passed is this layout's own.
    return (SettingsPreferencesFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_preferences_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates the view hierarchy represented by {@code settings_preferences_fragment.xml}.
   */
  @Deprecated
  @NonNull
  public static SettingsPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not resolved against a container.
    return (SettingsPreferencesFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_preferences_fragment, null, false, component);
  }

  public static SettingsPreferencesFragmentBinding bind(@NonNull View view) {
    // The view must be the root of settings_preferences_fragment; the library checks its tag
    // against this layout before a binding is returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the given root view using the provided binding component, and returns
   * an instance of the binding.
   *
   * @param view The root view of the layout.
   * @param bindingComponent The binding component to use.
   * @return The instance of the binding.
   */
  @Deprecated
  public static SettingsPreferencesFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to ViewDataBinding.bind with this layout's id, so the result can be cast to this
    // type.
    return (SettingsPreferencesFragmentBinding)bind(bindingComponent, view, R.layout.settings_preferences_fragment);
  }
}
