/*
 * Abstract base for the data-bound list_item_card_activatable_tool layout. It exposes the layout's
 * four views as final fields and holds two bindable variables, an ActivatableTool and an
 * OnActivateClickListener. Their setters are left to a subclass, which also does the binding. The
 * static inflate and bind overloads pass the layout id to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() unless a component is given.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.appliance.model.ActivatableTool;
import com.ixlevex.android.dynamicthermometer.listener.OnActivateClickListener;

public abstract class ListItemCardActivatableToolBinding extends ViewDataBinding {
  @NonNull
  public final TextView activateButton;

  @NonNull
  public final TextView activateDetail;

  @NonNull
  public final ImageView activateImage;

  @NonNull
  public final TextView activateName;

  /**
   * Protected so the subclass setters can write it and its binding code can read it; the getter
   * returns whatever was last set, which is null until a setter runs.
   */
  @Bindable
  protected ActivatableTool mActivatableTool;

  /**
   * Read by the subclass when a click happens; null is allowed and the getter returns it as
   * stored.
   */
  @Bindable
  protected OnActivateClickListener mClickHandler;

  /**
   * _localFieldCount is handed to ViewDataBinding; the four views arrive already looked up, and
   * the constructor only stores them.
   */
  protected ListItemCardActivatableToolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activateButton, TextView activateDetail,
      ImageView activateImage, TextView activateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateButton = activateButton;
    this.activateDetail = activateDetail;
    this.activateImage = activateImage;
    this.activateName = activateName;
  }

  /**
   * A subclass must store the value and schedule a rebind so the views reflect it.
   */
  public abstract void setActivatableTool(@Nullable ActivatableTool activatableTool);

  @Nullable
  public ActivatableTool getActivatableTool() {
    return mActivatableTool;
  }

  public abstract void setClickHandler(@Nullable OnActivateClickListener clickHandler);

  @Nullable
  public OnActivateClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ListItemCardActivatableToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload, which inflates through
    // inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCardActivatableToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_card_activatable_tool into root and returns the binding
    // typed as this class.
    return ViewDataBinding.<ListItemCardActivatableToolBinding>inflateInternal(inflater, R.layout.list_item_card_activatable_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCardActivatableToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the parent-taking form, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCardActivatableToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ListItemCardActivatableToolBinding>inflateInternal(inflater, R.layout.list_item_card_activatable_tool, null, false, component);
  }

  public static ListItemCardActivatableToolBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCardActivatableToolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's bind for this layout id and casts the result to this type.
    return (ListItemCardActivatableToolBinding)bind(component, view, R.layout.list_item_card_activatable_tool);
  }
}
