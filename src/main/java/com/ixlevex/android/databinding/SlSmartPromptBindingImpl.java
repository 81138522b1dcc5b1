/*
 * Keeps a card-style prompt in step with an ISmartPromptViewModel. Four observables on the view
 * model drive the card's visibility, its title and message text, and the tag of gotItBtn. A click
 * on gotItBtn calls the view model's hideSmartPrompt. setViewModel and the observable callbacks
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the observables whose bits are set, and updates
 * only the views they drive. The flag mapping at the end of the class lists which bit belongs to
 * which input.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.generated.callback.OnClickListener;
import com.ixlevex.android.view.binding.TextViewBinding;
import com.ixlevex.android.viewmodel.ISmartPromptViewModel;

public class SlSmartPromptBindingImpl extends SlSmartPromptBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits, read and written only inside synchronized(this). Starting at all ones
     * makes a binding pending from construction, and the constructor's invalidateAll then narrows
     * this to the full-refresh bit 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback61;

    /**
     * mapBindings collects four views of the root, slots 0 to 3, into the array that the private
     * constructor unpacks. No included layouts or id-only views are declared.
     */
    public SlSmartPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SlSmartPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is handed to the superclass, and the other three slots are the card and the
        // two text views kept here.
        super(bindingComponent, root, 4
    , (TextView) bindings[3]
        );
        // Every bound view's tag is cleared here, and gotItBtn's tag is written again later from
        // gotItTag.
        this.gotItBtn.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback61 = new OnClickListener(this, 1);
        // Schedules the first full pass, which sets every view and attaches the click listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the bits instead of OR-ing them, because 0x20 alone
                // reaches every block in executeBindings. Each mask there includes 0x20; for
                // example, 0x31 & 0x20 is nonzero.
                mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the only variable id accepted. Any other id leaves the binding untouched and
        // returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.viewmodel.ISmartPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.viewmodel.ISmartPromptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every observable mask (0x31, 0x32, 0x34, 0x38) contains 0x10, so a new view model
            // makes the next pass re-read and re-register all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // message, 1 gotItTag, 2 visibility and 3 the title. The result reports whether a bit was
        // marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmartPromptMessage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelGotItTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSmartPromptVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSmartPromptTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmartPromptMessage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSmartPromptMessage, int fieldId) {
        // Only fieldId 0, the whole-value change that the observable reports, marks the bit. Any
        // other id returns false. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelGotItTag(androidx.databinding.ObservableField<java.lang.String> ViewModelGotItTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartPromptVisible(androidx.databinding.ObservableBoolean ViewModelSmartPromptVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartPromptTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSmartPromptTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being set raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ISmartPromptViewModel viewModel = mViewModel;
        java.lang.String viewModelGotItTagGet = null;
        java.lang.Integer viewModelSmartPromptMessageGet = null;
        ObservableField<java.lang.Integer> viewModelSmartPromptMessage = null;
        ObservableField<java.lang.String> viewModelGotItTag = null;
        java.lang.Integer viewModelSmartPromptTitleGet = null;
        int viewModelSmartPromptVisibleGetVisibilityViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelSmartPromptVisible = null;
        int viewModelSmartPromptTitleGetValue = 0;
        ObservableField<java.lang.Integer> viewModelSmartPromptTitle = null;
        boolean viewModelSmartPromptVisibleGet = false;
        int viewModelSmartPromptMessageGetValue = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: if only the title changed, dirtyFlags is 0x8. Since 0x8 & 0x31 is zero,
            // this message block is skipped and only the 0x38 block re-reads the title.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smartPromptMessage
                        viewModelSmartPromptMessage = viewModel.smartPromptMessage();
                    }
                    // Registers slot 0 on the current message observable, so its later changes
                    // reach onFieldChange case 0. This call runs even when viewModel is null.
                    updateRegistration(0, viewModelSmartPromptMessage);

                    if (viewModelSmartPromptMessage != null) {
                        // read viewModel.smartPromptMessage.get()
                        viewModelSmartPromptMessageGet = viewModelSmartPromptMessage.get();
                    }

                    // safeUnbox turns a null Integer, coming from a missing view model or an unset
                    // field, into 0.
                    viewModelSmartPromptMessageGetValue = ViewDataBinding.safeUnbox(viewModelSmartPromptMessageGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gotItTag
                        viewModelGotItTag = viewModel.gotItTag();
                    }
                    updateRegistration(1, viewModelGotItTag);

                    if (viewModelGotItTag != null) {
                        // read viewModel.gotItTag.get()
                        viewModelGotItTagGet = viewModelGotItTag.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smartPromptVisible
                        viewModelSmartPromptVisible = viewModel.smartPromptVisible();
                    }
                    updateRegistration(2, viewModelSmartPromptVisible);

                    if (viewModelSmartPromptVisible != null) {
                        // read viewModel.smartPromptVisible.get()
                        viewModelSmartPromptVisibleGet = viewModelSmartPromptVisible.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelSmartPromptVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // A null view model or observable leaves the boolean false, so the card is set
                    // to GONE.
                    viewModelSmartPromptVisibleGetVisibilityViewGONEViewVISIBLE = viewModelSmartPromptVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smartPromptTitle
                        viewModelSmartPromptTitle = viewModel.smartPromptTitle();
                    }
                    updateRegistration(3, viewModelSmartPromptTitle);

                    if (viewModelSmartPromptTitle != null) {
                        // read viewModel.smartPromptTitle.get()
                        viewModelSmartPromptTitleGet = viewModelSmartPromptTitle.get();
                    }

                    viewModelSmartPromptTitleGetValue = ViewDataBinding.safeUnbox(viewModelSmartPromptTitleGet);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full refresh, because the listener reads
            // mViewModel at click time and swapping the view model needs no re-attach.
            this.gotItBtn.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.gotItBtn.setTag(viewModelGotItTagGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView0.setVisibility(viewModelSmartPromptVisibleGetVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The title and the message each pass their int value, or 0 when absent, to
            // TextViewBinding.setText.
            TextViewBinding.setText(this.mboundView1, viewModelSmartPromptTitleGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBinding.setText(this.mboundView2, viewModelSmartPromptMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.viewmodel.ISmartPromptViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model was copied to a local first, so the null check and the call see the same
        // object. With no view model, a click does nothing, and sourceId is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.hideSmartPrompt(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.smartPromptMessage
        flag 1 (0x2L): viewModel.gotItTag
        flag 2 (0x4L): viewModel.smartPromptVisible
        flag 3 (0x8L): viewModel.smartPromptTitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.smartPromptVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.smartPromptVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
