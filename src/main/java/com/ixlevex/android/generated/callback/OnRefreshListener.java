package com.ixlevex.android.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Forwards each pull-to-refresh to one shared Listener with the fixed sourceId, so one Listener can
 * serve several refresh layouts.
 */
public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;
    public OnRefreshListener(Listener listener, int sourceId) {
        mSourceId = sourceId;
        mListener = listener;
    }
    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
