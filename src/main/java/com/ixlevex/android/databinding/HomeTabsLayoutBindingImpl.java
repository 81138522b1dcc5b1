/*
 * Binds the home tab bar to a HomeViewModel. It sets the gravity of an inner container from the
 * model's tablet flag and routes logo clicks and long clicks to the model. setViewModel sets bit
 * 0x1 and requests a rebind; executeBindings then copies and clears the mask and applies only what
 * the set bits call for. Listeners are attached once, on a full invalidation, and they read the
 * current mViewModel at event time, so swapping the model does not require re-attaching them.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class HomeTabsLayoutBindingImpl extends HomeTabsLayoutBinding implements com.ixlevex.android.generated.callback.OnLongClickListener.Listener, com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the tab layout is mapped by id alone, into slot 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_tabLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback227;
    @Nullable
    private final android.view.View.OnClickListener mCallback226;

    public HomeTabsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots: root 0, logo 1, inner container 2 and tab layout 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeTabsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ixlevex.android.ui.StyledTabLayout) bindings[3]
            );
        this.actionbarIxlevexLogo.setTag(null);
        // The root and the inner container are kept privately because the base class exposes
        // neither.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new com.ixlevex.android.generated.callback.OnLongClickListener(this, 2);
        // This object is passed as the listener for both callbacks, with source ids 1 and 2. The
        // callback methods below do not branch on the id.
        mCallback226 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, because the first pass attaches them under bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 satisfies both the 0x3 and the 0x2 masks, so the first pass sets the
                // gravity and attaches the listeners.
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
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.home.model.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.home.model.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reruns only the gravity step. The listeners stay as they are, since they
            // look up mViewModel when an event fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsTablet = false;
        com.ixlevex.android.feature.home.model.HomeViewModel viewModel = mViewModel;
        int viewModelIsTabletGravity = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTablet
                        viewModelIsTablet = viewModel.isTablet();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsTablet) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read viewModel.isTablet ? Gravity.START : Gravity.END
                    viewModelIsTabletGravity = ((viewModelIsTablet) ? (android.view.Gravity.START) : (android.view.Gravity.END));
            }
        }
        // Listeners are attached only on a full invalidation, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionbarIxlevexLogo.setOnClickListener(mCallback226);
            this.actionbarIxlevexLogo.setOnLongClickListener(mCallback227);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a tablet model gives Gravity.START and a phone model gives Gravity.END;
            // a null model also gives END because isTablet stays false.
            this.mboundView2.setGravity(viewModelIsTabletGravity);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.home.model.HomeViewModel viewModel = mViewModel;
        // viewModel.onLogoSelectedLong()
        boolean viewModelOnLogoSelectedLongInHome = false;



        // With no model the method returns false, reporting the long click as not consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelOnLogoSelectedLongInHome = viewModel.onLogoSelectedLong();
        }
        return viewModelOnLogoSelectedLongInHome;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.home.model.HomeViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model the click is silently ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.onLogoSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isTablet ? Gravity.START : Gravity.END
        flag 3 (0x8L): viewModel.isTablet ? Gravity.START : Gravity.END
    flag mapping end*/
}
