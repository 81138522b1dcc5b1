/*
 * Keeps the shopping-list recipe header views in step with a header view model and runs click
 * actions through a refresh-data listener. Setting either variable, or a change in one of the view
 * model's six observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock, reads only the values whose bits are set, moves
 * observers to the current observables, and applies the values to the views. Three click
 * callbacks, each with a fixed source id, lead into _internalCallbackOnClick. That method either
 * forwards the header click to the view model or asks the listener to clear items.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListRecipeHeaderViewModel;

/**
 * Implementing the callback Listener interface lets the three OnClickListener objects built in the
 * constructor call _internalCallbackOnClick with their source id.
 */
public class ShoppinglistRecipeHeaderBindingImpl extends ShoppinglistRecipeHeaderBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have an id but no binding expression: the image card and the
        // right-button container get slots 7 and 8 of the bindings array, which the private
        // constructor reads as bindings[7] and bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shoppinglist_header_image, 7);
        sViewsWithIds.put(R.id.shoppinglist_right_buttons, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.ixlevex.android.ui.fresco.BaseSimpleDraweeView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ShoppinglistRecipeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of 9 slots, indices 0 to 8, which
        // the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShoppinglistRecipeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching ids 0 to 5 in onFieldChange and
        // in the updateRegistration calls of executeBindings; slot 0 is the container, 3 the
        // title, 4 the clear image and 5 the clear button.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            );
        // The view tags are cleared once each view has been taken from the bindings array.
        this.headerContainer.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixlevex.android.ui.fresco.BaseSimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.shoppinglistHeaderClear.setTag(null);
        this.shoppinglistHeaderClearimage.setTag(null);
        this.shoppinglistHeaderTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback164 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // Source ids map to views as attached in executeBindings: 1 is the header frame, 2 the
        // clear image and 3 the clear button (mCallback164, created just above).
        mCallback162 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback163 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // The first bind is scheduled here, so views get their values and listeners without a
        // variable being set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits, which loses nothing because 0x100 is
                // part of every update mask in executeBindings, so this one bit forces every value
                // to be re-read and the click listeners to be attached.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from observable changes that have not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 38 and 19 are the ids that setRefreshDataListener and setHeaderVM notify with; any other id
     * returns false, so the caller can tell this layout has no such variable. A value of the wrong
     * type fails with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setRefreshDataListener((com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener) variable);
        }
        else if (19 == variableId) {
            setHeaderVM((com.ixlevex.android.feature.shopping.list.vm.ShoppingListRecipeHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x40 is set, and no update mask in executeBindings contains it, so a new listener
     * changes no view; it takes effect on the next click, because _internalCallbackOnClick reads
     * mRefreshDataListener at click time.
     */
    public void setRefreshDataListener(@Nullable com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener RefreshDataListener) {
        this.mRefreshDataListener = RefreshDataListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every update mask, so a new view model re-reads all six observables, moves
     * the observers to them and recomputes the recipe-dependent visibility. With null, every read
     * falls back to null or false: the clear views and the servings line become GONE and the title
     * is set to null.
     */
    public void setHeaderVM(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListRecipeHeaderViewModel HeaderVM) {
        this.mHeaderVM = HeaderVM;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings; returning true
     * tells the base class that a rebind is needed, and false leaves the views as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderVMClearBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHeaderVMClearImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHeaderVMImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHeaderVMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHeaderVMIsItemClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHeaderVMServings((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean and ObservableField report a set() as property id 0, so only that id marks
     * the slot dirty. The five handlers below work the same way, each setting its own bit from 0x1
     * to 0x20 in slot order.
     */
    private boolean onChangeHeaderVMClearBtnVisible(androidx.databinding.ObservableBoolean HeaderVMClearBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVMClearImageVisible(androidx.databinding.ObservableBoolean HeaderVMClearImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVMImageUrl(androidx.databinding.ObservableField<java.lang.String> HeaderVMImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVMTitle(androidx.databinding.ObservableField<java.lang.String> HeaderVMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVMIsItemClickable(androidx.databinding.ObservableBoolean HeaderVMIsItemClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVMServings(androidx.databinding.ObservableField<java.lang.String> HeaderVMServings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during this pass
     * sets fresh bits and causes another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a null view model or field. The visibility ints start at 0,
        // which equals View.VISIBLE, but each one is applied only under the same mask that
        // computes it, so that default never reaches a view.
        androidx.databinding.ObservableBoolean HeaderVMClearBtnVisible = null;
        com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener refreshDataListener = mRefreshDataListener;
        androidx.databinding.ObservableField<java.lang.String> HeaderVMImageUrl = null;
        androidx.databinding.ObservableBoolean HeaderVMClearImageVisible = null;
        int headerVMClearBtnVisibleViewVISIBLEViewGONE = 0;
        int headerVMRecipeNullViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> HeaderVMServings = null;
        int headerVMClearImageVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> HeaderVMTitle = null;
        java.lang.String HeaderVMImageUrlGet = null;
        androidx.databinding.ObservableBoolean HeaderVMIsItemClickable = null;
        java.lang.String HeaderVMTitleGet = null;
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListRecipeHeaderViewModel headerVM = mHeaderVM;
        java.lang.String headerVMServingsGet = null;
        java.lang.String stringFormatHeaderVMServingsGetResourcesGetStringRStringServingsHeader = null;
        boolean headerVMIsItemClickableGet = false;

        // 0x1bf is the union of all read masks: 0x100 (full invalidate), 0x80 (new view model) and
        // the six field bits 0x3f. The listener bit 0x40 is left out, since no view depends on it.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // For example, 0x181 is set by a full invalidate, a new view model, or clearBtnVisible
            // changing (bit 0x1), and only then is the clear button's visibility recomputed.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (headerVM != null) {
                        // read headerVM.clearBtnVisible
                        HeaderVMClearBtnVisible = headerVM.clearBtnVisible;
                    }
                    // updateRegistration moves slot 0's observer from the previous
                    // ObservableBoolean to this one, or to none when it is null, so an old view
                    // model no longer triggers rebinds.
                    updateRegistration(0, HeaderVMClearBtnVisible);


                    boolean headerVMClearBtnVisibleGet = false;
                    if (HeaderVMClearBtnVisible != null) {
                        // read headerVM.clearBtnVisible.get()
                        headerVMClearBtnVisibleGet = HeaderVMClearBtnVisible.get();
                    }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(headerVMClearBtnVisibleGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read headerVM.clearBtnVisible.get() ? View.VISIBLE : View.GONE
                    headerVMClearBtnVisibleViewVISIBLEViewGONE = ((headerVMClearBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x182L) != 0) {

                    if (headerVM != null) {
                        // read headerVM.clearImageVisible
                        HeaderVMClearImageVisible = headerVM.clearImageVisible;
                    }
                    updateRegistration(1, HeaderVMClearImageVisible);


                    boolean headerVMClearImageVisibleGet = false;
                    if (HeaderVMClearImageVisible != null) {
                        // read headerVM.clearImageVisible.get()
                        headerVMClearImageVisibleGet = HeaderVMClearImageVisible.get();
                    }
                    if((dirtyFlags & 0x182L) != 0) {
                        if(headerVMClearImageVisibleGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read headerVM.clearImageVisible.get() ? View.VISIBLE : View.GONE
                    headerVMClearImageVisibleViewVISIBLEViewGONE = ((headerVMClearImageVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // No observer is registered for the recipe, so this visibility is recomputed only when
            // bit 0x100 or 0x80 is set, not when some other field's change runs a pass.
            if ((dirtyFlags & 0x180L) != 0) {

                        // read headerVM.recipe == null
                        boolean headerVMRecipeNull = (headerVM != null ? headerVM.getRecipe() : null) == null;
                        if((dirtyFlags & 0x180L) != 0) {
                            if(headerVMRecipeNull) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read headerVM.recipe == null ? View.GONE : View.VISIBLE
                        headerVMRecipeNullViewGONEViewVISIBLE = ((headerVMRecipeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                if ((dirtyFlags & 0x184L) != 0) {
                        if (headerVM != null) {
                            // read headerVM.imageUrl
                            HeaderVMImageUrl = headerVM.imageUrl;
                        }
                    updateRegistration(2, HeaderVMImageUrl);


                        if (HeaderVMImageUrl != null) {
                            // read headerVM.imageUrl.get()
                            HeaderVMImageUrlGet = HeaderVMImageUrl.get();
                        }
                }

                if ((dirtyFlags & 0x188L) != 0) {
                        if (headerVM != null) {
                            // read headerVM.title
                            HeaderVMTitle = headerVM.title;
                        }
                    updateRegistration(3, HeaderVMTitle);


                        if (HeaderVMTitle != null) {
                            // read headerVM.title.get()
                            HeaderVMTitleGet = HeaderVMTitle.get();
                        }
                }

                if ((dirtyFlags & 0x190L) != 0) {
                        if (headerVM != null) {
                            // read headerVM.isItemClickable
                            HeaderVMIsItemClickable = headerVM.isItemClickable;
                        }
                    updateRegistration(4, HeaderVMIsItemClickable);


                        if (HeaderVMIsItemClickable != null) {
                            // read headerVM.isItemClickable.get()
                            headerVMIsItemClickableGet = HeaderVMIsItemClickable.get();
                        }
                }

                // Both the formatted text and the raw servings value are kept: the first becomes
                // the line's text and the second goes to setColorSpan. The format string comes
                // from mboundView6's resources.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (headerVM != null) {
                            // read headerVM.servings
                            HeaderVMServings = headerVM.servings;
                        }
                    updateRegistration(5, HeaderVMServings);


                        if (HeaderVMServings != null) {
                            // read headerVM.servings.get()
                            headerVMServingsGet = HeaderVMServings.get();
                        }


                        // read String.format(mboundView6.getResources().getString(R.string.servings_header), headerVM.servings.get())
                    stringFormatHeaderVMServingsGetResourcesGetStringRStringServingsHeader = String.format(mboundView6.getResources().getString(R.string.servings_header), headerVMServingsGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {

            // A disabled view does not pass taps to its click listener, so with isItemClickable
            // false the header click (source id 1) does not fire.
            this.mboundView1.setEnabled(headerVMIsItemClickableGet);
        }
        // Listeners are attached only on a full invalidate, because the callback objects are final
        // and never change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView1.setOnClickListener(mCallback162);
            this.shoppinglistHeaderClear.setOnClickListener(mCallback164);
            this.shoppinglistHeaderClearimage.setOnClickListener(mCallback163);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // A default drawable resource is passed along with the URL, which is null whenever the
            // view model or its imageUrl is null.
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.mboundView2, HeaderVMImageUrlGet, R.drawable.collections_default_all_yums);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringFormatHeaderVMServingsGetResourcesGetStringRStringServingsHeader);
            com.ixlevex.android.view.binding.TextViewBinding.setColorSpan(this.mboundView6, R.color.teal, headerVMServingsGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The servings line is shown only while the view model has a recipe.
            this.mboundView6.setVisibility(headerVMRecipeNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.shoppinglistHeaderClear.setVisibility(headerVMClearBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.shoppinglistHeaderClearimage.setVisibility(headerVMClearImageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppinglistHeaderTitle, HeaderVMTitleGet);
        }
    }

    /**
     * sourceId picks the action. Each case reads mRefreshDataListener and mHeaderVM at click time,
     * so swapping either one affects the next click without waiting for a rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // clear button: refreshDataListener.clearItems(...)
                RefreshDataListener refreshDataListener = mRefreshDataListener;
                ShoppingListRecipeHeaderViewModel headerVM = mHeaderVM;
                // The clear request needs the listener, the view model and its three observables
                // to be non-null; if any is missing, the click does nothing. A null recipe sends
                // false for both recipe flags, for example clearItems(true, section, false, false,
                // false).
                if (refreshDataListener != null && headerVM != null) {
                    ObservableBoolean headerVMIsNotInRecipeHeader = headerVM.isNotInRecipeHeader;
                    if (headerVMIsNotInRecipeHeader != null) {
                        boolean headerVMIsNotInRecipeHeaderGet = headerVMIsNotInRecipeHeader.get();
                        ObservableField<String> headerVMSectionUrlName = headerVM.sectionUrlName;
                        if (headerVMSectionUrlName != null) {
                            String headerVMSectionUrlNameGet = headerVMSectionUrlName.get();
                            ObservableBoolean headerVMSingleSectionNotInRecipe = headerVM.singleSectionNotInRecipe;
                            if (headerVMSingleSectionNotInRecipe != null) {
                                boolean headerVMSingleSectionNotInRecipeGet = headerVMSingleSectionNotInRecipe.get();
                                Recipe headerVMRecipe = headerVM.getRecipe();
                                if (headerVMRecipe != null) {
                                    refreshDataListener.clearItems(headerVMIsNotInRecipeHeaderGet, headerVMSectionUrlNameGet,
                                            headerVMSingleSectionNotInRecipeGet, headerVMRecipe.isGuided(), headerVMRecipe.isProRecipe());
                                } else {
                                    refreshDataListener.clearItems(headerVMIsNotInRecipeHeaderGet, headerVMSectionUrlNameGet,
                                            headerVMSingleSectionNotInRecipeGet, false, false);
                                }
                            }
                        }
                    }
                }
                break;
            }
            // The clear image issues the same clearItems call as the clear button, with the same
            // null checks.
            case 2: {
                // clear image: refreshDataListener.clearItems(...)
                RefreshDataListener refreshDataListener = mRefreshDataListener;
                ShoppingListRecipeHeaderViewModel headerVM = mHeaderVM;
                if (refreshDataListener != null && headerVM != null) {
                    ObservableBoolean headerVMIsNotInRecipeHeader = headerVM.isNotInRecipeHeader;
                    if (headerVMIsNotInRecipeHeader != null) {
                        boolean headerVMIsNotInRecipeHeaderGet = headerVMIsNotInRecipeHeader.get();
                        ObservableField<String> headerVMSectionUrlName = headerVM.sectionUrlName;
                        if (headerVMSectionUrlName != null) {
                            String headerVMSectionUrlNameGet = headerVMSectionUrlName.get();
                            ObservableBoolean headerVMSingleSectionNotInRecipe = headerVM.singleSectionNotInRecipe;
                            if (headerVMSingleSectionNotInRecipe != null) {
                                boolean headerVMSingleSectionNotInRecipeGet = headerVMSingleSectionNotInRecipe.get();
                                Recipe headerVMRecipe = headerVM.getRecipe();
                                if (headerVMRecipe != null) {
                                    refreshDataListener.clearItems(headerVMIsNotInRecipeHeaderGet, headerVMSectionUrlNameGet,
                                            headerVMSingleSectionNotInRecipeGet, headerVMRecipe.isGuided(), headerVMRecipe.isProRecipe());
                                } else {
                                    refreshDataListener.clearItems(headerVMIsNotInRecipeHeaderGet, headerVMSectionUrlNameGet,
                                            headerVMSingleSectionNotInRecipeGet, false, false);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                // header: headerVM.onHeaderClick(shoppinglistHeaderImage)
                ShoppingListRecipeHeaderViewModel headerVM = mHeaderVM;
                if (headerVM != null) {
                    // The view model receives shoppinglistHeaderImage, the card from slot 7, not
                    // the frame that was clicked.
                    headerVM.onHeaderClick(shoppinglistHeaderImage);
                }
                break;
            }
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback164;
    /**
     * Each callback object holds this binding and one fixed source id (1 for the header, 2 for the
     * clear image, 3 for the clear button).
     */
    private final android.view.View.OnClickListener mCallback162;
    private final android.view.View.OnClickListener mCallback163;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerVM.clearBtnVisible
        flag 1 (0x2L): headerVM.clearImageVisible
        flag 2 (0x4L): headerVM.imageUrl
        flag 3 (0x8L): headerVM.title
        flag 4 (0x10L): headerVM.isItemClickable
        flag 5 (0x20L): headerVM.servings
        flag 6 (0x40L): refreshDataListener
        flag 7 (0x80L): headerVM
        flag 8 (0x100L): null
        flag 9 (0x200L): headerVM.clearBtnVisible.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): headerVM.clearBtnVisible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): headerVM.recipe == null ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): headerVM.recipe == null ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): headerVM.clearImageVisible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): headerVM.clearImageVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
