/*
 * Lists either ingredients or direction steps in a vertical RecyclerView. newInstance packs the
 * view type and the DirectionItemsViewModel into arguments. onCreate unpacks them, hands both to a
 * fragment-scoped RecipesDirectionsViewModel and registers it as a lifecycle observer. The layout
 * binds to that view model. The view type also decides whether rows get the custom divider.
 */
package com.ixlevex.android.feature.recipe.directionsteps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.RegularRecipeDirectionListBinding;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionItemsViewModel;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipesDirectionsViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecipeDirectionsListingFragment extends Fragment {

    private static final String BUNDLE_ITEMS = "items";
    private static final String BUNDLE_VIEW_TYPE = "BUNDLE_VIEW_TYPE";
    private RecipesDirectionsViewModel recipesDirectionsViewModel;
    private RegularRecipeDirectionListBinding binding;
    private DirectionItemsViewModel directionItemsViewModel;
    /**
     * Defaults to 0, which is DIRECTION, when arguments are absent.
     */
    private int type;

    /**
     * The view type and items travel in the arguments so they survive recreation; a fragment made
     * without this method gets null items and type 0.
     */
    public static RecipeDirectionsListingFragment newInstance(@ViewType int viewType, DirectionItemsViewModel items) {
        RecipeDirectionsListingFragment fragment = new RecipeDirectionsListingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_VIEW_TYPE, viewType);
        bundle.putParcelable(BUNDLE_ITEMS, items);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recipesDirectionsViewModel = ViewModelProviders.of(this).get(RecipesDirectionsViewModel.class);
        if (getArguments() != null) {
            directionItemsViewModel = getArguments().getParcelable(BUNDLE_ITEMS);
            type = getArguments().getInt(BUNDLE_VIEW_TYPE);
        }
        // Runs on every onCreate, including after recreation, with the restored arguments.
        recipesDirectionsViewModel.setItems(directionItemsViewModel, type);
        // Registering lets the view model react to this fragment's lifecycle events.
        getLifecycle().addObserver(recipesDirectionsViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.regular_recipe_direction_list, container, false);
        binding.setViewmodel(recipesDirectionsViewModel);
        // The layout manager and divider are set in code here rather than in the layout.
        setupItemDecorator(binding.listItems);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void setupItemDecorator(RecyclerView listView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(linearLayoutManager);
        // The divider follows the vertical orientation of the new layout manager.
        DividerItemDecoration decorator = new DividerItemDecoration(getContext(),
                linearLayoutManager.getOrientation());
        // Only the direction list gets the custom divider drawable; the ingredients list gets
        // none.
        if (type == ViewType.DIRECTION) {
            decorator.setDrawable(AppCompatResources.getDrawable(getContext(),
                    R.drawable.direction_item_divider));
            listView.addItemDecoration(decorator);
        } else {
            listView.removeItemDecoration(decorator);
        }
    }

    /**
     * Source-retained IntDef, so lint limits viewType arguments to these two constants with no
     * runtime cost.
     */
    @IntDef({ViewType.INGREDIENTS, ViewType.DIRECTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int DIRECTION = 0;
        int INGREDIENTS = 1;
    }
}
