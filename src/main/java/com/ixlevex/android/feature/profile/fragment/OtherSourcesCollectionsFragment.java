/*
 * Lists another user's collections and opens the recipes of the one tapped. The collections,
 * username and owner name travel in the arguments written by newInstance, which the shared factory
 * reads back to build a fragment-scoped listing ViewModel. The activity-scoped profile ViewModel
 * supplies the profile picture used when navigating.
 */
package com.ixlevex.android.feature.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.databinding.OtherSourcesCollectionsProfileFragmentBinding;
import com.ixlevex.android.feature.profile.factory.OtherSourcesVMFactory;
import com.ixlevex.android.feature.profile.model.CollectionItemUi;
import com.ixlevex.android.feature.profile.model.OtherSourcesCollectionProfileViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel;
import com.ixlevex.android.feature.profile.model.mapper.CollectionItemUiToCollectionEntity;
import com.ixlevex.android.feature.profile.navigator.ProfileNavigator;

import java.util.ArrayList;
import java.util.List;

public class OtherSourcesCollectionsFragment extends Fragment {

    /**
     * These keys are shared with OtherSourcesVMFactory, which reads the same arguments, so both
     * sides must use the same names.
     */
    public static final String BUNDLE_OTHER_COLLECTIONS = "other_collections";
    public static final String BUNDLE_USERNAME = "bundle_username";
    public static final String BUNDLE_OWNER_NAME = "bundle_owner_name";

    private OtherSourcesCollectionsProfileFragmentBinding binding;

    private OtherSourcesCollectionProfileViewModel viewModel;
    private OtherSourcesProfileViewModel profileViewModel;
    private ProfileNavigator profileNavigator;

    public static OtherSourcesCollectionsFragment newInstance(String username,
                                                              String ownerName,
                                                              List<CollectionDto> data) {
        OtherSourcesCollectionsFragment fragment = new OtherSourcesCollectionsFragment();
        Bundle arguments = new Bundle();

        arguments.putString(BUNDLE_USERNAME, username);
        arguments.putString(BUNDLE_OWNER_NAME, ownerName);
        // Copied into an ArrayList because the factory casts the stored value back to ArrayList; a
        // null list fails here in the ArrayList constructor.
        arguments.putSerializable(BUNDLE_OTHER_COLLECTIONS, new ArrayList<>(data));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileNavigator = new ProfileNavigator(requireActivity());
        // requireArguments throws if the fragment was created without arguments, so instances must
        // come from newInstance.
        OtherSourcesVMFactory otherSourcesProfileViewModelFactory = new OtherSourcesVMFactory(this,
                                                                                              requireActivity()
                                                                       .getApplication(),
                                                                                              requireActivity()
                                                                       .getIntent(),
                                                                                              requireArguments());

        // Scoped to this fragment, so each instance gets its own listing built from its own
        // arguments.
        viewModel = ViewModelProviders.of(this, otherSourcesProfileViewModelFactory)
                                      .get(OtherSourcesCollectionProfileViewModel.class);
        // Taps reported through the selected item lead to displayCollectionRecipes; the observer
        // lives as long as the fragment.
        viewModel.getSelectedItem().observe(this, this::displayCollectionRecipes);

        // Scoped to the activity, so this returns the same profile ViewModel instance that other
        // users of the activity's store receive.
        profileViewModel = ViewModelProviders.of(requireActivity(), otherSourcesProfileViewModelFactory)
                                      .get(OtherSourcesProfileViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                                          R.layout.other_sources_collections_profile_fragment,
                                          container,
                                          false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void displayCollectionRecipes(CollectionItemUi itemViewModel) {
        // Builds the collection entity from the listing's username and owner name plus the current
        // profile picture URL, then navigates to that collection.
        profileNavigator.navigateToCollection(new CollectionItemUiToCollectionEntity(viewModel.getUserName(),
                                                             viewModel.getOwnerName(), profileViewModel.getProfilePictureUrl().get())
                .apply(itemViewModel));

    }

}
