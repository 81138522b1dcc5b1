/*
 * Provides typed access to the views of the bumperscreen_auth layout, whose root is a
 * RelativeLayout. inflate creates the view tree and hands it to bind. bind looks up the six child
 * views by id in turn and builds the binding only when all of them are found. At the first absent
 * id the lookup stops and throws a NullPointerException naming that resource, so a layout that
 * drops one of these views fails here.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class BumperscreenAuthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView descriptionSubtext;

    @NonNull
    public final ImageView potAnimation;

    @NonNull
    public final TextView resendText;

    @NonNull
    public final TextView subtitleTopTextView;

    private BumperscreenAuthBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull TextView description,
            @NonNull TextView descriptionSubtext,
            @NonNull ImageView potAnimation,
            @NonNull TextView resendText,
            @NonNull TextView subtitleTopTextView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.description = description;
        this.descriptionSubtext = descriptionSubtext;
        this.potAnimation = potAnimation;
        this.resendText = resendText;
        this.subtitleTopTextView = subtitleTopTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BumperscreenAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BumperscreenAuthBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false because inflate would otherwise return the parent. Adding the view
        // afterwards lets bind receive the layout root itself.
        View root = inflater.inflate(R.layout.bumperscreen_auth, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BumperscreenAuthBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the missing
        // view.
        int id;
        // Each failed lookup breaks out of this labelled block straight to the error below. The
        // return inside is reached only when all six views exist.
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.description_subtext;
            TextView descriptionSubtext = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSubtext == null) {
                break missingId;
            }

            id = R.id.pot_animation;
            ImageView potAnimation = ViewBindings.findChildViewById(rootView, id);
            if (potAnimation == null) {
                break missingId;
            }

            id = R.id.resend_text;
            TextView resendText = ViewBindings.findChildViewById(rootView, id);
            if (resendText == null) {
                break missingId;
            }

            id = R.id.subtitle_top_text_view;
            TextView subtitleTopTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTopTextView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new BumperscreenAuthBinding((RelativeLayout) rootView, backButton, description,
                    descriptionSubtext, potAnimation, resendText, subtitleTopTextView);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
