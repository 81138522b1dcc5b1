/*
 * Drives a profile page that turns login requests emitted by its ViewModel into calls on an auth
 * listener, and tells the parent delegate when the user becomes connected. The fragment installs
 * its own toolbar as the activity's action bar and fills the options menu with a settings entry.
 * Both ViewModels are scoped to the host activity. onAttach sets the delegate and listener before
 * the ViewModel observers are registered in onCreate.
 */
package com.ixlevex.android.feature.profile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseDelegate;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.CreateProfilePageBinding;
import com.ixlevex.android.feature.profile.factory.ProfileViewModelFactory;
import com.ixlevex.android.feature.profile.listener.ProfileDelegate;
import com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel;
import com.ixlevex.android.feature.profile.model.ProfileViewModel;
import com.ixlevex.android.feature.profile.model.event.CreateProfileEventModel;
import com.ixlevex.android.feature.profile.navigator.ProfileNavigator;
import com.ixlevex.android.feature.social.AuthActionListener;
import com.ixlevex.android.util.FragmentUtil;

import java.util.Objects;

public class CreateProfilePageFragment extends Fragment {

    public static final String TAG = CreateProfilePageFragment.class.getSimpleName();

    private CreateProfilePageBinding binding;

    private CreateProfilePageViewModel viewModel;
    private ProfileViewModel profileViewModel;

    private ProfileNavigator profileNavigator;

    private ProfileDelegate profileDelegate;

    /**
     * Receives login requests. It is filled from the host's auth helper in onAttach or by
     * setAuthListener; while it is null, requests are dropped.
     */
    private AuthActionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        ProfileViewModelFactory profileViewModelFactory =
                new ProfileViewModelFactory(requireActivity(), requireActivity().getApplication());

        profileNavigator = new ProfileNavigator(requireActivity());
        viewModel = new ViewModelProvider(requireActivity(),
                                          profileViewModelFactory).get(CreateProfilePageViewModel.class);
        profileViewModel = new ViewModelProvider(requireActivity(),
                                                 profileViewModelFactory).get(ProfileViewModel.class);
        // Registered in onCreate with the fragment as owner, so events keep arriving while the
        // view is torn down and rebuilt.
        viewModel.getLiveEvent().observe(this, this::onVMEvent);
        viewModel.getConnectedChangedEvent().observe(this, this::onUserConnectedChanged);
        // Adding the ViewModel as a lifecycle observer lets it react to this fragment's lifecycle
        // callbacks.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        profileDelegate = FragmentUtil.getParentCallback(this, ProfileDelegate.class);
        // A host that is not a BaseDelegate leaves the listener unset until setAuthListener is
        // called.
        if (context instanceof BaseDelegate) {
            BaseDelegate baseActivity = ((BaseDelegate) context);
            listener = baseActivity.provideAuthHelper().authPopupListener;
        }
    }

    /**
     * Replaces whatever listener onAttach took from the host.
     */
    public void setAuthListener(AuthActionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CreateProfilePageBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // requireNonNull throws if no support action bar was installed. The up arrow shows only
        // when the profile is a standalone tab.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar())
               .setDisplayHomeAsUpEnabled(profileViewModel.isStandaloneTab());
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setTitle("");
        // Checking again on each resume picks up a login that completed while the page was in the
        // background, and hands control to the delegate.
        if (viewModel.isUserConnected()) {
            profileDelegate.onLoginStatedChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first keeps items added earlier by other fragments or earlier inflations from
        // piling up beside this menu.
        if (menu.size() > 0) {
            menu.clear();
        }
        inflater.inflate(R.menu.create_profile_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                requireActivity().onBackPressed();
                return true;
            case R.id.create_profile_menu_settings:
                profileNavigator.navigateToSettingsActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Event types outside 1 to 4 are ignored, as is any event that arrives while no listener is
     * set.
     */
    private void onVMEvent(CreateProfileEventModel createProfileEventModel) {
        YLog.debug(TAG, "onVMEvent");
        // 1: email, 2: Google, 3: Facebook, 4: Apple login
        switch (createProfileEventModel.eventType) {
            case 1: {
                if (listener != null) {
                    listener.onEmailLogin();
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onGoogleLogin();
                }
                break;
            }
            case 3: {
                if (listener != null) {
                    listener.onFacebookLogin();
                }
                break;
            }
            case 4: {
                if (listener != null) {
                    listener.onAppleLogin();
                }
                break;
            }
        }
    }

    private void onUserConnectedChanged(Void unused) {
        // Only a page that is attached and visible reports the change. A page that becomes visible
        // later is covered by the check in onResume.
        if (isAdded() && isVisible()) {
            profileDelegate.onLoginStatedChanged();
        }
    }
}
