/*
 * Shows the post-cook ready-to-eat screen for one repeater and hands control back to the host when
 * the cook is finished. The repeater id travels in the fragment arguments from newInstance to
 * onCreate, where it feeds a fragment-scoped ReadyToEatViewModel. A second view model,
 * CookingViewModel, is scoped to the activity and so is shared with the host's other fragments.
 * Events from both view models end in the host's CookingNavigation.finishCook, and the options
 * menu opens the FAQ screen.
 */
package com.ixlevex.android.dynamicthermometer.postcook.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.factory.CookingViewModelFactory;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.navigator.CookingNavigation;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentReadyToEatBinding;
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQActivity;
import com.ixlevex.android.dynamicthermometer.postcook.factory.PostCookViewModelFactory;
import com.ixlevex.android.dynamicthermometer.postcook.model.ReadyToEatViewModel;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint;

public class ReadyToEatFragment extends Fragment {

    private static final String TAG = ReadyToEatFragment.class.getSimpleName();

    private ReadyToEatViewModel readyToEatViewModel;
    private CookingViewModel cookingViewModel;
    private CookingNavigation cookingNavigation;

    /**
     * Stores the repeater id under the same key that onCreate reads, so onCreate expects the
     * arguments set here.
     */
    public static ReadyToEatFragment newInstance(String repeaterId) {
        ReadyToEatFragment fragment = new ReadyToEatFragment();
        Bundle args = new Bundle();
        args.putString("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity is the navigation target; if it does not implement CookingNavigation,
        // the field stays null.
        if (context instanceof CookingNavigation) {
            cookingNavigation = (CookingNavigation) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String repeaterId = getArguments().getString("com.ixlevex.android.activities.EXTRA_REPEATER_ID");
        PostCookViewModelFactory postCookViewModelFactory = new PostCookViewModelFactory(requireActivity().getApplication(), repeaterId);
        // Scoped to this fragment and built with the repeater id from the arguments.
        readyToEatViewModel = new ViewModelProvider(this, postCookViewModelFactory).get(ReadyToEatViewModel.class);

        // Scoped to the activity, so every fragment of that activity that asks for
        // CookingViewModel gets this same instance and its events.
        cookingViewModel = new ViewModelProvider(requireActivity(), new CookingViewModelFactory(requireActivity().getApplication()))
                .get(CookingViewModel.class);

        // Without this call, the menu callbacks below are not invoked.
        setHasOptionsMenu(true);
    }

    /**
     * Observers are bound to the view lifecycle, so they are removed in onDestroyView and do not
     * pile up when the view is recreated. Both the done event and the shared navigation-click
     * event end the cook for the id they carry.
     */
    private void initObservers() {
        readyToEatViewModel.getDoneClickedEvent().observe(getViewLifecycleOwner(), repeaterId -> {
            cookingNavigation.finishCook(repeaterId);
        });

        cookingViewModel.getNavigationClicked().observe(getViewLifecycleOwner(), repeaterId -> {
            cookingNavigation.finishCook(repeaterId);
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentReadyToEatBinding binding = FragmentReadyToEatBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setReadyToEatViewModel(readyToEatViewModel);
        // Called here because the view lifecycle owner exists only once view creation has begun.
        initObservers();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume because the view model is shared with the activity's other
        // fragments, and one of them may have changed the icon in between.
        cookingViewModel.setNavigationImage(R.drawable.ic_back_arrow_no_tail);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.thermometer_cooking_resting_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The help item opens the FAQ with the repeater id held by the shared view model, not this
        // fragment's argument. Returning true consumes the click; other items fall through to the
        // default handling.
        if (item.getItemId() == R.id.help) {
            Intent faqIntent = new Intent(requireContext(), ThermometerFAQActivity.class);
            faqIntent.putExtra("entry_point_extra", ThermometerEntryPoint.THERMOMETER_HELP_ICON);
            faqIntent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", cookingViewModel.getCurrentRepeaterId());
            startActivity(faqIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
