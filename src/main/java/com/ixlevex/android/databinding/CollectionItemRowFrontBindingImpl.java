/*
 * Binds one collection row: the view model supplies the count text, the title and the image, and a
 * click on the front view passes the current view model to the handler. The setters store a value,
 * set a dirty bit and request a rebind. executeBindings later reads and clears those bits under
 * the lock and updates only the views whose inputs changed. No observable fields are registered,
 * so changes inside the view model appear only after setViewModel or invalidateAll is called
 * again.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class CollectionItemRowFrontBindingImpl extends CollectionItemRowFrontBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two views with ids go into slots 4 and 5 of the array that mapBindings returns,
        // matching the casts in the constructor; slots 0 to 3 are found through the layout's
        // binding tags instead.
        sViewsWithIds.put(R.id.counter_container, 4);
        sViewsWithIds.put(R.id.recipes_count_text, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback257;

    public CollectionItemRowFrontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 6 must cover every index the constructor reads, which runs from 0 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CollectionItemRowFrontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables get watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.frontView.setTag(null);
        this.itemCount.setTag(null);
        this.itemImage.setTag(null);
        this.itemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback257 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only bit 0x4 set. That bit attaches the click listener and also
        // falls inside the 0x6 mask, so the texts and image are written even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but nothing is lost: a 0x4 pass already satisfies
                // every check in executeBindings.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 17 selects the handler and id 49 the view model; any other id returns false, which
        // tells the caller this layout has no such variable.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.profile.listener.OnCollectionSelected) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.profile.model.CollectionItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.profile.listener.OnCollectionSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is tested by neither mask in executeBindings, so a new handler changes no
            // view; it is read from mHandler at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.CollectionItemUi ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so the next pass rewrites the count, the image and
            // the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a setter that runs during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        int viewModelCollectionCount = 0;
        com.ixlevex.android.feature.profile.listener.OnCollectionSelected handler = mHandler;
        java.lang.String viewModelCollectionCountViewModelItemCount = null;
        java.lang.String viewModelCollectionName = null;
        int viewModelImageFallback = 0;
        com.ixlevex.android.feature.profile.model.CollectionItemUi viewModel = mViewModel;

        // With a null view model the values stay at their defaults: count 0, a null title, a null
        // image URL and fallback 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.collectionCount
                    viewModelCollectionCount = viewModel.getCollectionCount();
                    // read viewModel.collectionName
                    viewModelCollectionName = viewModel.getCollectionName();
                    // read viewModel.imageFallback
                    viewModelImageFallback = viewModel.getImageFallback();
                }


                // read String.valueOf(viewModel.collectionCount)
                viewModelCollectionCountViewModelItemCount = java.lang.String.valueOf(viewModelCollectionCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.frontView.setOnClickListener(mCallback257);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCount, viewModelCollectionCountViewModelItemCount);
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.itemImage, viewModelImageUrl, viewModelImageFallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelCollectionName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ixlevex.android.feature.profile.listener.OnCollectionSelected handler = mHandler;
        // viewModel
        com.ixlevex.android.feature.profile.model.CollectionItemUi viewModel = mViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A null handler makes the click do nothing. A non-null handler receives the view model
        // even when that is null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onItemSelected(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
