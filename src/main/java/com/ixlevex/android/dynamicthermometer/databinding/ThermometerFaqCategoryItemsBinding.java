/*
 * Abstract binding for the FAQ category items layout. It exposes the single RecyclerView and
 * offers static factories. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take it as Object. Those
 * hand off to ViewDataBinding.inflateInternal or bind with
 * R.layout.thermometer_faq_category_items. It declares no bindable variables, so callers work with
 * the RecyclerView directly.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.dynamicthermometer.R;

@SuppressWarnings("unchecked")
public abstract class ThermometerFaqCategoryItemsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView thermoFaqRecyclerview;

    /**
     * The subclass passes in the RecyclerView it found in the inflated hierarchy. It is stored
     * once in a final field, and _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected ThermometerFaqCategoryItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView thermoFaqRecyclerview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thermoFaqRecyclerview = thermoFaqRecyclerview;
    }

    @NonNull
    public static ThermometerFaqCategoryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component convenience form; the three-argument call resolves to the Object
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ThermometerFaqCategoryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the new view is added to root. With
        // attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<ThermometerFaqCategoryItemsBinding>inflateInternal(inflater, R.layout.thermometer_faq_category_items, root, attachToRoot, component);
    }

    @NonNull
    public static ThermometerFaqCategoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ThermometerFaqCategoryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the inflated view is returned detached, with no
        // parent layout params applied.
        return ViewDataBinding.<ThermometerFaqCategoryItemsBinding>inflateInternal(inflater, R.layout.thermometer_faq_category_items, null, false, component);
    }

    @NonNull
    public static ThermometerFaqCategoryItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ThermometerFaqCategoryItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from thermometer_faq_category_items, since
        // ViewDataBinding.bind picks the binding by that layout id.
        return (ThermometerFaqCategoryItemsBinding)bind(component, view, R.layout.thermometer_faq_category_items);
    }

}
