/*
 * Binds a search screen's view model to its layout: a results list, a loading animation, a
 * no-results panel with a title, and a discover button. Setting the view model, or a change in one
 * of its three observables (loading flag, empty flag, item list), sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and reapplies only the
 * views they cover. Observables are re-registered on each pass, so replacing the view model moves
 * the listeners to the new object's fields. Clicks on the discover view read whichever view model
 * is current at click time.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class YumsSearchFragmentBindingImpl extends YumsSearchFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression, and each maps to its slot in the
        // bindings array. The toolbar goes to slot 6 and the add button to slot 7, matching the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.add_button, 7);
    }
    // one bit per observed field or variable, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Built once in the constructor with source id 1 and attached to the discover view on the
     * first pass only. It reads mViewModel when clicked, so swapping the view model needs no new
     * listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback370;

    public YumsSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 views, which the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private YumsSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that updateRegistration and onFieldChange use: 0
        // for showLoading, 1 for showEmpty and 2 for items.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the view tags that mapBindings used to find these views.
        this.contentFrame.setTag(null);
        this.discoverRecipes.setTag(null);
        this.potAnimation.setTag(null);
        this.recipesList.setTag(null);
        this.yumsSearchNoResultsLayout.setTag(null);
        this.yumsSearchNoResultsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback370 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback370 is assigned, because the first pass attaches it.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than ORing into them. Every mask in executeBindings
     * includes that bit, so the next pass rebinds every view and attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; this binding has no child bindings to ask.
     */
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
     * Only variable id 49 is accepted. Any other id returns false and changes nothing, and a value
     * of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.collection.model.YumsSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x8 so the rebind reads the new value. Null is
     * allowed, and then the views bind as empty, hidden and not loading.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.collection.model.YumsSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. The return value
     * tells the caller whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.ixlevex.android.feature.collection.model.YumSearchItemUI>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; any other id reports no change. The two handlers below follow
     * the same pattern with bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableBoolean ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.ixlevex.android.feature.collection.model.YumSearchItemUI> ViewModelItems, int fieldId) {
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
        // Takes and clears the flags under the lock, so changes that arrive while binding set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmptyString = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.collection.model.YumSearchItemUI> viewModelItems = null;
        int viewModelShowLoadingGetViewEmpty = 0;
        androidx.databinding.ObservableBoolean viewModelShowEmpty = null;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        boolean viewModelShowLoadingGetViewLoading = false;
        com.ixlevex.android.feature.collection.model.YumsSearchViewModel viewModel = mViewModel;
        boolean viewModelShowEmptyGetViewEmpty = false;

        // 0x1f covers every bit that reads from the view model: 0x1 loading, 0x2 empty, 0x4 items,
        // 0x8 new view model and 0x10 full rebind.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The empty text depends only on which view model is bound, so mask 0x18 (new view
            // model or full rebind) is enough.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyString
                        viewModelEmptyString = viewModel.getEmptyString();
                    }
            }
            // 0x19 = 0x10 | 0x8 | 0x1. For example, after only showLoading changes, dirtyFlags is
            // 0x1, so this branch runs while the empty and items branches are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Runs even when the value is null, which drops the listener from an old view
                    // model's field. A non-null value starts listening in slot 0.
                    updateRegistration(0, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingGetViewLoading = viewModelShowLoading.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.getShowEmpty();
                    }
                    updateRegistration(1, viewModelShowEmpty);


                    if (viewModelShowEmpty != null) {
                        // read viewModel.showEmpty.get()
                        viewModelShowEmptyGetViewEmpty = viewModelShowEmpty.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShowEmptyGetViewEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.showEmpty.get() ? View.VISIBLE : View.GONE
                    viewModelShowLoadingGetViewEmpty = ((viewModelShowEmptyGetViewEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Items are passed on rather than read. Registering them in slot 2 lets list changes
            // set bit 0x4 and reach setYumsSearchResults.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(2, viewModelItems);
            }
        }
        // Only invalidateAll sets 0x10, so the listener is attached once, on the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.discoverRecipes.setOnClickListener(mCallback370);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no view model or no loading observable, the flag stays false.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGetViewLoading);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // May receive null items when no view model is bound; the view model is passed along
            // with them.
            com.ixlevex.android.feature.collection.binding.CollectionRecyclerBinding.setYumsSearchResults(this.recipesList, viewModelItems, viewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Rebound only when the view model itself changes, since it is the only input besides
            // the constant 18.
            com.ixlevex.android.view.binding.RecyclerBinding.setScrollListener(this.recipesList, viewModel, 18);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yumsSearchNoResultsTitle, viewModelEmptyString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // GONE unless showEmpty reads true, so with no view model the panel is hidden.
            this.yumsSearchNoResultsLayout.setVisibility(viewModelShowLoadingGetViewEmpty);
        }
    }
    /**
     * sourceId is not read, since this binding has one callback with id 1. The view model is
     * copied to a local so a concurrent setViewModel cannot null it between the check and the
     * call. With no view model bound, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.collection.model.YumsSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onDiscoverSelected();
        }
    }
}
