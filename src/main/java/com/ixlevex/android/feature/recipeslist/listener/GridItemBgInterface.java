/*
 * A pair of callbacks for showing a darkened background behind a given view and hiding it again.
 */
package com.ixlevex.android.feature.recipeslist.listener;

import android.view.View;

public interface GridItemBgInterface {
    void showDarkenBackground(View view);
    void hideDarkenBackground();
}
