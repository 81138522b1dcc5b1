/*
 * Declares the view references and the handlers variable for the video player layout. Its static
 * inflate and bind factories route through the data binding library, which builds the concrete
 * binding for R.layout.video_player_layout. The subclass passes every view in through the
 * constructor and implements setHandlers.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixlevex.android.R;
import com.ixlevex.android.view.RippleView;
import com.ixlevex.android.view.VideoPlayerView;

/**
 * Public view fields are final and set once by the constructor from the subclass's mapped views.
 */
public abstract class VideoPlayerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final PlayerView hardwareVideoPlayerView;
    @NonNull
    public final TextView noVideoText;
    @NonNull
    public final PlayerView softwareVideoPlayerView;
    @NonNull
    public final ImageView videoImageView;
    @NonNull
    public final ImageView videoPlayerBackwardButton;
    @NonNull
    public final TextView videoPlayerBackwardText;
    @NonNull
    public final ConstraintLayout videoPlayerContainer;
    @NonNull
    public final RippleView videoPlayerControllersContainer;
    @NonNull
    public final ImageView videoPlayerForwardButton;
    @NonNull
    public final TextView videoPlayerForwardText;
    @NonNull
    public final ImageView videoPlayerPlayPauseButton;
    @Bindable
    protected VideoPlayerView mHandlers;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the views arrive
     * already cast by the subclass.
     */
    protected VideoPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PlayerView hardwareVideoPlayerView, TextView noVideoText, PlayerView softwareVideoPlayerView,
        ImageView videoImageView, ImageView videoPlayerBackwardButton, TextView videoPlayerBackwardText,
        ConstraintLayout videoPlayerContainer, RippleView videoPlayerControllersContainer,
        ImageView videoPlayerForwardButton, TextView videoPlayerForwardText, ImageView videoPlayerPlayPauseButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hardwareVideoPlayerView = hardwareVideoPlayerView;
        this.noVideoText = noVideoText;
        this.softwareVideoPlayerView = softwareVideoPlayerView;
        this.videoImageView = videoImageView;
        this.videoPlayerBackwardButton = videoPlayerBackwardButton;
        this.videoPlayerBackwardText = videoPlayerBackwardText;
        this.videoPlayerContainer = videoPlayerContainer;
        this.videoPlayerControllersContainer = videoPlayerControllersContainer;
        this.videoPlayerForwardButton = videoPlayerForwardButton;
        this.videoPlayerForwardText = videoPlayerForwardText;
        this.videoPlayerPlayPauseButton = videoPlayerPlayPauseButton;
    }

    /**
     * Its effect on views depends entirely on the subclass implementation.
     */
    public abstract void setHandlers(@Nullable VideoPlayerView Handlers);

    @Nullable
    public VideoPlayerView getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and builds its binding; with attachToRoot true, the inflated view is
        // added to root.
        return ViewDataBinding.<VideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.video_player_layout, root, attachToRoot, component);
    }
    @NonNull
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes are not
        // resolved against any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.video_player_layout, null, false, component);
    }
    public static VideoPlayerLayoutBinding bind(@NonNull View view) {
        // Binds an already-inflated view, which must be the root of video_player_layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoPlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for that layout
        // id.
        return (VideoPlayerLayoutBinding)bind(component, view, R.layout.video_player_layout);
    }
}
