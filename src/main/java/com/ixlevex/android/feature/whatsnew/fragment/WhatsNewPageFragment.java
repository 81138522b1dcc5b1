package com.ixlevex.android.feature.whatsnew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage;
import com.ixlevex.android.databinding.WhatsNewPageFragmentBinding;

/**
 * One page of the what's new pager. The layout binds the page model itself.
 */
public class WhatsNewPageFragment extends Fragment {
    private static final String EXTRA_PAGE_MODEL = "pageModel";

    private WhatsNewPageFragmentBinding mBinding;

    public static WhatsNewPageFragment newInstance(WhatsNewPage page) {
        // The page travels in the arguments so it is restored when the framework recreates the
        // fragment with its no-arg constructor.
        WhatsNewPageFragment fragment = new WhatsNewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_PAGE_MODEL, page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        mBinding = WhatsNewPageFragmentBinding.inflate(layoutInflater, viewGroup, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            WhatsNewPage page = bundle.getParcelable(EXTRA_PAGE_MODEL);
            if (null != page) {
                mBinding.setModel(page);
            }
        }
    }
}
