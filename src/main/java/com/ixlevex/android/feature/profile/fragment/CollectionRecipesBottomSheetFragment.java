/*
 * Bottom sheet dialog whose data-bound layout drives a RecipesSortViewModel. onCreate gets that
 * ViewModel from the hosting activity's scope and subscribes to its dismiss event, which closes
 * the sheet. onCreateView binds the inflated layout to the ViewModel, so onCreate must have run
 * first. onViewCreated forces the sheet fully expanded after its first layout pass on tablets in
 * landscape.
 */
package com.ixlevex.android.feature.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.CollectionRecipesFilterBottomSheetBinding;
import com.ixlevex.android.feature.collection.model.factory.CollectionViewModelFactory;
import com.ixlevex.android.feature.collection.model.RecipesSortViewModel;

public class CollectionRecipesBottomSheetFragment extends BottomSheetDialogFragment {
    private RecipesSortViewModel collectionFilterBottomSheetViewModel;

    private YLog yLog = YLog.getLogger(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This fragment serves as the saved-state owner, and the activity's application and intent
        // feed the factory.
        CollectionViewModelFactory collectionViewModelFactory = new CollectionViewModelFactory(this, requireActivity().getApplication(), requireActivity().getIntent());

        // Scoped to the activity, not the fragment: if the activity already holds a
        // RecipesSortViewModel, that instance is returned and this factory goes unused, so state
        // is shared with other users of the same activity.
        collectionFilterBottomSheetViewModel = ViewModelProviders.of(requireActivity(), collectionViewModelFactory).get(RecipesSortViewModel.class);
        // Observing with the fragment's lifecycle drops the observer when the fragment is
        // destroyed. Any emitted value triggers dismissal.
        collectionFilterBottomSheetViewModel.dismissLiveEvent.observe(this, this::onVMEvent);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        CollectionRecipesFilterBottomSheetBinding collectionRecipesFilterBottomSheetBinding = DataBindingUtil.inflate(inflater, R.layout.collection_recipes_filter_bottom_sheet, container, false);

        collectionRecipesFilterBottomSheetBinding.setViewModel(collectionFilterBottomSheetViewModel);
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        collectionRecipesFilterBottomSheetBinding.setLifecycleOwner(this);

        return collectionRecipesFilterBottomSheetBinding.getRoot();

    }

    /**
     * The Boolean payload is ignored.
     */
    private void onVMEvent(Boolean event) {
        // just dismiss the bottom sheet
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Failures while checking app state or registering the listener are logged instead of
        // thrown.
        try {
            if (IxlevexApp.getProvider().provideAppState().isTabletInLandscape()) {
                // tablet landscape - expand the bottom sheet once laid out
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Global layout fires on every layout pass, so the listener removes itself
                        // first to expand only once.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        BottomSheetDialog dialog = (BottomSheetDialog)getDialog();
                        // Retrieve the BottomSheetBehavior and set its properties
                        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
            }

        } catch (Exception e) {
            yLog.e("failed workarund:", e);
        }
    }
}
