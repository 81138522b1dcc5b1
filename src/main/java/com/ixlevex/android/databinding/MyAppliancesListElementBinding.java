/*
 * Holds final references to the seven views of the my_appliances_list_element layout. Static
 * factories either inflate that layout or attach to a view already inflated from it, and return
 * the concrete binding that the data binding library creates for the layout.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public abstract class MyAppliancesListElementBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionContainer;

  @NonNull
  public final ImageView applianceImageView;

  @NonNull
  public final TextView applianceState;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView startCookingButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * A subclass passes in the views it located and its count of observable slots; each field is
   * assigned once here and never changes.
   */
  protected MyAppliancesListElementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionContainer, ImageView applianceImageView,
      TextView applianceState, TextView descriptionTextView, ImageView loadingImage,
      TextView startCookingButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.applianceImageView = applianceImageView;
    this.applianceState = applianceState;
    this.descriptionTextView = descriptionTextView;
    this.loadingImage = loadingImage;
    this.startCookingButton = startCookingButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static MyAppliancesListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAppliancesListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<MyAppliancesListElementBinding>inflateInternal(inflater, R.layout.my_appliances_list_element, root, attachToRoot, component);
  }

  @NonNull
  public static MyAppliancesListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAppliancesListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout parameters are applied
    // to the root view.
    return ViewDataBinding.<MyAppliancesListElementBinding>inflateInternal(inflater, R.layout.my_appliances_list_element, null, false, component);
  }

  public static MyAppliancesListElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAppliancesListElementBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view, checked against the my_appliances_list_element
    // layout id; the result is cast to this type.
    return (MyAppliancesListElementBinding)bind(component, view, R.layout.my_appliances_list_element);
  }
}
