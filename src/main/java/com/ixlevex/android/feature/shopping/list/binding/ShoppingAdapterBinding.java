package com.ixlevex.android.feature.shopping.list.binding;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ixlevex.android.R;
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper;
import com.ixlevex.android.databinding.CardViewRecommendationIngredientItemBinding;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel;
import com.ixlevex.android.feature.onboarding.adapters.IngredientTrayAdapter;
import com.ixlevex.android.feature.shopping.list.listeners.RecommendationClickedListener;
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListAislesHeaderViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.ui.ToggleImageView;
import com.ixlevex.android.view.SwipeLayout;
import com.ixlevex.android.view.span.ColorUnderlineSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Static binding helpers for shopping list and pantry views.
 */
public class ShoppingAdapterBinding {

    /**
     * Set the swipes listener to the swipe layout.
     * First remove all listeners previously attached to the layout in order to prevent
     * adding multiple listeners to the swipe layout and causing unexpected swipe behaviour
     *
     * @param swipeLayout   layout to set the listener on
     * @param swipeListener to be added to the layout
     */
    public static void setSwipeListener(SwipeLayout swipeLayout, SwipeLayout.SwipeListener swipeListener) {
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(swipeListener);
    }


    /**
     * Toggle swipe open/close
     *
     * @param swipeLayout swipe layout to be toggled
     * @param showSwipe   true to open the layout, false to close it
     */
    public static void toggleSwipeLayout(SwipeLayout swipeLayout, boolean showSwipe) {
        if (showSwipe) {
            //open swipe layout
            swipeLayout.open(true);
            //add listener to detect when the layout is drawn and place the bubble on top of it; sl and vp bubbles are placed the same way
            swipeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View swipeBubble = swipeLayout.getRootView().findViewById(R.id.sl_bubble);
                    View vpBuble = swipeLayout.getRootView().findViewById(R.id.vp_bubble);
                    // If either bubble is missing, no margin is changed, but the listener is still
                    // removed.
                    if (swipeBubble != null && vpBuble != null) {
                        //check which bubble is currently visible
                        if (swipeBubble.getVisibility() != View.VISIBLE) {
                            swipeBubble = vpBuble;
                        }
                        //set top margin to the top of the layout minus its measured height, so the bubble is drawn above it
                        ViewGroup.MarginLayoutParams swipeBubbleLP = (ViewGroup.MarginLayoutParams) swipeBubble.getLayoutParams();
                        // Example: top 300 px and measured height 120 px give topMargin 180, one
                        // layout height above the row.
                        swipeBubbleLP.topMargin = swipeLayout.getTop() - swipeLayout.getMeasuredHeight();
                        swipeBubble.setLayoutParams(swipeBubbleLP);

                    }
                    //stop listening for layout change
                    swipeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            //close swipe layout
            swipeLayout.close();
        }
    }


    /**
     * Underline views
     *
     * @param view        underline views
     * @param underlineIt isUnderlined true to underline it, false otherwise
     */
    public static void underlineTitle(TextView view, boolean underlineIt) {
        // toString drops any spans already on the text, so an underline from an earlier call is
        // never stacked.
        String string = view.getText().toString();
        SpannableString spanUnderline = new SpannableString(string);
        if (underlineIt) {
            // The span covers the whole text, from 0 to its length. Empty text gets a zero-length
            // span.
            spanUnderline.setSpan(new ColorUnderlineSpan(ContextCompat.getColor(view.getContext(), R.color.teal),
                            0,
                            string.length(),
                            view.getResources().getDimension(R.dimen.shopping_title_underline_size),
                            view.getResources().getDimension(R.dimen.shopping_title_underline_margin)),
                    0,
                    string.length(),
                    0);
            view.setText(spanUnderline);
        } else {
            // Setting the plain string removes a previous underline.
            view.setText(string);
        }
    }

    /**
     * Tint the button's compound drawables and text with the given color
     *
     * @param view     layout/view to set the color
     * @param newColor int res color to be set as color
     */
    public static void setButtonColor(TextView view, int newColor) {
        //apply tint to components
        int color = ContextCompat.getColor(view.getContext(), newColor);
        // The array always holds four entries: left, top, right and bottom. Absent drawables are
        // null.
        Drawable[] drawables = view.getCompoundDrawables();
        for (Drawable drawable : drawables
        ) {
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape and alpha and replaces its colours with the
                // tint.
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }

        view.setTextColor(color);
    }

    /**
     * Set order button text and number of selected items
     *
     * @param view     button to set
     * @param btnText  simple text used to create button text
     * @param nbSelEls number of selected items
     */
    public static void setOrderBtnText(TextView view, int btnText, int nbSelEls) {
        // btnText must be a format string with one integer argument. For example, a "%d" pattern
        // with nbSelEls 3 shows 3.
        String orderBtnText = view.getContext().getString(btnText, nbSelEls);
        view.setText(orderBtnText);
    }

    /**
     * Set current expiration time and a listener as date listener for the datepicker
     *
     * @param picker          datepicker to be changed
     * @param expirationTime  current exp time
     * @param expirationDate  listener for the exp date
     */
    public static void setExpirationDateAndDateListenerOnDatePicker(final DatePicker picker, Calendar expirationTime, final DatePicker.OnDateChangedListener expirationDate) {
        // Calendar.MONTH is zero-based, the same as DatePicker.init expects, so it is passed
        // through unchanged.
        picker.init(expirationTime.get(Calendar.YEAR), expirationTime.get(Calendar.MONTH), expirationTime.get(Calendar.DAY_OF_MONTH), expirationDate);
    }

    /**
     * Set a bunch of ingredient views with a list of recommended ingredients.
     * Reuse existing views but set data accordingly
     *
     * @param textVG                       FlexboxLayout to set views to
     * @param recommendations              list of recommended items
     * @param recommendationClickedListener listeners to be set on click of the recommendations
     */
    public static void setIngredientRecommendations(FlexboxLayout textVG, List<IngredientItemViewModel> recommendations, RecommendationClickedListener recommendationClickedListener) {
        // The input list is copied before binding.
        List<IngredientItemViewModel> cardsList = new ArrayList<>(recommendations);

        //remove existing and inflate with data if number of existing is not the same
        //but if it has the same number of views as the recommendations, then just set the data
        if (textVG.getChildCount() == cardsList.size()) {
            for (int i = 0; i < cardsList.size(); i++) {
                CardViewRecommendationIngredientItemBinding cardViewBinding = ((CardViewRecommendationIngredientItemBinding) textVG.getChildAt(i).getTag(R.id.recommended_ingredients_binding_tag));
                cardViewBinding.setViewModel(cardsList.get(i));
                cardViewBinding.setClickListener(recommendationClickedListener);
            }
        } else {
            // An empty list clears all children.
            textVG.removeAllViews();
            for (IngredientItemViewModel ingredient : cardsList
            ) {
                CardViewRecommendationIngredientItemBinding binding = CardViewRecommendationIngredientItemBinding.inflate(LayoutInflater.from(textVG.getContext()));
                binding.setViewModel(ingredient);
                binding.setClickListener(recommendationClickedListener);
                binding.getRoot().setTag(R.id.recommended_ingredients_binding_tag, binding);
                textVG.addView(binding.getRoot());
            }
        }
    }

    //region Bind data to a recyclerview

    /**
     * Set a recyclerview with a list of recommended ingredients.
     *
     * @param recyclerView                 recyclerview to show the ingredients in
     * @param recommendations              list of recommended items
     * @param recommendationClickedListener listener to set
     */
    public static void setIngredients(final RecyclerView recyclerView, List<IngredientItemViewModel> recommendations,
                                      final RecommendationClickedListener recommendationClickedListener) {
        IngredientTrayAdapter ingredientTrayAdapter = (IngredientTrayAdapter) recyclerView.getAdapter();
        // The layout manager and adapter are created only on the first bind. Later calls only
        // submit the list, so the listener from the first call stays in use. Any existing adapter
        // must be an IngredientTrayAdapter for the cast to succeed.
        if (ingredientTrayAdapter == null) {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(recyclerView.getContext());
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            recyclerView.setLayoutManager(layoutManager);

            ingredientTrayAdapter = new IngredientTrayAdapter(recommendationClickedListener);
            recyclerView.setAdapter(ingredientTrayAdapter);
        }
        ingredientTrayAdapter.submitList(recommendations);
    }

    //endregion

    //region Imageviews

    /**
     * Show the drawable as the view's background, or hide the view if it is -1
     *
     * @param view     badge view
     * @param drawable drawable resource, or -1 for none
     */
    public static void setBadge(View view, final int drawable) {
        // -1 is the sentinel for no badge; any other value is used as a drawable resource id.
        if (drawable == -1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(drawable);
        }
    }

    /**
     * Set a ToggleImageView's on checked listener to trigger RefreshDataListener#itemChecked when checked state is changed
     *
     * @param imageViewToggle toggle image to trigger the listener for
     * @param reload listener to trigger
     * @param shoppingItem item data to mark checked
     */
    public static void mapToggleCheckToRefreshDataListener(ToggleImageView imageViewToggle, final RefreshDataListener reload, final ShoppingListItemViewModel shoppingItem) {
        // Name, count and id are read when the toggle fires, not when it is bound.
        imageViewToggle.setOnCheckedListener(isChecked -> reload.itemChecked(isChecked, shoppingItem.ingredientName.get(),
                shoppingItem.count.get(),
                shoppingItem.getId()));
    }

    /**
     * Toggle the header's expanded state on click and notify the listener
     *
     * @param headerRowHeader row header to set click listeners on it
     * @param expandListener  listener to be set as click
     * @param itemViewModel   data to fetch expand info from
     */
    public static void headerExpandListener(View headerRowHeader, final RefreshDataListener expandListener, final ShoppingListAislesHeaderViewModel itemViewModel) {
        headerRowHeader.setOnClickListener((clickedHeaderView) -> {
            //toggle expanded state
            itemViewModel.isExpanded.set(!itemViewModel.isExpanded.get());
            //notify listener whether the expanded header is expired or running low
            expandListener.headerClicked((itemViewModel.isExpanded() && itemViewModel.isExpired()) ||
                    (itemViewModel.isExpanded() && itemViewModel.isRunningLow()));

            // Tracking runs on every click, whether the header expands or collapses.
            VirtualPantryTrackingHelper.INSTANCE.trackPantryCategoryAction(itemViewModel);
        });
    }

    /**
     * Set expandable textview text and its saved states.
     *
     * @param expandableTextView expandable textview instance
     * @param text               text to set to the view
     * @param status             current holder of the expanded status
     * @param position           position to check in the status
     */
    public static void setExpandableTextViewText(ExpandableTextView expandableTextView, String text, SparseBooleanArray status, int position) {
        // status keeps each row's expanded state by position, so a recycled view shows the state
        // saved for its new position.
        expandableTextView.setText(text, status, position);
    }

    //endregion

    /**
     * Enable/disable swipe refresh layout
     *
     * @param swipeRefreshLayout the swipe layout
     * @param connected true to enable layout, false to disable
     */
    public static void enablePullToRefresh(SwipeRefreshLayout swipeRefreshLayout, boolean connected) {
        // Pull to refresh is allowed only while connected.
        swipeRefreshLayout.setEnabled(connected);
    }


}
