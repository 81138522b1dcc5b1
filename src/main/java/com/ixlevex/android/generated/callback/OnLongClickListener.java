package com.ixlevex.android.generated.callback;

import android.view.View;

/**
 * Forwards each long click to one shared Listener with the fixed sourceId and returns the
 * Listener's answer.
 */
public final class OnLongClickListener implements View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(View callbackArg_0) {
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0);
    }
}
