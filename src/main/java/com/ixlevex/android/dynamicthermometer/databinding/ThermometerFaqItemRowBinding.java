/*
 * Abstract binding for one FAQ row. It exposes the divider View and the row title TextView and
 * holds two bindable variables: an OnArticleSelected handler and a SettingsFAQItemViewModel. The
 * setters are abstract so the concrete binding can mark its own dirty bits and schedule a rebind.
 * The getters here just return the protected fields. The static inflate and bind overloads route
 * through DataBindingUtil's default component and end at ViewDataBinding.inflateInternal or bind
 * with R.layout.thermometer_faq_item_row.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.feature.settings.listener.OnArticleSelected;
import com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel;

@SuppressWarnings("unchecked")
public abstract class ThermometerFaqItemRowBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView thermometerFaqRowTitle;

    /**
     * Protected so the subclass setter can write it directly. The subclass click callback also
     * reads it at click time.
     */
    @Bindable
    protected OnArticleSelected mHandler;
    /**
     * The subclass reads this both for the row title text and as the argument it passes to the
     * handler on a click.
     */
    @Bindable
    protected SettingsFAQItemViewModel mViewModel;

    /**
     * The views arrive as the subclass mapped them: the divider by id and the title by tag. Both
     * are kept in final fields.
     */
    protected ThermometerFaqItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView thermometerFaqRowTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.thermometerFaqRowTitle = thermometerFaqRowTitle;
    }

    /**
     * Implementations must store the value in mHandler, since getHandler reads only that field.
     */
    public abstract void setHandler(@Nullable OnArticleSelected handler);
    @Nullable
    public OnArticleSelected getHandler() {
        return mHandler;
    }

    /**
     * Implementations must store the value in mViewModel and request a rebind for the title to
     * change. getViewModel reads only the field.
     */
    public abstract void setViewModel(@Nullable SettingsFAQItemViewModel viewModel);
    @Nullable
    public SettingsFAQItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ThermometerFaqItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ThermometerFaqItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot true adds the row to that parent. Inside RecyclerView
        // adapters, attachToRoot is normally false.
        return ViewDataBinding.<ThermometerFaqItemRowBinding>inflateInternal(inflater, R.layout.thermometer_faq_item_row, root, attachToRoot, component);
    }

    @NonNull
    public static ThermometerFaqItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ThermometerFaqItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached row with no parent layout params.
        return ViewDataBinding.<ThermometerFaqItemRowBinding>inflateInternal(inflater, R.layout.thermometer_faq_item_row, null, false, component);
    }

    @NonNull
    public static ThermometerFaqItemRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ThermometerFaqItemRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for views inflated from thermometer_faq_item_row, because the layout id
        // decides which binding bind returns.
        return (ThermometerFaqItemRowBinding)bind(component, view, R.layout.thermometer_faq_item_row);
    }

}
