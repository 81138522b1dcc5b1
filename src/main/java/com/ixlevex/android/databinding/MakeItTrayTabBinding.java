package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

/**
 * This class holds the Views of this layout.
 * <p>
 * Designers can access the Views while avoiding issues such as a
 * {@link ClassCastException}.
 * <p>
 * Instances of this class should be obtained through one of the static {@code
 * inflate()} methods or through the {@code bind()} method for binding to an
 * existing view hierarchy.
 */
public final class MakeItTrayTabBinding implements ViewBinding {
    /**
     * The binding class represents the Views
     * written inside the following Layout file:
     *
     * <pre>
     * `res/layout/make_it_tray_tab.xml`
     * </pre>
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tabTitle;

    private MakeItTrayTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@link MakeItTrayTabBinding} from the {@code inflater}.
     *
     * @param inflater layout inflater
     * @return MakeItTrayTabBinding
     */
    @NonNull
    public static MakeItTrayTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@link MakeItTrayTabBinding} from the {@code inflater} and given {@code parent}.
     * <p>
     * The {@code attachToParent} parameter determines if the inflated view is added to the given parent.
     *
     * @param inflater layout inflater
     * @param parent parent view group
     * @param attachToParent whether the new view should be attached
     * @return MakeItTrayTabBinding
     */
    @NonNull
    public static MakeItTrayTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the inflated view as the return value, since
        // passing true would return parent instead. parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.make_it_tray_tab, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@link View} to a new instance of {@link MakeItTrayTabBinding}.
     *
     * @param view the view to bind
     * @return a new instance of {@code MakeItTrayTabBinding}
     * @throws NullPointerException if {@code view} has no child with the tab title id
     */
    @NonNull
    public static MakeItTrayTabBinding bind(@NonNull View view) {
        int id;
        // Labelled block: break skips the return and falls through to the error below.
        missingId: {
            id = R.id.tabTitle;
            TextView tabTitle = ViewBindings.findChildViewById(view, id);
            if (tabTitle == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws ClassCastException.
            return new MakeItTrayTabBinding((FrameLayout) view, tabTitle);
        }
        // The message names the resource, such as com.ixlevex.android:id/tabTitle, rather than its
        // integer value.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
