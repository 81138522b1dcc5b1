/*
 * Shows the FAQ as a vertical stack of sections, each an upper-cased header text followed by its
 * own list of items. onCreate gets the FAQ view model from the hosting activity's scope and
 * registers it as an observer of this fragment's lifecycle. onCreateView binds the layout and
 * observes yumItems with the view's lifecycle owner, so each emission rebuilds the holder.
 * onDestroyView drops the binding, and onDestroy unregisters the view model, closing the pairing
 * made in onCreate.
 */
package com.ixlevex.android.feature.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.SettingsFaqLayoutBinding;
import com.ixlevex.android.feature.settings.adapter.SettingsFAQAdapter;
import com.ixlevex.android.feature.settings.model.SettingsFAQListViewModel;
import com.ixlevex.android.feature.settings.model.SettingsFAQViewModel;
import com.ixlevex.android.feature.settings.model.SettingsVMFactory;

import java.util.List;

public class SettingsFAQFragment extends Fragment {


    private static final String TAG = "SettingsFAQFragment";
    private SettingsFAQViewModel settingsFAQViewModel;
    private SettingsFaqLayoutBinding binding;

    public SettingsFAQFragment() {
        //  Requires empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YLog.debug(TAG, "onCreate");
        
        final SettingsVMFactory vmFactory = new SettingsVMFactory(requireActivity().getApplication());
        // Scoped to the activity, so this instance outlives the fragment and is shared with any
        // other fragment of the same activity that asks for SettingsFAQViewModel.
        settingsFAQViewModel = ViewModelProviders.of(requireActivity(), vmFactory).get(SettingsFAQViewModel.class);
        getLifecycle().addObserver(settingsFAQViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.settings_faq_layout, container, false);
        binding.setViewModel(settingsFAQViewModel);
        // Tied to the view lifecycle, not the fragment, so LiveData drops this observer when the
        // view is destroyed and the lambda does not run against a released binding.
        settingsFAQViewModel.yumItems.observe(getViewLifecycleOwner(), yumItems -> displayItems(yumItems, binding));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // released here rather than kept holding the old hierarchy.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(settingsFAQViewModel);
    }


    
    private void displayItems(List<SettingsFAQListViewModel> yumItems, SettingsFaqLayoutBinding binding) {
        // Cleared first so a repeated emission replaces the sections instead of appending a second
        // copy after the first.
        binding.holder.removeAllViews();

        for (SettingsFAQListViewModel item : yumItems) {
            TextView txt = (TextView) View.inflate(getContext(), R.layout.settings_faq_header, null);
            txt.setText(item.header.toUpperCase());


            RecyclerView rv = (RecyclerView) View.inflate(binding.holder.getContext(), R.layout.settings_faq_items, null);
            // Each section gets its own adapter, and all of them are given the same shared view
            // model.
            SettingsFAQAdapter adapter = new SettingsFAQAdapter(settingsFAQViewModel);

            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
            adapter.setItems(item.itemViewModels);
            rv.setAdapter(adapter);

            // Header goes in before its list, so two sections yield four children in order: header
            // A, list A, header B, list B.
            binding.holder.addView(txt);
            binding.holder.addView(rv);
        }
    }
}
