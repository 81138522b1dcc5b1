/*
 * Keeps the activity_cookbook views in step with a CookbookViewModel: the ImageView shows
 * backIconRes, the TextView shows headerTitle, and a click on the ImageView calls onBackPressed.
 * setViewModel, a change reported by one of the two watched ObservableFields, and invalidateAll
 * each set bits in mDirtyFlags under the object lock and ask for a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose masks match. While doing so it
 * re-registers the observables it reads, so their later changes return through onFieldChange.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;

public class ActivityCookbookBindingImpl extends ActivityCookbookBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mainFrame has an id but no expression, so it is placed by id into slot 3, after the
        // three tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.mainFrame, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback387;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCookbookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: root layout, icon, title text and mainFrame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCookbookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches headerTitle and slot 1 backIconRes, matching
        // updateRegistration and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the tag to place this view, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback387 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 alone matches all three masks used in
                // executeBindings (0xd, 0xe, 0x8), so nothing else needs to stay set.
                mDirtyFlags = 0x8L;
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
        // Any other variable id leaves the binding unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixlevex.android.feature.cookbook.model.CookbookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.cookbook.model.CookbookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so the title and the icon are re-read from the new
            // model, but not in 0x8, so the click listener is not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBackIconRes((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks headerTitle dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackIconRes(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBackIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderTitleGet = null;
        java.lang.Integer viewModelBackIconResGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBackIconRes = null;
        com.ixlevex.android.feature.cookbook.model.CookbookViewModel viewModel = mViewModel;

        // Example: after setViewModel only 0x4 is set; 0x4 & 0xd and 0x4 & 0xe are nonzero, so
        // both fields are read, while 0x4 & 0x8 is zero and the listener step is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerTitle
                        viewModelHeaderTitle = viewModel.getHeaderTitle();
                    }
                    // Runs even when the model is null, so a null value drops the listener from
                    // any headerTitle observable registered before; slot 0 is what onFieldChange
                    // case 0 handles.
                    updateRegistration(0, viewModelHeaderTitle);


                    // A null model or field leaves the text null, and setText receives that null.
                    if (viewModelHeaderTitle != null) {
                        // read viewModel.headerTitle.get()
                        viewModelHeaderTitleGet = viewModelHeaderTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backIconRes
                        viewModelBackIconRes = viewModel.getBackIconRes();
                    }
                    updateRegistration(1, viewModelBackIconRes);


                    // A null model or field leaves the Integer null, which safeUnbox turns into 0
                    // before setImageResource.
                    if (viewModelBackIconRes != null) {
                        // read viewModel.backIconRes.get()
                        viewModelBackIconResGet = viewModelBackIconRes.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mboundView1.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackIconResGet));
        }
        // Within this class 0x8 comes only from invalidateAll and the field's initial value, so
        // the listener is attached on full binds, not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback387);
        }
        // 0xd covers flags 0x1, 0x4 and 0x8: a headerTitle change, a new model or a full bind.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelHeaderTitleGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.cookbook.model.CookbookViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, a click does nothing; sourceId is not checked because 1 is the only
        // callback id this binding creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerTitle
        flag 1 (0x2L): viewModel.backIconRes
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
