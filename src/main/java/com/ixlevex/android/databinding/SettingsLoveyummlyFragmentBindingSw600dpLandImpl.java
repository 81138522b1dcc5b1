/*
 * Concrete binding for another settings_loveyummly_fragment variant that lacks the share text
 * view, mapping just the root layout and a RecyclerView and passing null for shareAppTextView.
 * setVariable routes the view model's id to setViewModel, which stores the model, marks bit 0x1
 * and requests a rebind. invalidateAll marks bit 0x2 instead. On the next pass executeBindings
 * clears the mask under the object's lock and hands the model's items and click handler to
 * SettingsRecyclerBinding.setShareItems.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsLoveyummlyFragmentBindingSw600dpLandImpl extends SettingsLoveyummlyFragmentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view needs an id lookup here, so only tagged views are collected.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  public SettingsLoveyummlyFragmentBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two bound views: index 0 is the root layout and index 1 the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SettingsLoveyummlyFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Null goes up for shareAppTextView since this layout has no such view.
    super(bindingComponent, root, 0
        , null
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Runs last, after every view field is assigned, so a pass triggered here can reach the list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only when the id matched and the model was stored; a model of another type
    // would throw ClassCastException on the cast.
    boolean variableSet = true;
    // 37 is the binding id of the viewModel variable
    if (37 == variableId) {
      setViewModel((com.ixlevex.android.feature.settings.model.LoveIxlevexViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.LoveIxlevexViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells registered observers the view model changed before the rebind is requested.
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // Nothing is observed, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing here means hasPendingBindings reports false once this pass has begun.
      mDirtyFlags = 0;
    }
    com.ixlevex.android.feature.settings.model.LoveIxlevexViewModel viewModel = mViewModel;
    java.util.List<com.ixlevex.android.feature.settings.model.LoveYummItemViewModel> viewModelItems = null;
    com.ixlevex.android.feature.settings.listener.OnShareTypeSelected viewModelClickHandler = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // Fields are read straight from the model, so later changes to them reach the list
                // only after another setViewModel or invalidateAll.
                if (viewModel != null) {
                    // read viewModel.clickHandler
                    viewModelClickHandler = viewModel.clickHandler;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both null when no model is set, so the list gets null items and a null handler.
        com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setShareItems(this.mboundView1, viewModelItems, viewModelClickHandler);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
