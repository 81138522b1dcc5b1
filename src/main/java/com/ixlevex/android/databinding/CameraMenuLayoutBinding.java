/*
 * Wraps the camera_menu_layout layout, whose root is a single ImageView that is also exposed as
 * camera, so getRoot and camera return the same view.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class CameraMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView camera;

    private CameraMenuLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView camera) {
        this.rootView = rootView;
        this.camera = camera;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraMenuLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the returned view is the ImageView root, then adds it to the
        // parent on request. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.camera_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraMenuLayoutBinding bind(@NonNull View rootView) {
        // The explicit check throws NullPointerException with the message rootView, even though
        // the parameter is marked @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is needed because the root itself is the camera view. A root of any other
        // type fails this cast.
        ImageView camera = (ImageView) rootView;
        return new CameraMenuLayoutBinding((ImageView) rootView, camera);
    }
}
