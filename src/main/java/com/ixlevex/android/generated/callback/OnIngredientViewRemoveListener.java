/*
 * Adapts the ingredient tray's view-removal callback into a call on a shared Listener, passing the
 * removed view along with a fixed integer source id. This lets one listener serve several trays
 * and tell which one fired.
 */
package com.ixlevex.android.generated.callback;

import com.ixlevex.android.feature.ingredientrecognition.view.IngredientItemView;
import com.ixlevex.android.feature.ingredientrecognition.view.IngredientTray;

public final class OnIngredientViewRemoveListener implements IngredientTray.OnIngredientViewRemoveListener {
    final Listener mListener;
    /**
     * Set once in the constructor and sent unchanged with every forwarded removal.
     */
    final int mSourceId;
    public OnIngredientViewRemoveListener(Listener listener, int sourceId) {
        mSourceId = sourceId;
        mListener = listener;
    }
    @Override
    public void onIngredientViewRemoved(IngredientItemView itemView) {
        mListener._internalCallbackOnIngredientViewRemoved(mSourceId, itemView);
    }
    public interface Listener {
        void _internalCallbackOnIngredientViewRemoved(int sourceId, IngredientItemView itemView);
    }
}
