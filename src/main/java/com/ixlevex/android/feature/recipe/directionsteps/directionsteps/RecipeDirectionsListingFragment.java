/*
 * Shows a vertical list of either directions or ingredients for a recipe, chosen by an int view
 * type. newInstance packs the type and items into the arguments. onCreate gets the view model from
 * the default provider, passes it the items and type, and then registers it as a lifecycle
 * observer. onCreateView binds the layout and gives the list a LinearLayoutManager, adding a
 * custom divider only for the direction type.
 */
package com.ixlevex.android.feature.recipe.directionsteps.directionsteps;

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

  private DirectionItemsViewModel directionItemsViewModel;
  private RecipesDirectionsViewModel recipesDirectionsViewModel;

  /**
   * Stays 0, which is DIRECTION, when there are no arguments.
   */
  @ViewType
  private int type;

  public static RecipeDirectionsListingFragment newInstance(@ViewType int type, DirectionItemsViewModel directionItemsViewModel) {
    RecipeDirectionsListingFragment fragment = new RecipeDirectionsListingFragment();
    final Bundle args = new Bundle();
    args.putInt(BUNDLE_VIEW_TYPE, type);
    args.putParcelable(BUNDLE_ITEMS, directionItemsViewModel);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built by the default ViewModelProvider factory, because no custom factory is passed.
    recipesDirectionsViewModel = ViewModelProviders.of(this).get(RecipesDirectionsViewModel.class);
    if (getArguments() != null) {
      directionItemsViewModel = getArguments().getParcelable(BUNDLE_ITEMS);
      type = getArguments().getInt(BUNDLE_VIEW_TYPE);
    }

    // Called even without arguments, in which case the items are null and the type is 0.
    recipesDirectionsViewModel.setItems(directionItemsViewModel, type);
    getLifecycle().addObserver(recipesDirectionsViewModel);

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // The base Fragment implementation returns no view, so its result is ignored.
    super.onCreateView(inflater, container, savedInstanceState);
    final RegularRecipeDirectionListBinding binding = DataBindingUtil
        .inflate(inflater, R.layout.regular_recipe_direction_list, container, false);
    binding.setViewmodel(recipesDirectionsViewModel);
    setupItemDecorator(binding.listItems);
    return binding.getRoot();
  }

  private void setupItemDecorator(RecyclerView recyclerView) {
    final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(llm);

    final DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(getContext(), llm.getOrientation());

    // Only direction lists get the custom divider drawable. Ingredient lists get no divider.
    if (type == ViewType.DIRECTION) {
      dividerItemDecoration.setDrawable(
          AppCompatResources.getDrawable(getContext(), R.drawable.direction_item_divider));
      recyclerView.addItemDecoration(dividerItemDecoration);
    } else {
      recyclerView.removeItemDecoration(dividerItemDecoration);
    }
  }

  /**
   * SOURCE retention means the allowed values are checked only by lint; at runtime the type is a
   * plain int.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({ViewType.DIRECTION, ViewType.INGREDIENTS})
  public @interface ViewType {
    int DIRECTION = 0;
    int INGREDIENTS = 1;
  }
}
