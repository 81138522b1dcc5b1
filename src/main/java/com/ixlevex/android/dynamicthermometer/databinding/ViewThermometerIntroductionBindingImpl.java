/*
 * Connects the thermometer introduction layout to an ApplianceViewModel. The constructor maps the
 * inflated views into an eleven-slot array, hands them to the superclass fields, and creates two
 * click callbacks with ids 1 and 2. On a full rebind, executeBindings attaches those callbacks to
 * the purchase and learn-more text views through ThermometerBindingAdapter.setOnSingleClick. Each
 * click comes back through _internalCallbackOnClick, which passes the clicked view's current text
 * to whatever view model mViewModel holds at that moment. Pending work lives in the mDirtyFlags
 * bit word, read and written under the lock on this: invalidateAll sets the full-rebind bit,
 * setViewModel sets the view-model bit, and executeBindings takes and clears both.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter;
import com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener;

public class ViewThermometerIntroductionBindingImpl extends ViewThermometerIntroductionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that have ids but no binding expressions to their slots in the bindings
        // array, slots 3 to 10. Slots 0 to 2 are left for the root and the two clickable text
        // views, which the constructor uses directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.intro_guideline, 3);
        sViewsWithIds.put(R.id.introduction_card, 4);
        sViewsWithIds.put(R.id.thermometer_introduction_background, 5);
        sViewsWithIds.put(R.id.title_guideline, 6);
        sViewsWithIds.put(R.id.thermometer_introduction_title, 7);
        sViewsWithIds.put(R.id.thermometer_introduction_body, 8);
        sViewsWithIds.put(R.id.purchase_guideline, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ViewThermometerIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one slot for each index 0 through 10 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewThermometerIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; with none registered, onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that marked these views for mapping are cleared once the references are stored,
        // so later code sees these views with no tag.
        this.rootLayout.setTag(null);
        this.thermometerIntroductionLearnMore.setTag(null);
        this.thermometerIntroductionPurchase.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 1);
        // This runs last so the first binding pass sees the full-rebind bit and installs the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment also drops a pending view-model bit; executeBindings tests only
                // 0x2, so no work is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted, and any other id returns false without touching the
        // binding. A value that is not an ApplianceViewModel fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        // variable id of viewModel
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings acts only on 0x2, so the new model
            // takes effect when a click next reads mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change arriving during the pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel viewModel = mViewModel;
        // Listeners are attached only on a full rebind. They look up mViewModel when clicked, so a
        // new view model needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            ThermometerBindingAdapter.setOnSingleClick(this.thermometerIntroductionLearnMore, this.mCallback21);
            ThermometerBindingAdapter.setOnSingleClick(this.thermometerIntroductionPurchase, this.mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // thermometerIntroductionLearnMore != null
        boolean thermometerIntroductionLearnMoreJavaLangObjectNull = false;
        // thermometerIntroductionPurchase != null
        boolean thermometerIntroductionPurchaseJavaLangObjectNull = false;
        // thermometerIntroductionLearnMore.getText()
        java.lang.CharSequence thermometerIntroductionLearnMoreGetText = null;
        // thermometerIntroductionPurchase.getText()
        java.lang.CharSequence thermometerIntroductionPurchaseGetText = null;
        // thermometerIntroductionPurchase
        android.widget.TextView thermometerIntroductionPurchase = this.thermometerIntroductionPurchase;
        // thermometerIntroductionLearnMore
        android.widget.TextView thermometerIntroductionLearnMore = this.thermometerIntroductionLearnMore;

        // sourceId is the id given to each OnClickListener in the constructor: 2 for learn-more, 1
        // for purchase. A click with no view model set, or with its text view missing, does
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // thermometerIntroductionLearnMore != null
                    thermometerIntroductionLearnMoreJavaLangObjectNull = (thermometerIntroductionLearnMore) != (null);
                    if (thermometerIntroductionLearnMoreJavaLangObjectNull) {
                        // thermometerIntroductionLearnMore.getText()
                        thermometerIntroductionLearnMoreGetText = thermometerIntroductionLearnMore.getText();
                        viewModel.onLearnMoreButtonClicked(thermometerIntroductionLearnMoreGetText);
                    }
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // thermometerIntroductionPurchase != null
                    thermometerIntroductionPurchaseJavaLangObjectNull = (thermometerIntroductionPurchase) != (null);
                    if (thermometerIntroductionPurchaseJavaLangObjectNull) {
                        // thermometerIntroductionPurchase.getText()
                        thermometerIntroductionPurchaseGetText = thermometerIntroductionPurchase.getText();
                        viewModel.onBuyButtonClicked(thermometerIntroductionPurchaseGetText);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    */
}
