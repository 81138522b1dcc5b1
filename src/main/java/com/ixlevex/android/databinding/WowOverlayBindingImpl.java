/*
 * Keeps the wow overlay views in step with a WowViewModel through the data binding runtime. Each
 * of the model's four observables (profile picture URL, changing text, title, animation flag) has
 * a local field slot and a dirty bit; the model itself has bit 0x10 and full invalidation bit
 * 0x20. A field change sets its bit through onFieldChange, setViewModel sets 0x10, and both
 * schedule a rebind. executeBindings takes and clears the bits, re-reads and re-registers only the
 * observables whose masks match, then pushes the values into the views through the project's
 * binding helpers.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.onboarding.binding.OnboardingBinding;
import com.ixlevex.android.feature.welcome.WowAnimationView;
import com.ixlevex.android.feature.welcome.WowViewModel;
import com.ixlevex.android.view.binding.ImageBinding;
import com.ixlevex.android.view.binding.TextViewBinding;

public class WowOverlayBindingImpl extends WowOverlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public WowOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 view slots: 0 root RelativeLayout, 1 welcome text, 2 changing text, 3 animation view, 4
    // profile picture.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WowOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observable slots, ids 0 to 3 as used by onFieldChange and
    // updateRegistration.
    super(bindingComponent, root, 4
        , (TextView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        , (WowAnimationView) bindings[3]
    );
    this.changingText.setTag(null);
    this.profilePicture.setTag(null);
    this.welcomeOverlay.setTag(null);
    this.welcomeText.setTag(null);
    this.wowAnimCustomView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x20 is set, but every mask tested in executeBindings contains 0x20, so a full
      // invalidation rereads and rewrites every view.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (49 == variableId) {
      setViewModel((WowViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable WowViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x10 is in every mask, so a new model refreshes all views and moves all four registrations
      // to the new model's observables.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, so each cast matches the observable
    // registered there; unknown slots return false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelProfilePictureUrl((ObservableField<String>) object, fieldId);
      case 1:
        return onChangeViewModelChangingText((ObservableField<Integer>) object, fieldId);
      case 2:
        return onChangeViewModelTitle((ObservableField<Integer>) object, fieldId);
      case 3:
        return onChangeViewModelWowAnimation((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelProfilePictureUrl(
      ObservableField<String> ViewModelProfilePictureUrl,
      int fieldId) {
    // fieldId 0 is the whole-object change an ObservableField reports from set; other property ids
    // leave the bits unchanged and return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelChangingText(
      ObservableField<Integer> ViewModelChangingText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle(
      ObservableField<Integer> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelWowAnimation(ObservableBoolean ViewModelWowAnimation,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Bits set while binding runs survive for the next pass because the copy and clear happen
      // together under the lock.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelProfilePictureUrlGet = null;
    WowViewModel viewModel = mViewModel;
    Integer viewModelChangingTextGet = null;
    boolean viewModelWowAnimationGet = false;
    Integer viewModelTitleGet = null;
    int viewModelTitleGetValue = 0;

    // 0x3f is the union of all six bits, so any pending change enters.
    if ((dirtyFlags & 0x3fL) != 0) {

      // Example: a new profilePictureUrl sets 0x1; 0x1 & 0x31 is nonzero, while the 0x32, 0x38 and
      // 0x34 masks miss it, so only the picture is reread and redrawn.
      if ((dirtyFlags & 0x31L) != 0) {
        // read viewModel.profilePictureUrl
        ObservableField<String> viewModelProfilePictureUrl =
            viewModel != null ? viewModel.profilePictureUrl : null;
        // Moves slot 0's listener to the current observable, or removes it when the model or field
        // is null, so a replaced model's fields stop marking this binding dirty.
        updateRegistration(0, viewModelProfilePictureUrl);
        if (viewModelProfilePictureUrl != null) {
          viewModelProfilePictureUrlGet = viewModelProfilePictureUrl.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        // read viewModel.changingText
        ObservableField<Integer> viewModelChangingText =
            viewModel != null ? viewModel.changingText : null;
        updateRegistration(1, viewModelChangingText);
        if (viewModelChangingText != null) {
          viewModelChangingTextGet = viewModelChangingText.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        // read viewModel.wowAnimation
        ObservableBoolean viewModelWowAnimation =
            viewModel != null ? viewModel.wowAnimation : null;
        updateRegistration(3, viewModelWowAnimation);
        if (viewModelWowAnimation != null) {
          viewModelWowAnimationGet = viewModelWowAnimation.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        // read viewModel.title
        ObservableField<Integer> viewModelTitle = viewModel != null ? viewModel.title : null;
        updateRegistration(2, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleGet = viewModelTitle.get();
        }

        // safeUnbox turns a null Integer into 0, so a missing model or title passes 0 to setText.
        viewModelTitleGetValue = ViewDataBinding.safeUnbox(viewModelTitleGet);
      }
    }
    // The write masks equal the read masks above, so a view is only written with a value read in
    // this same pass.
    if ((dirtyFlags & 0x32L) != 0) {

      OnboardingBinding
          .changeText(this.changingText, viewModelChangingTextGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      ImageBinding
          .setRoundImage(this.profilePicture, viewModelProfilePictureUrlGet, R.drawable.avatar_chef,
              viewModel);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      TextViewBinding
          .setText(this.welcomeText, viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      OnboardingBinding
          .wowAnimation(this.wowAnimCustomView, viewModelWowAnimationGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // Only the model and full invalidation bits trigger this, so field changes never reset the
      // listener; a null model is passed through as is.
      this.wowAnimCustomView.setWowAnimationListener(viewModel);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel.profilePictureUrl
      flag 1 (0x2L): viewModel.changingText
      flag 2 (0x4L): viewModel.title
      flag 3 (0x8L): viewModel.wowAnimation
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
