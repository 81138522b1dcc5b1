/*
 * Describes the step-screen layout make_it_step_fragment as an abstract binding. It holds final
 * references to twenty views, which a subclass constructor supplies in a fixed argument order,
 * plus two bindable variables: a VideoUIModel and the MakeItStepFragment used as click handlers.
 * The static inflate and bind factories pass the layout resource to ViewDataBinding, which creates
 * and returns the concrete subclass. Subclasses own the setters, so they decide which dirty bits a
 * change sets and when views are rebound.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.video.model.VideoUIModel;
import com.ixlevex.android.fragments.makeit.MakeItStepFragment;

public abstract class MakeItStepFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View browseOverlayView;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.LinearLayout infoContainer;
    @NonNull
    public final android.widget.LinearLayout ingredientsContainer;
    @NonNull
    public final android.widget.TextView ingredientsTitle;
    @NonNull
    public final android.widget.FrameLayout layoutForActionButtons;
    @NonNull
    public final android.widget.FrameLayout navigationMode;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.view.View scrollViewContainer;
    @NonNull
    public final android.widget.LinearLayout selectedApplianceContainer;
    @NonNull
    public final android.widget.TextView selectedApplianceNameView;
    @NonNull
    public final android.widget.TextView selectedApplianceTypeTextView;
    @NonNull
    public final android.widget.TextView stepNumberTextView;
    @NonNull
    public final android.widget.TextView stepTitle;
    @NonNull
    public final android.widget.TextView tip;
    @NonNull
    public final android.widget.LinearLayout tipContainer;
    @NonNull
    public final android.widget.LinearLayout toolsContainer;
    @NonNull
    public final android.widget.TextView toolsTitle;
    @NonNull
    public final com.ixlevex.android.view.VideoPlayerView videoPlayerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout visualLayout;
    @Bindable
    protected VideoUIModel mVideoViewModel;
    /**
     * Fragment whose methods serve as event handlers. It is set through setHandlers and may be
     * null, in which case no handler is attached.
     */
    @Bindable
    protected MakeItStepFragment mHandlers;

    /**
     * The parameter order is a contract: each subclass must pass its view slots in exactly this
     * sequence. _localFieldCount is how many observables the subclass may register.
     */
    protected MakeItStepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View browseOverlayView, androidx.cardview.widget.CardView cardView,
        android.widget.LinearLayout infoContainer,
        android.widget.LinearLayout ingredientsContainer,
        android.widget.TextView ingredientsTitle,
        android.widget.FrameLayout layoutForActionButtons,
        android.widget.FrameLayout navigationMode,
        androidx.core.widget.NestedScrollView scrollView,
        android.view.View scrollViewContainer,
        android.widget.LinearLayout selectedApplianceContainer,
        android.widget.TextView selectedApplianceNameView,
        android.widget.TextView selectedApplianceTypeTextView,
        android.widget.TextView stepNumberTextView, android.widget.TextView stepTitle,
        android.widget.TextView tip, android.widget.LinearLayout tipContainer,
        android.widget.LinearLayout toolsContainer, android.widget.TextView toolsTitle,
        com.ixlevex.android.view.VideoPlayerView videoPlayerView,
        androidx.constraintlayout.widget.ConstraintLayout visualLayout) {
        // The base ViewDataBinding must be initialised before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.browseOverlayView = browseOverlayView;
        this.cardView = cardView;
        this.infoContainer = infoContainer;
        this.ingredientsContainer = ingredientsContainer;
        this.ingredientsTitle = ingredientsTitle;
        this.layoutForActionButtons = layoutForActionButtons;
        this.navigationMode = navigationMode;
        this.scrollView = scrollView;
        this.scrollViewContainer = scrollViewContainer;
        this.selectedApplianceContainer = selectedApplianceContainer;
        this.selectedApplianceNameView = selectedApplianceNameView;
        this.selectedApplianceTypeTextView = selectedApplianceTypeTextView;
        this.stepNumberTextView = stepNumberTextView;
        this.stepTitle = stepTitle;
        this.tip = tip;
        this.tipContainer = tipContainer;
        this.toolsContainer = toolsContainer;
        this.toolsTitle = toolsTitle;
        this.videoPlayerView = videoPlayerView;
        this.visualLayout = visualLayout;
    }
    /**
     * Abstract so each subclass can record the change in its own dirty flags and request a rebind.
     */
    public abstract void setHandlers(@Nullable MakeItStepFragment Handlers);
    public abstract void setVideoViewModel(@Nullable VideoUIModel videoViewModel);
    @Nullable
    public VideoUIModel getVideoViewModel() {
        return mVideoViewModel;
    }
    @Nullable
    public MakeItStepFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static MakeItStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MakeItStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates make_it_step_fragment and returns the binding created for its
        // root, typed here as this abstract class.
        return ViewDataBinding.<MakeItStepFragmentBinding>inflateInternal(inflater, R.layout.make_it_step_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static MakeItStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MakeItStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attachToRoot produce a detached view tree.
        return ViewDataBinding.<MakeItStepFragmentBinding>inflateInternal(inflater, R.layout.make_it_step_fragment, null, false, component);
    }
    /**
     * Builds a binding for a view already inflated from make_it_step_fragment, using the default
     * component.
     */
    public static MakeItStepFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MakeItStepFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding for the layout id, which is cast to this type
        // here.
        return (MakeItStepFragmentBinding)bind(component, view, R.layout.make_it_step_fragment);
    }
}
