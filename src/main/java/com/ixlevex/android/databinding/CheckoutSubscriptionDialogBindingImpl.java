/*
 * Binds a CheckoutVMDelegate to the checkout subscription dialog: it reads the delegate's checkout
 * button text, terms text, loading flag and two plan UI objects into the views, and it turns four
 * clicks into delegate calls. Pending work is tracked as bits in mDirtyFlags.
 * setViewModelDelegate, invalidateAll and the observable change handlers OR bits into the mask
 * under the object's lock and request a rebind. executeBindings later takes the mask, clears it,
 * and updates only the views whose bits are set. The two included plan layouts are child bindings,
 * and this binding forwards invalidation, the lifecycle owner and the pending check to them.
 */
package com.ixlevex.android.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;
import com.ixlevex.android.view.binding.ViewBinding;

@SuppressLint("RestrictedApi")
public class CheckoutSubscriptionDialogBindingImpl extends CheckoutSubscriptionDialogBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

  /**
   * Tells mapBindings that the root at slot 0 includes two copies of subscription_plan_layout,
   * which go into slots 6 and 7 and become annualPlan and monthlyPlan.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 16 is the total number of binding slots. It matches the array size passed to mapBindings in
    // the public constructor, and the casts use indices 0 to 15.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"subscription_plan_layout", "subscription_plan_layout"},
        new int[] {6, 7},
        new int[] {R.layout.subscription_plan_layout,
            R.layout.subscription_plan_layout});
    // Maps view ids to slots 8 to 15; slots 1 to 5 are absent here and are picked up without an id
    // entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.textView7, 9);
    sViewsWithIds.put(R.id.textView8, 10);
    sViewsWithIds.put(R.id.textView9, 11);
    sViewsWithIds.put(R.id.textView10, 12);
    sViewsWithIds.put(R.id.planTitle, 13);
    sViewsWithIds.put(R.id.guideline_start, 14);
    sViewsWithIds.put(R.id.guideline_end, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Image view whose click is wired to callback source 1, which calls onConfirmationBackSelected.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;
  /**
   * View whose visibility is animated from the delegate's loading flag.
   */
  @NonNull
  private final android.view.View mboundView4;
  /**
   * Progress bar switched between VISIBLE and GONE by the same loading flag.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView5;
  // listeners
  private final android.view.View.OnClickListener mCallback304;
  /**
   * Source id 4, set on subscribeButton2; _internalCallbackOnClick routes it to
   * onConfirmSubscriptionCheckoutSelected. mCallback304 is source 2, for the annual plan root.
   */
  private final android.view.View.OnClickListener mCallback306;
  /**
   * Source id 3, set on the monthly plan's root view and routed to onMonthlyPlanSelected.
   */
  private final android.view.View.OnClickListener mCallback305;
  /**
   * Source id 1, set on mboundView1.
   */
  private final android.view.View.OnClickListener mCallback303;

  public CheckoutSubscriptionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 16-slot array using sIncludes and sViewsWithIds; the
    // private constructor then casts each slot to its field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  @SuppressLint({"unchecked", "StringFormatMatches"})
  private CheckoutSubscriptionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the count of observable slots, ids 0 to 4, that onFieldChange switches on. Slot 6
    // becomes annualPlan, 7 monthlyPlan, 2 subscribeButton2 and 3 terms.
    super(bindingComponent, root, 5
        , (com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        );
    // Links the included binding to this one as its container.
    setContainedBinding(this.annualPlan);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that located this view during mapping, leaving the view's tag unused after
    // construction.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ProgressBar) bindings[5];
    this.mboundView5.setTag(null);
    setContainedBinding(this.monthlyPlan);
    this.subscribeButton2.setTag(null);
    this.terms.setTag(null);
    // Associates the root view with this binding so the binding can be found from the view later.
    setRootTag(root);
    // listeners
    mCallback304 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
    mCallback306 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
    mCallback305 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
    mCallback303 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
    // Runs after the callbacks are created, because the first executeBindings pass that follows
    // attaches them to the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is flag 6, and every mask executeBindings tests (0x6e, 0x62, 0x64, 0x60, 0x68, 0x40)
      // contains it. That single bit therefore forces a full pass, including the one-time listener
      // setup, so assignment rather than OR is enough.
      mDirtyFlags = 0x40L;
    }
    // Child bindings hold their own dirty state, so they must be invalidated separately for their
    // views to refresh.
    annualPlan.invalidateAll();
    monthlyPlan.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The own mask is checked under the lock; the children are asked afterwards, outside it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (annualPlan.hasPendingBindings()) {
      return true;
    }
    if (monthlyPlan.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 50 is the only variable id accepted here, and it is the same id setViewModelDelegate
    // notifies. Any other id returns false and changes nothing.
    if (50 == variableId) {
      // A value of the wrong type fails this cast with a ClassCastException.
      setViewModelDelegate((com.ixlevex.android.feature.pro.model.CheckoutVMDelegate) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModelDelegate(@Nullable com.ixlevex.android.feature.pro.model.CheckoutVMDelegate ViewModelDelegate) {
    this.mViewModelDelegate = ViewModelDelegate;
    synchronized(this) {
      // Flag 0x20 is in every data mask (0x62, 0x64, 0x60, 0x68) but not in 0x40. A new delegate
      // therefore makes every value be read again without attaching the click listeners a second
      // time.
      mDirtyFlags |= 0x20L;
    }
    // Notifies observers of this binding that the delegate property changed.
    notifyPropertyChanged(50);
    // Schedules executeBindings instead of updating views inline, so several setter calls can
    // merge into one pass.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed to both included bindings so they observe under the same owner as the parent.
    annualPlan.setLifecycleOwner(lifecycleOwner);
    monthlyPlan.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids: 0 monthlyPlan, 1 checkoutButton field, 2 ProTerms field, 3 isLoading, 4
    // annualPlan. Slots 1 to 3 are registered in executeBindings. A true result means the change
    // dirtied this binding.
    switch (localFieldId) {
      case 0 :
        return onChangeMonthlyPlan((com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding) object, fieldId);
      case 1 :
        return onChangeViewModelDelegateCheckoutButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelDelegateProTerms((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 3 :
        return onChangeViewModelDelegateIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeAnnualPlan((com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding) object, fieldId);
    }
    // Unknown slot ids are ignored.
    return false;
  }
  private boolean onChangeMonthlyPlan(com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding MonthlyPlan, int fieldId) {
    // Only a whole-object change (BR._all) marks the bit. A notification for any specific property
    // id returns false and leaves the mask alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 falls in mask 0x62, so the next pass re-reads only the button text.
   */
  private boolean onChangeViewModelDelegateCheckoutButton(androidx.databinding.ObservableField<java.lang.String> ViewModelDelegateCheckoutButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 falls in mask 0x64, which refreshes the terms text.
   */
  private boolean onChangeViewModelDelegateProTerms(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDelegateProTerms, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 falls in mask 0x68, which refreshes the two loading views.
   */
  private boolean onChangeViewModelDelegateIsLoading(androidx.databinding.ObservableBoolean ViewModelDelegateIsLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * No mask in executeBindings contains 0x10 or 0x1. These bits only make the binding pending; the
   * children are updated by the unconditional executeBindingsOn calls at the end.
   */
  private boolean onChangeAnnualPlan(com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding AnnualPlan, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  @SuppressLint({"unchecked", "StringFormatMatches"})
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the mask inside the lock means a change that arrives during this pass
      // sets fresh bits for another pass instead of being lost.
      mDirtyFlags = 0;
    }
    int viewModelDelegateIsLoadingVisible = 0;
    java.lang.String viewModelDelegateCheckoutButton = null;
    com.ixlevex.android.feature.pro.model.CheckoutVMDelegate viewModelDelegate = mViewModelDelegate;
    com.ixlevex.android.feature.pro.model.SubPlanUI viewModelDelegateAnnualPlanUI = null;
    java.lang.CharSequence viewModelDelegateProTerms = null;
    com.ixlevex.android.feature.pro.model.SubPlanUI viewModelDelegateMonthlyPlanUI = null;
    // Stays false when the delegate or its ObservableBoolean is null, and false gives GONE for the
    // progress bar.
    boolean viewModelDelegateIsLoadingGet = false;

    // 0x6e is the union of the four data masks. A pass dirtied only by child bits, such as 0x10,
    // gives 0x10 & 0x6e = 0 and reads nothing from the delegate.
    if ((dirtyFlags & 0x6eL) != 0) {


        // 0x62 is set by a full invalidate (0x40), a new delegate (0x20) or a checkoutButton
        // change (0x2).
        if ((dirtyFlags & 0x62L) != 0) {

                androidx.databinding.ObservableField<java.lang.String> viewModelDelegateCheckoutButton1 = null;
                if (viewModelDelegate != null) {
                    // read viewModelDelegate.checkoutButton
                    viewModelDelegateCheckoutButton1 = viewModelDelegate.getCheckoutButton();
                }
                // Points slot 1 at the current field, so after a delegate swap changes come from
                // the new field. A null delegate passes null here.
                updateRegistration(1, viewModelDelegateCheckoutButton1);


                // With no field the text stays null.
                if (viewModelDelegateCheckoutButton1 != null) {
                    // read viewModelDelegate.checkoutButton.get()
                    viewModelDelegateCheckoutButton = viewModelDelegateCheckoutButton1.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDelegateProTerms1 = null;
                if (viewModelDelegate != null) {
                    // read viewModelDelegate.ProTerms
                    viewModelDelegateProTerms1 = viewModelDelegate.getProTerms();
                }
                updateRegistration(2, viewModelDelegateProTerms1);


                if (viewModelDelegateProTerms1 != null) {
                    // read viewModelDelegate.ProTerms.get()
                    viewModelDelegateProTerms = viewModelDelegateProTerms1.get();
                }
        }
        // The plan UI objects are not observed, so they are read again only on a full invalidate
        // or a new delegate (0x60 has no field bit).
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModelDelegate != null) {
                    // read viewModelDelegate.AnnualPlanUI
                    viewModelDelegateAnnualPlanUI = viewModelDelegate.getAnnualPlanUI();
                    // read viewModelDelegate.MonthlyPlanUI
                    viewModelDelegateMonthlyPlanUI = viewModelDelegate.getMonthlyPlanUI();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                androidx.databinding.ObservableBoolean viewModelDelegateIsLoading = null;
                if (viewModelDelegate != null) {
                    // read viewModelDelegate.isLoading
                    viewModelDelegateIsLoading = viewModelDelegate.isLoading();
                }
                // Slot 3 tracks the current isLoading observable, the same way slot 1 tracks the
                // button text.
                updateRegistration(3, viewModelDelegateIsLoading);


                if (viewModelDelegateIsLoading != null) {
                    // read viewModelDelegate.isLoading.get()
                    viewModelDelegateIsLoadingGet = viewModelDelegateIsLoading.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelDelegateIsLoadingGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModelDelegate.isLoading ? View.VISIBLE : View.GONE
                viewModelDelegateIsLoadingVisible = ((viewModelDelegateIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }

    // Only invalidateAll sets 0x40, so listeners, ripple and movement method are applied once
    // rather than on every data change.
    if ((dirtyFlags & 0x40L) != 0) {

      // The listener goes on the whole root of each included plan layout, making the entire plan
      // card clickable.
      this.annualPlan.getRoot().setOnClickListener(mCallback304);
      this.mboundView1.setOnClickListener(mCallback303);
      this.monthlyPlan.getRoot().setOnClickListener(mCallback305);
      this.subscribeButton2.setOnClickListener(mCallback306);
      ViewBinding.createRippleDrawable(this.subscribeButton2, R.drawable.round_rectangle_turcoise, R.color.light_gray);

      // LinkMovementMethod lets link spans in the terms CharSequence react to taps.
      this.terms.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // Only stores the variable on each child; their views change when executeBindingsOn runs
        // below.
        this.annualPlan.setPlanUi(viewModelDelegateAnnualPlanUI);
        this.monthlyPlan.setPlanUi(viewModelDelegateMonthlyPlanUI);
    }
    if ((dirtyFlags & 0x68L) != 0) {

            // Example: isLoading true gives animVisibility(view, true) and VISIBLE for the
            // progress bar; false gives false and GONE.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.mboundView4, viewModelDelegateIsLoadingGet);
            this.mboundView5.setVisibility(viewModelDelegateIsLoadingVisible);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton2, viewModelDelegateCheckoutButton);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        // Set straight on the view, so the CharSequence and any spans in it reach the TextView as
        // they are.
        this.terms.setText(viewModelDelegateProTerms);
    }
      // Runs on every pass whatever the flags, after setPlanUi, so children pick up new plan UI in
      // the same frame.
      executeBindingsOn(annualPlan);
    executeBindingsOn(monthlyPlan);
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the number given to each OnClickListener in the constructor.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModelDelegate
        com.ixlevex.android.feature.pro.model.CheckoutVMDelegate viewModelDelegate = mViewModelDelegate;
        // viewModelDelegate != null
        boolean viewModelDelegateJavaLangObjectNull = false;



        // The field was read once into a local, so the null check and the call below use the same
        // object even if the delegate is replaced meanwhile.
        viewModelDelegateJavaLangObjectNull = (viewModelDelegate) != (null);
        // With no delegate set, the click is dropped.
        if (viewModelDelegateJavaLangObjectNull) {




            // Annual plan root click.
            viewModelDelegate.onAnnualPlanSelected();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModelDelegate
        com.ixlevex.android.feature.pro.model.CheckoutVMDelegate viewModelDelegate = mViewModelDelegate;
        // viewModelDelegate != null
        boolean viewModelDelegateJavaLangObjectNull = false;



        viewModelDelegateJavaLangObjectNull = (viewModelDelegate) != (null);
        if (viewModelDelegateJavaLangObjectNull) {




            // Subscribe button click.
            viewModelDelegate.onConfirmSubscriptionCheckoutSelected();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModelDelegate
        com.ixlevex.android.feature.pro.model.CheckoutVMDelegate viewModelDelegate = mViewModelDelegate;
        // viewModelDelegate != null
        boolean viewModelDelegateJavaLangObjectNull = false;



        viewModelDelegateJavaLangObjectNull = (viewModelDelegate) != (null);
        if (viewModelDelegateJavaLangObjectNull) {




            // Monthly plan root click.
            viewModelDelegate.onMonthlyPlanSelected();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModelDelegate
        com.ixlevex.android.feature.pro.model.CheckoutVMDelegate viewModelDelegate = mViewModelDelegate;
        // viewModelDelegate != null
        boolean viewModelDelegateJavaLangObjectNull = false;



        viewModelDelegateJavaLangObjectNull = (viewModelDelegate) != (null);
        if (viewModelDelegateJavaLangObjectNull) {




            // mboundView1 click.
            viewModelDelegate.onConfirmationBackSelected();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): monthlyPlan
        flag 1 (0x2L): viewModelDelegate.checkoutButton
        flag 2 (0x4L): viewModelDelegate.ProTerms
        flag 3 (0x8L): viewModelDelegate.isLoading
        flag 4 (0x10L): annualPlan
        flag 5 (0x20L): viewModelDelegate
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModelDelegate.isLoading ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModelDelegate.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
