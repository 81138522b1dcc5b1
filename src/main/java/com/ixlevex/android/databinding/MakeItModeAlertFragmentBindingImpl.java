/*
 * Concrete binding for make_it_mode_alert_fragment that fills the six view fields declared by
 * MakeItModeAlertFragmentBinding. The public constructor calls mapBindings with the id table built
 * in the static block, and the private constructor casts each array slot to its view type.
 * setHandlers only stores the reference and executeBindings only clears the flags, so no view is
 * updated from the handler. mDirtyFlags is the only mutable binding state, and every access to it
 * holds the lock on this.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.fragments.makeit.MakeItModeAlertFragment;
import com.ixlevex.android.ui.MakeItModeButton;

public class MakeItModeAlertFragmentBindingImpl extends MakeItModeAlertFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array. Slot 0 holds the root, so five
    // ids plus the root give the array length of 6 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialogImage, 1);
    sViewsWithIds.put(R.id.alertTitle, 2);
    sViewsWithIds.put(R.id.alertDetails, 3);
    sViewsWithIds.put(R.id.acceptButton, 4);
    sViewsWithIds.put(R.id.declineButton, 5);
  }

  public MakeItModeAlertFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MakeItModeAlertFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, which matches onFieldChange never reporting a change.
    super(bindingComponent, root, 0
        , (MakeItModeButton) bindings[4]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (MakeItModeButton) bindings[5]
        , (ImageView) bindings[1]
        );
    // Removes the tag that marked the root during mapping, before setRootTag stores this binding
    // on the root view.
    this.alertFragmentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is shared with hasPendingBindings and executeBindings, so every read or write
    // holds the lock on this.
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
    // Only variable id 18 is accepted; any other id returns false, so the caller knows this layout
    // has no such variable.
    if (18 == variableId) {
      setHandlers((MakeItModeAlertFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandlers(@Nullable MakeItModeAlertFragment Handlers) {
    this.mHandlers = Handlers;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears pending flags without touching any view. The field starts with all bits set, and
      // the constructor's invalidateAll narrows it to 0x2 before this first runs.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handlers
      flag 1 (0x2L): null
    flag mapping end*/
}
