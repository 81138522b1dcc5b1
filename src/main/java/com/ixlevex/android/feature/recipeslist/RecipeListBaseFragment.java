/*
 * Provides the shared behaviour of recipe-grid fragments: subclasses supply the RecyclerView and
 * the RecipeListViewModel, and this base class wires them together. onCreate builds the
 * navigators, a touch listener and a broadcast receiver. onViewCreated then binds the view model's
 * LiveData events to those navigators and installs the grid adapter, layout manager and touch
 * listener on the recycler. Between onResume and onPause the fragment flags itself as showing,
 * subscribes to the parent's auth callbacks and listens for local schedule-change broadcasts that
 * reload the list. Errors and auth prompts are routed to alert, error and auth popups.
 */
package com.ixlevex.android.feature.recipeslist;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.auth.AuthenticationCallbacks;
import com.ixlevex.android.feature.collection.navigator.CollectionNavigator;
import com.ixlevex.android.feature.pro.navigator.ProNavigator;
import com.ixlevex.android.feature.recipeslist.adapter.RecipeGridViewAdapter;
import com.ixlevex.android.feature.recipeslist.exception.CollectionNameException;
import com.ixlevex.android.feature.recipeslist.listener.RecipeListNavigatorDelegate;
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel;
import com.ixlevex.android.feature.recipeslist.navigator.RecipeListNavigator;
import com.ixlevex.android.feature.social.SocialAuthActivityInterface;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.ui.OnSwipeTouchListener;
import com.ixlevex.android.util.FragmentUtil;
import com.ixlevex.android.view.OverlayRelativeLayout;
import com.ixlevex.android.view.error.AlertNavigator;
import com.ixlevex.android.view.error.NetworkErrorNavigator;

import java.util.List;

import org.apache.commons.lang.NotImplementedException;

public abstract class RecipeListBaseFragment extends Fragment implements RecipeListDelegate,
                                                                         AuthenticationCallbacks,
                                                                         RecipeListNavigatorDelegate,
                                                                         RecipeGridViewAdapter.OnDrawerOpenCloseListener {

    private final YLog yLog = YLog.getLogger(this);

    // hook fragments to an interface in their parent activities to listen for auth changes
    private SocialAuthActivityInterface socialAuthInterface;
    public NetworkErrorNavigator errorNavigator;
    protected RecipeListNavigator recipeListNavigator;
    protected ProNavigator proNavigator;
    protected AlertNavigator alertNavigator;
    protected CollectionNavigator collectionNavigator;

    /**
     * True only between onResume and onPause; isShowing() reports it to the delegate's callers.
     */
    protected boolean isShowing;
    /**
     * Registered in onResume and unregistered in onPause, so it only reloads the list while the
     * fragment is resumed.
     */
    private BroadcastReceiver scheduleRecipeChangesBroadcastReceiver;
    private OnSwipeTouchListener swipeDetector;

    public RecipeListBaseFragment() {
        super();
    }

    public RecipeListBaseFragment(int layout) {
        super(layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate because they need the activity and context, which requireActivity and
        // requireContext only return once the fragment is attached.
        proNavigator = new ProNavigator(getChildFragmentManager(), requireActivity());
        errorNavigator = new NetworkErrorNavigator(getChildFragmentManager(), requireContext());
        collectionNavigator = new CollectionNavigator(requireContext());
        alertNavigator = new AlertNavigator(requireContext());
        recipeListNavigator = new RecipeListNavigator(requireActivity(), this);
        getLifecycle().addObserver(recipeListNavigator);

        // Every touch on the recycler is passed to handleTouch, and all four swipe callbacks are
        // empty, so a detected swipe does nothing in this class.
        swipeDetector = new OnSwipeTouchListener(requireContext(), false) {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleTouch(event);
            }

            @Override
            public void onSwipeTop() {
            }

            @Override
            public void onSwipeBottom() {
            }

            @Override
            public void onSwipeLeft() {

            }

            @Override
            public void onSwipeRight() {

            }
        };

        scheduleRecipeChangesBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Subclasses that do not override getRecipeListViewModel reach the base version,
                // which throws NotImplementedException. Catching it here turns the broadcast into
                // a logged no-op for them.
                try {
                    getRecipeListViewModel().reloadList();
                }
                catch (NotImplementedException e) {
                    yLog.d("some list fragments do not have a recipeListViewModel");
                }
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays null when no parent supplies the interface, which is why each later use checks for
        // null first.
        socialAuthInterface = FragmentUtil.getParentCallback(this, SocialAuthActivityInterface.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    /**
     * Called from bindViews. The adapter check means a recycler that already has an adapter keeps
     * its adapter, layout manager and touch listener. getCurrentRecycler must be non-null here
     * because it is dereferenced without a check. The column count comes from the app state; for
     * example, 2 gives a two-column grid.
     */
    private void setGridViewAdapter() {
        yLog.d("setGridViewAdapter()");
        final RecyclerView currentRecycler = this.getCurrentRecycler();
        if (currentRecycler.getAdapter() == null) {
            final int nCols = IxlevexApp.getProvider().provideAppState().getNumberOfColumns();
            final GridLayoutManager layoutManager = new GridLayoutManager(this.requireContext(), nCols);
            currentRecycler.setAdapter(this.getGridViewAdapter());
            currentRecycler.setLayoutManager(layoutManager);
            currentRecycler.setOnTouchListener(swipeDetector);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    public RecipeGridViewAdapter getGridViewAdapter() {
        // Returns the recycler's current adapter if it has one. Otherwise it builds a new adapter
        // without storing it, so two calls before setAdapter give two distinct adapters. It
        // returns null only when there is no recycler.
        if (getCurrentRecycler() != null) {
            RecipeGridViewAdapter adapter = (RecipeGridViewAdapter) getCurrentRecycler().getAdapter();
            return adapter == null ? new RecipeGridViewAdapter(this, this.getRecipeListViewModel(), this) : adapter;
        }
        return null;

    }

    /**
     * Every observer uses the view lifecycle owner, so these subscriptions end when the view is
     * destroyed and a recreated view subscribes again. The subclass must provide the view model by
     * this point, because the base getRecipeListViewModel throws.
     */
    private void bindViews() {
        this.getRecipeListViewModel().getUnlockProEvent().observe(getViewLifecycleOwner(), event -> {
            // The event's tracking data gets the view model's active view type before the paywall
            // alert is shown, overwriting the value the event carried.
            event.getTrackingData().viewType = this.getRecipeListViewModel().getAnalyticsActiveViewType();
            proNavigator.showProPaywallAlert(event.getAreSubscriptionsAvailable(), event.getTrackingData());
        });

        setGridViewAdapter();
        this.getRecipeListViewModel().getOnRecipeItemSelectedEvent().observe(getViewLifecycleOwner(), recipeListNavigator::showSelectedItem);
        this.getRecipeListViewModel().getOnRecipeSourceSelected().observe(getViewLifecycleOwner(), recipeListNavigator::showRecipeSource);

        this.getRecipeListViewModel().getShowSchedulling().observe(getViewLifecycleOwner(), alertBuilder -> alertBuilder.build(getChildFragmentManager()).show());

        // Assumes the host activity is a BaseActivity; any other host fails this cast when a
        // permission request is emitted.
        this.getRecipeListViewModel().getRequestPermission()
                .observe(getViewLifecycleOwner(), permissionsListener -> ((BaseActivity) requireActivity()).checkReadWriteCalendarPermissionGranted(permissionsListener));
        this.getRecipeListViewModel().isShowEmptyList().observe(getViewLifecycleOwner(), this::setEmptyListState);
        // The paywall UI observes the fragment's own lifecycle rather than the view's lifecycle.
        this.getLifecycle().addObserver(this.getRecipeListViewModel().getProPaywallUI());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes what onResume set up, so auth callbacks and schedule broadcasts are only
        // delivered while the fragment is resumed.
        isShowing = false;
        if (socialAuthInterface != null) {
            socialAuthInterface.getAuthController().removeAuthenticationCallbacks(this);
        }
        //unregister the receiver
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(scheduleRecipeChangesBroadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowing = true;// flag that this fragment is running in the foreground

        // Added here and removed in onPause, so each resume and pause pair adds and removes this
        // fragment's callbacks once.
        if (socialAuthInterface != null) {
            socialAuthInterface.getAuthController().addAuthenticationCallbacks(this);
        }

        //reload list if there is a schedule recipe change
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(scheduleRecipeChangesBroadcastReceiver,
                new IntentFilter("scheduleRecipeNotification"));
    }

    @Override
    public void onDestroyView() {
        // proper cleanup
        if (getCurrentRecycler() != null) {
            // Runs before super.onDestroyView, so the recycler still exists when its adapter is
            // cleared.
            getCurrentRecycler().setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public Context getActivityContext() {
        return requireActivity();
    }

    @Override
    public LifecycleOwner getViewsLifecycle() {
        return getViewLifecycleOwner();
    }

    @Override
    public void handleError(Throwable throwable) {
        // collection name errors are shown as an alert with their message
        if (throwable instanceof CollectionNameException) {
            // A CollectionNameException with no message shows nothing. Every other kind of
            // throwable goes to the network error navigator.
            String message = throwable.getMessage();
            if (message != null) {
                alertNavigator.showAlert(message, null);
            }
        }
        else {
            errorNavigator.showErrorFor(throwable);
        }
    }

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        // Returns null when there is no recycler. The cast relies on the GridLayoutManager that
        // setGridViewAdapter installs.
        RecyclerView recyclerView = getCurrentRecycler();
        if (recyclerView != null) {
            return (GridLayoutManager) recyclerView.getLayoutManager();
        }
        return null;
    }


    @Override
    public Application getApplication() {
        return requireActivity().getApplication();
    }

    @Override
    public void showAuthGuard(int authType, AnalyticsConstants.ViewType vt) {

        // Maps authType to title and message strings. For example, 14 gives auth_pro with
        // auth_pro_details, while an unlisted value such as 5 gets auth_unknown_title with the
        // preset auth_unknown_details. Without an auth interface, nothing is shown.
        int titleId;
        int messageId = R.string.auth_unknown_details;

        switch (authType) {
            //this is the generic, triggered by the centered auth in feeds and my recipes tab
            case 0:
                titleId = R.string.auth_view_generic;
                messageId = R.string.auth_view_generic_message;
                break;

            //messaging for showing an individual recipe
            case 11:
                titleId = R.string.auth_yum_recipe;
                messageId = R.string.auth_unknown_details;
                break;

            case 13:
                titleId = R.string.auth_review;
                messageId = R.string.auth_unknown_details;
                break;

            case 12:
                titleId = R.string.auth_view_collection;
                messageId = R.string.auth_unknown_details;
                break;

            case 14:
                titleId = R.string.auth_pro;
                messageId = R.string.auth_pro_details;
                break;

            default:
                titleId = R.string.auth_unknown_title;
                break;
        }


        if (socialAuthInterface != null) {
            socialAuthInterface.getAuthController().showAuthPopup(titleId, messageId, vt.toString());
        }
    }


    @Override
    public RecipeListViewModel getRecipeListViewModel() {
        // The base version always throws, so subclasses that reach onViewCreated must override it,
        // since bindViews calls it.
        throw new NotImplementedException();
    }

    @Override
    public void onIxlevexAuthenticationFailed(boolean wasSmartLogin) {
    }

    @Override
    public void setTransitionViews(List<? extends Pair<View, String>> sharedElements, Rect sharedElementVisibleRect, ImageView clippedElement) {
        // Hands the shared-element pairs, their visible rect and the clipped image to the list
        // navigator, which holds them.
        recipeListNavigator.setSharedElements(sharedElements);
        recipeListNavigator.setSharedImageVisibleRect(sharedElementVisibleRect);
        recipeListNavigator.setClippedImage(clippedElement);
    }

    @Override
    public abstract RecyclerView getCurrentRecycler();

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public OverlayRelativeLayout.OverlayDelegate getOverlayListener() {
        // Returns no overlay listener by default; subclasses may override it.
        return null;
    }

    /**
     * Receives each value of the view model's empty-list flag; the base version ignores it.
     */
    public void setEmptyListState(boolean show) {
        // override if you need to show empty screen
    }
}
