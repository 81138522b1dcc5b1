/*
 * One FAQ section: a header and the article rows shown beneath it.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.lifecycle.ViewModel;

import java.util.List;

public class SettingsFAQListViewModel extends ViewModel {

    public String header;
    public List<SettingsFAQItemViewModel> itemViewModels;
}
