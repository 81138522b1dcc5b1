/*
 * Abstract data binding for the cooking bottom sheet layout. It holds final references to thirteen
 * views and two bindable view models. Its static inflate and bind factories all resolve to the
 * fragment_cooking_bottom_sheet layout, and subclasses implement the two view model setters.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingBottomSheetViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel;

public abstract class FragmentCookingBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomSheetChangeDoness;
    @NonNull
    public final TextView bottomSheetFaq;
    @NonNull
    public final TextView bottomSheetFlipReminder;
    @NonNull
    public final TextView bottomSheetStopCooking;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final ImageView dockBatteryIv;
    @NonNull
    public final TextView dockBatteryTv;
    @NonNull
    public final ImageView thermometerBatteryIv;
    @NonNull
    public final TextView thermometerBatteryTv;
    @Bindable
    protected CookingBottomSheetViewModel mViewModel;
    @Bindable
    protected PrimaryCookingViewModel mPrimaryCookingViewModel;

    /**
     * The view references arrive already located by the subclass; _localFieldCount is the number
     * of observable slots the subclass watches, passed through to ViewDataBinding.
     */
    protected FragmentCookingBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView bottomSheetChangeDoness, TextView bottomSheetFaq,
            TextView bottomSheetFlipReminder, TextView bottomSheetStopCooking,
            ImageView closeBtn, View divider1, View divider2, View divider3, View divider4,
            ImageView dockBatteryIv, TextView dockBatteryTv, ImageView thermometerBatteryIv,
            TextView thermometerBatteryTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetChangeDoness = bottomSheetChangeDoness;
        this.bottomSheetFaq = bottomSheetFaq;
        this.bottomSheetFlipReminder = bottomSheetFlipReminder;
        this.bottomSheetStopCooking = bottomSheetStopCooking;
        this.closeBtn = closeBtn;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.dockBatteryIv = dockBatteryIv;
        this.dockBatteryTv = dockBatteryTv;
        this.thermometerBatteryIv = thermometerBatteryIv;
        this.thermometerBatteryTv = thermometerBatteryTv;
    }

    /**
     * The implementation must store the value in mViewModel, because getViewModel only reads that
     * field.
     */
    public abstract void setViewModel(@Nullable CookingBottomSheetViewModel viewModel);

    @Nullable
    public CookingBottomSheetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * As with setViewModel, the implementation must store the value in mPrimaryCookingViewModel,
     * which getPrimaryCookingViewModel returns.
     */
    public abstract void setPrimaryCookingViewModel(
            @Nullable PrimaryCookingViewModel primaryCookingViewModel);

    @Nullable
    public PrimaryCookingViewModel getPrimaryCookingViewModel() {
        return mPrimaryCookingViewModel;
    }

    @NonNull
    public static FragmentCookingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component installed through DataBindingUtil, which may be null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCookingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; root and
        // attachToRoot have the same meaning as in LayoutInflater.
        return ViewDataBinding.<FragmentCookingBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_cooking_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCookingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCookingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<FragmentCookingBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_cooking_bottom_sheet, null, false, component);
    }

    @NonNull
    public static FragmentCookingBottomSheetBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCookingBottomSheetBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of this layout; the generic binding returned for the layout id
        // is cast to this type.
        return (FragmentCookingBottomSheetBinding)bind(component, view, R.layout.fragment_cooking_bottom_sheet);
    }
}
