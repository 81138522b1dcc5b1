/*
 * Keeps the tool bar views in sync with a content alpha, a ThermometerToolBarUiModel and an
 * OnToolBarClickListener. Each setter stores its value, sets a dirty bit and requests a rebind;
 * executeBindings later takes and clears the bits under the object lock and pushes only the values
 * those bits cover. Clicks on the navigation area, search progress bar and cooking status text
 * reach _internalCallbackOnClick by source id and go to whichever handler is set at that moment.
 * The constructor finishes mapping views and creating callbacks before invalidateAll schedules the
 * first full binding.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import com.ixlevex.android.dynamicthermometer.R;

public class ViewToolBarBindingImpl extends ViewToolBarBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // toolbar_header is the only view located by its id, and it fills slot 6 of the seven-slot
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_header, 6);
    }
    // dirty flags: 0x1 contentAlpha, 0x2 click handler, 0x4 ui model, 0x8 initial binding
    private long mDirtyFlags = -1L;
    /**
     * The three listeners are created once and reused by every binding pass; each carries a source
     * id that selects its branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback63;

    public ViewToolBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the seven-element array whose slots the private constructor casts:
        // for example, slot 0 is the toolbar and slot 6 the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tags on the six views that carry bindings; toolbarHeader, found through
        // sViewsWithIds, is left alone.
        this.applianceSearchingProgressBar.setTag(null);
        this.navigationTouchArea.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarCookingStatus.setTag(null);
        this.toolbarNavigation.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with 0x8, and every mask tested in executeBindings includes 0x8,
        // so the first pass pushes all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x8 by itself forces every
                // binding block to run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; right after construction this is
            // 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the same ids these setters pass to notifyPropertyChanged; any other id returns
        // false and leaves the binding unchanged.
        if (8257539 == variableId) {
            setContentAlpha((float) variable);
        }
        else if (8257562 == variableId) {
            setThermometerToolBarClickHandler((com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener) variable);
        }
        else if (8257563 == variableId) {
            setThermometerToolBarUiModel((com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass runs just the 0x9 block: for example, setting 0.5f
     * changes the alpha of the three text and progress views and nothing else.
     */
    @Override
    public void setContentAlpha(float ContentAlpha) {
        this.mContentAlpha = ContentAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257539);
        super.requestRebind();
    }
    @Override
    public void setThermometerToolBarClickHandler(@Nullable com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener ThermometerToolBarClickHandler) {
        this.mThermometerToolBarClickHandler = ThermometerToolBarClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257562);
        super.requestRebind();
    }
    @Override
    public void setThermometerToolBarUiModel(@Nullable com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel ThermometerToolBarUiModel) {
        this.mThermometerToolBarUiModel = ThermometerToolBarUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257563);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so the whole pass works from one consistent set of
        // values.
        float contentAlpha = mContentAlpha;
        com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener thermometerToolBarClickHandler = mThermometerToolBarClickHandler;
        com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel thermometerToolBarUiModel = mThermometerToolBarUiModel;
        // These defaults are what the views receive when the model is null: null text, false flags
        // and 0 for ids and colors.
        java.lang.String thermometerToolBarUiModelTitle = null;
        boolean thermometerToolBarUiModelClickableEnabled = false;
        int thermometerToolBarUiModelNavigationImage = 0;
        int thermometerToolBarUiModelToolBarStatusColor = 0;
        int thermometerToolBarUiModelMenuImage = 0;
        int thermometerToolBarUiModelSearchProgressVisibility = 0;
        android.graphics.drawable.Drawable thermometerToolBarUiModelStatusImageConvertColorToDrawableThermometerToolBarUiModelStatusImage = null;
        java.lang.String thermometerToolBarUiModelStatus = null;
        boolean thermometerToolBarUiModelExtendedStatusVisible = false;
        int thermometerToolBarUiModelStatusImage = 0;
        int thermometerToolBarUiModelToolBarPrimaryColor = 0;
        boolean thermometerToolBarUiModelShowNavigation = false;
        boolean thermometerToolBarUiModelNavigationEnabled = false;

        if ((dirtyFlags & 0xcL) != 0) {



                // A null model skips every read, leaving the defaults above in place.
                if (thermometerToolBarUiModel != null) {
                    // read thermometerToolBarUiModel.navigationImage
                    thermometerToolBarUiModelNavigationImage = thermometerToolBarUiModel.getNavigationImage();
                    // read thermometerToolBarUiModel.title
                    thermometerToolBarUiModelTitle = thermometerToolBarUiModel.getTitle();
                    // read thermometerToolBarUiModel.clickableEnabled
                    thermometerToolBarUiModelClickableEnabled = thermometerToolBarUiModel.getClickableEnabled();
                    // read thermometerToolBarUiModel.toolBarStatusColor
                    thermometerToolBarUiModelToolBarStatusColor = thermometerToolBarUiModel.getToolBarStatusColor();
                    // read thermometerToolBarUiModel.menuImage
                    thermometerToolBarUiModelMenuImage = thermometerToolBarUiModel.getMenuImage();
                    // read thermometerToolBarUiModel.statusImage
                    thermometerToolBarUiModelStatusImage = thermometerToolBarUiModel.getStatusImage();
                    // read thermometerToolBarUiModel.showNavigation
                    thermometerToolBarUiModelShowNavigation = thermometerToolBarUiModel.getShowNavigation();
                    // read thermometerToolBarUiModel.toolBarPrimaryColor
                    thermometerToolBarUiModelToolBarPrimaryColor = thermometerToolBarUiModel.getToolBarPrimaryColor();
                    // read thermometerToolBarUiModel.navigationEnabled
                    thermometerToolBarUiModelNavigationEnabled = thermometerToolBarUiModel.getNavigationEnabled();
                    // read thermometerToolBarUiModel.searchProgressVisibility
                    thermometerToolBarUiModelSearchProgressVisibility = thermometerToolBarUiModel.getSearchProgressVisibility();
                    // read thermometerToolBarUiModel.status
                    thermometerToolBarUiModelStatus = thermometerToolBarUiModel.getStatus();
                }
            // Bits 0x20 and 0x10 exist only in this local copy and record clickableEnabled; 0x10
            // later decides whether extendedStatusVisible needs to be read.
            if((dirtyFlags & 0xcL) != 0) {
                if(thermometerToolBarUiModelClickableEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(thermometerToolBarUiModelShowNavigation) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // convertColorToDrawable wraps the int in a ColorDrawable, which becomes the
                // status text's start drawable.
                thermometerToolBarUiModelStatusImageConvertColorToDrawableThermometerToolBarUiModelStatusImage = Converters.convertColorToDrawable(thermometerToolBarUiModelStatusImage);

                // The model supplies color resource ids; Context.getColor resolves them to color
                // ints for setTextColor and the navigation tint.
                thermometerToolBarUiModelToolBarStatusColor = getRoot().getContext().getColor(thermometerToolBarUiModelToolBarStatusColor);
            thermometerToolBarUiModelToolBarPrimaryColor = getRoot().getContext().getColor(thermometerToolBarUiModelToolBarPrimaryColor);
        }

        // extendedStatusVisible is read only when clickableEnabled is false, because the combined
        // value that enables the status text is their OR: clickable false with extended true gives
        // true, and both false gives false.
        if (((dirtyFlags & 0x10L) != 0) && (thermometerToolBarUiModel != null)) {
            // read thermometerToolBarUiModel.extendedStatusVisible
            thermometerToolBarUiModelExtendedStatusVisible = thermometerToolBarUiModel.getExtendedStatusVisible();
        }
        // read thermometerToolBarUiModel.showNavigation ? View.VISIBLE : View.GONE
        int thermometerToolBarUiModelShowNavigationViewVISIBLEViewGONE = 0;
        // Maps showNavigation to VISIBLE or GONE, so a hidden navigation area also gives up its
        // layout space.
        int thermometerToolBarUiModelShowNavigationViewVISIBLEViewGONE1 = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            thermometerToolBarUiModelShowNavigationViewVISIBLEViewGONE = ((thermometerToolBarUiModelShowNavigation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0xcL) != 0) {

                thermometerToolBarUiModelShowNavigationViewVISIBLEViewGONE1 = thermometerToolBarUiModelShowNavigationViewVISIBLEViewGONE;
            }
        }
            // read thermometerToolBarUiModel.extendedStatusVisible || thermometerToolBarUiModel.clickableEnabled
            thermometerToolBarUiModelExtendedStatusVisible = thermometerToolBarUiModelExtendedStatusVisible || thermometerToolBarUiModelClickableEnabled;

        // Alpha is pushed on an alpha change or on the first pass, and only to the progress bar,
        // status text and title.
        if ((dirtyFlags & 0x9L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.applianceSearchingProgressBar.setAlpha(contentAlpha);
                this.toolbarCookingStatus.setAlpha(contentAlpha);
                this.toolbarTitle.setAlpha(contentAlpha);
            }
        }
        // Runs for a new model or for the first pass, and rewrites every view property that comes
        // from the model.
        if ((dirtyFlags & 0xcL) != 0) {

            this.applianceSearchingProgressBar.setEnabled(thermometerToolBarUiModelClickableEnabled);
            this.applianceSearchingProgressBar.setVisibility(thermometerToolBarUiModelSearchProgressVisibility);
            // setOnClick also sets the view's clickable state, so with clickableEnabled false the
            // progress bar keeps mCallback64 but is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.applianceSearchingProgressBar, mCallback64, thermometerToolBarUiModelClickableEnabled);
            // Enabled state and visibility come from separate model values, so the area can be
            // visible but disabled.
            this.navigationTouchArea.setEnabled(thermometerToolBarUiModelNavigationEnabled);
            this.navigationTouchArea.setVisibility(thermometerToolBarUiModelShowNavigationViewVISIBLEViewGONE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.toolbarCookingStatus, thermometerToolBarUiModelStatusImageConvertColorToDrawableThermometerToolBarUiModelStatusImage);
            // The menu image value becomes a ColorDrawable at the end of the status text, paired
            // with the status image at the start.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.toolbarCookingStatus, Converters.convertColorToDrawable(thermometerToolBarUiModelMenuImage));
            this.toolbarCookingStatus.setEnabled(thermometerToolBarUiModelExtendedStatusVisible);
            // The status text is enabled and clickable only when the combined
            // extendedStatusVisible or clickableEnabled value is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.toolbarCookingStatus, mCallback65, thermometerToolBarUiModelExtendedStatusVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarCookingStatus, thermometerToolBarUiModelStatus);
            this.toolbarCookingStatus.setTextColor(thermometerToolBarUiModelToolBarStatusColor);
            // Receives the whole model, which may be null, along with the status view.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.animateBatteryStatus(this.toolbarCookingStatus, thermometerToolBarUiModel, (boolean) true);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.toolbarNavigation, thermometerToolBarUiModelNavigationImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, thermometerToolBarUiModelTitle);
            this.toolbarTitle.setTextColor(thermometerToolBarUiModelToolBarPrimaryColor);
            // setImageTintList is called only on API 21 and above; on older levels the navigation
            // icon keeps its own colors.
            if (getBuildSdkInt() >= 21) {



                this.toolbarNavigation.setImageTintList(Converters.convertColorToColorStateList(thermometerToolBarUiModelToolBarPrimaryColor));
            }
        }
        // Runs when the handler changes or on the first pass, giving the progress bar and the
        // status text the current handler, which may be null.
        if ((dirtyFlags & 0xaL) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.onStatusInfoLongClick(this.applianceSearchingProgressBar, thermometerToolBarClickHandler);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.onStatusInfoLongClick(this.toolbarCookingStatus, thermometerToolBarClickHandler);
        }
        // Set only on the first pass, since mCallback63 looks up the handler at click time and
        // never needs replacing.
        if ((dirtyFlags & 0x8L) != 0) {

            this.navigationTouchArea.setOnClickListener(mCallback63);
        }
    }

    // callback impls: 1 navigation area, 2 search progress, 3 cooking status
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the one given to each callback in the constructor; the handler is read
        // when the click happens, and a null handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener thermometerToolBarClickHandler = mThermometerToolBarClickHandler;
                if (thermometerToolBarClickHandler != null) {
                    thermometerToolBarClickHandler.onNavigationClicked();
                }
                break;
            }
            // Cases 2 and 3 both call onStatusInfoClicked, so the progress bar and the status text
            // lead to the same action.
            case 2: {
                com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener thermometerToolBarClickHandler = mThermometerToolBarClickHandler;
                if (thermometerToolBarClickHandler != null) {
                    thermometerToolBarClickHandler.onStatusInfoClicked();
                }
                break;
            }
            case 3: {
                com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener thermometerToolBarClickHandler = mThermometerToolBarClickHandler;
                if (thermometerToolBarClickHandler != null) {
                    thermometerToolBarClickHandler.onStatusInfoClicked();
                }
                break;
            }
        }
    }
}
