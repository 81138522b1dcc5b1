/*
 * Callbacks each home feed fragment offers to the home screen, which holds them through
 * registerActivityListener. They cover refresh bar size and visibility, bubble handling, feed
 * refresh and scrolling, result delivery, and opening a recipe from a card.
 */
package com.ixlevex.android.feature.home.listener;

import android.os.Bundle;
import android.view.View;

import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.tracking.data.model.TrackingData;

public interface HomeFragmentsInterface {

    int getRefreshBarHeight();

    void checkMyYumsBubble(boolean isPromoHomeFlow);

    void hideMyYumsBubble();

    void hideMyYumsBubbleChild();

    boolean isFragmentVisible();

    void onResume();

    String getHomeFragmentType();

    void onReceiveResult(int resultCode, Bundle resultData);

    void closeDrawerIfOpen();

    void refreshFeed();

    boolean isRefreshBarVisible();

    void scrollToTop();

    void changeToRecipe(Recipe mRecipe, TrackingData trackingData, View cardView, int position);
}
