/*
 * Concrete binding for a settings_loveyummly_fragment variant without the share text view, so it
 * maps only the root layout and a RecyclerView and passes null up for shareAppTextView. Replacing
 * the view model or invalidating everything sets a bit in the dirty mask under the object's lock
 * and requests a rebind. executeBindings then takes and clears the mask and hands the model's
 * items and click handler to SettingsRecyclerBinding.setShareItems.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsLoveyummlyFragmentBindingSw600dpImpl extends SettingsLoveyummlyFragmentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no ids table, mapBindings collects only the tagged views, giving the two entries read
    // in the constructor.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  public SettingsLoveyummlyFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the size of the bindings array here: the root layout and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SettingsLoveyummlyFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // shareAppTextView is passed as null because this layout has no such view, so reads of that
    // field get null on this variant.
    super(bindingComponent, root, 0
        , null
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing the whole mask with bit 0x2 also drops the all-ones value the field starts
        // with, leaving one clear reason for the first pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass was requested and has not yet run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only the view model's id is recognised; any other id leaves the binding untouched and
    // returns false.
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
      // Bit 0x1 is set under the lock so a concurrent executeBindings either sees it now or leaves
      // it for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because no observable fields are tracked, so field changes are always
    // ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and reset together, so bits set later are handled by a later pass.
      mDirtyFlags = 0;
    }
    com.ixlevex.android.feature.settings.model.LoveIxlevexViewModel viewModel = mViewModel;
    java.util.List<com.ixlevex.android.feature.settings.model.LoveYummItemViewModel> viewModelItems = null;
    com.ixlevex.android.feature.settings.listener.OnShareTypeSelected viewModelClickHandler = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both values null, which is still passed on to clear the
                // list's content.
                if (viewModel != null) {
                    // read viewModel.clickHandler
                    viewModelClickHandler = viewModel.clickHandler;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs whenever bit 0x1 or 0x2 was set, for example 0x2 alone after construction.
        com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setShareItems(this.mboundView1, viewModelItems, viewModelClickHandler);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
