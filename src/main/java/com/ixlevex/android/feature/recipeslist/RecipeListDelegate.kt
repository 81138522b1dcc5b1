/*
 * Declares what a host screen gives to recipe list code: its fragment, fragment manager, context,
 * lifecycle, view model, recycler and grid layout manager, plus callbacks for shared-element
 * transitions, errors, visibility checks and auth prompts. The host owns all of these objects, and
 * this interface only exposes them.
 */
package com.ixlevex.android.feature.recipeslist

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.util.Pair
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.view.OverlayRelativeLayout

/**
 * Delegate providing the host views and callbacks used by a recipe list
 */
interface RecipeListDelegate {

    val childFragmentManager: FragmentManager
    /**
     * Nullable, so callers must handle the case where no recycler is attached right now.
     */
    val currentRecycler: RecyclerView?
    val activityContext: Context
    val viewsLifecycle: LifecycleOwner
    val fragment: Fragment
    val application: Application
    val recipeListViewModel: RecipeListViewModel
    val layoutManager: GridLayoutManager
    /**
     * Receives the shared views with their transition names, the visible rect, and an image to
     * clip that may be null.
     */
    fun setTransitionViews(
        sharedElements: List<Pair<View, String>>,
        elementVisibleRect: Rect,
        clippedElement: ImageView?
    )

    /**
     * Handles the given error
     * @param throwable Throwable to handle
     */
    fun handleError(throwable: Throwable)
    fun isShowing(): Boolean
    fun showAuthGuard(authType: Int, viewType: AnalyticsConstants.ViewType)
    val overlayListener: OverlayRelativeLayout.OverlayDelegate?
}
