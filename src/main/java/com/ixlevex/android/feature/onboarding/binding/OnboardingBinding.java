/*
 * Data-binding adapters for the onboarding screens, called from layout XML whenever a bound
 * attribute changes. For the lists and the pager, the first call creates the adapter, layout
 * manager and listeners. Later calls only hand the new items to the adapter that already exists.
 * Each of these adapters casts the view's current adapter, so a view may hold only that adapter
 * type or none. The remaining adapters tint backgrounds, slide a view in, start or stop a custom
 * animation, and cross-fade a text change.
 */
package com.ixlevex.android.feature.onboarding.binding;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlevex.android.feature.onboarding.adapters.CuisinesAdapter;
import com.ixlevex.android.feature.onboarding.adapters.OnBoardingDietaryPreferencesAdapter;
import com.ixlevex.android.feature.onboarding.adapters.OnBoardingProAdapter;
import com.ixlevex.android.feature.onboarding.adapters.OnBoardingRecipeFeedAdapter;
import com.ixlevex.android.feature.onboarding.listener.CuisineClickHandler;
import com.ixlevex.android.feature.onboarding.listener.OnBoardingRecipeYumListener;
import com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingProUI;
import com.ixlevex.android.feature.settings.listener.OnDietOptionSelected;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;
import com.ixlevex.android.feature.welcome.WowAnimationView;
import com.ixlevex.android.view.listener.OnItemSelectedListener;
import com.ixlevex.android.view.listener.OnPaginationScrollListener;
import com.ixlevex.android.view.listener.RecyclerPaginationScrollListener;

import java.util.List;

public class OnboardingBinding {

    /**
     * Both attributes must be bound together. The click handler is used only when the adapter is
     * first created; later calls pass only the list, so a changed handler is ignored.
     */
    @BindingAdapter(value = {"personalizing_view_items", "personalizing_view_items_click_handler"})
    public static void setDataSet(RecyclerView recyclerView, List<CuisineItemViewModel> dataSet, CuisineClickHandler clickHandler) {
        CuisinesAdapter adapter = (CuisinesAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new CuisinesAdapter(dataSet, clickHandler);
            // Lays cuisines out in a horizontally scrolling grid with 2 rows, so items fill column
            // by column.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, RecyclerView.HORIZONTAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        } else {
            // On the first call the list goes in through the constructor, so only later calls
            // reach this branch.
            adapter.setDataSet(dataSet);
        }
    }

    @BindingAdapter(value = {"onboarding_dietaryPreferences_items", "onboarding_dietaryPreferences_items_click_handler"})
    public static void setDietItems(RecyclerView recyclerView, List<DietItemViewModel> items, OnDietOptionSelected handler) {
        OnBoardingDietaryPreferencesAdapter adapter = (OnBoardingDietaryPreferencesAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new OnBoardingDietaryPreferencesAdapter(handler);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }
        // Runs on both paths, because the new adapter starts with an empty list and needs the
        // items on its first call too.
        adapter.setItems(items);
    }

    @BindingAdapter("android:backgroundTint")
    public static void setBgTint(View btn, int bgTintColor) {
        // mutate gives this view its own drawable state, so the tint is not shared with other
        // views that use the same background resource. The view must already have a background.
        Drawable wrap = DrawableCompat.wrap(btn.getBackground()).mutate();
        btn.setBackground(wrap);
        DrawableCompat.setTint(wrap, bgTintColor);
    }

    /**
     * The layout manager, the pagination scroll listener, its prefetch count and the yum listener
     * are set up only on the first call. Later changes to those three bound values have no effect,
     * and only the items are refreshed.
     */
    @BindingAdapter(value = {"recipeFeed", "recipeYumListener", "recipeFeedItemsToPreFetch", "onPaginationScrollListener"})
    public static void setRecipeFeed(RecyclerView recyclerView, List<OnBoardingFeedRecipeViewModel> items, OnBoardingRecipeYumListener yumListener,
                                     int itemsToPreFetch, OnPaginationScrollListener listener) {
        OnBoardingRecipeFeedAdapter adapter = (OnBoardingRecipeFeedAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new OnBoardingRecipeFeedAdapter(yumListener);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerPaginationScrollListener(listener, itemsToPreFetch));
        }

        adapter.setItems(items);
    }

    /**
     * Overload of setRecipeFeed for a ViewPager2. The selection handler is captured only when the
     * OnBoardingProAdapter is first created, and every call pushes the items.
     */
    @BindingAdapter(value = {"dream_items", "selected_dream_listener"})
    public static void setRecipeFeed(ViewPager2 view, List<OnBoardingProUI> items, OnItemSelectedListener<OnBoardingProUI> handler) {
        OnBoardingProAdapter adapter = (OnBoardingProAdapter) view.getAdapter();
        if (adapter == null) {
            adapter = new OnBoardingProAdapter(handler);
            view.setAdapter(adapter);
        }
        adapter.setItems(items);
    }

    /**
     * When true, the view slides in from the right over 1000 ms. For example, a measured width of
     * 300 px starts it at translationX 300 and animates it to 0. When false, the view is left
     * wherever it is.
     */
    @BindingAdapter("animate_slide")
    public static void animateSlide(View view, boolean animate) {
        if (animate) {
            view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shift the view by its own measured width
            view.setTranslationX(view.getMeasuredWidth());
            // Translate the view to the start
            view.animate()
                    .translationX(0f)
                    .setDuration(1000);
        }
    }

    /**
     * Binding true starts the view's animation and binding false cancels it, so the bound flag
     * alone controls whether it runs.
     */
    @BindingAdapter("wow_animation")
    public static void wowAnimation(WowAnimationView view, boolean startAnim) {
        if (startAnim) {
            view.startAnim();
        } else {
            view.cancelAnim();
        }
    }

    /**
     * The Integer is passed to setText(int), so it is a string resource id. A null value leaves
     * the text as it is. Otherwise the text fades out over 200 ms, is replaced when the fade-out
     * ends, and fades back in over 200 ms, taking 400 ms in total.
     */
    @BindingAdapter("device_model")
    public static void changeText(TextView textView, Integer changingText) {
        if (changingText == null) return;
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(textView, View.ALPHA, 1.0f, 0.0f).setDuration(200);
        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                textView.setText(changingText);
                ObjectAnimator.ofFloat(textView, View.ALPHA, 0f, 1.0f).setDuration(200).start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        fadeOut.start();
    }
}
