/*
 * Turns FAQ sections into list view models, one per section. Each holds one item view model per
 * article, with the title, HTML body and a section label. The label comes from formatting the
 * settings_faq_header_format resource with the section name, using the Resources given to the
 * constructor. Section and article order are kept, and a section with no articles yields an empty
 * item list.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import android.content.res.Resources;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.zendesk.model.YumArticleModel;
import com.ixlevex.android.data.feature.zendesk.model.YumSectionModel;
import com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel;
import com.ixlevex.android.feature.settings.model.SettingsFAQListViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SettingsFAQItemsToVM implements Function<List<YumSectionModel>,
        List<SettingsFAQListViewModel>> {

    private final Resources resources;

    public SettingsFAQItemsToVM(Resources resources) {
        this.resources = resources;
    }

    @Override
    public List<SettingsFAQListViewModel> apply(List<YumSectionModel> yumSectionModelList) {
        List<SettingsFAQListViewModel> viewModels = new ArrayList<>();

        for (YumSectionModel eachModel : yumSectionModelList) {
            SettingsFAQListViewModel viewModel = new SettingsFAQListViewModel();
            viewModel.header = eachModel.getSectionName();
            viewModel.itemViewModels = new ArrayList<>();
            List<SettingsFAQItemViewModel> itemViewModels = new ArrayList<>();

            for (YumArticleModel itemModel : eachModel.getArticleModels()) {
                SettingsFAQItemViewModel item = new SettingsFAQItemViewModel();
                item.articleTitle = itemModel.getTitle();
                item.articleBody = itemModel.getHtmlBody();
                // The header above stores the raw section name, while each item carries the
                // formatted label. That label is formatted again for every article in the section.
                item.sectionName = resources.getString(R.string.settings_faq_header_format, eachModel.getSectionName());
                itemViewModels.add(item);
            }

            viewModel.itemViewModels = itemViewModels;
            viewModels.add(viewModel);

        }


        return viewModels;
    }
}
