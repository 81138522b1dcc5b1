/*
 * Binds a CategoryItemUI view model and a CategoryItemListener to the grid_item_category views.
 * Setters and observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, then updates just the views whose bits
 * are set. Three ObservableBoolean fields of the view model, for icon, name and source visibility,
 * are watched through local slots 0 to 2 and re-registered whenever the view model changes. Clicks
 * on the root layout go through mCallback315 to _internalCallbackOnClick, which hands the current
 * view model to the listener.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class GridItemCategoryBindingImpl extends GridItemCategoryBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds maps R.id.guideline to binding index 6 so that
     * mapBindings can find it by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
    }
    /**
     * The ConstraintLayout root at binding index 0; it is the view that receives the click
     * listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click callback, with source id 1; it is created once in the constructor and
     * attached on the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback315;

    /**
     * mapBindings walks the root and fills a 7-element array, indices 0 to 6, which the private
     * constructor unpacks.
     */
    public GridItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GridItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one for each observed ObservableBoolean; bindings 1 to 6 go to
        // the base-class view fields in declaration order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views; the guideline was found by
        // id, so it has no tag to clear.
        this.categoryBackground.setTag(null);
        this.categoryIcon.setTag(null);
        this.categoryName.setTag(null);
        this.categorySubtitle.setTag(null);
        this.categorySubtitleSource.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback315 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Must come after the callback exists, because the first executeBindings attaches
        // mCallback315 to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Untyped setter: id 26 routes to setListener and id 49 to setViewModel, the same ids those
     * setters notify. Any other id returns false and changes nothing, and a value of the wrong
     * type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setListener((com.ixlevex.android.feature.home.model.CategoryItemListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.home.model.CategoryItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, marks bit 0x8 and notifies property 26. No block in executeBindings
     * tests 0x8, so the rebind changes no view; the new listener takes effect on the next click,
     * which reads mListener at that time.
     */
    @Override
    public void setListener(@Nullable com.ixlevex.android.feature.home.model.CategoryItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls in the 0x30, 0x31, 0x32 and 0x34 masks, so a new view model refreshes the
     * texts, the images and all three visibilities, and it re-registers the observed fields.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.home.model.CategoryItemUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryNameVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSourceVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0; any other field id returns false and leaves the icon
     * untouched.
     */
    private boolean onChangeViewModelIconVisibility(androidx.databinding.ObservableBoolean ViewModelIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for name visibility, using bit 0x2.
     */
    private boolean onChangeViewModelCategoryNameVisibility(androidx.databinding.ObservableBoolean ViewModelCategoryNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for source visibility, using bit 0x4, which the categorySubtitle row's
     * visibility depends on.
     */
    private boolean onChangeViewModelSourceVisibility(androidx.databinding.ObservableBoolean ViewModelSourceVisibility, int fieldId) {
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
        // Copies and zeroes mDirtyFlags under the lock, so a setter called during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: texts and images are null, the placeholder
        // is 0, and each visibility is false, which maps to View.GONE.
        int viewModelIconVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSourceDisplayName = null;
        int viewModelCategoryNameVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBackground = null;
        java.lang.String viewModelIconImage = null;
        com.ixlevex.android.feature.home.model.CategoryItemListener listener = mListener;
        int viewModelIconPlaceholder = 0;
        com.ixlevex.android.feature.home.model.CategoryItemUI viewModel = mViewModel;
        java.lang.String viewModelCategoryName = null;
        int viewModelSourceVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelCategoryNameVisibility = null;
        androidx.databinding.ObservableBoolean viewModelIconVisibility = null;
        androidx.databinding.ObservableBoolean viewModelSourceVisibility = null;
        boolean viewModelCategoryNameVisibilityGet = false;
        boolean viewModelIconVisibilityGet = false;
        boolean viewModelSourceVisibilityGet = false;

        // Bits 0x10 (view model) or 0x20 (full refresh) reload the plain getters; an observable
        // toggle alone, bits 0x1 to 0x4, skips this block.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                    // read viewModel.sourceDisplayName
                    viewModelSourceDisplayName = viewModel.getSourceDisplayName();
                    // read viewModel.categoryName
                    viewModelCategoryName = viewModel.getCategoryName();
                    // read viewModel.iconImage
                    viewModelIconImage = viewModel.getIconImage();
                    // read viewModel.iconPlaceholder
                    viewModelIconPlaceholder = viewModel.getIconPlaceholder();
                }
        }
        // Example: toggling only iconVisibility sets 0x1. Then 0x1 & 0x31 is non-zero while 0x1 &
        // 0x30 is zero, so only this block and the icon setVisibility further down run.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconVisibility
                    viewModelIconVisibility = viewModel.getIconVisibility();
                }
                // Runs even when the observable is null, so a view model swap or a null model
                // moves or drops the slot-0 registration and the old field no longer triggers
                // rebinds.
                updateRegistration(0, viewModelIconVisibility);


                if (viewModelIconVisibility != null) {
                    // read viewModel.iconVisibility.get()
                    viewModelIconVisibilityGet = viewModelIconVisibility.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIconVisibilityGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.iconVisibility.get() ? View.VISIBLE : View.GONE
                viewModelIconVisibilityViewVISIBLEViewGONE = viewModelIconVisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.categoryNameVisibility
                    viewModelCategoryNameVisibility = viewModel.getCategoryNameVisibility();
                }
                // Slot 1 tracks categoryNameVisibility the same way; a false value or a missing
                // field gives View.GONE.
                updateRegistration(1, viewModelCategoryNameVisibility);


                if (viewModelCategoryNameVisibility != null) {
                    // read viewModel.categoryNameVisibility.get()
                    viewModelCategoryNameVisibilityGet = viewModelCategoryNameVisibility.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelCategoryNameVisibilityGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.categoryNameVisibility.get() ? View.VISIBLE : View.GONE
                viewModelCategoryNameVisibilityViewVISIBLEViewGONE = viewModelCategoryNameVisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sourceVisibility
                    viewModelSourceVisibility = viewModel.getSourceVisibility();
                }
                // Slot 2 tracks sourceVisibility; its result drives the categorySubtitle row, not
                // the categorySubtitleSource text view.
                updateRegistration(2, viewModelSourceVisibility);


                if (viewModelSourceVisibility != null) {
                    // read viewModel.sourceVisibility.get()
                    viewModelSourceVisibilityGet = viewModelSourceVisibility.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelSourceVisibilityGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.sourceVisibility.get() ? View.VISIBLE : View.GONE
                viewModelSourceVisibilityViewVISIBLEViewGONE = viewModelSourceVisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The background goes through ImageBinding.setOverlayedImage with the overlay_color
        // resource. The icon goes through setRoundBackground with a colour, the
        // category_icon_padding dimension and the view model's placeholder. Colours are resolved
        // from resources at bind time.
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixlevex.android.view.binding.ImageBinding.setOverlayedImage(this.categoryBackground, viewModelBackground, getColorFromResource(this.categoryBackground, R.color.overlay_color));
            com.ixlevex.android.view.binding.ImageBinding.setRoundBackground(this.categoryIcon, viewModelIconImage, getColorFromResource(this.categoryIcon, R.color.dark_gray_seventy_nine_percent), R.dimen.category_icon_padding, viewModelIconPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, viewModelCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categorySubtitleSource, viewModelSourceDisplayName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.categoryIcon.setVisibility(viewModelIconVisibilityViewVISIBLEViewGONE);
        }
        // Only the row's visibility changes here; the source text inside categorySubtitleSource
        // was written in the 0x30 block.
        if ((dirtyFlags & 0x34L) != 0) {

            this.categorySubtitle.setVisibility(viewModelSourceVisibilityViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh, because mCallback315 never changes and does not need
        // re-attaching for view model or listener updates.
        if ((dirtyFlags & 0x20L) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setOnSingleClick(this.mboundView0, mCallback315);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.categoryName.setVisibility(viewModelCategoryNameVisibilityViewVISIBLEViewGONE);
        }
    }
    /**
     * Receives clicks from mCallback315. sourceId is not checked because this is the only
     * callback. Both fields are read at click time, so the latest listener and view model are
     * used, and viewModel is passed even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.ixlevex.android.feature.home.model.CategoryItemListener listener = mListener;
        // viewModel
        com.ixlevex.android.feature.home.model.CategoryItemUI viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, the click is ignored.
        if (listenerJavaLangObjectNull) {


            listener.onCategoryItemSelected(viewModel);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x20, since
     * field initialisers run after the super call and before the rest of the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
