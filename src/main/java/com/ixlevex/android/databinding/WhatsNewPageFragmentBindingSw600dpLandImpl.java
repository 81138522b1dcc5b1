/*
 * Writes a WhatsNewPage model into the views of this layout variant of the what's-new page: texts,
 * main image, page background, and the visibility of the decorative images and tables. The views
 * are located once in the constructor through mapBindings. Eleven are passed to the base class,
 * slots 3 and 6 are kept here, and invalidateAll queues the first bind. Changes are recorded as
 * bits in mDirtyFlags under the object lock. executeBindings consumes them, reads the model a
 * single time and updates all views. The page number, 1, 2 or 3, selects which optional views
 * appear.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class WhatsNewPageFragmentBindingSw600dpLandImpl extends WhatsNewPageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView6;

    static {
        // These entries map resource ids to indexes 10, 11 and 12 of the array built by
        // mapBindings. They have to match the casts in the private constructor and stay under the
        // array size of 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newOnIxlevexTitleLabel, 10);
        sViewsWithIds.put(R.id.guidelineTop, 11);
        sViewsWithIds.put(R.id.guidelineBottom, 12);
    }

    /**
     * 0x1 means the model was replaced and 0x2 means everything was invalidated. The initial -1
     * has all bits set, so a binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public WhatsNewPageFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 13 sizes the array to slots 0 to 12, which are all the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private WhatsNewPageFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no field to
        // handle.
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
        // The bound views get their tags set to null, and then setRootTag links the root view to
        // this binding.
        this.descriptionTextView.setTag(null);
        this.imageView.setTag(null);
        this.leftTable.setTag(null);
        // The base class has no fields for slots 3 and 6, so these two image views are stored here
        // for the visibility updates.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.pageContent.setTag(null);
        this.rightTable.setTag(null);
        this.rosemary1.setTag(null);
        this.rosemary2.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // This comes after all assignments so that the first requested bind sees fully set fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits instead of ORing. 0x2 still satisfies the 0x3 mask,
            // so the next executeBindings redoes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 28 is the one setModel also passes to notifyPropertyChanged. Other ids return false
        // so callers learn the variable is not part of this layout.
        if (28 == variableId) {
            setModel((com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 28 listeners hear of the change now, while the views only update when
        // executeBindings runs after the rebind request.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observed fields there is no change to report, so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed inside the lock. A model set while views are being
            // written then adds new bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage model = mModel;
        java.lang.String modelImageName = null;
        java.lang.String modelDescription = null;
        java.lang.String modelPageBkgImageName = null;
        java.lang.String modelTitle = null;
        int modelPageNumberInt_2 = 0;
        int modelPageNumberInt_1 = 0;
        boolean modelPageNumber2 = false;
        int modelPageNumberInt_1OModelPageNu = 0;
        boolean modelPageNumber = false;
        boolean modelPageNumber3 = false;
        int modelPageNumberInt_3 = 0;
        int modelPageNumberInt_2OModelPageNu = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // When the model is null, every string remains null and the page number remains 0. All
            // three comparisons are false and every visibility becomes 8 or 4.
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
                modelPageNumberInt_2 = model.getPageNumber();
            }


            // read model.pageNumber == 1
            modelPageNumber = (modelPageNumberInt_2) == (1);
            // read model.pageNumber == 3
            modelPageNumber3 = (modelPageNumberInt_2) == (3);
            // read model.pageNumber == 2
            modelPageNumber2 = (modelPageNumberInt_2) == (2);
            // These ORs change only the local dirtyFlags copy, recording which side of each page
            // test was taken. mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPageNumber) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPageNumber3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPageNumber2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read model.pageNumber == 1 ? 0 : 8
            modelPageNumberInt_1OModelPageNu = ((modelPageNumber) ? (0) : (8));
            // read model.pageNumber == 1 ? 0 : 4
            modelPageNumberInt_1 = ((modelPageNumber) ? (0) : (4));
            // read model.pageNumber == 3 ? 0 : 8
            modelPageNumberInt_2OModelPageNu = ((modelPageNumber3) ? (0) : (8));
            // read model.pageNumber == 2 ? 0 : 4
            modelPageNumberInt_3 = ((modelPageNumber2) ? (0) : (4));
        }
        // The visibilities are 0 (VISIBLE), 4 (INVISIBLE) or 8 (GONE). Page 1 shows mboundView3
        // and rightTable and sets leftTable and rosemary1 to 4. Page 2 shows leftTable and
        // rosemary1 and sets rightTable to 4. Page 3 shows mboundView6 and rosemary2, while
        // mboundView3 is 8.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, modelDescription);
            // The name strings, null when there is no model, go unchanged to the app's image and
            // background binding helpers.
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.imageView, modelImageName);
            this.leftTable.setVisibility(modelPageNumberInt_3);
            this.mboundView3.setVisibility(modelPageNumberInt_1OModelPageNu);
            this.mboundView6.setVisibility(modelPageNumberInt_2OModelPageNu);
            com.ixlevex.android.view.binding.ConstraintLayoutBindings.bindBackgroundImageRes(this.pageContent, modelPageBkgImageName);
            this.rightTable.setVisibility(modelPageNumberInt_1);
            this.rosemary1.setVisibility(modelPageNumberInt_3);
            this.rosemary2.setVisibility(modelPageNumberInt_2OModelPageNu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, modelTitle);
        }
    }
}
