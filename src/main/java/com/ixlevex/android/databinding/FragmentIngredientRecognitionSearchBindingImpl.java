/*
 * Binds a search screen's views to a SuggestSearchViewModel: a title, a two-way query field with
 * an error message, a header whose visibility follows a LiveData Boolean, a suggestion list, a
 * back button and the keyboard action. Each observed view-model field owns one bit in mDirtyFlags.
 * Its change callback sets that bit, and executeBindings later takes and clears the bits under the
 * lock, then pushes only the affected values into the views. Edits in the query field flow back
 * into queryText through the inverse listener. The click and editor-action listeners forward to
 * the view model only while one is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both callback listener interfaces, so this one instance receives the back-button
 * click and the editor action through the _internalCallback methods.
 */
public class FragmentIngredientRecognitionSearchBindingImpl extends FragmentIngredientRecognitionSearchBinding implements com.ixlevex.android.generated.callback.OnEditorActionListener.Listener, com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included bindings and no extra views mapped
        // only by id, so bindings[] holds just the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The query field's wrapper. executeBindings passes viewModel.queryError to setError, so a
     * null error clears the shown message.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The suggestion list is filled by RecognitionRecyclerBinding.addNonGuidedItems from
     * suggestedIngredients and the view model.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Both listeners are created once in the constructor and attached only when the invalidate-all
     * bit is set. A view-model swap therefore keeps the same listener objects, and those objects
     * read mViewModel when the event happens.
     */
    private final android.widget.TextView.OnEditorActionListener mCallback56;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ingredientRecognitionSuggestSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits the query field. It reads the field's current text and stores
        // it in viewModel.queryText. If the view model or its queryText is null, the edit is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.queryText.get()
            //         is viewModel.queryText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ingredientRecognitionSuggestSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.queryText != null
            boolean viewModelQueryTextJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (mViewModel) != (null);
            // viewModel.queryText
            androidx.databinding.ObservableField<java.lang.String> viewModelQueryText = null;
            // viewModel
            com.ixlevex.android.feature.ingredientrecognition.model.SuggestSearchViewModel viewModel = mViewModel;

            if (viewModelJavaLangObjectNull) {

                viewModelQueryText = viewModel.queryText;

                viewModelQueryTextJavaLangObjectNull = (viewModelQueryText) != (null);
                if (viewModelQueryTextJavaLangObjectNull) {




                    viewModelQueryText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The inflated root is scanned for 7 binding slots, indices 0 to 6. Index 4 is the query field
     * and index 1 is the back button; both go to the superclass, and the other slots fill the
     * mboundView fields.
     */
    public FragmentIngredientRecognitionSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentIngredientRecognitionSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields. It matches onFieldChange cases 0 to 4 and
        // the slot IDs passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Drops the binding tags set at inflation; the root instead gets this binding as its tag
        // through setRootTag.
        this.ingredientRecognitionSuggestSearch.setTag(null);
        this.ingredientRecognitionSuggestSearchBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.ixlevex.android.generated.callback.OnEditorActionListener(this, 2);
        mCallback55 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Field initializers, including the all-ones start value of mDirtyFlags, run before this
        // body. invalidateAll therefore leaves only the 0x40 bit set and schedules the first full
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. Every mask tested in executeBindings
                // includes 0x40, so this bit alone re-reads all values and attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it has no child bindings to query.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 49 is accepted, and it is routed to setViewModel. Any other ID returns
        // false, which tells the caller this layout has no such variable.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.ingredientrecognition.model.SuggestSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.SuggestSearchViewModel ViewModel) {
        // Bit 0x20 is part of every field mask (0x61, 0x62, 0x64, 0x68, 0x70). A new model
        // therefore has all its fields re-read and their observers moved to the new objects, and
        // notifyPropertyChanged(49) tells this binding's own listeners that the variable changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 suggestedIngredients, 1 the header
        // LiveData, 2 title, 3 queryError, 4 queryText. A true result makes the base class
        // schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuggestedIngredients((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowIngredientSuggestionHeader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelQueryError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelQueryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuggestedIngredients(androidx.databinding.ObservableList<java.lang.String> ViewModelSuggestedIngredients, int fieldId) {
        // Only fieldId 0 marks the bit. That is the whole-object change these observables report;
        // other property IDs are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIngredientSuggestionHeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowIngredientSuggestionHeader, int fieldId) {
        // LiveData changes are also delivered with fieldId 0, so every new header value sets bit
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryError(androidx.databinding.ObservableField<java.lang.String> ViewModelQueryError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryText(androidx.databinding.ObservableField<java.lang.String> ViewModelQueryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQueryTextGet = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelSuggestedIngredients = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowIngredientSuggestionHeader = null;
        int viewModelShowIngredientSuggestionHeaderViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQueryError = null;
        java.lang.String viewModelQueryErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQueryText = null;
        com.ixlevex.android.feature.ingredientrecognition.model.SuggestSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x7f covers bits 0 to 6, so any pending flag enters this block. Each inner block tests
        // its field's bit plus 0x20 and 0x40. Example: a queryError change sets 0x8, so only the
        // 0x68 blocks run and only mboundView3 is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.suggestedIngredients
                    viewModelSuggestedIngredients = viewModel.suggestedIngredients;
                }
                // This runs even when the view model is null. Registering null drops the observer
                // on any earlier list, so an old model's changes stop marking this binding dirty.
                updateRegistration(0, viewModelSuggestedIngredients);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showIngredientSuggestionHeader.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowIngredientSuggestionHeaderGetValue = false;
                // read viewModel.showIngredientSuggestionHeader.getValue()
                java.lang.Boolean viewModelShowIngredientSuggestionHeaderGetValue = null;
                if (viewModel != null) {
                    // read viewModel.showIngredientSuggestionHeader
                    viewModelShowIngredientSuggestionHeader = viewModel.showIngredientSuggestionHeader;
                }
                // The LiveData is only observed once a lifecycle owner is set on the binding.
                // Until then, just the value it holds at this moment is used.
                updateLiveDataRegistration(1, viewModelShowIngredientSuggestionHeader);


                if (viewModelShowIngredientSuggestionHeader != null) {
                    // read viewModel.showIngredientSuggestionHeader.getValue()
                    viewModelShowIngredientSuggestionHeaderGetValue = viewModelShowIngredientSuggestionHeader.getValue();
                }

                // safeUnbox turns a null value into false. With no view model or no value yet, the
                // header is INVISIBLE and still keeps its space in the layout.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowIngredientSuggestionHeaderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowIngredientSuggestionHeaderGetValue);
            if((dirtyFlags & 0x62L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowIngredientSuggestionHeaderGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showIngredientSuggestionHeader.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelShowIngredientSuggestionHeaderViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowIngredientSuggestionHeaderGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(2, viewModelTitle);


                // title.get() may be null; setText then leaves the title empty.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.queryError
                    viewModelQueryError = viewModel.queryError;
                }
                updateRegistration(3, viewModelQueryError);


                if (viewModelQueryError != null) {
                    // read viewModel.queryError.get()
                    viewModelQueryErrorGet = viewModelQueryError.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.queryText
                    viewModelQueryText = viewModel.queryText;
                }
                updateRegistration(4, viewModelQueryText);


                if (viewModelQueryText != null) {
                    // read viewModel.queryText.get()
                    viewModelQueryTextGet = viewModelQueryText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // Runs for a queryText change, a new view model or a full invalidate.
            // TextViewBindingAdapter.setText skips text equal to what is shown, so writing back
            // text the user just typed through the inverse listener does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientRecognitionSuggestSearch, viewModelQueryTextGet);
        }
        // Listeners are attached only on a full invalidate. The text watcher carries only the
        // inverse listener, which sends each edit to queryText.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ingredientRecognitionSuggestSearch.setOnEditorActionListener(mCallback56);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ingredientRecognitionSuggestSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ingredientRecognitionSuggestSearchandroidTextAttrChanged);
            this.ingredientRecognitionSuggestSearchBack.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView3.setError(viewModelQueryErrorGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView5.setVisibility(viewModelShowIngredientSuggestionHeaderViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives null for both the list and the view model when no view model is set.
            com.ixlevex.android.feature.ingredientrecognition.binding.RecognitionRecyclerBinding.addNonGuidedItems(this.mboundView6, viewModelSuggestedIngredients, viewModel);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.ingredientrecognition.model.SuggestSearchViewModel viewModel = mViewModel;
        // viewModel.onKeyboardAction(callbackArg_1)
        boolean viewModelOnKeyboardActionCallbackArg_1 = false;



        // callbackArg_1 is the editor action ID. The view model's result tells the field whether
        // the action was handled; with no view model, false lets the default action run.
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModelOnKeyboardActionCallbackArg_1 = viewModel.onKeyboardAction(callbackArg_1);
            return viewModelOnKeyboardActionCallbackArg_1;
        }
        return false;
    }
    /**
     * Handles the back-button click; it does nothing when no view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.ingredientrecognition.model.SuggestSearchViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.suggestedIngredients
        flag 1 (0x2L): viewModel.showIngredientSuggestionHeader
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.queryError
        flag 4 (0x10L): viewModel.queryText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showIngredientSuggestionHeader.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showIngredientSuggestionHeader.getValue()) ? View.VISIBLE : View.INVISIBLE
      flag mapping end*/
}
