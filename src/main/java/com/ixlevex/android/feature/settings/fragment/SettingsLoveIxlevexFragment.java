/*
 * Lists the apps that accept a plain-text share as rows bound to LoveIxlevexViewModel. onCreate
 * subscribes a ShareNavigator to the view model's selection event, so a tapped row runs its share
 * flow. onCreateView fills the list from a PackageManager query and then binds it to the inflated
 * layout.
 */
package com.ixlevex.android.feature.settings.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.SettingsLoveyummlyFragmentBinding;
import com.ixlevex.android.feature.settings.model.LoveIxlevexViewModel;
import com.ixlevex.android.feature.settings.navigator.ShareNavigator;

import java.util.List;

public class SettingsLoveIxlevexFragment extends Fragment {
    private static final String TAG = "SettingsLoveIxlevexFragment";

    private LoveIxlevexViewModel viewModel;
    private ShareNavigator shareNavigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YLog.debug(TAG, "onCreate");
        // getActivity() is passed because the navigator casts its context to an Activity for some
        // share flows.
        shareNavigator = new ShareNavigator(getActivity());

        viewModel = ViewModelProviders.of(this).get(LoveIxlevexViewModel.class);
        // This observer is tied to the fragment's lifecycle, not the view's, so it lasts until the
        // fragment is destroyed.
        viewModel.selectedShareOption.observe(this, item -> shareNavigator.handleShare(item));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        YLog.debug(TAG, "onCreateView");
        SettingsLoveyummlyFragmentBinding binding = SettingsLoveyummlyFragmentBinding.inflate(inflater, container, false);
        // The list is filled before setViewModel because items is a plain list with no change
        // notification, and the binding reads it once the view model is set.
        initAppList();
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    private void initAppList() {
        YLog.debug(TAG, "initAppList");
        PackageManager packageManager = getContext().getPackageManager();
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        List<ResolveInfo> apps = packageManager.queryIntentActivities(shareIntent, 0);
        // With no matching apps the list is left as it was and only a toast is shown.
        if (apps.isEmpty()) {
            Toast.makeText(getContext().getApplicationContext(), R.string.no_apps_available, Toast.LENGTH_SHORT).show();
        } else {
            viewModel.setAppList(getContext(), apps);
        }
    }
}
