/*
 * Shows one FAQ article. onCreateView copies the article name and HTML body from the arguments
 * into a view model scoped to this fragment, then binds that view model to the
 * settings_faq_article_fragment layout.
 */
package com.ixlevex.android.feature.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.SettingsFaqArticleFragmentBinding;
import com.ixlevex.android.feature.settings.model.SettingsFAQArticleViewModel;

public class SettingsFAQArticleFragment extends Fragment {

    /**
     * Argument keys for the article title and its HTML body.
     */
    public static final String ARTICLE_NAME = "articleName";
    public static final String ARTICLE_HTML_BODY = "articleHtmlBody";
    private SettingsFaqArticleFragmentBinding binding;

    public SettingsFAQArticleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No factory is passed, so the default one creates the view model. Because it is scoped to
        // this fragment, the same instance comes back when the view is recreated.
        SettingsFAQArticleViewModel arVm = ViewModelProviders
                .of(this)
                .get(SettingsFAQArticleViewModel.class);

        // Each value is copied only when its key is present, so an absent key leaves whatever the
        // view model already holds. The copy runs on every onCreateView.
        if (getArguments() != null) {
            if (getArguments().containsKey(ARTICLE_NAME)) {
                arVm.setArticleName(getArguments().getString(ARTICLE_NAME));
            }
            if (getArguments().containsKey(ARTICLE_HTML_BODY)) {
                arVm.setHtmlBody(getArguments().getString(ARTICLE_HTML_BODY));
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.settings_faq_article_fragment, container, false);
        binding.setViewmodel(arVm);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
