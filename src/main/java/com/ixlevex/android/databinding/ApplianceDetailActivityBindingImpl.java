/*
 * Binds the appliance detail screen. Its only dynamic part is the See All button's click listener,
 * which forwards to the handlers activity. setHandlers stores the activity, sets bit 0x1,
 * announces the change and schedules a rebind. executeBindings then reuses one cached
 * OnClickListenerImpl pointed at the current activity, or installs no listener when the activity
 * is null.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.appliances.ApplianceDetailsActivity;

public class ApplianceDetailActivityBindingImpl extends ApplianceDetailActivityBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slot 0 (the root ScrollView) and slot 1 (the See
   * All button) are found without id entries, which is why their tags are cleared in the
   * constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.settingsButton, 2);
    sViewsWithIds.put(R.id.closeButton, 3);
    sViewsWithIds.put(R.id.scrollViewContainer, 4);
    sViewsWithIds.put(R.id.startButton, 5);
    sViewsWithIds.put(R.id.cancelProgramLabel, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
  }

  /**
   * One listener instance is created lazily and then retargeted on each rebind rather than
   * reallocated.
   */
  private OnClickListenerImpl mHandlersOnSeeAllClickAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1L;

  public ApplianceDetailActivityBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ApplianceDetailActivityBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[7]
        , (ScrollView) bindings[0]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        );
    this.scrollView.setTag(null);
    this.seeAllButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full invalidation and bit 0x1 is a handlers change; the 0x3 checks below
      // react to either.
      mDirtyFlags = 2L;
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
    // Id 19 is the one setHandlers passes to notifyPropertyChanged. Any other id returns false.
    if (19 == variableId) {
      setHandlers((ApplianceDetailsActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandlers(ApplianceDetailsActivity Handlers) {
    this.mHandlers = Handlers;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    ApplianceDetailsActivity handlers = mHandlers;
    View.OnClickListener handlersOnSeeAllClickAndroidViewViewOnClickListener = null;

    // Example: after only setHandlers with a non-null activity, the flags are 0x1, so the cached
    // listener is retargeted and installed on the button.
    if ((dirtyFlags & 0x3L) != 0) {
        // With null handlers the listener stays null, so the setOnClickListener call below removes
        // any earlier listener.
        if (handlers != null) {
          // reuse the cached listener, bound to the current handlers
          handlersOnSeeAllClickAndroidViewViewOnClickListener = (((mHandlersOnSeeAllClickAndroidViewViewOnClickListener == null) ? (mHandlersOnSeeAllClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnSeeAllClickAndroidViewViewOnClickListener).setValue(handlers));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.seeAllButton.setOnClickListener(handlersOnSeeAllClickAndroidViewViewOnClickListener);
    }
  }

  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ApplianceDetailsActivity value;
    public OnClickListenerImpl setValue(ApplianceDetailsActivity value) {
      this.value = value;
      // Returning null for a null value lets the caller install no listener instead of one that
      // would fail when clicked.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Forwards the clicked view to the activity's onSeeAllClick.
      this.value.onSeeAllClick(view);
    }
  }
}
