/*
 * Declares the typed holder for the fav-cuisines onboarding layout. It exposes nextBtn, rv and
 * title plus a bindable FavCuisinesViewModel, and leaves setViewModel abstract. Every static
 * inflate and bind variant passes into ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_onboarding_fav_cuisines. When no binding component is given, they fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.onboarding.model.FavCuisinesViewModel;

@SuppressWarnings("unused")
public abstract class FragmentOnboardingFavCuisinesBinding extends ViewDataBinding {

    /**
     * getViewModel returns this field as it is. Nothing in this class writes it, so it stays null
     * until a subclass stores a model.
     */
    @Bindable
    protected FavCuisinesViewModel mViewModel;
    @NonNull
    public final TextView nextBtn;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView title;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots. The three views
     * are assigned once here and are final.
     */
    protected FragmentOnboardingFavCuisinesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nextBtn, RecyclerView rv, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextBtn = nextBtn;
        this.rv = rv;
        this.title = title;
    }


    /**
     * The deprecated overloads take an explicit component, while the overloads below pass the
     * default component.
     */
    @Deprecated
    @NonNull
    public static FragmentOnboardingFavCuisinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_fav_cuisines, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOnboardingFavCuisinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingFavCuisinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the layout is inflated without being attached
        // to any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_fav_cuisines, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentOnboardingFavCuisinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnboardingFavCuisinesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result of ViewDataBinding.bind for this layout id is cast to this type.
        return (FragmentOnboardingFavCuisinesBinding) bind(bindingComponent, view, R.layout.fragment_onboarding_fav_cuisines);
    }
    @NonNull
    public static FragmentOnboardingFavCuisinesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable FavCuisinesViewModel ViewModel);
    @Nullable
    public FavCuisinesViewModel getViewModel() {
        return mViewModel;
    }
}
