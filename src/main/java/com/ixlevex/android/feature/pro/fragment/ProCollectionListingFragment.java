/*
 * Hosts the Pro tab of the home screen. It inflates a data-bound list backed by a view model
 * shared at activity scope, and forwards recipe clicks from that view model to a
 * RecipeListNavigator that opens the chosen recipe. The navigator and the view model both observe
 * this fragment's lifecycle. A parent delegate found at attach time gets tab callbacks until the
 * view is destroyed, and a Pro page view event is tracked each time the tab becomes visible.
 */
package com.ixlevex.android.feature.pro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.ProCollectionListingFragmentBinding;
import com.ixlevex.android.feature.home.listener.HomeFragmentDelegate;
import com.ixlevex.android.feature.home.listener.HomeTabDelegate;
import com.ixlevex.android.feature.home.model.HomeTabsEnum;
import com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel;
import com.ixlevex.android.feature.pro.model.factory.ProVMFactory;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipeslist.listener.RecipeListNavigatorDelegate;
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent;
import com.ixlevex.android.feature.recipeslist.navigator.RecipeListNavigator;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.pro.ProDDE2EventData;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.util.FragmentUtil;

public class ProCollectionListingFragment extends Fragment
    implements HomeTabDelegate, RecipeListNavigatorDelegate {
    public static final String TAG = "SettingsFAQFragment";

    private ProCollectionListingFragmentBinding binding;

    /**
     * Comes from the activity's ViewModelProvider, so other fragments of the same activity share
     * this instance and it outlives this fragment.
     */
    private ProCollectionListingViewModel proCollectionListingViewModel;

    protected RecipeListNavigator recipeListNavigator;

    /**
     * Stays null when no parent callback is found at attach time; every use checks for null first.
     */
    protected HomeFragmentDelegate homeDelegate;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists so the click observer added in onCreateView has a target.
        recipeListNavigator = new RecipeListNavigator(requireActivity(), this);
        getLifecycle().addObserver(recipeListNavigator);
        proCollectionListingViewModel =
            new ViewModelProvider(requireActivity(), new ProVMFactory())
                .get(ProCollectionListingViewModel.class);
        // The view model outlives this fragment, so this observer is removed again in onDestroy.
        getLifecycle().addObserver(proCollectionListingViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ProCollectionListingFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(proCollectionListingViewModel);
        // Returning true from onInterceptTouchEvent takes touches away from the list items, so
        // they are swallowed while shouldAnimate is true; otherwise the default, which never
        // intercepts, applies.
        binding.recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                //During animations, we don't want user interaction
                return proCollectionListingViewModel.getShouldAnimate().get() ||
                    super.onInterceptTouchEvent(rv, e);
            }
        });
        // Repeats the registration made in onAttach for each new view, pairing with the unregister
        // in onDestroyView.
        if (homeDelegate != null) {
            homeDelegate.registerListener(this);
        }
        // Tied to the view lifecycle, so the observer is dropped with the view and added again on
        // the next onCreateView.
        proCollectionListingViewModel.getOnRecipeItemClickEvent().observe(getViewLifecycleOwner(),
            recipeListNavigator::showSelectedItem);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (homeDelegate != null) {
            homeDelegate.unregisterListener(this);
        }
        // Releases the destroyed view hierarchy while the fragment itself may live on.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(proCollectionListingViewModel);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A ClassCastException from the lookup is rethrown with a message naming the interface the
        // parent must implement.
        try {
            homeDelegate = FragmentUtil.getParentCallback(this, HomeFragmentDelegate.class);
            if (homeDelegate != null) {
                homeDelegate.registerListener(this);
            }
        } catch (ClassCastException ex) {
            throw new ClassCastException("Parent fragment must implement HomeFragmentDelegate");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //Send pro page view events
        if (isVisibleToUser) {
            ProAnalyticsEvent event = new ProAnalyticsEvent(
                AnalyticsConstants.EventType.EventProPageView,
                AnalyticsConstants.ViewType.PRO_HOME);
            event.setDde2EventData(new ProDDE2EventData().setEventVersion(2));
            YAnalyticsHelper.addAnalyticsScreenParams(event);
            Analytics.trackEvent(event);
        }
    }

    @Override
    public void scrollToTop() {
        //do nothing
    }

    @Override
    public HomeTabsEnum getHomeFragmentType() {
        return HomeTabsEnum.FRAGMENT_PRO;
    }

    @Override
    public boolean isFragmentVisible() {
        return getUserVisibleHint();
    }

    @Override
    public RecipeDetailsIntentData buildRecipeDetailsIntent(RecipeDetailsIntentData.Builder builder) {
        // Adds nothing; the builder is created as passed in.
        return builder.create();
    }

    @Override
    public void trackChangeToRecipe(GridItemSelectedEvent gridItemSelectedEvent) {
        //do nothing
    }

}
