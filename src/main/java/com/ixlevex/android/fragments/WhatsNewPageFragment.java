/*
 * Shows one page of a what's-new sequence, built from a WhatsNewPage model. newInstance stores the
 * model as a Parcelable in the fragment arguments. onCreateView inflates the data-binding layout,
 * and onViewCreated reads the model back and fills the title, description and image. A
 * WhatsNewViewModel is obtained scoped to the host activity, so every page in that activity gets
 * the same instance.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.WhatsNewPageFragmentBinding;
import com.ixlevex.android.data.feature.facilitation.local.model.WhatsNewPage;
import com.ixlevex.android.view.binding.ImageBinding;
import com.ixlevex.android.viewmodel.WhatsNewViewModel;

public class WhatsNewPageFragment extends Fragment {
    private static final String EXTRA_PAGE_MODEL = "pageModel";

    /**
     * Set in onCreateView and read in onViewCreated, which runs after it.
     */
    private WhatsNewPageFragmentBinding mBinding;

    private WhatsNewViewModel mViewModel;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WhatsNewPageFragment.
     */
    public static WhatsNewPageFragment newInstance(WhatsNewPage pageModel) {
        WhatsNewPageFragment fragment = new WhatsNewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_PAGE_MODEL, pageModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.whats_new_page_fragment, viewGroup,
                false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping to the activity rather than the fragment makes all pages share one view model.
        mViewModel = ViewModelProviders.of(getActivity()).get(WhatsNewViewModel.class);

        Bundle bundle = getArguments();

        // Missing arguments or a missing model leave the layout's default content in place.
        if (null != bundle) {
            WhatsNewPage pageModel = bundle.getParcelable(EXTRA_PAGE_MODEL);

            if (null != pageModel) {
                mBinding.titleTextView.setText(pageModel.getTitle());
                mBinding.descriptionTextView.setText(pageModel.getDescription());
                // The image is the drawable named by the page; an unknown name leaves the layout's
                // image unchanged.
                ImageBinding.setImageRes(mBinding.imageView, pageModel.getImageName());

            }
        }


    }
}
