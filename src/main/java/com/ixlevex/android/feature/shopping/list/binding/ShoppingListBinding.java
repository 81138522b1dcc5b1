/*
 * Makes a click on a plus button rotate a separate icon view a quarter turn about its centre. The
 * add-item dialog opens only after that rotation ends.
 */
package com.ixlevex.android.feature.shopping.list.binding;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;
import com.ixlevex.android.widgetfixed.OnOneClickListener;

public class ShoppingListBinding {

  public static void addToShoppingListBtnListener(View plusBtn, View plusIcon, ShoppingListViewModel viewModel) {
    plusBtn.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
        // rotation animation
        Animation an = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        an.setDuration(150);
        // Fill-after keeps the icon at 90 degrees once the 150 ms rotation ends, instead of
        // snapping back to 0.
        an.setFillAfter(true);
        an.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {

          }

          @Override
          public void onAnimationEnd(Animation animation) {
            // The dialog opens from the rotation's end callback, so it appears about 150 ms after
            // the click.
            viewModel.showAddItemDialog();
          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });
        plusIcon.startAnimation(an);
      }
    });
  }
}
