/*
 * Declares the data-binding type for the directions header layout: four view fields that a
 * concrete subclass fills in, plus static factories. Each factory ends in
 * ViewDataBinding.inflateInternal or the inherited bind with this layout's ID, and the data
 * binding library uses that ID to create or find the matching concrete binding. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(), so the only difference between
 * the forms is which component is used.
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

public abstract class ViewRecipeDirectionsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView directionTime;

  @NonNull
  public final TextView directionTitle;

  @NonNull
  public final ImageView directionsConnectedFork;

  @NonNull
  public final RelativeLayout directionsLayoutLine1;

  /**
   * Protected because only a concrete subclass can supply the views. _localFieldCount goes to the
   * superclass, which uses it to size its tracking of observed fields.
   */
  protected ViewRecipeDirectionsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView directionTime, TextView directionTitle,
      ImageView directionsConnectedFork, RelativeLayout directionsLayoutLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directionTime = directionTime;
    this.directionTitle = directionTitle;
    this.directionsConnectedFork = directionsConnectedFork;
    this.directionsLayoutLine1 = directionsLayoutLine1;
  }

  @NonNull
  public static ViewRecipeDirectionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeDirectionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_recipe_directions_header and returns the binding that
    // the library pairs with that layout.
    return ViewDataBinding.<ViewRecipeDirectionsHeaderBinding>inflateInternal(inflater, R.layout.view_recipe_directions_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeDirectionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attaching, so the returned binding's
    // root is the header itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeDirectionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ViewRecipeDirectionsHeaderBinding>inflateInternal(inflater, R.layout.view_recipe_directions_header, null, false, component);
  }

  public static ViewRecipeDirectionsHeaderBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewRecipeDirectionsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type, so the cast narrows it to this
    // class.
    return (ViewRecipeDirectionsHeaderBinding)bind(component, view, R.layout.view_recipe_directions_header);
  }
}
