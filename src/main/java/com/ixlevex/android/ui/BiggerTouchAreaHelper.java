/*
 * Grows a view's touch target by giving its parent a TouchDelegate whose rectangle is the view's
 * hit rect widened on every side.
 */
package com.ixlevex.android.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class BiggerTouchAreaHelper {
    private final int BOUND = 60;
    private int mBound = 0;

    public BiggerTouchAreaHelper() {
    }

    public BiggerTouchAreaHelper(int bound) {
        mBound = bound;
    }


    private Rect getBounds(View delegateView) {
        Rect r = new Rect();
        delegateView.getHitRect(r);
        // A margin of 0 means unset, so the 60 px default applies.
        int bound = mBound == 0? BOUND: mBound;
        r.top -= bound;
        r.bottom += bound;
        r.left -= bound;
        r.right += bound;
        return r;
    }

    public void enlargeTouchArea(final View delegateView) {
        final View parent = (View) delegateView.getParent();
        final Rect r = getBounds(delegateView);
        // Installed on a later message-queue turn, replacing any delegate the parent already had.
        parent.post(new Runnable() {
            @Override
            public void run() {
                parent.setTouchDelegate(new TouchDelegate(r, delegateView));
            }
        });
    }
}
