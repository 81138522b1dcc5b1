/*
 * Binds the recipe directions screen to its view model. The constructor maps the layout's views
 * into a nine-slot array, passes them to the base fields, creates two click callbacks and calls
 * invalidateAll. A new model through setViewmodel, or an observable firing through onFieldChange,
 * only sets bits in mDirtyFlags under a lock and requests a rebind. executeBindings later
 * snapshots those bits and re-reads and re-registers just the observables whose masks match. A
 * one-time static bit wires the click listeners, the tab and pager link, and the time drawable,
 * and _internalCallbackOnClick forwards clicks to the model when one is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.view.binding.ViewPagerBinding;

public class RegularRecipeDirectionsMainBindingImpl extends RegularRecipeDirectionsMainBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 6, 7 and 8 for views that are found by id rather than
     * by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_chrome_tabs_toolbar, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.pager, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Nine is the array size: slots 0 through 5 are tagged views, and slots 6 through 8 come from
     * sViewsWithIds.
     */
    public RegularRecipeDirectionsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RegularRecipeDirectionsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots, matching the localFieldIds 0, 1 and 2 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tagged views, which fill slots 0 to 5, have their tags cleared once they are mapped;
        // views found by id keep theirs.
        this.closeButton.setTag(null);
        this.guidelineTopStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recipeTitle.setTag(null);
        this.tabs.setTag(null);
        this.time.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback213 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback214 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with the static bit 0x10 instead of ORing into them; 0x10 lies inside
        // every mask in executeBindings (0x19, 0x1a and 0x1c), so this alone refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the check uses the same lock the
        // writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so generic callers can tell that the
        // variable was ignored.
        boolean variableSet = true;
        // 51 is the binding id of "viewmodel"
        if (51 == variableId) {
            setViewmodel((com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionsDetailMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionsDetailMainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 falls inside all three masks 0x19, 0x1a and 0x1c, so a new model makes the
            // next pass re-read isRecipeInMakeMode, name and time and move the registrations to
            // the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of bindable property 51 first, then schedules the deferred rebind.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; a true result asks the
        // base class to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsRecipeInMakeMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observable changed
    private boolean onChangeViewmodelIsRecipeInMakeMode(androidx.databinding.ObservableBoolean ViewmodelIsRecipeInMakeMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is picked up by the 0x19 mask, which recomputes the guideline.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelName(androidx.databinding.ObservableField<java.lang.String> ViewmodelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is used only by the 0x1a block, which refreshes recipeTitle.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTime(androidx.databinding.ObservableField<java.lang.String> ViewmodelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is used only by the 0x1c block, which refreshes the time text.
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
            // Snapshot and clear happen together under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or an observable is null: the title and the time get
        // null text, and the guideline gets the non-make-mode dimension.
        java.lang.String viewmodelName = null;
        int viewmodelIsRecipeInMakeModeViewGuidelineTopStartR = 0;
        boolean viewmodelIsRecipeInMakeModeGet = false;
        java.lang.String viewmodelTimeGet = null;
        com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionsDetailMainViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsRecipeInMakeMode = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelName1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRecipeInMakeModeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelTime = null;

        // 0x1f is the union of bits 0x1 through 0x10, so the model's fields are read only when at
        // least one source bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isRecipeInMakeMode
                        viewmodelIsRecipeInMakeMode = viewmodel.isRecipeInMakeMode;
                    }
                    // Registers slot 0 on the current observable and replaces any earlier one;
                    // null drops the registration, so swapping or clearing the model stops updates
                    // from the old field.
                    updateRegistration(0, viewmodelIsRecipeInMakeMode);


                    if (viewmodelIsRecipeInMakeMode != null) {
                        // read viewmodel.isRecipeInMakeMode.get()
                        viewmodelIsRecipeInMakeModeGet = viewmodelIsRecipeInMakeMode.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelIsRecipeInMakeModeGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isRecipeInMakeMode.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRecipeInMakeModeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsRecipeInMakeModeGet);
                // Example: when isRecipeInMakeMode holds true, this picks
                // R.dimen.non_guided_guideline_top_make_mode, and false or a null model gives
                // R.dimen.non_guided_guideline_top. The value passed on is a resource id, not a
                // pixel size.
                viewmodelIsRecipeInMakeModeViewGuidelineTopStartR = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsRecipeInMakeModeGet) ? (R.dimen.non_guided_guideline_top_make_mode) : (R.dimen.non_guided_guideline_top));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.name
                        viewmodelName1 = viewmodel.name;
                    }
                    updateRegistration(1, viewmodelName1);


                    if (viewmodelName1 != null) {
                        // read viewmodel.name.get()
                        viewmodelName = viewmodelName1.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.time
                        viewmodelTime = viewmodel.time;
                    }
                    updateRegistration(2, viewmodelTime);


                    if (viewmodelTime != null) {
                        // read viewmodel.time.get()
                        viewmodelTimeGet = viewmodelTime.get();
                    }
            }
        }
        // Runs only on a pass that carries bit 0x10, which invalidateAll sets; none of these
        // bindings depend on the model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.closeButton.setOnClickListener(mCallback213);
            this.customChromeTabsToolbar.setOnClickListener(mCallback214);
            ViewPagerBinding.bindViewPagerTabs(this.tabs, this.pager);
            // AppCompatResources loads the direction_time drawable, and the adapter places it at
            // the start of the time text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.time, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.time.getContext(), R.drawable.direction_time));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs when bit 0x1, 0x8 or 0x10 is set, which are the bits that can change the chosen
            // dimension.
            com.ixlevex.android.view.binding.ConstraintLayoutBindings.bindGuidelineTop(this.guidelineTopStart, viewmodelIsRecipeInMakeModeViewGuidelineTopStartR);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The name value read above may be null, and in that case the title gets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipeTitle, viewmodelName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewmodelTimeGet);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback213;
    private final View.OnClickListener mCallback214;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewmodel.onCloseButtonClick()
                com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionsDetailMainViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.onCloseButtonClick();
                }
                break;
            }
            case 2: {
                // viewmodel.onMakeItClick()
                com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionsDetailMainViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.onMakeItClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isRecipeInMakeMode
        flag 1 (0x2L): viewmodel.name
        flag 2 (0x4L): viewmodel.time
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): static bindings
        flag 5 (0x20L): viewmodel.isRecipeInMakeMode.get() ? @dimen/non_guided_guideline_top_make_mode : @dimen/non_guided_guideline_top
        flag 6 (0x40L): viewmodel.isRecipeInMakeMode.get() ? @dimen/non_guided_guideline_top_make_mode : @dimen/non_guided_guideline_top
    flag mapping end*/
}
