/*
 * Binds the prompt dialog's title, body and button to an AddIngredientsPromptViewModel. Changes to
 * the view model or to its title or body LiveData set dirty bits, and executeBindings takes those
 * bits and updates only the matching text views. The button's click listener and ripple background
 * are set only on a full invalidation. A click calls dismiss(true) on the view model when one is
 * set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class RecognitionPromptDialogBindingImpl extends RecognitionPromptDialogBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout has no included layouts and no id-only views, so mapBindings only collects
        // the four tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits start set. The constructor's invalidateAll then replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public RecognitionPromptDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecognitionPromptDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local slots are the title LiveData (slot 0) and the body LiveData (slot 1),
        // which executeBindings registers.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in every mask in executeBindings, so the next pass runs every block,
            // including the one-time button setup.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49, the same id that setViewModel notifies, is accepted. Any other id
        // returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.ingredientrecognition.model.AddIngredientsPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.AddIngredientsPromptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTitle, int fieldId) {
        // A change is recorded only for fieldId 0. Otherwise the method returns false and no
        // rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBody(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBody((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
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
        com.ixlevex.android.feature.ingredientrecognition.model.AddIngredientsPromptViewModel viewModel = mViewModel;
        java.lang.Integer viewModelBodyValue = null;
        int viewModelBodyValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTitle = null;
        java.lang.Integer viewModelTitleValue = null;
        int viewModelTitleValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBody = null;

        // 0xf covers all four bits, so any dirty bit leads into the reads below.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the catch-all bit, the viewModel bit and the title bit. A change to the body
            // alone (0x2) skips re-reading the title.
            if((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleValue = viewModelTitle.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitle.getValue())
                    viewModelTitleValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleValue);
            }
            // 0xe is the catch-all bit, the viewModel bit and the body bit.
            if((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.body
                        viewModelBody = viewModel.body;
                    }
                    updateLiveDataRegistration(1, viewModelBody);


                    if (viewModelBody != null) {
                        // read viewModel.body.getValue()
                        viewModelBodyValue = viewModelBody.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBody.getValue())
                    viewModelBodyValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBodyValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // An int passed to TextView.setText is treated as a string resource id, so the
            // LiveData is expected to hold resource ids.
            this.mboundView1.setText(viewModelTitleValueUnbox);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setText(viewModelBodyValueUnbox);
        }
        // The button's listener and ripple never change, so they are applied only when the
        // catch-all bit 0x8 is set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback7);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.mboundView3, R.drawable.round_rectangle_turcoise, R.color.teal);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.ingredientrecognition.model.AddIngredientsPromptViewModel viewModel = null;



        // The field is read into a local first, and a null view model makes the click do nothing.
        viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.dismiss(true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.body
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
