/*
 * Implements the reconnect popup binding, in which the profile picture is the only data-driven
 * view. It maps the layout's views into the base fields and observes the model's profile picture
 * URL field. On each rebind it passes that URL to ImageBinding.setImageUrl together with the
 * avatar_chef drawable. A new model, a change of the URL field, or invalidateAll sets a bit in
 * mDirtyFlags and schedules executeBindings, which clears the bits and reloads the image.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.view.binding.ImageBinding;

public class ReconnectPopupFragmentBindingImpl extends ReconnectPopupFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @NonNull
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These nine ids have no binding expressions and fill bindings slots 2 to 10. The root and the
    // profile picture take slots 0 and 1 through their layout tags.
    sViewsWithIds.put(R.id.alert_close_button, 2);
    sViewsWithIds.put(R.id.alert_message, 3);
    sViewsWithIds.put(R.id.alert_details, 4);
    sViewsWithIds.put(R.id.facebook_button, 5);
    sViewsWithIds.put(R.id.google_button, 6);
    sViewsWithIds.put(R.id.apple_button, 7);
    sViewsWithIds.put(R.id.email_button, 8);
    sViewsWithIds.put(R.id.login_other_user_button, 9);
    sViewsWithIds.put(R.id.terms_privacy, 10);
  }
  /**
   * Bits: 0x1 profile picture URL changed, 0x2 view model set, 0x4 full rebind. The starting value
   * of -1 marks everything dirty until the constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ReconnectPopupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ReconnectPopupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot is reserved, and it holds the profile picture URL field.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.ixlevex.android.ui.RoundedButton) bindings[7]
        , (com.ixlevex.android.ui.RoundedButton) bindings[8]
        , (com.ixlevex.android.ui.RoundedButton) bindings[5]
        , (com.ixlevex.android.ui.RoundedButton) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (com.ixlevex.android.ui.fresco.BaseSimpleDraweeView) bindings[1]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root and the profile picture carry binding tags, so only those two tags are
    // cleared.
    this.mboundView0.setTag(null);
    this.profilePicture.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Each of the three bits passes executeBindings' 0x7 mask, so this forces the image to
      // reload.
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
    // Only id 49 is accepted; any other id returns false.
    if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.settings.model.MyAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.MyAccountViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProfilePictureUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProfilePictureUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfilePictureUrl, int fieldId) {
    // fieldId 0 is the whole-value change an ObservableField reports from set; it marks bit 0x1.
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
      dirtyFlags = mDirtyFlags;
      // Cleared under the lock, so changes made during binding queue another pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelProfilePictureUrlGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelProfilePictureUrl = null;
    com.ixlevex.android.feature.settings.model.MyAccountViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProfilePictureUrl()
                    viewModelProfilePictureUrl = viewModel.getProfilePictureUrl();
                }
                // Registers slot 0, so a later set on the URL calls onFieldChange. A null model
                // registers null and drops the earlier field.
                updateRegistration(0, viewModelProfilePictureUrl);


                if (viewModelProfilePictureUrl != null) {
                    // read viewModel.getProfilePictureUrl().get()
                    viewModelProfilePictureUrlGet = viewModelProfilePictureUrl.get();
                }
        }
        // With a null model or a null field, the image binding receives a null URL alongside
        // avatar_chef.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBinding.setImageUrl(this.profilePicture, viewModelProfilePictureUrlGet, com.ixlevex.android.R.drawable.avatar_chef);
        }
  }
}
