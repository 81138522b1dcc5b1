/*
 * Contract for darkening the background around a given view and removing that darkening again.
 */
package com.ixlevex.android.interfaces;

import android.view.View;

public interface GridItemBgInterface {

    public void showDarkenBackground(View view);
    public void hideDarkenBackground();
}
