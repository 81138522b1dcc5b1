/*
 * Connects the email subscriptions dialog's views to an EmailSubscriptionViewModel. It wires three
 * click listeners to the view model's close, done and unsubscribe actions, and passes the view
 * model's subscriptionList to the RecyclerView through
 * SettingsRecyclerBinding.setSubscriptionItems. setViewModel, invalidateAll and list-change events
 * record changes as bits in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock and updates only the views those bits cover. The list is watched in local slot 0, so edits
 * to the list itself trigger a rebind without another setViewModel call.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class EmailSubscriptionsDialogFragmentBindingImpl extends EmailSubscriptionsDialogFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // dialog_title is found by its id rather than by a binding tag, and it is stored at index 5 of
    // the bindings array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.dialog_title, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback106;

  @Nullable
  private final android.view.View.OnClickListener mCallback107;

  @Nullable
  private final android.view.View.OnClickListener mCallback108;

  /**
   * Bits: 0x1 means the subscription list changed, 0x2 the view model was replaced, and 0x4 a full
   * refresh. The field starts with every bit set, and the constructor's invalidateAll cuts it to
   * 0x4.
   */
  private long mDirtyFlags = -1L;

  public EmailSubscriptionsDialogFragmentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array: indices 0 to 4 come from tagged views and index 5 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EmailSubscriptionsDialogFragmentBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (android.widget.ImageButton) bindings[1],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[2]);

    // The binding tags are needed only to map the views, so they are cleared once the views are
    // found.
    this.alertCloseButton.setTag(null);
    this.buttonDone.setTag(null);
    this.buttonUnsubscribe.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);

    // Tags the root so the root view can be mapped back to this binding.
    setRootTag(root);

    // The ids 1, 2 and 3 are the sourceId values that _internalCallbackOnClick switches on; the
    // listeners are built once and reused by every rebind.
    mCallback106 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
    mCallback107 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
    mCallback108 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x4 alone already makes executeBindings redo everything
        // the other bits cover.
        mDirtyFlags = 0x4L;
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
    // 49 is the id this class pairs with setViewModel and notifyPropertyChanged; any other id
    // changes nothing and returns false.
    if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.settings.model.EmailSubscriptionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.EmailSubscriptionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // notifyPropertyChanged informs observers of getViewModel, and requestRebind then
        // schedules executeBindings to apply the new model.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only slot, because the superclass was given a count of 1, and it holds the
        // view model's subscriptionList.
        return onChangeViewModelSubscriptionList((androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSubscriptionList(androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel> ViewModelSubscriptionList, int fieldId) {
    // Only fieldId 0 marks the list dirty; returning true makes the base class schedule a rebind,
    // and false ignores the event.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a change arriving during the view updates
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel> viewModelSubscriptionList = null;
    com.ixlevex.android.feature.settings.model.EmailSubscriptionViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel::subscriptionList
                viewModelSubscriptionList = viewModel.subscriptionList;
            }
            // Re-registering on each pass moves the listener to the current list; with a null view
            // model, the null argument drops the old registration.
            updateRegistration(0, viewModelSubscriptionList);
    }
    // Only a full refresh wires the listeners. For example, a fresh binding given a view model
    // holds 0x4|0x2 = 0x6, so the first pass wires the listeners and the list. A later list edit
    // (0x1) only reruns setSubscriptionItems.
    if ((dirtyFlags & 0x4L) != 0) {

        this.alertCloseButton.setOnClickListener(mCallback106);
        this.buttonDone.setOnClickListener(mCallback107);
        this.buttonUnsubscribe.setOnClickListener(mCallback108);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Receives null for both the list and the view model when no view model is set.
        com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setSubscriptionItems(this.recyclerView, viewModelSubscriptionList, viewModel);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel is read when the click happens, so the current model is used, and a click
        // with no model set does nothing.
        com.ixlevex.android.feature.settings.model.EmailSubscriptionViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onCloseSelected();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.ixlevex.android.feature.settings.model.EmailSubscriptionViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onDoneSelected();
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.ixlevex.android.feature.settings.model.EmailSubscriptionViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onUnsubscribeSelected();
        }
        break;
      }
    }
  }
}
