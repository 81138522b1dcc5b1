package com.ixlevex.android.util;

import androidx.fragment.app.Fragment;

/**
 * Provides utility methods for working with fragments.
 */
public final class FragmentUtil {

    private FragmentUtil() {
        // No op
    }

    /**
     * Returns a callback implementation to a fragment's container. A container can be another fragment or an activity.
     * @param fragment The child fragment.
     * @param callbackType The callback type.
     * @return A callback implementation to the parent fragment or activity. Null if no implementation is found.
     */
    public static <T> T getParentCallback(Fragment fragment, Class<T> callbackType) {

        T callback = null;

        Fragment parentFragment = fragment.getParentFragment();

        // The parent fragment wins over the activity. isInstance is false for null, so a top-level
        // fragment falls through to its activity; null if neither matches.
        if (callbackType.isInstance(parentFragment)) {

            callback = callbackType.cast(parentFragment);

        } else {

            Object parentActivity = fragment.getActivity();

            if (callbackType.isInstance(parentActivity)) {
                callback = callbackType.cast(parentActivity);
            }
        }
        return callback;
    }
}
