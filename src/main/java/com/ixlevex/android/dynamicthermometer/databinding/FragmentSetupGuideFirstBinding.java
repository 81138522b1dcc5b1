/*
 * Declares the public view handles for the first setup-guide layout, along with the static entry
 * points that create or attach a binding for it. The inflate overloads inflate
 * fragment_setup_guide_first and return the binding for its root, while bind wraps a view that has
 * already been inflated. The overloads without a component fill in DataBindingUtil's default
 * component and then delegate to the deprecated overloads that take an Object. The four images and
 * four titles are assigned once in the constructor and are then fixed, as public final fields.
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
 * Data binding base for fragment_setup_guide_first: the four parts of the kit and their titles.
 */
public abstract class FragmentSetupGuideFirstBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView batteries;

  @NonNull
  public final android.widget.TextView batteriesTitle;

  @NonNull
  public final android.widget.ImageView dock;

  @NonNull
  public final android.widget.TextView dockTitle;

  @NonNull
  public final android.widget.ImageView heatExtractor;

  @NonNull
  public final android.widget.TextView heatExtractorTitle;

  @NonNull
  public final android.widget.ImageView probe;

  @NonNull
  public final android.widget.TextView probeTitle;

  /**
   * The argument order must match the order of the subclass's casts, since each view is assigned
   * positionally; _localFieldCount goes to ViewDataBinding, which sizes its observer slots from
   * it.
   */
  protected FragmentSetupGuideFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView batteries,
      android.widget.TextView batteriesTitle,
      android.widget.ImageView dock,
      android.widget.TextView dockTitle,
      android.widget.ImageView heatExtractor,
      android.widget.TextView heatExtractorTitle,
      android.widget.ImageView probe,
      android.widget.TextView probeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteries = batteries;
    this.batteriesTitle = batteriesTitle;
    this.dock = dock;
    this.dockTitle = dockTitle;
    this.heatExtractor = heatExtractor;
    this.heatExtractorTitle = heatExtractorTitle;
    this.probe = probe;
    this.probeTitle = probeTitle;
  }

  @NonNull
  public static FragmentSetupGuideFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; when root is null, attachToRoot has no parent to act on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupGuideFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding for the new root,
    // typed through the generic argument.
    return ViewDataBinding.<FragmentSetupGuideFirstBinding>inflateInternal(inflater, R.layout.fragment_setup_guide_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent's layout parameters are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupGuideFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetupGuideFirstBinding>inflateInternal(inflater, R.layout.fragment_setup_guide_first, null, false, component);
  }

  public static FragmentSetupGuideFirstBinding bind(@NonNull View view) {
    // The view must come from fragment_setup_guide_first; the default component is filled in as in
    // the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupGuideFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for this layout id is of this type.
    return (FragmentSetupGuideFirstBinding)bind(component, view, R.layout.fragment_setup_guide_first);
  }
}
