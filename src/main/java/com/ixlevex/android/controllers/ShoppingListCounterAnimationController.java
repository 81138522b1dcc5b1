/*
 * Drives the animated unchecked-items counter on the shopping list badge. Both update methods read
 * the real count from the shopping items repository, work out how far it is from what the badge
 * shows, and hand the old value and the change to animateShoppingListCounter. That method rolls
 * three single-character digit views from the old text to the new, then stores the new total in
 * the badge's tag. The first update method reads that tag as the currently shown count, so the tag
 * is the state shared between calls. normalizeValue gives both texts the fixed three-character
 * width that the per-character digit views rely on.
 */
package com.ixlevex.android.controllers;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.ui.BadgeView;

public class ShoppingListCounterAnimationController {


    /**
     * Derives the change by comparing the repository count with the count last stored in the badge
     * tag; an untagged badge counts as 0. For example, tag 3 and repository 5 give addToUICount 2
     * and displayedValue 3, so the badge rolls up from " 3 " to " 5 ".
     */
    public static void updateShoppingListBadge(BaseActivity activity, BadgeView shoppingListCounterView) {
        int uiCount = (shoppingListCounterView.getTag()!=null)? (Integer) shoppingListCounterView.getTag() : 0;
        int actualCount = IxlevexApp.getRepoProvider().provideShoppingItemsRepo().getShoppingListUncheckedItemsCount();

        // With nothing shown and nothing to show, the badge is hidden and no animation is started.
        if (actualCount == 0 && uiCount == 0) {
            shoppingListCounterView.setVisibility(View.INVISIBLE);
        } else {
            int addToUICount = actualCount - uiCount;
            if (addToUICount != 0) {
                // Equals uiCount, and the sum checked below equals actualCount, so the animation
                // runs only when the repository count is not negative.
                int displayedValue = actualCount - addToUICount;
                if (displayedValue + addToUICount >=0) {
                    animateShoppingListCounter((View) shoppingListCounterView.getParent(), displayedValue, addToUICount, activity.getBaseContext());
                }
            }
        }
    }

    /**
     * Uses a change given by the caller instead of the tag, and treats the current repository
     * count as the value to end on.
     */
    public static void updateShoppingListBadge(BaseActivity activity, BadgeView shoppingListCounterView, int addToUICount) {
        if (addToUICount < -100 || addToUICount > 100) {
            return; // Do nothing for values which are not really likely to happen!
        }
        int actualCount = IxlevexApp.getRepoProvider().provideShoppingItemsRepo().getShoppingListUncheckedItemsCount();

        // A zero change needs no animation: the digit views are hidden and the badge shows the
        // real count as static text, or is hidden and emptied at 0.
        if (addToUICount == 0) {
            TextView tvDigit1 = (TextView) ((View) shoppingListCounterView.getParent()).findViewById(R.id.badge_digit_1);
            TextView tvDigit2 = (TextView) ((View) shoppingListCounterView.getParent()).findViewById(R.id.badge_digit_2);
            TextView tvDigit3 = (TextView) ((View) shoppingListCounterView.getParent()).findViewById(R.id.badge_digit_3);
            if (tvDigit1!=null && tvDigit2 !=null && tvDigit3 !=null) {
                tvDigit1.setVisibility(View.INVISIBLE);
                tvDigit2.setVisibility(View.INVISIBLE);
                tvDigit3.setVisibility(View.INVISIBLE);
            }
            if (actualCount == 0) {
                shoppingListCounterView.setVisibility(View.INVISIBLE);
                shoppingListCounterView.setText("");
            } else {
                shoppingListCounterView.setVisibility(View.VISIBLE);
                shoppingListCounterView.setText(normalizeValue(actualCount));
            }
        } else {
            // Works back to the value shown before the change; for example, a count of 7 with a
            // change of -2 animates from " 9 " down to " 7 ".
            int displayedValue = actualCount - addToUICount;
            if (displayedValue + addToUICount >=0) {
                animateShoppingListCounter((View) shoppingListCounterView.getParent(), displayedValue, addToUICount, activity.getBaseContext());
            }
        }
    }

    /**
     * Both texts are three characters long, which lets each digit view take one character by
     * index. The outgoing and incoming animations use start offsets of 100, 200 and 300 ms, so the
     * digits move left to right. Counts that rise slide up, and counts that fall or stay the same
     * slide down.
     */
    public static void animateShoppingListCounter(final View shoppingListBadgeView, final int displayedValue, final int addToUICount, final Context ctx) {
        final String currentVal = normalizeValue(displayedValue);
        final String addedVal = normalizeValue(displayedValue + addToUICount);
        final BadgeView shoppingListCounterView = (BadgeView) shoppingListBadgeView.findViewById(R.id.actionbar_shoppinglist_badge);

        // Records the new total so the next tag-based update compares against it.
        shoppingListCounterView.setTag(displayedValue + addToUICount);
        shoppingListCounterView.setVisibility(View.VISIBLE);
        // The badge's own text is cleared while the digit views show the rolling value.
        shoppingListCounterView.setText("");

        final View animatedBadge = shoppingListBadgeView.findViewById(R.id.shopping_list_animated_badge);
        final TextView tvDigit1 = (TextView) shoppingListBadgeView.findViewById(R.id.badge_digit_1);
        final TextView tvDigit2 = (TextView) shoppingListBadgeView.findViewById(R.id.badge_digit_2);
        final TextView tvDigit3 = (TextView) shoppingListBadgeView.findViewById(R.id.badge_digit_3);

        if (tvDigit1!=null && tvDigit2 !=null && tvDigit3 !=null) {
            tvDigit1.setVisibility(View.VISIBLE);
            tvDigit2.setVisibility(View.VISIBLE);
            tvDigit3.setVisibility(View.VISIBLE);
        }
        int currentValLen = currentVal.length();
        if (currentValLen>0) tvDigit1.setText(currentVal.substring(0, 1));
        if (currentValLen>1) tvDigit2.setText(currentVal.substring(1, 2));
        if (currentValLen>2) tvDigit3.setText(currentVal.substring(2, 3));

        animatedBadge.setVisibility(View.VISIBLE);
        int animResource = R.anim.slide_up_from_start_and_fade_out_text;
        if (addToUICount<=0) {
            animResource = R.anim.slide_down_from_start_and_fade_out_text;
        }
        Animation anim1 = AnimationUtils.loadAnimation(ctx, animResource);
        anim1.setStartOffset(100);
        Animation anim2 = AnimationUtils.loadAnimation(ctx, animResource);
        anim2.setStartOffset(200);
        Animation anim3 = AnimationUtils.loadAnimation(ctx, animResource);
        anim3.setStartOffset(300);
        tvDigit1.startAnimation(anim1);
        tvDigit2.startAnimation(anim2);
        tvDigit3.startAnimation(anim3);
        // Each digit view gets the new text here, between starting the outgoing animation and
        // starting the incoming one.
        tvDigit1.setText(addedVal.substring(0, 1));
        tvDigit2.setText(addedVal.substring(1, 2));
        tvDigit3.setText(addedVal.substring(2, 3));

        int animResource2 = R.anim.slide_up_from_bottom_and_fade_in_text;
        if (addToUICount<=0) {
            animResource2 = R.anim.slide_down_from_top_and_fade_in_text;
        }
        Animation anim21 = AnimationUtils.loadAnimation(ctx, animResource2);
        anim21.setStartOffset(100);
        Animation anim22 = AnimationUtils.loadAnimation(ctx, animResource2);
        anim22.setStartOffset(200);
        Animation anim23 = AnimationUtils.loadAnimation(ctx, animResource2);
        anim23.setStartOffset(300);
        // The listener sits on the third digit's animation, which has the longest offset and so is
        // the last to end.
        anim23.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // A new total of 0 hides both the badge and the animated digits once the roll
                // ends; any other total leaves them visible.
                if (displayedValue+ addToUICount == 0) { // hide the counter image component only if needed
                    shoppingListCounterView.setVisibility(View.INVISIBLE);
                    animatedBadge.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tvDigit1.startAnimation(anim21);
        tvDigit2.startAnimation(anim22);
        tvDigit3.startAnimation(anim23);
    }

    /**
     * Pads 0 to 9 as space, digit, space (5 becomes " 5 "), right-aligns 10 to 99 in three places
     * (42 becomes " 42"), and turns anything else, including negatives and values from 100 up,
     * into "99+".
     */
    private static String normalizeValue(int originalValue) {
        String transformedValue;
        if (originalValue >= 0 && originalValue <10 ) {
            transformedValue = String.format("%2d ",originalValue);
        } else if (originalValue >= 10 && originalValue <100 ){
               transformedValue = String.format("%3d",originalValue);
        } else  {
            transformedValue = "99+";
        }
        return transformedValue;
    }
}
