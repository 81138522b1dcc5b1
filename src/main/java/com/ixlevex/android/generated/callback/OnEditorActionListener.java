package com.ixlevex.android.generated.callback;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Forwards each editor action to one shared Listener with the fixed sourceId and returns the
 * Listener's answer.
 */
public final class OnEditorActionListener implements TextView.OnEditorActionListener {
    final Listener mListener;
    final int mSourceId;
    public OnEditorActionListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onEditorAction(TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        return mListener._internalCallbackOnEditorAction(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2);
    }
    public interface Listener {
        boolean _internalCallbackOnEditorAction(int sourceId, TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2);
    }
}
