/*
 * Lists recipes related to the shopping list in a vertical RecyclerView, with a heading above it.
 * onViewCreated wires the views from the binding, and onActivityCreated triggers the first
 * refreshAdapter. refreshAdapter cancels any running load, attaches the adapter, shows the pot
 * animation and fetches the recipes on an AsyncTask. Its onPostExecute then sets the heading,
 * hands the list to the adapter and hides the animation. onDestroyView cancels the task, so no
 * result is delivered to a destroyed view.
 */
package com.ixlevex.android.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.UserIngredientsActivity;
import com.ixlevex.android.adapters.RelatedRecipesAdapter;
import com.ixlevex.android.databinding.RelatedRecipesListFragmentBinding;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;

import java.util.ArrayList;
import java.util.List;

public class RelatedRecipesListFragment extends Fragment {

    private RecyclerView recipesRecyclerView;
    private ImageView potLoading;
    private RelatedRecipesAdapter relatedRecipesAdapter;
    /**
     * Starts empty for the adapter and is replaced as a whole by each background load rather than
     * modified.
     */
    private List<Recipe> recipes;
    /**
     * The single load in flight; killRefreshTask cancels it and clears the field.
     */
    private AsyncTask<Void, Void, Void> refreshAsyncTask;
    private AnimationDrawable loadingAnimation;
    private RelatedRecipesListFragmentBinding binding;
    private BaseActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));

        binding = RelatedRecipesListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a BaseActivity or this cast throws.
        activity = (BaseActivity) getActivity();

        recipesRecyclerView = binding.recipesRecyclerView;
        potLoading = binding.potAnimation;

        recipesRecyclerView.setHasFixedSize(true);
        potLoading.setBackgroundResource(R.drawable.pot_animation);
        loadingAnimation = (AnimationDrawable) potLoading.getBackground();

        // A LinearLayoutManager, so the list is a single vertical column despite the variable's
        // name.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(activity);
        recipesRecyclerView.setLayoutManager(gridLayoutManager);

        // An empty list gives the adapter data to show before the first load returns.
        recipes = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        killRefreshTask();
    }

    private void killRefreshTask() {
        if (refreshAsyncTask != null) {
            // A cancelled AsyncTask does not run onPostExecute, so the views are not touched after
            // the view is destroyed.
            refreshAsyncTask.cancel(true);
            refreshAsyncTask = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshAdapter();
    }

    public void refreshAdapter() {
        // Cancelling first keeps one load at a time, so an older result cannot overwrite a newer
        // one.
        killRefreshTask();
        // Returns when the view does not exist yet or has been torn down, for example if called
        // before onViewCreated.
        if (recipesRecyclerView == null) {
            return;
        }
        if (relatedRecipesAdapter == null) {
            relatedRecipesAdapter = new RelatedRecipesAdapter(activity, recipes);
        }
        // The adapter is set only when it differs, so repeated refreshes do not reset the
        // RecyclerView.
        if (recipesRecyclerView.getAdapter() != relatedRecipesAdapter) {
            recipesRecyclerView.setAdapter(relatedRecipesAdapter);
        }
        potLoading.setVisibility(View.VISIBLE);
        loadingAnimation.start();
        refreshAsyncTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // Runs off the main thread; the field written here is read in onPostExecute on the
                // main thread after this returns.
                recipes = IxlevexApp.getRepoProvider().provideShoppingItemsRepo().getShoppingListRelatedRecipes();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                setFlagText();
                // The adapter gets the new list object, then is told to redraw every row.
                relatedRecipesAdapter.setMatchItems(recipes);
                relatedRecipesAdapter.notifyDataSetChanged();

                potLoading.setVisibility(View.GONE);
                loadingAnimation.stop();
            }

        }.execute();
    }

    private void setFlagText() {

        String recipeCategory;

        String popularRecipes = getActivity().getResources().getString(R.string.popular_recipes);

        // A static flag read at display time picks the heading: similar-recipes text when set,
        // otherwise popular recipes.
        if (UserIngredientsActivity.isSimilarRecipesCategory) {
            recipeCategory = getActivity().getResources().getString(R.string.recipe_with_similar);
        } else {
            recipeCategory = popularRecipes;
        }
        binding.recipeCategory.setText(recipeCategory);
    }

}
