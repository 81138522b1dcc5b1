/*
 * Binds one video grid cell: a category label, an image, source and title texts, and an embedded
 * VideoPlayerView driven by the view model's video model. Besides the setter bits, it observes two
 * ObservableBooleans inside the video model through local slots 0 and 1. A change to either one
 * calls onFieldChange, which sets that slot's dirty bit and triggers a rebind. That rebind touches
 * only the player call that depends on the changed value. executeBindings copies the bits,
 * re-reads only the inputs whose masks match, and re-registers the observed fields whenever the
 * video model may have changed. Two click callbacks, source ids 1 and 2, route player taps and
 * source taps to the handler.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class GridItemVideoBindingImpl extends GridItemVideoBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 doAutoPlay changed, 0x2 isVideoImageVisible changed, 0x4 handler, 0x8 view model,
     * 0x10 full refresh.
     */
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 1, attached to the player's tap listener on a full refresh. It leads to
     * onItemSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback198;
    /**
     * Source id 2, attached to the source text on a full refresh. It leads to
     * onRecipeSourceSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback199;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is found by id, at index 6. Indices 0 to 5 are the tagged views that
        // receive bindings.
        sViewsWithIds.put(R.id.verticalGuideline, 6);
    }

    public GridItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GridItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local slots: slot 0 holds doAutoPlay and slot 1 holds isVideoImageVisible,
        // as registered in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (com.ixlevex.android.view.VideoPlayerView) bindings[2]
                );
        this.itemCategory.setTag(null);
        this.itemImage1.setTag(null);
        this.itemSource.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoPlayerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback198 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback199 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask that executeBindings tests (0x1b, 0x18, 0x10, 0x19,
                // 0x1a), so one full pass reads and sets everything.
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
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipeslist.model.VideoItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Handler bit 0x4 is in none of the masks in executeBindings, so a new handler changes
            // no view. The callbacks read mHandler at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.VideoItemUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 selects the text and image branch (0x18) and both player-state branches (0x19,
            // 0x1a), because a new view model may bring a new video model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoModelDoAutoPlay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelVideoModelIsVideoImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoModelDoAutoPlay(androidx.databinding.ObservableBoolean ViewModelVideoModelDoAutoPlay, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object change that an ObservableBoolean reports, sets the
            // flag. Any other id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVideoModelIsVideoImageVisible(androidx.databinding.ObservableBoolean ViewModelVideoModelIsVideoImageVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        boolean viewModelVideoModelDoAutoPlayGet = false;
        boolean viewModelShowCategoryLabel = false;
        com.ixlevex.android.feature.recipeslist.model.VideoItemUI viewModel = mViewModel;
        java.lang.String viewModelTitleText = null;
        java.lang.String viewModelResizableImageUrl = null;
        java.lang.String viewModelRecipeSourceFilter = null;
        com.ixlevex.android.feature.video.model.VideoUIModel viewModelVideoModel = null;
        androidx.databinding.ObservableBoolean viewModelVideoModelIsVideoImageVisible = null;
        java.lang.String viewModelSourceDisplayName = null;
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
        boolean viewModelVideoModelIsVideoImageVisibleGet = false;
        int viewModelImageDefaultRes = 0;
        androidx.databinding.ObservableBoolean viewModelVideoModelDoAutoPlay = null;

        // 0x1b is the union of the view-model, full-refresh and both observable bits, so a
        // handler-only change (0x4) skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: a doAutoPlay change alone leaves bit 0x1, and 0x1 & 0x18 is zero. These
            // getters are not called, and the texts below are not touched either.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                        // read viewModel.showCategoryLabel
                        viewModelShowCategoryLabel = viewModel.isShowCategoryLabel();
                        // read viewModel.sourceDisplayName
                        viewModelSourceDisplayName = viewModel.getSourceDisplayName();
                        // read viewModel.resizableImageUrl
                        viewModelResizableImageUrl = viewModel.getResizableImageUrl();
                        // read viewModel.imageDefaultRes
                        viewModelImageDefaultRes = viewModel.getImageDefaultRes();
                        // read viewModel.recipeSourceFilter
                        viewModelRecipeSourceFilter = viewModel.getRecipeSourceFilter();
                    }
            }

            // The video model is read for any bit in 0x1b, because both observable branches below
            // need it even when only one observable fired.
            if (viewModel != null) {
                // read viewModel.videoModel
                viewModelVideoModel = viewModel.getVideoModel();
            }

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelVideoModel != null) {
                        // read viewModel.videoModel.doAutoPlay
                        viewModelVideoModelDoAutoPlay = viewModelVideoModel.getDoAutoPlay();
                    }
                    // Moves listener slot 0 to the current doAutoPlay, dropping the one from an
                    // older video model. A null value clears the slot. Later changes arrive in
                    // onFieldChange with slot 0.
                    updateRegistration(0, viewModelVideoModelDoAutoPlay);

                    if (viewModelVideoModelDoAutoPlay != null) {
                        // read viewModel.videoModel.doAutoPlay.get()
                        viewModelVideoModelDoAutoPlayGet = viewModelVideoModelDoAutoPlay.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelVideoModel != null) {
                        // read viewModel.videoModel.isVideoImageVisible
                        viewModelVideoModelIsVideoImageVisible = viewModelVideoModel.isVideoImageVisible();
                    }
                    // Same as above for slot 1 and isVideoImageVisible. This runs under 0x1a, so a
                    // view-model change re-points it too.
                    updateRegistration(1, viewModelVideoModelIsVideoImageVisible);

                    if (viewModelVideoModelIsVideoImageVisible != null) {
                        // read viewModel.videoModel.isVideoImageVisible.get()
                        viewModelVideoModelIsVideoImageVisibleGet = viewModelVideoModelIsVideoImageVisible.get();
                    }
            }
        }
        // Runs for a new view model or a full refresh. The video model is handed to the player
        // both as its model and as its listener.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.itemCategory, viewModelShowCategoryLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCategory, viewModelRecipeSourceFilter);
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.itemImage1, viewModelResizableImageUrl, viewModelImageDefaultRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSource, viewModelSourceDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelTitleText);
            this.videoPlayerView.setRecipeVideoModel(viewModelVideoModel);
            this.videoPlayerView.setVideoPlayerListener(viewModelVideoModel);
        }
        // These parts depend on no variable, so the tint and both click listeners are set once per
        // full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            com.ixlevex.android.view.binding.TextViewBinding.setViewBackgroundTint(this.itemCategory, R.color.recipe_category_flag_background_tint);
            this.itemSource.setOnClickListener(mCallback199);
            this.videoPlayerView.setOnTapListener(mCallback198);
        }
        // Example: an isVideoImageVisible change alone sets 0x2. Since 0x2 & 0x19 is zero, the
        // play state is left as it is, while the 0x1a branch below updates image visibility.
        if ((dirtyFlags & 0x19L) != 0) {

            this.videoPlayerView.setPlayStop(viewModelVideoModelDoAutoPlayGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.videoPlayerView.setVideoImageVisible(viewModelVideoModelIsVideoImageVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
        // viewModel
        com.ixlevex.android.feature.recipeslist.model.VideoItemUI viewModel = mViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler != null
        boolean handlerJavaLangObjectNull_1 = false;



        // sourceId is the id each callback listener was created with: 1 for the player tap, 2 for
        // the source text.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onItemSelected(viewModel, "");
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull_1 = (handler) != (null);
                if (handlerJavaLangObjectNull_1) {




                    handler.onRecipeSourceSelected(viewModel);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.videoModel.doAutoPlay
        flag 1 (0x2L): viewModel.videoModel.isVideoImageVisible
        flag 2 (0x4L): handler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
