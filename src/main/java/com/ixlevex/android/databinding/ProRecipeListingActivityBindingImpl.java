/*
 * Fills the pro recipe listing screen from a ProRecipeListingViewModel. The owner image and name,
 * collection name and darkened collection image come from getters, a loading animation follows the
 * observable showLoading flag, and the share button forwards clicks to onShareSelected.
 * mDirtyFlags uses 0x1 for a showLoading change, 0x2 for a new view model and 0x4 for a full
 * rebind. The getter values are read only on 0x2 or 0x4, while showLoading is read and registered
 * again on any bit, so a loading change touches only the animation.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

/**
 * Receives share clicks through mCallback6, which carries source id 1.
 */
public class ProRecipeListingActivityBindingImpl extends ProRecipeListingActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expression go in slots 7 to 9: header, back button and
     * grid.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.back_action_button, 8);
        sViewsWithIds.put(R.id.grid_view, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    // status
    // id: viewModel.showLoading
    private static final  int ID_VIEWMODELSHOWLOADING = 0;
    /**
     * Local id 0 (showLoading) is both bit 0x1 of this mask and the registration slot passed to
     * updateRegistration.
     */
    private long mDirtyFlags = -1L;


    public ProRecipeListingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 6 hold the tagged bound views and 7 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProRecipeListingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the showLoading flag.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[0]
            , (com.ixlevex.android.ui.LockableGridView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            );
        this.categoryIcon.setTag(null);
        this.categorySubtitleSource.setTag(null);
        this.contentFrame.setTag(null);
        // ImageView with no id; it shows the darkened collection image, while mboundView3 below
        // shows the owner name.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.potAnimation.setTag(null);
        this.share.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies every mask checked in executeBindings (0x7, 0x6 and 0x4).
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
        // Only variable id 37 is accepted; other ids return false.
        if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the binding read all four getters and showLoading again, but keeps the
            // existing share listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case ID_VIEWMODELSHOWLOADING :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        // fieldId 0 is the whole-value change reported by ObservableBoolean.set; other ids are
        // ignored.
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
            // Copy and clear under the lock, so a change made during this pass marks the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelOwnerImageUrl = null;
        java.lang.String viewModelOwnerName = null;
        java.lang.String viewModelCollectionName = null;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        boolean viewModelShowLoadingGet = false;
        com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel viewModel = mViewModel;
        java.lang.String viewModelCollectionImageUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // Example: showLoading flips and dirtyFlags is 0x1. Then 0x1 & 0x6 is 0, so
                    // the four getters are skipped and their locals stay null, and the block below
                    // that would write them is skipped as well.
                    if ((dirtyFlags & 0x6L) != 0 && viewModelJavaLangObjectNull) {


                        viewModelOwnerImageUrl = viewModel.getOwnerImageUrl();
                        viewModelOwnerName = viewModel.getOwnerName();
                        viewModelCollectionName = viewModel.getCollectionName();
                        viewModelCollectionImageUrl = viewModel.getCollectionImageUrl();
                    }


                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Registers again on each pass, so a new view model's showLoading is observed
                    // and the old one no longer is; with no view model the flag reads false.
                    updateRegistration(0, viewModelShowLoading);

                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Null values are passed through when the view model is null; each URL is handed to
            // the image helper together with a drawable resource.
            com.ixlevex.android.view.binding.ImageBinding.setRoundImageFromUrl(this.categoryIcon, viewModelOwnerImageUrl, R.drawable.avatar_chef);
            // The collection name goes to categorySubtitleSource, and the owner name goes to
            // mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categorySubtitleSource, viewModelCollectionName);
            com.ixlevex.android.view.binding.ImageBinding.setDarkenImageUrl(this.mboundView1, viewModelCollectionImageUrl, R.drawable.home_explore_category_header);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOwnerName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that has any bit set, so the loading state is applied again after
            // a new view model or a full rebind as well.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on the full rebind; the listener reads mViewModel at click time.
            this.share.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onShareSelected();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
