/*
 * Concrete binding for make_it_prep_fragment that fills the thirteen view fields of
 * MakeItPrepFragmentBinding and wires the close button to the handler. The constructor maps the
 * views, creates one click callback with source id 1, and calls invalidateAll, so the first
 * executeBindings attaches that callback to closeButton. A click runs _internalCallbackOnClick,
 * which reads mHandlers at that moment and calls onCloseButtonClick only when a handler is set.
 * mDirtyFlags records pending work, and every method that reads or changes it locks on this.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.fragments.makeit.PrepFragment;
import com.ixlevex.android.generated.callback.OnClickListener;
import com.ixlevex.android.ui.RoundedButton;

public class MakeItPrepFragmentBindingImpl extends MakeItPrepFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 12 come from view ids. Slot 0 is the root, and slot 1 (closeButton) is absent
    // from this table, so mapBindings finds it by its binding tag, which makes 13 slots in all.
    sViewsWithIds.put(R.id.prep_background, 2);
    sViewsWithIds.put(R.id.recipe_title, 3);
    sViewsWithIds.put(R.id.getReadyTitle, 4);
    sViewsWithIds.put(R.id.servingCount, 5);
    sViewsWithIds.put(R.id.servingsText, 6);
    sViewsWithIds.put(R.id.scrollView, 7);
    sViewsWithIds.put(R.id.ingredientsTitle, 8);
    sViewsWithIds.put(R.id.ingredientsContainer, 9);
    sViewsWithIds.put(R.id.toolsTitle, 10);
    sViewsWithIds.put(R.id.toolsContainer, 11);
    sViewsWithIds.put(R.id.start_cooking_button, 12);
  }
  // listeners
  @Nullable
  private final View.OnClickListener mCallback15;

  public MakeItPrepFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private MakeItPrepFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[8]
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[0]
        , (TextView) bindings[3]
        , (NestedScrollView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (RoundedButton) bindings[12]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[10]
        );
    // Clears the tags that located closeButton and the root during mapping; setRootTag then stores
    // this binding on the root.
    this.closeButton.setTag(null);
    this.prepFragmentContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback15 = new OnClickListener(this, 1);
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
    // The only variable id accepted; setHandlers announces the same id through
    // notifyPropertyChanged.
    if (18 == variableId) {
      setHandlers((PrepFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandlers(@Nullable PrepFragment Handlers) {
    this.mHandlers = Handlers;
    synchronized(this) {
      // Sets the handlers bit before listeners are notified and the rebind is scheduled.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    // Schedules executeBindings. Clicks read mHandlers directly, so a new handler takes effect
    // even before this rebind runs.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means a setHandlers call made during this pass sets
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrepFragment handlers = mHandlers;
    // The listener is attached only on full invalidation (0x2). A handlers-only change (0x1) needs
    // no view work, because the callback looks up the handler itself.
    if ((dirtyFlags & 0x2L) != 0) {
      this.closeButton.setOnClickListener(mCallback15);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    PrepFragment handlers = mHandlers;
    boolean handlersJavaLangObjectNull;
    // With a null handler the click is ignored instead of throwing.
    handlersJavaLangObjectNull = (handlers) != (null);
    if (handlersJavaLangObjectNull) {
      handlers.onCloseButtonClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handlers
      flag 1 (0x2L): null
    flag mapping end*/
}
