/*
 * Binds the yums listing layout to its view model through a long bit mask of pending changes. Bit
 * 0x1 marks the shouldAnimate observable, 0x2 the view model reference and 0x4 a full
 * invalidation. Setters and field-change callbacks set bits and request a rebind. executeBindings
 * takes and clears the mask under the object lock, then sets the view model as the swipe listener
 * and drives the pot image's visibility and animation from shouldAnimate.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class YumsListingBindingImpl extends YumsListingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public YumsListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root, and the casts below read it: slot 0
        // is the root RelativeLayout, slot 1 the list and slot 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private YumsListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding may register; only shouldAnimate uses
        // it, as slot 0.
        super(bindingComponent, root, 1
            , (com.fortysevendeg.swipelistview.SwipeListView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears each bound view's tag once the views have been collected.
        this.collectionsList.setTag(null);
        this.mainYumLayout.setTag(null);
        this.potAnimation.setTag(null);
        // Records this binding on the root view so the framework can later find it from that view.
        setRootTag(root);
        // Marks everything dirty so the first binding pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and the 0x6 masks in executeBindings, so a full
                // invalidation reruns every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views still lag behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: binding id of the "viewmodel" variable
        if (8 == variableId) {
            setViewmodel((com.ixlevex.android.feature.yums.viewmodel.YumsCollectionListingViewModel) variable);
        }
        else {
            // An unknown id returns false, which tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ixlevex.android.feature.yums.viewmodel.YumsCollectionListingViewModel Viewmodel) {
        // The model is stored before bit 0x2 is raised, so the next pass reads the new instance.
        // Bit 0x2 triggers both the listener binding and the animation binding.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 8 is the binding id of the viewmodel variable, as in setVariable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the shouldAnimate observable that executeBindings registers with
                // updateRegistration(0, ...).
                return onChangeViewmodelShouldAnimate((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShouldAnimate(androidx.databinding.ObservableBoolean ViewmodelShouldAnimate, int fieldId) {
        // Field id 0 is the whole-object change an ObservableBoolean reports when its value
        // changes. Other ids return false and set no bit.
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
        // Reading and clearing the mask in one locked step keeps bits raised during binding for
        // the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelShouldAnimateGet = false;
        androidx.databinding.ObservableBoolean viewmodelShouldAnimate = null;
        com.ixlevex.android.feature.yums.viewmodel.YumsCollectionListingViewModel viewmodel = mViewmodel;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelGetPotAnimation = 0;

        // 0x7 covers all three source bits: a new observable value, a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.shouldAnimate
                    viewmodelShouldAnimate = viewmodel.shouldAnimate;
                }
                // Registers slot 0 again on each pass, so a replaced view model moves observation
                // to its own shouldAnimate. A null value clears the registration.
                updateRegistration(0, viewmodelShouldAnimate);


                if (viewmodelShouldAnimate != null) {
                    // read viewmodel.shouldAnimate.get()
                    viewmodelShouldAnimateGet = viewmodelShouldAnimate.get();
                }
            // Records the chosen branch in the local copy only: 0x10 when animating, 0x8
            // otherwise.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelShouldAnimateGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewmodel.shouldAnimate.get() ? 0 : 8
                androidxDatabindingViewDataBindingSafeUnboxViewmodelGetPotAnimation = (viewmodelShouldAnimateGet) ? 0 : 8;
        }
        // Only a new view model or a full invalidation sets the listener again; a shouldAnimate
        // change alone (0x1) does not. A null view model sets a null listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.collectionsList.setSwipeListViewListener(viewmodel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so with shouldAnimate false or a
            // null view model the image is hidden.
            this.potAnimation.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelGetPotAnimation);
            // Passes the same flag and the pot_animation drawable to the project's animation
            // binding.
            com.ixlevex.android.view.binding.AnimationBinding.setAnimation(this.potAnimation, viewmodelShouldAnimateGet, R.drawable.pot_animation);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
