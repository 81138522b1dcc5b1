/*
 * Abstract data-binding holder for the activity_bottom_nav layout: a LinearLayout container
 * holding a FragmentContainerView host and a BottomNavigationView. No bindable variable is
 * declared, so callers use the three view fields directly. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent(), and every inflate and bind path ends at
 * ViewDataBinding with this layout's id.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.R;

@SuppressWarnings("unchecked")
public abstract class ActivityBottomNavBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final LinearLayout parentContainer;

  /**
   * The views arrive already found in the inflated hierarchy; parentContainer is the binding root.
   */
  protected ActivityBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, FragmentContainerView navHostContainer,
      LinearLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.navHostContainer = navHostContainer;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static ActivityBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in only the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates this layout and creates the binding that matches its id.
    return ViewDataBinding.<ActivityBottomNavBinding>inflateInternal(inflater, R.layout.activity_bottom_nav, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, as for an activity's content view built before it is attached.
    return ViewDataBinding.<ActivityBottomNavBinding>inflateInternal(inflater, R.layout.activity_bottom_nav, null, false, component);
  }

  public static ActivityBottomNavBinding bind(@NonNull View view) {
    // Wraps an already inflated hierarchy, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBottomNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an activity_bottom_nav layout.
    return (ActivityBottomNavBinding)bind(component, view, R.layout.activity_bottom_nav);
  }
}
