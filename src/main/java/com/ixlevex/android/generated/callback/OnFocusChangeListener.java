/*
 * Focus-change adapter: the constructor fixes a Listener and an integer id, and each onFocusChange
 * passes that id ahead of the view and its new focus state, so the Listener can tell which
 * registration fired.
 */
package com.ixlevex.android.generated.callback;

import android.view.View;

/**
 * Forwards each focus change to one shared Listener with the fixed sourceId.
 */
public final class OnFocusChangeListener implements View.OnFocusChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnFocusChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onFocusChange(View callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnFocusChange(mSourceId, callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1);
    }
}
