/*
 * Connects a pro-upgrade dialog layout to an UnlockProRecipesViewModel and to three tweak strings,
 * updating views lazily through the bit set in mDirtyFlags. setViewModel, invalidateAll and
 * changes of the registered isLoginVisible observable only set bits and request a rebind.
 * executeBindings later snapshots and clears those bits and touches only the views whose inputs
 * are marked. Header, body and call-to-action texts and both click listeners are applied on a full
 * rebind, while textView3's visibility and linked sign-in text follow the view model. Clicks on
 * the close button and textView2 arrive in _internalCallbackOnClick with source ids 1 and 2, which
 * call the view model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

@SuppressWarnings("unchecked")
public class GetIxlevexProDialogBindingImpl extends GetIxlevexProDialogBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are mapped to array slots 6 and 7, so
        // mapBindings places both image views where the private constructor expects them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView1, 6);
        sViewsWithIds.put(R.id.imageView8, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback213;
    @Nullable
    private final android.view.View.OnClickListener mCallback214;

    public GetIxlevexProDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 8-slot array: slot 0 is the root
        // LinearLayout, slots 1 to 5 are views with expressions, and slots 6 and 7 are the views
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GetIxlevexProDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable slots; only slot 0 is used, for
        // viewModel.isLoginVisible in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers the layout used to identify bound views, so they
        // don't remain as view tags.
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback213 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback214 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to run every block, so texts and listeners are set even
        // before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits 0 and 1 are dropped, but 0x4 alone still passes
                // the 0x7 and 0x6 checks in executeBindings, so everything is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the constructor's full-rebind bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 37, so callers can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // 37 is the binding id of the viewModel variable
        if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.UnlockProRecipesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.UnlockProRecipesViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns the view-model blocks in executeBindings (signInHandler, visibility
            // and linked text) but not the 0x4 block with the tweak texts and listeners.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 37, the viewModel, changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot filled by updateRegistration(0, ...) in executeBindings; other
        // ids are ignored, and a false result means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoginVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginVisible(androidx.databinding.ObservableBoolean ViewModelIsLoginVisible, int fieldId) {
        // For an ObservableBoolean, fieldId 0 reports a change of its value; it marks bit 0x1, so
        // only visibility and the checks depending on 0x7 are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the lock means a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoginVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelIsLoginVisibleViewIxlevexProLogin = null;
        io.reactivex.functions.Action viewModelSignInHandler = null;
        com.ixlevex.android.feature.pro.model.UnlockProRecipesViewModel viewModel = mViewModel;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> tweakStringProRecipeModalBody = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> tweakStringProRecipeModalCta = null;
        boolean viewModelIsLoginVisibleGet = false;
        java.lang.String viewModelIsLoginVisibleViewIxlevexProLoginAndroidStringIxlevexProLoginHighlight = null;
        androidx.databinding.ObservableBoolean viewModelIsLoginVisible = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> tweakStringProRecipeModalHeader = null;
        java.lang.String stringProRecipeModalBodyAndroidViewViewGetTagTweakS = null;
        java.lang.String stringProRecipeModalHeaderAndroidViewViewGetTagTweakS = null;
        java.lang.String stringProRecipeModalCtaAndroidViewViewGetTagTweakS = null;

        // Tweak values are read only on a full rebind; a later view model or visibility change
        // keeps whatever texts were set before.
        if ((dirtyFlags & 0x4L) != 0) {
            tweakStringProRecipeModalBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proRecipeModalBody;
            tweakStringProRecipeModalCta = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proRecipeModalCta;
            tweakStringProRecipeModalHeader = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proRecipeModalHeader;

                // A missing tweak yields null text rather than an exception.
                stringProRecipeModalBodyAndroidViewViewGetTagTweakS = ((tweakStringProRecipeModalBody != null) ? (tweakStringProRecipeModalBody.get()) : null);
                stringProRecipeModalCtaAndroidViewViewGetTagTweakS = ((tweakStringProRecipeModalCta != null) ? (tweakStringProRecipeModalCta.get()) : null);
                stringProRecipeModalHeaderAndroidViewViewGetTagTweakS = ((tweakStringProRecipeModalHeader != null) ? (tweakStringProRecipeModalHeader.get()) : null);
            }
        if ((dirtyFlags & 0x7L) != 0) {

            // signInHandler is re-read only when the view model itself changes or on a full
            // rebind, not when only isLoginVisible flips.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.signInHandler
                    viewModelSignInHandler = viewModel.getSignInHandler();
                }
            }

                if (viewModel != null) {
                    // read viewModel.isLoginVisible
                    viewModelIsLoginVisible = viewModel.isLoginVisible;
                }
            // Moves the slot-0 listener to the current observable, or drops it when the view model
            // or its field is null, so onFieldChange tracks the right object.
            updateRegistration(0, viewModelIsLoginVisible);

                // With no view model or no observable, the value stays false, so textView3 becomes
                // INVISIBLE.
                if (viewModelIsLoginVisible != null) {
                    // read viewModel.isLoginVisible.get()
                    viewModelIsLoginVisibleGet = viewModelIsLoginVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoginVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.isLoginVisible.get() ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoginVisibleViewVISIBLEViewINVISIBLE = ((viewModelIsLoginVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: when only isLoginVisible changes, the dirty bits are 0x1, so this block is
        // skipped and texts and listeners stay as previously bound.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback213);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stringProRecipeModalHeaderAndroidViewViewGetTagTweakS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, stringProRecipeModalBodyAndroidViewViewGetTagTweakS);
            this.textView2.setOnClickListener(mCallback214);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, stringProRecipeModalCtaAndroidViewViewGetTagTweakS);
            // Gives the call-to-action view a ripple background built from the rounded shape
            // drawable and the two colour resources.
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.textView2, R.drawable.round_rectangle_turcoise, R.color.ixlevex_pro_turcoise, R.color.light_gray);
        }
        // INVISIBLE rather than GONE keeps textView3's space in the layout when login is hidden.
        if ((dirtyFlags & 0x7L) != 0) {

            this.textView3.setVisibility(viewModelIsLoginVisibleViewVISIBLEViewINVISIBLE);
        }
        // Both strings come from textView3's own resources; setTextWithLink receives the handler,
        // which is null when no view model is set.
        if ((dirtyFlags & 0x6L) != 0) {

            // read android.widget.TextView.getResources().getString(R.string.ixlevex_pro_login)
            viewModelIsLoginVisibleViewIxlevexProLogin = ((android.widget.TextView) this.textView3).getResources().getString(R.string.ixlevex_pro_login);
            // read android.widget.TextView.getResources().getString(R.string.ixlevex_pro_login_highlight)
            viewModelIsLoginVisibleViewIxlevexProLoginAndroidStringIxlevexProLoginHighlight = ((android.widget.TextView) this.textView3).getResources().getString(R.string.ixlevex_pro_login_highlight);
            com.ixlevex.android.view.binding.TextViewBinding.setTextWithLink(this.textView3, viewModelIsLoginVisibleViewIxlevexProLogin, viewModelIsLoginVisibleViewIxlevexProLoginAndroidStringIxlevexProLoginHighlight, viewModelSignInHandler);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the ints given to the listeners in the constructor; mViewModel is read
        // into a local so the null check and the call use the same reference.
        switch(sourceId) {
            case 1: {
                // close button
                com.ixlevex.android.feature.pro.model.UnlockProRecipesViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCloseSelected();
                }
                break;
            }
            case 2: {
                // learn more button
                com.ixlevex.android.feature.pro.model.UnlockProRecipesViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLearnMoreSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoginVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind (tweak texts and click listeners)
        flag 3 (0x8L): viewModel.isLoginVisible.get() is false
        flag 4 (0x10L): viewModel.isLoginVisible.get() is true
    flag mapping end*/
}
