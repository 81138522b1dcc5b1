/*
 * Implements the disliked-ingredient editor binding, tying its views to the view model's
 * observable fields through a bit set of dirty flags. A new model, a change in one of its
 * observables, or a full invalidation sets bits in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the object's lock and reapplies only the
 * views whose bits are set. Typing in the text field flows back into viewModel.queryText through
 * an inverse listener. A click on the clear icon goes through a numbered callback to
 * viewModel.onClearClicked.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding;
import com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected;
import com.ixlevex.android.feature.settings.listener.OnIngredientSuggestionSelected;
import com.ixlevex.android.feature.settings.model.IngredientsSettingsViewModel;

/**
 * Implements the click Listener interface so the numbered OnClickListener callback can call back
 * into _internalCallbackOnClick.
 */
public class FilterAddDislikedIngredientBindingImpl extends FilterAddDislikedIngredientBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only back_button is located by id, at slot 5 of the bindings array; the other mapped
        // views are matched through their layout tags, which the constructor resets after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 5);
    }
    /**
     * Created once in the constructor with source id 1, and attached to clearText during the
     * full-invalidation pass of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback225;
    /**
     * This is the reverse half of the queryText binding. It is installed as the text watcher's
     * change hook in executeBindings, and copies the field's current text into viewModel.queryText
     * on each change.
     */
    private InverseBindingListener filterAddDislikedIngredientTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.queryText.get()
            //         is viewModel.queryText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(filterAddDislikedIngredientText);
            // viewModel
            IngredientsSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.queryText
            androidx.databinding.ObservableField<java.lang.String> viewModelQueryText = null;
            // viewModel.queryText != null
            boolean viewModelQueryTextJavaLangObjectNull = false;



            // Nothing is written when there is no model or no queryText, so text typed before
            // setViewModel is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQueryText = viewModel.queryText;

                viewModelQueryTextJavaLangObjectNull = (viewModelQueryText) != (null);
                if (viewModelQueryTextJavaLangObjectNull) {




                    viewModelQueryText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FilterAddDislikedIngredientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 6 views and returns them in an array in the slot order
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterAddDislikedIngredientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one per observable that updateRegistration tracks
        // under ids 0 to 4. Slot order decides which view lands in which field; for example, slot
        // 2 becomes the edit text and slot 5 the back button.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        // Resets the tags used to locate these views during mapping. back_button was found by id,
        // so its tag is not touched.
        this.addDislikedIngredientLayout.setTag(null);
        this.clearText.setTag(null);
        this.dislikedIngredientSelectionList.setTag(null);
        this.dislikedIngredientSuggestionList.setTag(null);
        this.filterAddDislikedIngredientText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback225 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass installs the listeners,
        // keyboard request and text watcher as well as all model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving exactly 0x40 (all bindings). That bit is in
                // every mask tested in executeBindings, so each block runs on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 49 is the one setViewModel notifies on. Any other id is not applied, and
        // false is returned.
        if (49 == variableId) {
            setViewModel((IngredientsSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IngredientsSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x20, which is part of every model mask (0x61, 0x70, 0x62, 0x64, 0x68) but not
            // 0x40. A new model therefore re-reads and re-registers every observable without
            // reinstalling the listeners.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the viewModel property changed before the rebind is
        // requested.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration, so these cases must match the
        // registrations in executeBindings: 0 isShowClear, 1 showSuggestions, 2 suggestions, 3
        // queryText, 4 ingredients.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowClear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowSuggestions((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSuggestions((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelQueryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIngredients((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowClear(androidx.databinding.ObservableBoolean ViewModelIsShowClear, int fieldId) {
        // Only field id 0 marks the flag. Returning true lets the base class schedule a rebind,
        // while false leaves the notification without effect.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSuggestions(androidx.databinding.ObservableBoolean ViewModelShowSuggestions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestions(androidx.databinding.ObservableList<java.lang.String> ViewModelSuggestions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryText(androidx.databinding.ObservableField<java.lang.String> ViewModelQueryText, int fieldId) {
        // Sets 0x8, which only the 0x68 mask tests, so a text change reapplies just the edit
        // text's content.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIngredients(androidx.databinding.ObservableList<java.lang.String> ViewModelIngredients, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A change arriving while the views are
        // being updated therefore sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnIngredientSuggestionSelected viewModelOnIngredientSuggestionSelected = null;
        java.lang.String queryTextGet = null;
        androidx.databinding.ObservableBoolean showSuggestions = null;
        int showSuggestionsViewGONEViewVISIBLE = 0;
        OnDislikedIngredientSelected viewModelOnDislikedIngredientSelected = null;
        androidx.databinding.ObservableList<java.lang.String> ingredients = null;
        int viewModelIsShowClearViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<java.lang.String> viewModelSuggestions = null;
        IngredientsSettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsShowClear = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQueryText = null;
        int showSuggestionsGetViewGONEViewVISIBLE = 0;
        boolean viewModelIsShowClearGet = false;
        boolean showSuggestionsGet = false;



        // 0x7f covers bits 0 to 6. If none is set, no model value is read, and every later check
        // also finds nothing to do.
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, after only isShowClear changes (0x1), this block runs because 0x1 &
            // 0x61 is nonzero, while the 0x70, 0x62, 0x64 and 0x68 checks all give zero.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowClear
                        viewModelIsShowClear = viewModel.isShowClear;
                    }
                    // Re-registers local field 0 against whatever isShowClear is now, or null when
                    // there is no model, so a replaced observable stops feeding onFieldChange.
                    updateRegistration(0, viewModelIsShowClear);


                    // Without a model or observable, the value stays false, which hides the clear
                    // icon.
                    if (viewModelIsShowClear != null) {
                        // read viewModel.isShowClear.get()
                        viewModelIsShowClearGet = viewModelIsShowClear.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsShowClearGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isShowClear.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowClearViewVISIBLEViewGONE = ((viewModelIsShowClearGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The selection list needs both the ingredients list and its selection handler, so
            // both are read here, but only the list is registered for changes.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onDislikedIngredientSelected
                        viewModelOnDislikedIngredientSelected = viewModel.onDislikedIngredientSelected;
                        // read viewModel.ingredients
                        ingredients = viewModel.ingredients;
                    }
                    updateRegistration(4, ingredients);
            }
            // showSuggestions drives two opposite visibilities. When true, the suggestion list is
            // shown and the selection list hidden; when false, the reverse. This block therefore
            // sets exactly one of the two lists to VISIBLE.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSuggestions
                        showSuggestions = viewModel.showSuggestions;
                    }
                    updateRegistration(1, showSuggestions);


                    // Without a model or observable, showSuggestionsGet stays false, so the
                    // selection list is shown and the suggestions hidden.
                    if (showSuggestions != null) {
                        // read viewModel.showSuggestions.get()
                        showSuggestionsGet = showSuggestions.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(showSuggestionsGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.showSuggestions.get() ? View.VISIBLE : View.GONE
                    showSuggestionsViewGONEViewVISIBLE = ((showSuggestionsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x62L) != 0) {
                    if(showSuggestionsGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.showSuggestions.get() ? View.GONE : View.VISIBLE
                    showSuggestionsGetViewGONEViewVISIBLE = ((showSuggestionsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Suggestions and their selection handler are read together; only the suggestions list
            // is registered as local field 2.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onIngredientSuggestionSelected
                        viewModelOnIngredientSuggestionSelected = viewModel.onIngredientSuggestionSelected;
                        // read viewModel.suggestions
                        viewModelSuggestions = viewModel.suggestions;
                    }
                    updateRegistration(2, viewModelSuggestions);
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.queryText
                        viewModelQueryText = viewModel.queryText;
                    }
                    updateRegistration(3, viewModelQueryText);


                    // With no model, queryTextGet stays null, and setText below applies that null
                    // to the field.
                    if (viewModelQueryText != null) {
                        // read viewModel.queryText.get()
                        queryTextGet = viewModelQueryText.get();
                    }
            }
        }
        // Runs only on full invalidation (0x40), from the constructor or a later invalidateAll. It
        // installs the click listener, the keyboard request and the text watcher then, not on
        // every model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.clearText.setOnClickListener(mCallback225);
            com.ixlevex.android.view.binding.KeyboardBinding.setShowingKeyboard(this.filterAddDislikedIngredientText, true);
            // The three plain callback hooks are null and only the inverse listener is passed, so
            // each text change pushes the new text into viewModel.queryText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.filterAddDislikedIngredientText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, filterAddDislikedIngredientTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Applies the VISIBLE or GONE value derived from isShowClear; for example, isShowClear
            // false gives GONE.
            this.clearText.setVisibility(viewModelIsShowClearViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.dislikedIngredientSelectionList.setVisibility(showSuggestionsGetViewGONEViewVISIBLE);
            this.dislikedIngredientSuggestionList.setVisibility(showSuggestionsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The list and handler are both null when there is no model.
            SettingsRecyclerBinding.setEditorDislikedIngredients(this.dislikedIngredientSelectionList, ingredients, viewModelOnDislikedIngredientSelected);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            SettingsRecyclerBinding.setEditorIngredientSuggestions(this.dislikedIngredientSuggestionList, viewModelSuggestions, viewModelOnIngredientSuggestionSelected);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the content already
            // matches. This keeps the inverse listener from bouncing the same text back and forth.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterAddDislikedIngredientText, queryTextGet);
        }
    }
    /**
     * Receives clicks from mCallback225. sourceId is not examined, and the click does nothing
     * while no model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        IngredientsSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClearClicked();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowClear
        flag 1 (0x2L): viewModel.showSuggestions
        flag 2 (0x4L): viewModel.suggestions
        flag 3 (0x8L): viewModel.queryText
        flag 4 (0x10L): viewModel.ingredients
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all bindings
        flag 7 (0x80L): viewModel.isShowClear.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isShowClear.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showSuggestions.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showSuggestions.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showSuggestions.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.showSuggestions.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
