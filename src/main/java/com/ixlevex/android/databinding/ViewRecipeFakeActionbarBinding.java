/*
 * Declares the data-binding type for the recipe screen's fake action bar: seven view fields,
 * including the root RelativeLayout and an AnimationRelativeLayout, which a concrete subclass
 * fills. The static inflate and bind overloads pass this layout's ID to the data binding library,
 * which creates or finds the matching binding. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.AnimationRelativeLayout;

public abstract class ViewRecipeFakeActionbarBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so callers get no widget-specific methods from this field without a
   * cast.
   */
  @NonNull
  public final View actionbarOverlay;

  @NonNull
  public final ImageView backActionButton;

  @NonNull
  public final ImageView collectionActionButton;

  /**
   * The subclass fills this from bindings slot 0, so it refers to the layout's root view.
   */
  @NonNull
  public final RelativeLayout fakeActionbar;

  @NonNull
  public final ImageView shareActionButton;

  @NonNull
  public final ImageView yumBigCircle;

  /**
   * Typed as the app's own AnimationRelativeLayout, so the layout must declare that class for this
   * view or the subclass's cast fails.
   */
  @NonNull
  public final AnimationRelativeLayout yumData;

  /**
   * Protected because only a concrete subclass knows where each view sits; the fields are set in
   * the same order as the parameters.
   */
  protected ViewRecipeFakeActionbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionbarOverlay, ImageView backActionButton,
      ImageView collectionActionButton, RelativeLayout fakeActionbar,
      ImageView shareActionButton, ImageView yumBigCircle,
      AnimationRelativeLayout yumData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarOverlay = actionbarOverlay;
    this.backActionButton = backActionButton;
    this.collectionActionButton = collectionActionButton;
    this.fakeActionbar = fakeActionbar;
    this.shareActionButton = shareActionButton;
    this.yumBigCircle = yumBigCircle;
    this.yumData = yumData;
  }

  @NonNull
  public static ViewRecipeFakeActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeFakeActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_recipe_fake_actionbar and returns the binding that
    // the library pairs with that layout.
    return ViewDataBinding.<ViewRecipeFakeActionbarBinding>inflateInternal(inflater, R.layout.view_recipe_fake_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeFakeActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeFakeActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout params are not resolved against any container.
    return ViewDataBinding.<ViewRecipeFakeActionbarBinding>inflateInternal(inflater, R.layout.view_recipe_fake_actionbar, null, false, component);
  }

  public static ViewRecipeFakeActionbarBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewRecipeFakeActionbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the inherited bind returns.
    return (ViewRecipeFakeActionbarBinding)bind(component, view, R.layout.view_recipe_fake_actionbar);
  }
}
