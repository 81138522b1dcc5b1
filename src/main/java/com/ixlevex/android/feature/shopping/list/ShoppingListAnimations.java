/*
 * Shows and hides a login layout over a shopping list using circular reveals. It uses the platform
 * reveal from Lollipop on and the io.codetail reveal on older versions. Showing grows a white
 * overlay from the centre of a tab view, turns off pull-to-refresh when the reveal starts, then
 * shows the login layout and fades the overlay out. Hiding shrinks the login layout into its own
 * centre, then restores the overlay's opacity, removes the layout and turns refresh back on. The
 * overlay's alpha is the shared state: hiding acts only when it is zero, which is what the fade at
 * the end of showing leaves.
 */
package com.ixlevex.android.feature.shopping.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ShoppingListAnimations {

  public static void showLoginScreen(View loginWhiteOverlay, View loginLayout, View savedRecipeTabView, View swipeRefreshLayout) {
    // The reveal centre is the tab view's midpoint in its parent's coordinates. For example, left
    // 0, right 200, top 0 and bottom 100 give (100, 50).
    int x = (savedRecipeTabView.getLeft() + savedRecipeTabView.getRight()) / 2;
    int y = (savedRecipeTabView.getTop() + savedRecipeTabView.getBottom()) / 2;
    int width = loginWhiteOverlay.getWidth();
    int height = loginWhiteOverlay.getHeight();
    // The end radius is the overlay's larger side. For example, 1080 by 1920 gives 1920.
    int finalRadius = Math.max(width, height);
    Animator reveal;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      reveal = ViewAnimationUtils.createCircularReveal(loginWhiteOverlay, x, y, 0, finalRadius);
    else {
      reveal = io.codetail.animation.ViewAnimationUtils.createCircularReveal(loginWhiteOverlay, x, y, 0, finalRadius);
    }
    reveal.setInterpolator(new AccelerateDecelerateInterpolator());
    reveal.setDuration(600);
    reveal.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        showLoginScreenWithAnimationEnd(loginWhiteOverlay, loginLayout);
      }

      @Override
      public void onAnimationStart(Animator animation) {
        showLoginScreenWithAnimationStart(loginWhiteOverlay, swipeRefreshLayout);
      }
    });
    reveal.start();
  }

  public static void hideLoginScreen(View loginWhiteOverlay, View loginLayout, View swipeRefreshLayout, boolean animate) {
    // Only proceeds when the overlay's alpha is exactly zero, the value the fade in
    // showLoginScreenWithAnimationEnd leaves. At any other alpha the call does nothing.
    if (loginWhiteOverlay.getAlpha() == 0.0f) {
      if (animate) {
        // This reveal runs from the layout's own centre with radius going from finalRadius down to
        // 0, so the layout shrinks away.
        int x = loginLayout.getWidth() / 2;
        int y = loginLayout.getHeight() / 2;
        int width = loginLayout.getWidth();
        int height = loginLayout.getHeight();
        int finalRadius = Math.max(width, height);
        Animator reveal;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
          reveal = ViewAnimationUtils.createCircularReveal(loginLayout, x, y, finalRadius, 0);
        else {
          reveal = io.codetail.animation.ViewAnimationUtils.createCircularReveal(loginLayout, x, y, finalRadius, 0);
        }
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        reveal.setDuration(600);
        reveal.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            hideLoginScreenAnimationEnd(loginWhiteOverlay, loginLayout, swipeRefreshLayout);
          }
        });
        reveal.start();
      } else {
        // Without animation, the same end state is applied at once.
        hideLoginScreenAnimationEnd(loginWhiteOverlay, loginLayout, swipeRefreshLayout);
      }
    }
  }

  private static void showLoginScreenWithAnimationStart(View loginWhiteOverlay, View swipeRefreshLayout) {
    // Pull-to-refresh stays off while the login screen is up; hideLoginScreenAnimationEnd turns it
    // back on.
    swipeRefreshLayout.setEnabled(false);
    loginWhiteOverlay.setVisibility(View.VISIBLE);
  }

  private static void showLoginScreenWithAnimationEnd(View loginWhiteOverlay, View loginLayout) {
    loginLayout.setVisibility(View.VISIBLE);
    // The overlay fades over 500 ms and is made invisible only when the fade ends, leaving alpha
    // at 0 for hideLoginScreen's check.
    loginWhiteOverlay.animate().alpha(0.0f).setDuration(500).withEndAction(() -> loginWhiteOverlay.setVisibility(View.INVISIBLE)).start();
  }

  private static void hideLoginScreenAnimationEnd(View loginWhiteOverlay, View loginLayout, View swipeRefreshLayout) {
    // Resetting alpha to 1 readies the overlay for the next reveal, and it makes further hide
    // calls do nothing until the overlay has been shown again.
    loginWhiteOverlay.setAlpha(1.0f);
    loginLayout.setVisibility(View.GONE);
    swipeRefreshLayout.setEnabled(true);
  }
}
