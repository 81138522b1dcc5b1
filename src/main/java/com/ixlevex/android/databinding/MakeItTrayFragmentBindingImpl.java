/*
 * Binds the make-it tray fragment layout, placing its views into the base binding's fields and
 * wiring the cancel and close buttons to the fragment set as the handler. setHandlers stores the
 * fragment, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 so that the first
 * pass runs. executeBindings later takes and clears mDirtyFlags under the instance lock, and
 * whenever bit 0x1 or 0x2 is set it points two cached listener objects at the current handler and
 * installs them on the buttons.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class MakeItTrayFragmentBindingImpl extends MakeItTrayFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, using slots 3 to 14. Slots 0 to 2
        // hold the views the layout tags, which the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_browse, 3);
        sViewsWithIds.put(R.id.progress_cook, 4);
        sViewsWithIds.put(R.id.main_content, 5);
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.text_group, 7);
        sViewsWithIds.put(R.id.recipe_title, 8);
        sViewsWithIds.put(R.id.recipe_guided_subtitle, 9);
        sViewsWithIds.put(R.id.appliance_info_container, 10);
        sViewsWithIds.put(R.id.appliance_info_icon, 11);
        sViewsWithIds.put(R.id.appliance_info, 12);
        sViewsWithIds.put(R.id.tabs, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mHandlersOnCancelMakeModeButtonAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersOnCloseButtonAndroidViewViewOnClickListener;

    public MakeItTrayFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array: slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MakeItTrayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.ixlevex.android.ui.RoundedButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Clears the tags used to locate these views, then registers the binding on the root so it
        // can be looked up from that view.
        this.cancelButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings installs listeners even before any
        // handler is set. In that case both listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than OR-ing with them, because 0x2 alone passes
                // the 0x3 mask used in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work even before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the handlers variable id. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (18 == variableId) {
            setHandlers((com.ixlevex.android.fragments.MakeItTrayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.ixlevex.android.fragments.MakeItTrayFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x1 records a handler change. The rebind requested below reads mHandlers, not
            // the argument.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the flags under the lock means a change made during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.fragments.MakeItTrayFragment Handlers = mHandlers;
        OnClickListenerImpl handlersOnCancelMakeModeButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnCloseButtonAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler both locals stay null. For example, after setHandlers(null)
                // the flags are 0x1, and both buttons get null listeners, which removes earlier
                // ones.
                if (Handlers != null) {
                    // read handlers::onCancelMakeModeButton
                    handlersOnCancelMakeModeButtonAndroidViewViewOnClickListener = (((mHandlersOnCancelMakeModeButtonAndroidViewViewOnClickListener == null) ? (mHandlersOnCancelMakeModeButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnCancelMakeModeButtonAndroidViewViewOnClickListener).setValue(Handlers));
                    // read handlers::onCloseButton
                    handlersOnCloseButtonAndroidViewViewOnClickListener = (((mHandlersOnCloseButtonAndroidViewViewOnClickListener == null) ? (mHandlersOnCloseButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnCloseButtonAndroidViewViewOnClickListener).setValue(Handlers));
                }
        }
        // Uses the same mask as the block above, so listeners are reinstalled exactly when they
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelButton.setOnClickListener(handlersOnCancelMakeModeButtonAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(handlersOnCloseButtonAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixlevex.android.fragments.MakeItTrayFragment value;
        /**
         * Returns null for a null fragment, so a missing handler yields no listener rather than
         * one that would call through null.
         */
        public OnClickListenerImpl setValue(com.ixlevex.android.fragments.MakeItTrayFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the fragment's onCancelMakeModeButton.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelMakeModeButton(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixlevex.android.fragments.MakeItTrayFragment value;
        /**
         * Same contract as OnClickListenerImpl.setValue: a null value returns null.
         */
        public OnClickListenerImpl1 setValue(com.ixlevex.android.fragments.MakeItTrayFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the fragment's onCloseButton.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseButton(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
