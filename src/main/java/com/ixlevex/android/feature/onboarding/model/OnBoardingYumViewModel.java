/*
 * Backs the onboarding yums page. Recipe cards are loaded from OnBoardingRepo in pages of
 * PAGE_SIZE: the first page on ON_CREATE when nothing is loaded yet, and more pages through
 * onLoadMore until MAX_COUNT is reached. Yumming a card updates the action label, sends an
 * analytics event and emits the recipe id. On ON_PAUSE the ids of yummed cards are saved, and
 * every request subscription is held in a CompositeDisposable that is disposed in onCleared.
 */
package com.ixlevex.android.feature.onboarding.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.OnBoardingRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.onboarding.listener.OnBoardingRecipeYumListener;
import com.ixlevex.android.feature.onboarding.mapper.OnboardingRecipeToVM;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingYumEvent;
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams;
import com.ixlevex.android.view.listener.OnPaginationScrollListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the onboarding yums page.
 */
public class OnBoardingYumViewModel extends ViewModel implements OnBoardingRecipeYumListener, LifecycleObserver, OnPaginationScrollListener {

    private final String TAG = OnBoardingYumViewModel.class.getSimpleName();
    public final ObservableList<OnBoardingFeedRecipeViewModel> dataSet = new ObservableArrayList<>();

    public final ObservableInt actionBtnText = new ObservableInt();
    /**
     * Fired by nextStep to tell the view to advance.
     */
    public final SingleLiveEvent nextStepEvent = new SingleLiveEvent();
    public final SingleLiveEvent<String> trackValue = new SingleLiveEvent<>();
    private CompositeDisposable disposable = new CompositeDisposable();

    public final ObservableBoolean showLoading = new ObservableBoolean(false);
    /**
     * PAGE_SIZE is the number of items per request, and the offset is the current dataSet size.
     * MAX_COUNT caps how many items onLoadMore will fetch.
     */
    public final int PAGE_SIZE = 10;
    public final int MAX_COUNT = 30;

    private final OnBoardingRepo onBoardingRepo;

    public OnBoardingYumViewModel(OnBoardingRepo onBoardingRepo) {
        this.onBoardingRepo = onBoardingRepo;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {
        actionBtnText.set(getActionBtnText());
        // Skips the first-page request when items are already present, for example when the view
        // model outlives a recreated screen and ON_CREATE fires again.
        if (dataSet.size() == 0) {
            disposable.add(onBoardingRepo.getOnBoardingYumRecipes(PAGE_SIZE, 0).map(new OnboardingRecipeToVM())
                    .subscribe(this::onRecipesReceived, e -> {
                        YLog.debug(TAG, "init: failed to load recipes: " + e);
                        // On failure the page shows no cards, and the action label keeps its
                        // previous value.
                        dataSet.clear();
                    }));
        }
    }

    private void onRecipesReceived(List<OnBoardingFeedRecipeViewModel> feedItems) {
        // Replaces the list rather than appending, since this callback handles only the first
        // page.
        dataSet.clear();
        dataSet.addAll(feedItems);
        actionBtnText.set(getActionBtnText());
    }

    public void nextStep() {
        nextStepEvent.call();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void saveYummedRecipes() {
        List<String> yummedRecipes = new ArrayList<>();
        for (OnBoardingFeedRecipeViewModel recipe : dataSet) {
            if (recipe.recipeYummed.get()) {
                yummedRecipes.add(recipe.id);
            }
        }
        onBoardingRepo.saveYummedRecipes(yummedRecipes);
    }

    private Integer getActionBtnText() {
        // Returns the next label as soon as any card is yummed. An empty dataSet gives skip.
        for (OnBoardingFeedRecipeViewModel recipe : dataSet) {
            if (recipe.recipeYummed.get())
                return R.string.onboarding_next_step;
        }
        return R.string.onboarding_skip_step;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }

    @Override
    public void recipeYummed(OnBoardingFeedRecipeViewModel recipeViewModel) {
        // The label and the event both read recipeYummed at call time, so un-yums are tracked as
        // well as yums.
        actionBtnText.set(getActionBtnText());
        trackYum(recipeViewModel);
    }

    private void trackYum(OnBoardingFeedRecipeViewModel recipeViewModel){
        OnBoardingYumEvent yumEvent = new OnBoardingYumEvent(AnalyticsConstants.ViewType.ONBOARDING);
        yumEvent.setRecipeId(recipeViewModel.id);
        // The recipe source is set only when present, so the event keeps its own default
        // otherwise.
        if(recipeViewModel.recipeSource!=null)
            yumEvent.setRecipeSource(recipeViewModel.recipeSource);
        yumEvent.setOnBoardingScreen(OnBoardingPages.YUMS);
        yumEvent.setYummed(recipeViewModel.recipeYummed.get());
        yumEvent.setGuided(recipeViewModel.isGuided);
        yumEvent.setPro(recipeViewModel.isPro);
        yumEvent.setAnalyticsScreenParams(new AnalyticsScreenParams("onboarding"));
        Analytics.trackEvent(yumEvent);
        // The recipe id is emitted on trackValue after the analytics event has been sent.
        trackValue.setValue(recipeViewModel.id);
    }

    @Override
    public void onCurrentPage(int page) {
        YLog.debug(TAG, "onCurrentPage: " + page);
    }

    @Override
    public void onLoadMore() {
        // For example, after 10 initial items the loads use offsets 10 and 20, and once the size
        // reaches 30 further calls stop. A short page makes the next offset the actual size, and a
        // failed request appends nothing, so the next call retries the same offset.
        if (dataSet.size() >= MAX_COUNT) {
            YLog.debug(TAG, "cannot load more: Max items limit reached:" + MAX_COUNT);
        } else {
            // The loading indicator is cleared in both the success and the error callback.
            showLoading.set(true);
            YLog.debug(TAG, "onLoadMore: PAGE_SIZE:" + PAGE_SIZE + " offset:" + dataSet.size());
            disposable.add(onBoardingRepo.getOnBoardingYumRecipes(PAGE_SIZE, dataSet.size()).map(new OnboardingRecipeToVM())
                    .subscribe(list -> {
                        // Appending in place keeps the existing cards and their yummed flags.
                        dataSet.addAll(list); showLoading.set(false);
                    }, e -> {
                        YLog.debug(TAG, "onLoadMore: failed to load recipes: " + e);
                        showLoading.set(false);
                    }));
        }
    }
}
