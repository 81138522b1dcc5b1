/*
 * Concrete binding for the settings_loveyummly_fragment variant that contains the share text view.
 * It maps three views from the inflated tree, keeps the root layout and a RecyclerView, and hands
 * the model's items and click handler to SettingsRecyclerBinding.setShareItems. Pending work is a
 * bitmask guarded by the object's lock: setViewModel sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings takes and clears the mask before applying.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class SettingsLoveyummlyFragmentBindingImpl extends SettingsLoveyummlyFragmentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The share text view has an id but no expression, so it is found through this table and lands
    // in slot 2, after the root in slot 0 and the list in slot 1.
    sViewsWithIds.put(R.id.share_app_text_view, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  public SettingsLoveyummlyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SettingsLoveyummlyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag removes the marker the library placed on the view for locating it during
    // mapping.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks the layout dirty so the first pass calls setShareItems even before any view model is
    // set.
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
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and no field change ever
    // triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing under the lock means a setViewModel during this pass sets a fresh bit
      // and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.ixlevex.android.feature.settings.model.LoveIxlevexViewModel viewModel = mViewModel;
    java.util.List<com.ixlevex.android.feature.settings.model.LoveYummItemViewModel> viewModelItems = null;
    com.ixlevex.android.feature.settings.listener.OnShareTypeSelected viewModelClickHandler = null;

    // Mask 0x3 covers both bits: after setViewModel the flags are 0x1 and 0x1 & 0x3 is 1, so this
    // runs; after invalidateAll, 0x2 & 0x3 is 2 and it runs too.
    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.clickHandler
                    viewModelClickHandler = viewModel.clickHandler;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // With no view model both values stay null, so the list receives null items and a null
        // handler.
        com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setShareItems(this.mboundView1, viewModelItems, viewModelClickHandler);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
