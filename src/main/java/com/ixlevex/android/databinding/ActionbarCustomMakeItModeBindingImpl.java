/*
 * Builds the binding for the custom make-it-mode action bar by looking up its six views once, at
 * construction. The layout has no variables, so the dirty mask only records the initial
 * invalidation, and executeBindings does nothing beyond clearing it.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.android.R;

public class ActionbarCustomMakeItModeBindingImpl extends ActionbarCustomMakeItModeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root
   * AppBarLayout, which is found without an id entry.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionbar_make_it_mode_layout, 1);
    sViewsWithIds.put(R.id.actionbar_make_it_mode_title, 2);
    sViewsWithIds.put(R.id.actionbar_make_it_mode_gallery, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.actionbar_container, 5);
  }

  private long mDirtyFlags = -1L;

  public ActionbarCustomMakeItModeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActionbarCustomMakeItModeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[5], (RecyclerView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2], (AppBarLayout) bindings[0], (Toolbar) bindings[4]
        );
    // Clears the tag that was used to locate the root during mapping.
    this.appBarLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because no variable can become dirty.
      mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
