/*
 * Connects the FAQ view model's eight LiveData values to the FAQ layout: each value sets a view's
 * visibility, the article title text, or the HTML passed to ThermometerBindingAdapter.loadItem,
 * and taps on the back and close icons go to the view model. All pending work lives in one bit
 * set, mDirtyFlags. setViewModel, invalidateAll and the onChange handlers only set bits and ask
 * for a rebind, while executeBindings later takes and clears those bits and refreshes just the
 * views they affect. The slot numbers 0 to 7 link each updateLiveDataRegistration call to the
 * matching case in onFieldChange. Click callbacks read mViewModel at click time, so replacing the
 * view model needs no listener changes.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class ActivityThermometerFaqBindingImpl extends ActivityThermometerFaqBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only holder is found by its id, at index 8 of the bindings array; the other eight views,
        // at indexes 0 to 7, are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.holder, 8);
    }
    /**
     * Both listeners are built once in the constructor and attached in executeBindings;
     * mCallback32 carries source id 2 (back) and mCallback31 carries id 1 (close), matching the
     * cases in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;

    /**
     * Locates all nine views (count 9) in one pass over root, then hands the array to the private
     * constructor.
     */
    public ActivityThermometerFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 8 as the local field count, one slot for each observed LiveData; the array order
     * fixes which view fills which field, e.g. bindings[0] is the root ConstraintLayout faqParent.
     */
    private ActivityThermometerFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.webkit.WebView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (com.ixlevex.android.ui.StickyScrollView) bindings[5]
            );
        // Clears the tags that were used to locate these views, so getTag on them returns null;
        // holder is left as it is because it was found by id.
        this.articleHtmlContainer.setTag(null);
        this.emptyView.setTag(null);
        this.faqArticleTitle.setTag(null);
        this.faqBack.setTag(null);
        this.faqClose.setTag(null);
        this.faqParent.setTag(null);
        this.potAnimation.setTag(null);
        this.scroll.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Created before invalidateAll so that they exist when the first executeBindings attaches
        // them.
        mCallback32 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing them in: 0x200 alone is enough, because every value
     * block in executeBindings tests a mask containing 0x200, such as 0x3ff, 0x303 or 0x301.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True from any flag-setting call until the next executeBindings zeroes mDirtyFlags; the
     * field's starting value of -1L also counts as pending.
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
     * Returns true only for the view model's id; any other id leaves state unchanged and yields
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8257565: binding id of the viewModel variable
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, in which case executeBindings reads no LiveData, drops every observer slot and
     * binds all booleans as false, so the close icon becomes INVISIBLE and the article, scroll,
     * loading and error views become GONE.
     */
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 lies inside every 0x3xx mask, so a new view model forces all eight values to
            // be re-read and re-observed on the next pass.
            mDirtyFlags |= 0x100L;
        }
        // Reports the change of this binding's own viewModel property, then schedules the rebind
        // that will act on the bit set above.
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    /**
     * Called by the base class when the value in slot localFieldId changes; the slots match those
     * passed to updateLiveDataRegistration, e.g. slot 3 is the HTML body. Returning true makes the
     * base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCloseButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowArticles((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowDetailsArticle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelArticleHtmlBodyField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsErrorAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowBackButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelArticleTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same rule: only fieldId 0 sets the slot's bit (here 0x1) and
     * returns true, and any other fieldId returns false without scheduling anything.
     */
    private boolean onChangeViewModelShowCloseButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCloseButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 belongs only to the 0x303 mask, so a showArticles change recomputes the scroll view but
     * never the close icon.
     */
    private boolean onChangeViewModelShowArticles(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowArticles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 refreshes the visibility of both the web view and the title.
     */
    private boolean onChangeViewModelShowDetailsArticle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDetailsArticle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 reaches only the loadItem call, through mask 0x308.
     */
    private boolean onChangeViewModelArticleHtmlBodyField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArticleHtmlBodyField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsErrorAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowBackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 reaches only the title text, through mask 0x380; the title's visibility follows
     * showDetailsArticle instead.
     */
    private boolean onChangeViewModelArticleTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArticleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Refreshes only the views whose bits are set. Each value block tests its own LiveData bit
     * plus 0x300 (view model replaced or full rebind), reads the value through the current view
     * model, re-registers that slot's observer and turns the value into a visibility or text. The
     * setter calls at the end use the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Booleans start false and strings null, so a missing view model or LiveData binds as
        // hidden views and null text.
        int viewModelShowDetailsArticleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowCloseButton = null;
        java.lang.String viewModelArticleHtmlBodyFieldGetValue = null;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelShowCloseButtonGetValue = false;
        boolean viewModelIsErrorAvailableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelArticleHtmlBodyField = null;
        int viewModelIsErrorAvailableViewVISIBLEViewGONE = 0;
        int viewModelShowCloseButtonViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowDetailsArticle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowArticles = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsErrorAvailable = null;
        boolean viewModelShowBackButtonGetValue = false;
        int viewModelShowBackButtonViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowBackButton = null;
        com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQViewModel viewModel = mViewModel;
        java.lang.String viewModelArticleTitleGetValue = null;
        boolean viewModelShowCloseButtonViewModelShowArticlesGetValue = true;
        int viewModelShowCloseButtonViewModelShowArticlesViewVISIBLEViewGONE = 0;
        boolean viewModelShowLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        boolean viewModelShowDetailsArticleGetValue = false;
        boolean viewModelShowArticlesGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelArticleTitle = null;

        // 0x3ff covers every bit that is ever stored in mDirtyFlags; the higher bits are only
        // added locally below.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // showCloseButton drives the close icon and also, together with showArticles, the
            // scroll view, so a change to either value (0x1, 0x2) or to the view model re-reads
            // it.
            if ((dirtyFlags & 0x303L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCloseButton
                        viewModelShowCloseButton = viewModel.getShowCloseButton();
                    }
                    // Observing under slot 0 routes later changes to case 0 of onFieldChange;
                    // passing a null LiveData drops the observer previously held in that slot.
                    updateLiveDataRegistration(0, viewModelShowCloseButton);


                    // safeUnbox turns a null Boolean into false, so an unset value hides the view
                    // instead of throwing.
                    if (viewModelShowCloseButton != null) {
                        // read viewModel.showCloseButton.getValue()
                        viewModelShowCloseButtonGetValue = ViewDataBinding.safeUnbox(viewModelShowCloseButton.getValue());
                    }
                // Records the branch in the local flags; the false bit 0x1000 later decides
                // whether showArticles has to be read at all.
                if((dirtyFlags & 0x303L) != 0) {
                    if(viewModelShowCloseButtonGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelShowCloseButtonGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // The 0x301 mask leaves out the showArticles bit, so the close icon is recomputed
                // only when its own value or the view model changes; INVISIBLE keeps the icon's
                // space in the layout, unlike GONE.
                if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.showCloseButton.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowCloseButtonViewVISIBLEViewINVISIBLE = ((viewModelShowCloseButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // One value controls two views, the web view and the article title.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDetailsArticle
                        viewModelShowDetailsArticle = viewModel.getShowDetailsArticle();
                    }
                    updateLiveDataRegistration(2, viewModelShowDetailsArticle);


                    if (viewModelShowDetailsArticle != null) {
                        // read viewModel.showDetailsArticle.getValue()
                        viewModelShowDetailsArticleGetValue = ViewDataBinding.safeUnbox(viewModelShowDetailsArticle.getValue());
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelShowDetailsArticleGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read ViewModel.showDetailsArticle.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowDetailsArticleViewVISIBLEViewGONE = ((viewModelShowDetailsArticleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The HTML string is passed on unchanged, null included, to loadItem further down.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.articleHtmlBodyField
                        viewModelArticleHtmlBodyField = viewModel.getArticleHtmlBodyField();
                    }
                    updateLiveDataRegistration(3, viewModelArticleHtmlBodyField);


                    if (viewModelArticleHtmlBodyField != null) {
                        // read viewModel.articleHtmlBodyField.getValue()
                        viewModelArticleHtmlBodyFieldGetValue = viewModelArticleHtmlBodyField.getValue();
                    }
            }
            // true shows the progress bar; false or null makes it GONE.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateLiveDataRegistration(4, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = ViewDataBinding.safeUnbox(viewModelShowLoading.getValue());
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelShowLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ViewModel.showLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowLoadingViewVISIBLEViewGONE = ((viewModelShowLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The error flag controls only emptyView.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isErrorAvailable
                        viewModelIsErrorAvailable = viewModel.isErrorAvailable();
                    }
                    updateLiveDataRegistration(5, viewModelIsErrorAvailable);


                    if (viewModelIsErrorAvailable != null) {
                        // read viewModel.isErrorAvailable.getValue()
                        viewModelIsErrorAvailableGetValue = ViewDataBinding.safeUnbox(viewModelIsErrorAvailable.getValue());
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsErrorAvailableGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read ViewModel.isErrorAvailable.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsErrorAvailableViewVISIBLEViewGONE = ((viewModelIsErrorAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A hidden back icon is GONE, not INVISIBLE like the close icon.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBackButton
                        viewModelShowBackButton = viewModel.getShowBackButton();
                    }
                    updateLiveDataRegistration(6, viewModelShowBackButton);


                    if (viewModelShowBackButton != null) {
                        // read viewModel.showBackButton.getValue()
                        viewModelShowBackButtonGetValue = ViewDataBinding.safeUnbox(viewModelShowBackButton.getValue());
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelShowBackButtonGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read ViewModel.showBackButton.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowBackButtonViewVISIBLEViewGONE = ((viewModelShowBackButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the text is taken from here; whether the title shows is decided by
            // showDetailsArticle.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.articleTitle
                        viewModelArticleTitle = viewModel.getArticleTitle();
                    }
                    updateLiveDataRegistration(7, viewModelArticleTitle);


                    if (viewModelArticleTitle != null) {
                        // read viewModel.articleTitle.getValue()
                        viewModelArticleTitleGetValue = viewModelArticleTitle.getValue();
                    }
            }
        }
        // Listeners are attached only on a full pass (0x200, set by invalidateAll); setViewModel
        // does not re-attach them because the callbacks read mViewModel when tapped.
        if ((dirtyFlags & 0x200L) != 0) {

            this.faqBack.setOnClickListener(mCallback32);
            this.faqClose.setOnClickListener(mCallback31);
        }
        // showArticles is only read while showCloseButton is false
        if ((dirtyFlags & 0x1000L) != 0) {

            // When showCloseButton is true this block is skipped, slot 1 keeps its earlier
            // registration and showArticles stays false, which cannot affect the result below
            // because the close button alone already makes it true.
            if (viewModel != null) {
                // read viewModel.showArticles
                viewModelShowArticles = viewModel.getShowArticles();
            }
            updateLiveDataRegistration(1, viewModelShowArticles);


            if (viewModelShowArticles != null) {
                // read viewModel.showArticles.getValue()
                viewModelShowArticlesGetValue = ViewDataBinding.safeUnbox(viewModelShowArticles.getValue());
            }
        }

        // Worked cases: close true gives a VISIBLE scroll view whatever showArticles holds; close
        // false with articles true gives VISIBLE; both false, or a null view model, gives GONE.
        if ((dirtyFlags & 0x303L) != 0) {

                // read viewModel.showCloseButton.getValue() ? true : viewModel.showArticles.getValue()
                viewModelShowCloseButtonViewModelShowArticlesGetValue = ((viewModelShowCloseButtonGetValue) ? (true) : (viewModelShowArticlesGetValue));
            if((dirtyFlags & 0x303L) != 0) {
                if(viewModelShowCloseButtonViewModelShowArticlesGetValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read (viewModel.showCloseButton.getValue() ? true : viewModel.showArticles.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowCloseButtonViewModelShowArticlesViewVISIBLEViewGONE = ((viewModelShowCloseButtonViewModelShowArticlesGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Setters run only after every value has been computed, and each uses its block's mask, so
        // this pass changes only the views it touched.
        if ((dirtyFlags & 0x303L) != 0) {

            this.scroll.setVisibility(viewModelShowCloseButtonViewModelShowArticlesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.faqClose.setVisibility(viewModelShowCloseButtonViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.faqBack.setVisibility(viewModelShowBackButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.potAnimation.setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
        }
        // Applying one value to both views keeps the article body and its title shown or hidden
        // together.
        if ((dirtyFlags & 0x304L) != 0) {

            this.articleHtmlContainer.setVisibility(viewModelShowDetailsArticleViewVISIBLEViewGONE);
            this.faqArticleTitle.setVisibility(viewModelShowDetailsArticleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.emptyView.setVisibility(viewModelIsErrorAvailableViewVISIBLEViewGONE);
        }
        // Receives whatever the LiveData held, which is null when the view model or the value is
        // absent.
        if ((dirtyFlags & 0x308L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.loadItem(this.articleHtmlContainer, viewModelArticleHtmlBodyFieldGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faqArticleTitle, viewModelArticleTitleGetValue);
        }
    }
    /**
     * Single entry point for both click listeners: sourceId 1 comes from the close icon and 2 from
     * the back icon, as wired in the constructor; any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQViewModel viewModel = mViewModel;



                // Reading mViewModel once into a local keeps the null check and the call on the
                // same object; with no view model the tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.closeFAQ();
                }
                break;
            }
            // Back tap: same null guard as the close case, then navigateBack on the view model.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.navigateBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        0x1L: viewModel.showCloseButton
        0x2L: viewModel.showArticles
        0x4L: viewModel.showDetailsArticle
        0x8L: viewModel.articleHtmlBodyField
        0x10L: viewModel.showLoading
        0x20L: viewModel.isErrorAvailable
        0x40L: viewModel.showBackButton
        0x80L: viewModel.articleTitle
        0x100L: viewModel
        0x200L: all bindings
        0x400L / 0x800L: viewModel.showLoading.getValue() false / true
        0x1000L / 0x2000L: viewModel.showCloseButton.getValue() false / true (scroll)
        0x4000L / 0x8000L: viewModel.showDetailsArticle.getValue() false / true
        0x10000L / 0x20000L: viewModel.showBackButton.getValue() false / true
        0x40000L / 0x80000L: viewModel.showCloseButton.getValue() false / true (faqClose)
        0x100000L / 0x200000L: showCloseButton or showArticles false / true
        0x400000L / 0x800000L: viewModel.isErrorAvailable.getValue() false / true
    flag mapping end*/
}
