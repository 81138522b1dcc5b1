/*
 * Converts article models into FAQ item view models, copying each title and HTML body one to one
 * in input order. sectionName is left unset on these items, unlike in SettingsFAQItemsToVM. An
 * empty input list gives an empty result.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import com.ixlevex.android.data.feature.zendesk.model.YumArticleModel;
import com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ArticlesFAQItemsToVM implements Function<List<YumArticleModel>,
        List<SettingsFAQItemViewModel>> {
    @Override
    public List<SettingsFAQItemViewModel> apply(List<YumArticleModel> yumArticleModels) {
        List<SettingsFAQItemViewModel> viewModels = new ArrayList<>();

        for (YumArticleModel eachModel : yumArticleModels) {
            SettingsFAQItemViewModel item = new SettingsFAQItemViewModel();
            item.articleTitle = eachModel.getTitle();
            item.articleBody = eachModel.getHtmlBody();
            viewModels.add(item);
        }


        return viewModels;
    }
}
