/*
 * Renders one what's-new page from a WhatsNewPage model. setModel stores the model, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, reads title, description, both image names and page number once, and
 * turns the page number into visibility values for the decorative images before writing every
 * bound view in one pass. Only pages 1, 2 and 3 show any of those images; any other number,
 * including the 0 used for a null model, hides them all.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class WhatsNewPageFragmentBindingImpl extends WhatsNewPageFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have no binding expression and are found by id into slots 10 to 12;
        // slots 0 to 9 hold the root and the expression-bound views, 13 slots in all.
        sViewsWithIds.put(R.id.newOnIxlevexTitleLabel, 10);
        sViewsWithIds.put(R.id.guidelineTop, 11);
        sViewsWithIds.put(R.id.guidelineBottom, 12);
    }
    @NonNull
    private final android.widget.ImageView boundView3;
    @NonNull
    private final android.widget.ImageView boundView6;

    public WhatsNewPageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size, slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WhatsNewPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.descriptionTextView.setTag(null);
        this.imageView.setTag(null);
        this.leftTable.setTag(null);
        // Slots 3 and 6 are ImageViews with no public field; they are held privately so their
        // visibility can be set by page number.
        this.boundView3 = (android.widget.ImageView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView6 = (android.widget.ImageView) bindings[6];
        this.boundView6.setTag(null);
        this.pageContent.setTag(null);
        this.rightTable.setTag(null);
        this.rosemary1.setTag(null);
        this.rosemary2.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so the first pass writes every view, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value; bit 0x2 alone forces the full
                // refresh.
                mDirtyFlags = 0x2L;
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
        // variable id of model
        if (28 == variableId) {
            setModel((com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets bit 0x1 before the rebind request, so the pass it triggers sees a dirty flag
            // and rewrites all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock lets a setModel that runs during this pass
        // set new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageName = null;
        java.lang.String modelDescription = null;
        java.lang.String modelPageBkgImageName = null;
        int modelPageNumber = 0;
        int modelPageNumberInt1VisibleGone = 0;
        int modelPageNumberInt1VisibleInvisible = 0;
        boolean modelPageNumberInt3 = false;
        com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage model = mModel;
        boolean modelPageNumberInt2 = false;
        int modelPageNumberInt3VisibleGone = 0;
        boolean modelPageNumberInt1 = false;
        int modelPageNumberInt2VisibleInvisible = 0;
        java.lang.String modelTitle = null;

        // Either bit leads to the same full refresh: every value is recomputed from the current
        // model, whichever bit was set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every read keeps its default, null strings and page number 0,
                // so the page tests below are all false.
                if (model != null) {
                    // read model.imageName
                    modelImageName = model.getImageName();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.pageBkgImageName
                    modelPageBkgImageName = model.getPageBkgImageName();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.pageNumber
                    modelPageNumber = model.getPageNumber();
                }


                // read model.pageNumber == 1
                modelPageNumberInt1 = (modelPageNumber) == (1);
                // read model.pageNumber == 3
                modelPageNumberInt3 = (modelPageNumber) == (3);
                // read model.pageNumber == 2
                modelPageNumberInt2 = (modelPageNumber) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPageNumberInt1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPageNumberInt3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPageNumberInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read model.pageNumber == 1 ? View.VISIBLE : View.GONE
                modelPageNumberInt1VisibleGone = ((modelPageNumberInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.pageNumber == 1 ? View.VISIBLE : View.INVISIBLE
                modelPageNumberInt1VisibleInvisible = ((modelPageNumberInt1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read model.pageNumber == 3 ? View.VISIBLE : View.GONE
                modelPageNumberInt3VisibleGone = ((modelPageNumberInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.pageNumber == 2 ? View.VISIBLE : View.INVISIBLE
                modelPageNumberInt2VisibleInvisible = ((modelPageNumberInt2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: page 2 makes leftTable and rosemary1 VISIBLE, rightTable INVISIBLE, and
        // boundView3, boundView6 and rosemary2 GONE; page 1 shows only rightTable and boundView3;
        // page 3 shows only boundView6 and rosemary2, leaving leftTable, rosemary1 and rightTable
        // INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, modelDescription);
            // Image names are handed as strings, null included, to ImageBinding.setImageRes here
            // and to ConstraintLayoutBindings.bindBackgroundImageRes for the page background.
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.imageView, modelImageName);
            this.leftTable.setVisibility(modelPageNumberInt2VisibleInvisible);
            // boundView3 and boundView6 use GONE rather than INVISIBLE, so on pages other than
            // their own they take no layout space.
            this.boundView3.setVisibility(modelPageNumberInt1VisibleGone);
            this.boundView6.setVisibility(modelPageNumberInt3VisibleGone);
            com.ixlevex.android.view.binding.ConstraintLayoutBindings.bindBackgroundImageRes(this.pageContent, modelPageBkgImageName);
            this.rightTable.setVisibility(modelPageNumberInt1VisibleInvisible);
            this.rosemary1.setVisibility(modelPageNumberInt2VisibleInvisible);
            this.rosemary2.setVisibility(modelPageNumberInt3VisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
