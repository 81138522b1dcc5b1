/*
 * Drives the white variant of the expandable text block from an ExpandableTextView model, using
 * the same container, text view and arrow image as the dark variant. Model replacement and changes
 * to the observable text or isExpanded record dirty bits. executeBindings consumes those bits and
 * updates only the affected views, and it passes white as the first text color. Clicks on the text
 * view and the arrow reach _internalCallbackOnClick as source ids 1 and 2 and are passed to
 * whichever model is bound at that moment.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Acts as the listener behind both click wrappers, each of which reports its own source id.
 */
public class ExpandableTextViewWhiteBindingImpl extends ExpandableTextViewWhiteBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor views found only by id exist here, so the mapping uses the
        // bound views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * mCallback310 reports source id 2 and goes on the arrow image; mCallback309 reports source id
     * 1 and goes on the text view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback310;
    @Nullable
    private final android.view.View.OnClickListener mCallback309;

    public ExpandableTextViewWhiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings holds 3 views: the container at 0, the text view at 1 and the
        // arrow image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExpandableTextViewWhiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved: 0 for the text field and 1 for isExpanded.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // mapBindings has already found these views, so their tags are reset.
        this.expandableTextContainer.setTag(null);
        this.expandableTextView.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback310 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback309 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // This must follow the listener creation, because the 0x8 bit it sets causes the first
        // pass to attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask tested in executeBindings, so setting it alone forces a
            // complete refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The method reports true as long as any dirty bit remains; executeBindings clears them.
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
        // The model is accepted only under id 49; other ids return false and change nothing.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.view.listener.ExpandableTextView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.view.listener.ExpandableTextView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 sits in the 0xd, 0xe and 0xc masks, so a new model, or null, re-reads the
            // text, fallback, expansion and max length.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots used with updateRegistration below; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // Only a whole-value change (fieldId 0) of the text field marks bit 0x1; other field ids
        // are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpanded(androidx.databinding.ObservableBoolean ViewModelIsExpanded, int fieldId) {
        // A whole-value change of isExpanded marks bit 0x2, which limits the next pass to the max
        // lines and the arrow drawable.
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
        // Taking and zeroing the flags under the lock means any change made during this pass is
        // kept as new bits for the next one.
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

                    // With no model, the text and fallback keep their defaults of null and 0.
                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                        // read viewModel.textFallback
                        viewModelTextFallback = viewModel.getTextFallback();
                    }
                    // Slot 0 now tracks this model's text observable; null releases the previous
                    // one, so an old model no longer triggers updates.
                    updateRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
                }


                // Example: a new model gives flags 0x4. 0x4 & 0xd, 0x4 & 0xe and 0x4 & 0xc are all
                // nonzero, so text, expansion and max length are read, while the listener step
                // (0x8) is skipped.
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExpanded
                        viewModelIsExpanded = viewModel.isExpanded();
                    }
                    // Slot 1 now tracks this model's isExpanded observable, releasing any earlier
                    // one.
                    updateRegistration(1, viewModelIsExpanded);


                    // If the value cannot be read, it stays false, which selects 3 max lines and
                    // the down arrow; true selects 100 lines and the up arrow.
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


                // The max length is not observable, so it is read again only on a model change or
                // a full refresh and defaults to 0.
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
            // Both values come from the same isExpanded reading, so the line limit and the arrow
            // always agree.
            this.expandableTextView.setMaxLines(ViewModelExpandableMaxLines);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelExpandableSrc);
        }
        // The listeners are set once per full refresh; they look up the model at click time, so
        // swapping models needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.expandableTextView.setOnClickListener(mCallback309);
            this.mboundView2.setOnClickListener(mCallback310);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Here the first color is white, while the second, text_light_gray, is shared with
                // the dark variant; the arrow's visibility call then gets the same text.
                com.ixlevex.android.view.binding.TextViewBinding.setTextWithFallback(this.expandableTextView, viewModelTextGet, viewModelTextFallback, getColorFromResource(this.expandableTextView, R.color.white), getColorFromResource(this.expandableTextView, R.color.text_light_gray));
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



        // A single local read of mViewModel keeps the null check and the call on one object; with
        // no model bound, the click is ignored.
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
