/*
 * Holds an FAQ article's title and HTML body as observable fields for data binding. setArticleName
 * and setHtmlBody push new values that bound views pick up.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class SettingsFAQArticleViewModel extends ViewModel {

    public ObservableField<String> articleNameField;
    public ObservableField<String> articleHtmlBodyField;

    public SettingsFAQArticleViewModel() {
        articleNameField = new ObservableField<>();
        articleHtmlBodyField = new ObservableField<>();
    }

    public void setArticleName(String name) {
        articleNameField.set(name);
    }

    public void setHtmlBody(String htmlBody) {
        articleHtmlBodyField.set(htmlBody);
    }

    public void onClick() {

    }
}
