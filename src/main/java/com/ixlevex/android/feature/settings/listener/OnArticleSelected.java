/*
 * Single-method callback receiving the chosen SettingsFAQItemViewModel article.
 */
package com.ixlevex.android.feature.settings.listener;

import com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel;

public interface OnArticleSelected {
    void onArticleItemSelected(SettingsFAQItemViewModel item);
}
