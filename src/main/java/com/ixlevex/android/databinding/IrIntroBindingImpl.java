/*
 * Binds the intro screen: the view model's paywall flag decorates the start button, its introVideo
 * model feeds the VideoPlayerView, and two taps are routed back to the view model. Three
 * ObservableBoolean values are watched in local slots 0–2 (isPaywallLocked,
 * introVideo.isVideoImageVisible and introVideo.doAutoPlay), and their changes set dirty bits 0x1,
 * 0x2 and 0x4. Replacing the view model sets 0x8 and a full refresh sets 0x10. executeBindings
 * copies and clears the bits, rereads only the values whose masks match, re-registers the observed
 * fields and updates the matching views. Taps go through mCallback87 and mCallback88 into
 * _internalCallbackOnClick, which dispatches on the source id.
 */
package com.ixlevex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IrIntroBindingImpl extends IrIntroBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id map is supplied, so mapBindings fills the four slots from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    /**
     * Attached to btnShowResult as source id 2; mCallback87 sits on the image view as source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    /**
     * -1L marks everything pending until the constructor's invalidateAll sets exactly 0x10.
     */
    private long mDirtyFlags = -1L;

    public IrIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the ImageView, 2 the VideoPlayerView and 3 the
        // start-button TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IrIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three observable slots handled in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (com.ixlevex.android.view.VideoPlayerView) bindings[2]
            );
        this.btnShowResult.setTag(null);
        this.introVideo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so a full refresh rereads all values and also
                // attaches the click listeners and the ripple.
                mDirtyFlags = 0x10L;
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
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.ingredientrecognition.model.IRIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.IRIntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1e, 0x1a, 0x1c and 0x18, so a new view model refreshes
            // everything except the listeners and the ripple, which only bit 0x10 triggers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateRegistration call in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPaywallLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIntroVideoIsVideoImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIntroVideoDoAutoPlay((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPaywallLocked(androidx.databinding.ObservableBoolean ViewModelIsPaywallLocked, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports when set; other ids
        // leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntroVideoIsVideoImageVisible(androidx.databinding.ObservableBoolean ViewModelIntroVideoIsVideoImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntroVideoDoAutoPlay(androidx.databinding.ObservableBoolean ViewModelIntroVideoDoAutoPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        boolean viewModelIsPaywallLockedGet = false;
        androidx.databinding.ObservableBoolean viewModelIntroVideoIsVideoImageVisible = null;
        boolean viewModelIntroVideoIsVideoImageVisibleGet = false;
        com.ixlevex.android.feature.ingredientrecognition.model.IRIntroViewModel viewModel = mViewModel;
        com.ixlevex.android.feature.video.model.VideoUIModel viewModelIntroVideo = null;
        androidx.databinding.ObservableBoolean viewModelIsPaywallLocked = null;
        boolean viewModelIntroVideoDoAutoPlayGet = false;
        androidx.databinding.ObservableBoolean viewModelIntroVideoDoAutoPlay = null;

        // 0x1f covers all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is 0x1 | 0x8 | 0x10, so the paywall flag is reread when it notifies, when
                // the view model is replaced, or on a full refresh.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPaywallLocked
                            viewModelIsPaywallLocked = viewModel.isPaywallLocked();
                        }
                        // This is called even with null, so a null or replaced view model also
                        // releases the listener on the previous field.
                        updateRegistration(0, viewModelIsPaywallLocked);


                        if (viewModelIsPaywallLocked != null) {
                            // read viewModel.isPaywallLocked.get()
                            viewModelIsPaywallLockedGet = viewModelIsPaywallLocked.get();
                        }
                }
                // 0x1e includes both nested bits 0x2 and 0x4, because reading either nested value
                // first needs introVideo. A change to the paywall flag alone (0x1) leaves
                // introVideo null here.
                if ((dirtyFlags & 0x1eL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.introVideo
                            viewModelIntroVideo = viewModel.getIntroVideo();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModelIntroVideo != null) {
                            // read viewModel.introVideo.isVideoImageVisible
                            viewModelIntroVideoIsVideoImageVisible = viewModelIntroVideo.isVideoImageVisible();
                        }
                        // If introVideo is null, the registration is cleared and the visible flag
                        // stays false.
                        updateRegistration(1, viewModelIntroVideoIsVideoImageVisible);


                        if (viewModelIntroVideoIsVideoImageVisible != null) {
                            // read viewModel.introVideo.isVideoImageVisible.get()
                            viewModelIntroVideoIsVideoImageVisibleGet = viewModelIntroVideoIsVideoImageVisible.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModelIntroVideo != null) {
                            // read viewModel.introVideo.doAutoPlay
                            viewModelIntroVideoDoAutoPlay = viewModelIntroVideo.getDoAutoPlay();
                        }
                        // Example: when doAutoPlay notifies, dirtyFlags is 0x4. Masks 0x1f, 0x1e
                        // and 0x1c match, so introVideo and doAutoPlay are reread, while 0x19,
                        // 0x1a and 0x18 do not, leaving setPlayStop as the only view update.
                        updateRegistration(2, viewModelIntroVideoDoAutoPlay);


                        if (viewModelIntroVideoDoAutoPlay != null) {
                            // read viewModel.introVideo.doAutoPlay.get()
                            viewModelIntroVideoDoAutoPlayGet = viewModelIntroVideoDoAutoPlay.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners and the ripple depend on no model value, so they are set only on a
            // full refresh.
            this.btnShowResult.setOnClickListener(mCallback88);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.btnShowResult, com.ixlevex.android.R.drawable.round_rectangle_turcoise, com.ixlevex.android.R.color.teal_thirty_percent_black);
            this.mboundView1.setOnClickListener(mCallback87);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Shows or hides the lock drawable at the start of the button according to the paywall
            // flag; a null view model or null field yields false.
            com.ixlevex.android.view.binding.TextViewBinding.setIsShowDrawableStart(this.btnShowResult, viewModelIsPaywallLockedGet, com.ixlevex.android.R.drawable.ic_lock_white);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // getIntroVideo itself is not observed, so the player receives a different video model
            // only on a pass that has bit 0x8 or 0x10 set.
            this.introVideo.setRecipeVideoModel(viewModelIntroVideo);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.introVideo.setVideoImageVisible(viewModelIntroVideoIsVideoImageVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.introVideo.setPlayStop(viewModelIntroVideoDoAutoPlayGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids match the values given to the two OnClickListener instances in the constructor;
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.ingredientrecognition.model.IRIntroViewModel viewModel = mViewModel;



                // The view model is read at tap time; if it is null, the tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.ingredientrecognition.model.IRIntroViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStartSelected();
                }
                break;
            }
        }
    }
}
