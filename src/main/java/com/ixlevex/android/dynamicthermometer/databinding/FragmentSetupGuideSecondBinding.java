/*
 * Declares the handles for the second setup-guide layout: the dock image, two indicator images,
 * two plain line views, and the titles beside those lines. The inflate overloads create the
 * layout, optionally inside a parent, and return its binding, while bind wraps an existing view
 * from the same layout. The non-deprecated overloads just pass along DataBindingUtil's default
 * component. Each handle is fixed at construction.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Data binding base for fragment_setup_guide_second: the dock, its indicators and their pointer lines.
 */
public abstract class FragmentSetupGuideSecondBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView connectedIndicator;

  @NonNull
  public final android.widget.ImageView dock;

  @NonNull
  public final android.widget.ImageView powerOnIndicator;

  /**
   * Typed as View rather than a subclass, so any view with this id satisfies the subclass's cast.
   */
  @NonNull
  public final android.view.View resetLine;

  @NonNull
  public final android.widget.TextView resetTitle;

  @NonNull
  public final android.view.View statusLine;

  @NonNull
  public final android.widget.TextView statusLineTitle;

  /**
   * The parameter order must match the cast order in the subclass; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected FragmentSetupGuideSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView connectedIndicator,
      android.widget.ImageView dock,
      android.widget.ImageView powerOnIndicator,
      android.view.View resetLine,
      android.widget.TextView resetTitle,
      android.view.View statusLine,
      android.widget.TextView statusLineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectedIndicator = connectedIndicator;
    this.dock = dock;
    this.powerOnIndicator = powerOnIndicator;
    this.resetLine = resetLine;
    this.resetTitle = resetTitle;
    this.statusLine = statusLine;
    this.statusLineTitle = statusLineTitle;
  }

  @NonNull
  public static FragmentSetupGuideSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component; attachToRoot only matters when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupGuideSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_setup_guide_second and returns the binding for its root.
    return ViewDataBinding.<FragmentSetupGuideSecondBinding>inflateInternal(inflater, R.layout.fragment_setup_guide_second, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent is given and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupGuideSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetupGuideSecondBinding>inflateInternal(inflater, R.layout.fragment_setup_guide_second, null, false, component);
  }

  public static FragmentSetupGuideSecondBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_setup_guide_second, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupGuideSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding looked up for this layout id has this type.
    return (FragmentSetupGuideSecondBinding)bind(component, view, R.layout.fragment_setup_guide_second);
  }
}
