/*
 * Keeps an expandable text block (a container, a text view and an arrow image) in sync with an
 * ExpandableTextView view model. Setting the model, or changing its observable text or isExpanded,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views that depend on them. The text and isExpanded observables are
 * registered as local fields 0 and 1, so their changes come back through onFieldChange. Clicks on
 * the text and on the arrow return through _internalCallbackOnClick with source ids 1 and 2 and
 * are forwarded to the current model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implements the click listener interface so that both click wrappers can call back into this
 * binding with their own source id.
 */
public class ExpandableTextViewBindingImpl extends ExpandableTextViewBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings collects the
        // bound views from the layout alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * mCallback184 carries source id 2 and is attached to the arrow image; mCallback183 carries
     * source id 1 and is attached to the text view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    @Nullable
    private final android.view.View.OnClickListener mCallback183;

    public ExpandableTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views into an array indexed 0 for the container, 1 for
        // the text view and 2 for the arrow image, and the private constructor casts them in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExpandableTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields this binding can register: the text field as
        // 0 and isExpanded as 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // mapBindings has already located these views, so their tags are cleared.
        this.expandableTextContainer.setTag(null);
        this.expandableTextView.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback184 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback183 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // This runs last, after both listeners exist, because the 0x8 bit it sets makes the first
        // executeBindings attach them along with every other value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed because 0x8 on its own is enough: each mask
            // that executeBindings checks (0xd, 0xe, 0xc and 0x8) includes it, so every view is
            // refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed; executeBindings resets the flags to zero when
        // it runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the id under which this binding accepts its view model; any other id is left unset
        // and reported with false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.view.listener.ExpandableTextView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.view.listener.ExpandableTextView ViewModel) {
        // Bit 0x4 marks the model itself as changed. It falls inside the 0xd, 0xe and 0xc masks,
        // so the text, fallback, expansion and max length are all read again. A null model is
        // accepted and reads as default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by the local field id it was registered
        // under in executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // fieldId 0 is the whole-value change that the observable reports when it is set. Only
        // that change marks bit 0x1, which re-reads the text and reruns setTextWithFallback and
        // setViewVisibleOrGone but leaves the expansion state untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpanded(androidx.databinding.ObservableBoolean ViewModelIsExpanded, int fieldId) {
        // The same rule applies to isExpanded, which marks bit 0x2 so that only the max lines and
        // the arrow drawable are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMaxLength = 0;
        java.lang.String viewModelTextGet = null;
        int viewModelTextFallback = 0;
        android.graphics.drawable.Drawable viewModelExpandableSrc = null;
        com.ixlevex.android.view.listener.ExpandableTextView viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        androidx.databinding.ObservableBoolean viewModelIsExpanded = null;
        int ViewModelExpandableMaxLines = 0;
        boolean viewModelIsExpandedGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                    // With a null model the text observable stays null, so the text stays null and
                    // the fallback stays 0.
                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                        // read viewModel.textFallback
                        viewModelTextFallback = viewModel.getTextFallback();
                    }
                    // Registers the current text observable as local field 0. Passing null drops
                    // the listener on any earlier observable, so a replaced model stops triggering
                    // rebinds.
                    updateRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
                }


                // Example: if only isExpanded changed, the flags are 0x2. 0x2 & 0xd is 0, so the
                // text is skipped. 0x2 & 0xe is nonzero, so this block runs. 0x2 & 0xc is 0, so
                // the max length is skipped, and the listeners are not reattached.
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExpanded
                        viewModelIsExpanded = viewModel.isExpanded();
                    }
                    // Registers isExpanded as local field 1 and replaces any earlier registration
                    // in that slot.
                    updateRegistration(1, viewModelIsExpanded);


                    // A missing model or observable leaves the value false, which gives the
                    // collapsed result of 3 max lines and the down arrow; true gives 100 lines and
                    // the up arrow.
                    if (viewModelIsExpanded != null) {
                        // read viewModel.isExpanded.get()
                        viewModelIsExpandedGet = viewModelIsExpanded.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsExpandedGet) {
                            dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                    }
                }



                        // read (viewModel.isExpanded.get()) ? 100 : 3
                        ViewModelExpandableMaxLines = ((viewModelIsExpandedGet) ? (100) : (3));
                        // read (viewModel.isExpanded.get()) ? @drawable/more_arrow_up : @drawable/more_arrow_down
                        viewModelExpandableSrc = ((viewModelIsExpandedGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.more_arrow_up)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.more_arrow_down)));
                }


                // The max length depends only on a model change (0x4) or a full refresh (0x8); a
                // null model gives 0.
                if ((dirtyFlags & 0xcL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.maxLength
                            viewModelMaxLength = viewModel.getMaxLength();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.expandableTextView, viewModelMaxLength);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The max lines and the arrow drawable are applied together from the same isExpanded
            // value, so the two always describe the same state.
            this.expandableTextView.setMaxLines(ViewModelExpandableMaxLines);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelExpandableSrc);
        }
        // Listeners are attached only on a full refresh. They do not need reattaching when the
        // model changes, because each click reads the current model at the moment it happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.expandableTextView.setOnClickListener(mCallback183);
            this.mboundView2.setOnClickListener(mCallback184);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Runs on every text or model change. It receives the text, the fallback and two
                // colors resolved from resources. setViewVisibleOrGone then gets the arrow, the
                // text view and the same text.
                com.ixlevex.android.view.binding.TextViewBinding.setTextWithFallback(this.expandableTextView, viewModelTextGet, viewModelTextFallback, getColorFromResource(this.expandableTextView, R.color.dark_gray_seventy_percent), getColorFromResource(this.expandableTextView, R.color.text_light_gray));
                com.ixlevex.android.view.listener.ExpandableTextViewKt.setViewVisibleOrGone(this.mboundView2, this.expandableTextView, viewModelTextGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.view.listener.ExpandableTextView viewModel = mViewModel;



        // The model is read once into a local, so the null check and the call use the same object.
        // A click made while no model is bound does nothing. Source id 2 comes from the arrow and
        // 1 from the text view.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onExpandSelected();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTextSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.isExpanded
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
