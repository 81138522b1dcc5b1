/*
 * Binds an FAQ article view model to a layout whose ConstraintLayout root holds two TextViews, one
 * for the title and one for the body. setViewModel sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. Each of them then requests a rebind. executeBindings takes and clears the flags under the
 * lock. If either bit was set, it reads articleTitle and articleBody from the view model, which
 * stay null when the model is null. It sends the body to ThermometerBindingAdapter.setHtmlString
 * and the title to TextViewBindingAdapter.setText. mDirtyFlags is shared by the setters and the
 * binding pass, so each access after construction is synchronized on this.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ThermometerFaqArticleTitleBodyBindingImpl extends ThermometerFaqArticleTitleBodyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ThermometerFaqArticleTitleBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views from the root. With no includes and no id map,
        // index 0 is cast to the ConstraintLayout root. Indexes 2 and 1 go to the superclass as
        // the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ThermometerFaqArticleTitleBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The views are now held in fields, so their tags are reset to null.
        this.faqArticleBody.setTag(null);
        this.faqArticleTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pass pending, so the first executeBindings fills both TextViews even if no
        // view model is ever set; in that case both get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one not tied to a variable. Overwriting is enough here because
                // any set bit inside 0x3 makes executeBindings rewrite both views.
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
        // This id is the only one routed to setViewModel. Any other id leaves the binding
        // untouched and returns false.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending invalidate bit, so a rebind that was already due is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257565);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen together under the lock. A setter that runs after this
            // point sets a fresh bit and schedules another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArticleBody = null;
        java.lang.String viewModelArticleTitle = null;
        com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel viewModel = mViewModel;

        // 0x3 is the view-model bit plus the invalidate bit. After invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.articleBody
                    viewModelArticleBody = viewModel.articleBody;
                    // read viewModel.articleTitle
                    viewModelArticleTitle = viewModel.articleTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The body is passed through the HTML adapter, while the title is set as plain text.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setHtmlString(this.faqArticleBody, viewModelArticleBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faqArticleTitle, viewModelArticleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
