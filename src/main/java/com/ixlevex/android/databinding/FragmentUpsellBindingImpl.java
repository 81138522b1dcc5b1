/*
 * Binds the upsell fragment's views to a ProUpsellViewModel and sends clicks back to it. Setting
 * the view model, calling invalidateAll, or a change in one of the model's seven observables sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * re-reads only the observables whose bits are set, registers itself on them, and pushes their
 * values into the texts and loading views. Three generated click listeners all route to
 * _internalCallbackOnClick, which uses a source id to choose the view-model action.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets each generated OnClickListener hold only this binding
 * and a source id, and report clicks to _internalCallbackOnClick.
 */
public class FragmentUpsellBindingImpl extends FragmentUpsellBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expression are listed here so mapBindings places them
        // at slots 11 to 19, after the bound views at slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.subtitle, 12);
        sViewsWithIds.put(R.id.drawable_start_reason_1, 13);
        sViewsWithIds.put(R.id.drawable_start_reason_2, 14);
        sViewsWithIds.put(R.id.drawable_start_reason_3, 15);
        sViewsWithIds.put(R.id.drawable_start_reason_4, 16);
        sViewsWithIds.put(R.id.guideline_start, 17);
        sViewsWithIds.put(R.id.guideline_bullets_end, 18);
        sViewsWithIds.put(R.id.guideline_bullets, 19);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ProgressBar mboundView10;
    @NonNull
    private final View mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback130;
    @Nullable
    private final View.OnClickListener mCallback129;
    @Nullable
    private final View.OnClickListener mCallback131;
    /**
     * Bits 0x1 to 0x40 mark the observables button text, reason three, reason two, reason four,
     * reason one, isLoading and disclaimer, in that order; 0x80 marks a new view model and 0x100 a
     * full rebind. Starting at -1 keeps hasPendingBindings true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentUpsellBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 covers the bound views at slots 0 to 10 and the id-only views at
        // slots 11 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentUpsellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 reserves observable slots 0 to 6, which match the updateRegistration calls
        // in executeBindings and the cases in onFieldChange.
        super(bindingComponent,
                root,
                7,
                (androidx.appcompat.widget.AppCompatImageView) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15], (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[19], (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[17], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[11]
        );
        // initialize
        this.learnMore.setTag(null);
        // Each bound view is held in a field and its tag is reset to null once the view has been
        // mapped.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.reason1.setTag(null);
        this.reason2.setTag(null);
        this.reason3.setTag(null);
        this.reason4.setTag(null);
        this.subscribeButton2.setTag(null);
        this.terms.setTag(null);
        setRootTag(root);
        // listeners
        mCallback130 = new OnClickListener(this, 2);
        mCallback129 = new OnClickListener(this, 1);
        mCallback131 = new OnClickListener(this, 3);
        // Called last, after the views and listeners exist, so that the first binding pass sets
        // the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x100 is part of every mask that executeBindings
            // tests, so this one bit redoes every step.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the id of the viewModel variable
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.ProUpsellViewModel) variable);
        } else {
            // Any id other than 49 is not a variable of this layout, and false reports that it was
            // not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.ProUpsellViewModel ViewModel) {
        // The field is written before the flag is set. 0x80 is part of every value mask: for
        // example, 0x184 & 0x80 is nonzero, so the next pass re-reads all seven observables from
        // the new model and re-registers on them.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners of this binding that the bindable view model (id 49) changed, and then
        // schedules the rebind.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration, so each case
        // casts the object back to the type that was registered there.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelReasonThreeText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2:
                return onChangeViewModelReasonTwoText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelReasonFourText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4:
                return onChangeViewModelReasonOneText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5:
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelUpsellDisclaimer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, and no rebind follows.
        return false;
    }

    /**
     * Field id 0 means the whole ObservableField changed. Any other field id is ignored and false
     * is returned. On a change, only bit 0x1 is set, so the next pass touches only the button
     * text.
     */
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelReasonThreeText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelReasonThreeText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelReasonTwoText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelReasonTwoText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelReasonFourText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelReasonFourText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelReasonOneText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelReasonOneText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Bit 0x20 selects the 0x1a0 steps, which re-read isLoading and update both the progress bar
     * and mboundView9.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeViewModelUpsellDisclaimer(androidx.databinding.ObservableField<java.lang.String> ViewModelUpsellDisclaimer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // this pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonTextGet = null;
        // The view model is read once, so the whole pass uses one model even if setViewModel runs
        // at the same time.
        com.ixlevex.android.feature.pro.model.ProUpsellViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelReasonThreeTextGet = null;
        java.lang.String viewModelUpsellDisclaimerGet = null;
        java.lang.CharSequence viewModelReasonTwoTextGet = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.CharSequence viewModelReasonFourTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        java.lang.CharSequence viewModelReasonOneTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelReasonThreeText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelReasonTwoText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelReasonFourText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelReasonOneText = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUpsellDisclaimer = null;

        // 0x1ff covers the seven observable bits plus 0x80 and 0x100. If none of these is set, no
        // observable is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the button-text bit 0x1 together with 0x80 and 0x100. Each later mask pairs
            // its own bit with the same two bits in the same way.
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel != null ? viewModel.getButtonText() : null
                viewModelButtonText = ((viewModel) != null) ? viewModel.getButtonText() : null;
                // Registering with the current field moves this binding's listener from any old
                // field to the new one. With a null view model the value is null.
                updateRegistration(0, viewModelButtonText);


                // When the model or the field is null, the value stays null and the button text is
                // set to null below.
                if (viewModelButtonText != null) {
                    // read viewModel.getButtonText().get()
                    viewModelButtonTextGet = viewModelButtonText.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel != null ? viewModel.getReasonThreeText() : null
                viewModelReasonThreeText = ((viewModel) != null) ? viewModel.getReasonThreeText() : null;
                updateRegistration(1, viewModelReasonThreeText);


                if (viewModelReasonThreeText != null) {
                    // read viewModel.getReasonThreeText().get()
                    viewModelReasonThreeTextGet = viewModelReasonThreeText.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel != null ? viewModel.getReasonTwoText() : null
                viewModelReasonTwoText = ((viewModel) != null) ? viewModel.getReasonTwoText() : null;
                updateRegistration(2, viewModelReasonTwoText);


                if (viewModelReasonTwoText != null) {
                    // read viewModel.getReasonTwoText().get()
                    viewModelReasonTwoTextGet = viewModelReasonTwoText.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel != null ? viewModel.getReasonFourText() : null
                viewModelReasonFourText = ((viewModel) != null) ? viewModel.getReasonFourText() : null;
                updateRegistration(3, viewModelReasonFourText);


                if (viewModelReasonFourText != null) {
                    // read viewModel.getReasonFourText().get()
                    viewModelReasonFourTextGet = viewModelReasonFourText.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel != null ? viewModel.getReasonOneText() : null
                viewModelReasonOneText = ((viewModel) != null) ? viewModel.getReasonOneText() : null;
                updateRegistration(4, viewModelReasonOneText);


                if (viewModelReasonOneText != null) {
                    // read viewModel.getReasonOneText().get()
                    viewModelReasonOneTextGet = viewModelReasonOneText.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel != null ? viewModel.isLoading() : null
                viewModelIsLoading = ((viewModel) != null) ? viewModel.isLoading() : null;
                updateRegistration(5, viewModelIsLoading);


                // If the model or isLoading is null, the value stays false.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }

                if ((dirtyFlags & 0x1a0L) != 0) {
                    dirtyFlags |= viewModelIsLoadingGet ? 0x400L : 0x200L;
                }

                // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read viewModel != null ? viewModel.getUpsellDisclaimer() : null
                viewModelUpsellDisclaimer = ((viewModel) != null) ? viewModel.getUpsellDisclaimer() : null;
                updateRegistration(6, viewModelUpsellDisclaimer);


                if (viewModelUpsellDisclaimer != null) {
                    // read viewModel.getUpsellDisclaimer().get()
                    viewModelUpsellDisclaimerGet = viewModelUpsellDisclaimer.get();
                }
            }
        }
        // Only a full rebind (the first pass or invalidateAll) sets the click listeners and the
        // button's ripple background. A new view model does not need them again, because the
        // callbacks read mViewModel when a click happens.
        if ((dirtyFlags & 0x100L) != 0) {

            this.learnMore.setOnClickListener(mCallback131);
            this.mboundView1.setOnClickListener(mCallback129);
            this.subscribeButton2.setOnClickListener(mCallback130);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton2, R.drawable.round_rectangle_cinnamon,
                    R.color.light_gray
            );
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The progress bar switches visibility at once, while mboundView9 gets the same
            // loading flag through AnimationBinding.animVisibility.
            this.mboundView10.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.mboundView9, viewModelIsLoadingGet);
        }
        // The four reason texts, the button text and the terms each update only when their own
        // mask matches. For example, a change to reason two alone (0x4) passes only the 0x184
        // test.
        if ((dirtyFlags & 0x190L) != 0) {

            this.reason1.setText(viewModelReasonOneTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.reason2.setText(viewModelReasonTwoTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.reason3.setText(viewModelReasonThreeTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.reason4.setText(viewModelReasonFourTextGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The button text goes through the TextViewBindingAdapter setter rather than calling
            // setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton2, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.terms.setText(viewModelUpsellDisclaimerGet);
        }
    }

    /**
     * Receives every click from the three OnClickListener objects. sourceId is the id each was
     * built with in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.pro.model.ProUpsellViewModel viewModel = mViewModel;


        // Source 1 is mboundView1 (close), source 2 is subscribeButton2 (subscribe) and source 3
        // is learnMore. If no view model is set, the click does nothing.
        switch (sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubscribeSelected();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClose();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLearnMoreSelected();
                }
                break;
            }
        }
    }
}
