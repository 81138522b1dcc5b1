/*
 * Abstract binding for the FAQ category title layout. It exposes one TextView, faqCategoryTitle,
 * and no bindable variables. Callers obtain an instance through the static inflate or bind
 * methods. The overloads without a component fill in DataBindingUtil's default component, and all
 * of them end at ViewDataBinding.inflateInternal or bind with
 * R.layout.thermometer_faq_category_title. Because no variables exist, the title text is set on
 * faqCategoryTitle directly rather than through a model.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

@SuppressWarnings("unchecked")
public abstract class ThermometerFaqCategoryTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView faqCategoryTitle;

    /**
     * The TextView comes from the subclass after view mapping and is fixed for the binding's
     * lifetime. The local field count goes to ViewDataBinding unchanged.
     */
    protected ThermometerFaqCategoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView faqCategoryTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faqCategoryTitle = faqCategoryTitle;
    }

    @NonNull
    public static ThermometerFaqCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so that callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ThermometerFaqCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot true attaches the inflated title to it; otherwise the
        // parent only shapes layout params.
        return ViewDataBinding.<ThermometerFaqCategoryTitleBinding>inflateInternal(inflater, R.layout.thermometer_faq_category_title, root, attachToRoot, component);
    }

    @NonNull
    public static ThermometerFaqCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ThermometerFaqCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // hierarchy.
        return ViewDataBinding.<ThermometerFaqCategoryTitleBinding>inflateInternal(inflater, R.layout.thermometer_faq_category_title, null, false, component);
    }

    @NonNull
    public static ThermometerFaqCategoryTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ThermometerFaqCategoryTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view came from thermometer_faq_category_title, since the
        // layout id selects which binding bind creates.
        return (ThermometerFaqCategoryTitleBinding)bind(component, view, R.layout.thermometer_faq_category_title);
    }

}
