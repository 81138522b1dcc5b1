/*
 * Callbacks the home activity uses to drive its registered fragments: opening a recipe, refreshing
 * or scrolling the feed, forwarding request results, and managing the refresh bar, drawer and
 * bubble.
 */
package com.ixlevex.android.interfaces;

import android.os.Bundle;
import android.view.View;

import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.tracking.data.model.TrackingData;

public interface HomeFragmentsInterface {
    public void changeToRecipe(Recipe recipe, TrackingData trackingData,  View transitionLayout, int containerIndexFlag);
    public void refreshFeed();
    public void scrollToTop();
    public void onResume();
    public boolean isFragmentVisible();
    public void onReceiveResult(int resultCode, Bundle resultData);
    public void hideMyYumsBubble();
    public boolean isRefreshBarVisible();
    public int getRefreshBarHeight();
    public String getHomeFragmentType ();
    public void closeDrawerIfOpen();
    public void checkMyYumsBubble(boolean animate);
    void hideMyYumsBubbleChild();
}
