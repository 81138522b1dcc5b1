/*
 * Holds the views of the profile_fragment layout and four bindable variables for the androidx data
 * binding library: a collection listing view model, a profile view model, a toolbar view model and
 * a SwipeLayout swipe listener. The included layout is exposed as its own
 * ExpandableTextViewBinding rather than as a View. Subclasses implement the four abstract setters;
 * each getter only returns the protected field its setter fills. The static inflate and bind
 * methods mirror each other: each overload without a component uses DataBindingUtil's default
 * component and forwards to the deprecated overload, which works with R.layout.profile_fragment.
 */
package com.ixlevex.android.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.model.CollectionListingViewModel;
import com.ixlevex.android.feature.profile.model.ProfileToolbarViewModel;
import com.ixlevex.android.feature.profile.model.ProfileViewModel;
import com.ixlevex.android.view.OverlayRelativeLayout;
import com.ixlevex.android.view.SwipeLayout;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
    /**
     * Variable filled by setViewModel; null until that call, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected CollectionListingViewModel mViewModel;
    /**
     * Variable filled by setProfileViewModel; independent of mViewModel, so either may be null
     * while the other is set.
     */
    @Bindable
    protected ProfileViewModel mProfileViewModel;
    @Bindable
    protected ProfileToolbarViewModel mToolbarViewModel;
    /**
     * Unlike the other three variables this holds a callback for SwipeLayout rather than model
     * data; null until setSwipeListener runs.
     */
    @Bindable
    protected SwipeLayout.SwipeListener mSwipeListener;

    @androidx.annotation.NonNull
    public final TextView actionbarSearchText;
    @androidx.annotation.NonNull
    public final AppBarLayout collapsingToolbarParent;
    @androidx.annotation.NonNull
    public final RecyclerView collectionsList;
    @androidx.annotation.NonNull
    public final LinearLayout editContainer;
    /**
     * A binding for the included layout, not a View; its own variables must be set through this
     * object, since the setters on this class only fill this class's fields.
     */
    @androidx.annotation.NonNull
    public final ExpandableTextViewBinding expandableDescription;
    @androidx.annotation.NonNull
    public final FloatingActionButton floatingActionButton;
    @androidx.annotation.NonNull
    public final CoordinatorLayout layoutMainContent;
    /**
     * The custom OverlayRelativeLayout type is kept here, so callers reach its own methods without
     * casting.
     */
    @androidx.annotation.NonNull
    public final OverlayRelativeLayout overlay;
    @androidx.annotation.NonNull
    public final ProgressBar potAnimation;
    @androidx.annotation.NonNull
    public final Toolbar searchToolbar;
    @androidx.annotation.NonNull
    public final LinearLayout sortBackground;
    @androidx.annotation.NonNull
    public final AppCompatTextView userName;

    /**
     * The view arguments are assigned by name, so a subclass must pass them in exactly this order;
     * localFieldCount goes to ViewDataBinding as the count of observable fields to track.
     */
    protected ProfileFragmentBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView actionbarSearchText
        , com.google.android.material.appbar.AppBarLayout collapsingToolbarParent
        , androidx.recyclerview.widget.RecyclerView collectionsList
        , android.widget.LinearLayout editContainer
        , com.ixlevex.android.databinding.ExpandableTextViewBinding expandableDescription
        , com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton
        , androidx.coordinatorlayout.widget.CoordinatorLayout layoutMainContent
        , com.ixlevex.android.view.OverlayRelativeLayout overlay
        , android.widget.ProgressBar potAnimation
        , androidx.appcompat.widget.Toolbar searchToolbar
        , android.widget.LinearLayout sortBackground
        , androidx.appcompat.widget.AppCompatTextView userName
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.actionbarSearchText = actionbarSearchText;
        this.collapsingToolbarParent = collapsingToolbarParent;
        this.collectionsList = collectionsList;
        this.editContainer = editContainer;
        this.expandableDescription = expandableDescription;
        this.floatingActionButton = floatingActionButton;
        this.layoutMainContent = layoutMainContent;
        this.overlay = overlay;
        this.potAnimation = potAnimation;
        this.searchToolbar = searchToolbar;
        this.sortBackground = sortBackground;
        this.userName = userName;
    }
    /**
     * Each of the four setters is abstract so the subclass can both store the value and schedule
     * the views to be rebound.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable CollectionListingViewModel viewModel);
    public abstract void setProfileViewModel(@androidx.annotation.Nullable ProfileViewModel profileViewModel);
    public abstract void setToolbarViewModel(@androidx.annotation.Nullable ProfileToolbarViewModel toolbarViewModel);
    public abstract void setSwipeListener(@androidx.annotation.Nullable SwipeLayout.SwipeListener swipeListener);
    /**
     * Returns the listener as stored; null if setSwipeListener has not been called or was given
     * null.
     */
    @androidx.annotation.Nullable
    public SwipeLayout.SwipeListener getSwipeListener() {
        return mSwipeListener;
    }
    @androidx.annotation.Nullable
    public CollectionListingViewModel getViewModel() {
        return mViewModel;
    }
    @androidx.annotation.Nullable
    public ProfileViewModel getProfileViewModel() {
        return mProfileViewModel;
    }
    @androidx.annotation.Nullable
    public ProfileToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }
    @androidx.annotation.NonNull
    public static ProfileFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Reads the default component at call time and forwards to the overload that takes one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ProfileFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Passes root and attachToRoot on unchanged together with the profile_fragment layout id,
        // and casts the result to this type.
        return (ProfileFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ProfileFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Used when there is no parent view; forwards with DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ProfileFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view itself.
        return (ProfileFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
    }
    public static ProfileFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Attaches to a view that is already inflated, instead of inflating a new one, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view is the root of a profile_fragment layout, since that layout id
        // is what is passed to ViewDataBinding.
        return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
    }
}
