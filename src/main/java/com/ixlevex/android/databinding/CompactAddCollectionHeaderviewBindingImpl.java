/*
 * Binds the compact add-collection header: a ViewFlipper whose shown child follows
 * isShowAddCollection, an EditText kept in two-way sync with newCollectionName, keyboard display
 * driven by isShowKeyboard, and done-key and click routes to a CollectionDrawerListener. Setters
 * and observable changes OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, re-registers what it reads and writes only the views whose bits are set. Typed
 * text flows back through addCollectionTextandroidTextAttrChanged into the view model.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI;
import com.ixlevex.android.feature.collection.model.CollectionDrawerListener;
import com.ixlevex.android.generated.callback.OnClickListener;
import com.ixlevex.android.view.binding.EditTextBinding;
import com.ixlevex.android.view.binding.KeyboardBinding;

/**
 * Implements OnClickListener.Listener so the flipper click reaches _internalCallbackOnClick.
 */
public class CompactAddCollectionHeaderviewBindingImpl extends CompactAddCollectionHeaderviewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two views with no binding expressions are found by id at indexes 2 and 3; the
        // flipper (0) and the text field (1) are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_collection_button, 2);
        sViewsWithIds.put(R.id.add_collection_icon, 3);
    }
    // views
    @NonNull
    private final ViewFlipper mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener addCollectionTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits the text and copies it into newCollectionName; it does nothing
        // if the view model or that field is null. Setting the field sets bit 0x2 and causes a
        // rebind, but TextViewBindingAdapter.setText skips text that is unchanged, so the edit
        // does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.newCollectionName.get()
            //         is viewModel.newCollectionName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addCollectionText);
            CollectionDrawerItemUI.AddCollectionUI viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                ObservableField<String> viewModelNewCollectionName = viewModel.getNewCollectionName();

                if (viewModelNewCollectionName != null) {
                    viewModelNewCollectionName.set(callbackArg_0);
                }
            }
        }
    };

    // OnClickListeners
    private final View.OnClickListener mCallback273;

    public CompactAddCollectionHeaderviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CompactAddCollectionHeaderviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching local field ids 0 to 2.
        super(bindingComponent, root, 3
                , (ImageView) bindings[3]
                , (EditText) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.addCollectionText.setTag(null);
        // The root flipper is held here because the base class does not expose it.
        mboundView0 = (ViewFlipper) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback273 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask used by executeBindings, so this single bit drives a full
            // first pass, including the one-time wiring.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 26 sets the listener and id 49 the view model; any other id returns false.
        if (26 == variableId) {
            setListener((CollectionDrawerListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((CollectionDrawerItemUI.AddCollectionUI) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable CollectionDrawerListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x8 appears only in mask 0x28, so a new listener re-applies just the done-key
            // handler; the click path reads mListener at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CollectionDrawerItemUI.AddCollectionUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model re-reads and
            // re-registers all three observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowKeyboard((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNewCollectionName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowAddCollection((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowKeyboard(ObservableBoolean ViewModelIsShowKeyboard, int fieldId) {
        // fieldId 0 is the whole-value change sent on set. For example, isShowKeyboard.set(true)
        // sets 0x1, and only the keyboard binding (0x31) runs. The other two handlers set 0x2 and
        // 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewCollectionName(ObservableField<String> ViewModelNewCollectionName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowAddCollection(ObservableBoolean ViewModelIsShowAddCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes during the pass schedule another
        // pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectionDrawerListener listener = mListener;
        int viewModelIsShowAddCollectionDisplayedChild = 0;
        CollectionDrawerItemUI.AddCollectionUI viewModel = mViewModel;
        boolean viewModelIsShowKeyboardGet = false;
        String viewModelNewCollectionNameGet = null;
        // 0x37 leaves out the listener bit 0x8 because no value read here depends on the listener.
        if ((dirtyFlags & 0x37L) != 0) {

            // 0x31 = 0x20 initial | 0x10 new view model | 0x1 isShowKeyboard changed.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelIsShowKeyboard = viewModel != null ? viewModel.isShowKeyboard() : null;
                updateRegistration(0, viewModelIsShowKeyboard);

                if (viewModelIsShowKeyboard != null) {
                    viewModelIsShowKeyboardGet = viewModelIsShowKeyboard.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelNewCollectionName = viewModel != null ? viewModel.getNewCollectionName() : null;
                updateRegistration(1, viewModelNewCollectionName);

                if (viewModelNewCollectionName != null) {
                    viewModelNewCollectionNameGet = viewModelNewCollectionName.get();
                }
            }
            // For example, isShowAddCollection true gives displayed child 1 and false or null
            // gives 0.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelIsShowAddCollection = viewModel != null ? viewModel.isShowAddCollection() : null;
                updateRegistration(2, viewModelIsShowAddCollection);

                boolean viewModelIsShowAddCollectionGet = false;
                if (viewModelIsShowAddCollection != null) {
                    viewModelIsShowAddCollectionGet = viewModelIsShowAddCollection.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsShowAddCollectionGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // the flipper's second child is the add-collection form
                viewModelIsShowAddCollectionDisplayedChild = viewModelIsShowAddCollectionGet ? 1 : 0;
            }
        }
        // Null when there is no view model or field.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.addCollectionText, viewModelNewCollectionNameGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // 0x28 = initial binding or a new listener.
            EditTextBinding.onOnDoneListener(this.addCollectionText, listener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            KeyboardBinding.setShowingKeyboard(this.addCollectionText, viewModelIsShowKeyboardGet);
        }
        // One-time wiring: the text watcher carries only the inverse listener, null animations
        // make the flipper switch children without animating, and the whole flipper becomes the
        // click target.
        if ((dirtyFlags & 0x20L) != 0) {
            EditTextBinding.onFocusChange(this.addCollectionText, true);
            TextViewBindingAdapter.setTextWatcher(this.addCollectionText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addCollectionTextandroidTextAttrChanged);
            this.mboundView0.setInAnimation((Animation) null);
            this.mboundView0.setOutAnimation((Animation) null);
            this.mboundView0.setOnClickListener(mCallback273);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Applied only in passes that computed the index, so a default 0 never overrides the
            // shown child.
            this.mboundView0.setDisplayedChild(viewModelIsShowAddCollectionDisplayedChild);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Passes the current view model to the listener, even if it is null; with no listener the
        // click is ignored.
        CollectionDrawerItemUI.AddCollectionUI viewModel = mViewModel;
        CollectionDrawerListener listener = mListener;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onCreateNewCollectionSelected(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowKeyboard
        flag 1 (0x2L): viewModel.newCollectionName
        flag 2 (0x4L): viewModel.isShowAddCollection
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): viewModel.isShowAddCollection ? 1 : 0
        flag 7 (0x80L): viewModel.isShowAddCollection ? 1 : 0
    flag mapping end*/
}
