/*
 * Shows the recipes of one collection in a grid hosted by a CollectionFragment. Pages are
 * requested through RequestIntentService, and the replies are handled in onReceiveResult. The
 * collection URL and name are written both to the fragment and to the base activity, and the
 * getters prefer the fragment's value. A removal result only marks recipeIdToDelete; the recipe is
 * deleted from temporary storage, and the grid refreshed, when the open recipe drawer next closes.
 * Switching to a collection or refetching one goes through changeToCollection, which clears
 * temporary data and resets the fragment's paging state before fetching again.
 */
package com.ixlevex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import com.ixlevex.android.R;
import com.ixlevex.android.adapters.CustomCursorGridViewWithCollectionAdapter;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.fragments.CollectionFragment;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.model.ModelUpdates;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.GridItemView;
import com.ixlevex.android.ui.overlayable.OverlayListener;
import com.ixlevex.android.ui.overlayable.OverlayRelativeLayout;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.analytics.RecipeTrackingHelper;

public class CollectionActivity extends BaseCollectionActivity
		implements RequestResultReceiver.Receiver {
	private CollectionFragment collectionFragment;
	/**
	 * Id of the recipe to drop from the shown list. It is set by a removal result that concerns
	 * the shown collection or all-yums. It is cleared by a later add result for the same
	 * collection.
	 */
	private String recipeIdToDelete;
	/**
	 * When true, the next drawer close deletes recipeIdToDelete from temporary storage. Every
	 * drawer close resets it to false, whether or not a deletion ran.
	 */
	private boolean deleteRecipeAfterDrawerClose = false;

	public static final String TAG = "Collection Activity";
	public static final String ARG_COLLECTION_URL = "collection_url";

	public CollectionFragment getCollectionFragment() {
		return collectionFragment;
	}

	/**
	 * Lets a tap anywhere on the action bar's custom view close an open recipe drawer, with
	 * animation.
	 */
	private class ActionBarCustomViewOnClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			closeDrawerIfOpen(true);
		}
	}

	@Override
	protected boolean needsWindowBackground() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The analytics view type and enter transition are set before super.onCreate, so the base
		// class sees them during its own setup.
		setAnalyticsActiveViewType(AnalyticsConstants.ViewType.COLLECTION_RECIPES_LIST);
		overridePendingTransition(R.anim.recipe_activity_enter,
				  R.anim.recipe_activity_enter_back);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.collection_activity);
		
		// The fragment is declared in the layout, so it can only be found after setContentView has
		// inflated it.
		collectionFragment = (CollectionFragment)getSupportFragmentManager().
				findFragmentById(R.id.collection_recipes_fragment);

        contentFrame = (OverlayRelativeLayout)findViewById(R.id.content_frame);
        // A ViewGroup skips its own onDraw by default; clearing the flag lets the content frame
        // draw itself.
        contentFrame.setWillNotDraw(false);

		currentScreen = 101;
	    
		// This must follow the fragment lookup, because setCollectionUrl writes the URL into
		// collectionFragment.
		setCollectionUrl(getIntent().getStringExtra(ARG_COLLECTION_URL));
		setListenerForActionBarCustomView(actionBarLayout);
	}
	
	private void setListenerForActionBarCustomView(View actionBarView) {
		ActionBarCustomViewOnClickListener actionBarCustomViewOnClickListener =
				new ActionBarCustomViewOnClickListener();
		actionBarView.setOnClickListener(actionBarCustomViewOnClickListener);
	}
	
	@Override
	public void closeDrawerIfOpen(boolean animated){
        // The adapter can still be null before onStart has built it, so the null check guards
        // early calls. The overlay is hidden even when no drawer was open.
        if(collectionFragment.gridviewadapter != null && collectionFragment.gridviewadapter.hasDrawerFullyOpen()){
            collectionFragment.gridviewadapter.closeDrawer(animated);
        }
        hideDarkenBackground();
    }
	
	/**
	 * When currentCollection is null the title is left untouched, but the back button and logo are
	 * still configured.
	 */
	public void configureCollectionActionBar() {
		if (currentCollection != null){
			actionBarText.setVisibility(View.VISIBLE);
			actionBarText.setText(currentCollection.getName());
			actionBarText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeDrawerIfOpen(true);
					// Tapping the title opens collection editing for every collection except
					// all-yums.
					if (!getCollectionUrl().equals("all-yums")) {
						openEditCollection();
					}
				}
			});
		}
		
		actionBarMainButton.setImageDrawable(getResources().getDrawable(R.drawable.back_button_green));		
		actionBarMainButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		actionBarLogo.setVisibility(View.GONE);
	}
	
	@Override
	public String getCollectionName() {
		// The fragment's value wins. The base class value is only a fallback while the fragment
		// has none.
		String retVal = collectionFragment.getCollectionName();
		if (retVal == null) {
			retVal = super.getCollectionName();
		}
		return retVal;
	}

	@Override
	public void setCollectionName(String collectionName) {
		collectionFragment.setCollectionName(collectionName);
		super.setCollectionName(collectionName);
	}

	@Override
	public String getCollectionUrl() {
		String retVal = collectionFragment.getCollectionUrl();
		if (retVal == null) {
			retVal = super.getCollectionUrl();
		}
		return retVal;
	}

	@Override
	public void setCollectionUrl(String collectionUrl) {
		collectionFragment.setCollectionUrl(collectionUrl);
		super.setCollectionUrl(collectionUrl);
	}	
	
	/**
	 * Resets the fragment to page zero for the given collection. It sets startedFetchingRecipes to
	 * false and collectionRecipesOffset to 0, and empties temporary storage, so the first fetch
	 * starts from scratch. When offline, the grid is only refreshed from whatever data remains.
	 */
	private void changeToCollection(Collection collection){
		DDETracking.handleViewEvent(getApplicationContext(), DDETracking.generateYumsCurrentUrl(currentCollection.getName()));
		currentCollection = collection;
		setCollectionName(currentCollection.getName());
		setCollectionUrl(currentCollection.getUrlName());
		boolean isNetworkConnected = ConnectionGuardHelper.getInstance(this).isNetworkConnected(this, true);

		emptyTemporaryCollectionData();
		collectionFragment.resetDiscoveryState();
		collectionFragment.setCollectionName(currentCollection.getName());
		collectionFragment.setCollectionUrl(currentCollection.getUrlName());
		collectionFragment.resetGridviewAdapter();
		collectionFragment.startedFetchingRecipes = false;
		collectionFragment.collectionRecipesOffset = 0;
		collectionFragment.showNoRecipesInCollection(false);
	    collectionFragment.setRecipesCount(collection.getTotalCount());
		
		if( isNetworkConnected ){
			fetchCollectionRecipes();
		}else{
			collectionFragment.refreshGridviewAdapter();
		}
	}

	@Override
	public void processModelUpdates(ModelUpdates childrenActivityUpdates) {
		super.processModelUpdates(childrenActivityUpdates);
		boolean needsRefetching = false;
		
		if (this.getCollectionUrl().compareToIgnoreCase("all-yums") == 0) {
			if (childrenActivityUpdates.getUpdatedCollections().size() > 0 ||
				childrenActivityUpdates.getUpdatedRecipes().size() > 0) {
				needsRefetching = true;
			}
		} else if (childrenActivityUpdates.getUpdatedCollections().contains(this.getCollectionUrl())){
			needsRefetching = true;
		}
		
		if (needsRefetching) {
			// Reuses changeToCollection with the same collection to clear the data and refetch
			// from offset 0.
			changeToCollection(this.currentCollection);
		}
	}
	
	@Override
	public void onReceiveResult(final int resultCode, Bundle resultData) {
		super.onReceiveResult(resultCode, resultData);
    	// Dispatches on the integer typeResult. Each branch checks status 0 for success; other
    	// statuses go to UiNetworkErrorHelper.
    	if (resultData.getInt("typeResult") == 9) {
		    
		    boolean ignoreResult = true;
			String receivedCollectionUrl = resultData.getString("collection_url", null);
		    
			// A page that arrives for a different collection, for example one requested before a
			// collection switch, is marked as ignored and not merged into the grid.
			if(receivedCollectionUrl != null && receivedCollectionUrl.compareTo(currentCollection.getUrlName()) == 0){		    
				//the result is for the collection currently shown
				ignoreResult = false;
			}
			
		    if (resultData.getInt("status") == 0 && !ignoreResult) {
		    		    	
		    	String firebaseName = resultData.getString("firebaseTitle");
		    	String firebaseUrl = resultData.getString("firebaseWebUrl");
		    	if (firebaseName != null && firebaseUrl != null){
					// The app-index view action is started only when both the title and the web
					// URL came back.
					startAppIndexViewAction(firebaseName, firebaseUrl);
				}
		    	
		    	collectionFragment.resultsStillAvailable = resultData.getBoolean("resultsStillAvailable");
		    	
		    	int pageNo = resultData.getInt("resultsPageNo");
		    	// The total count is read from currentCollection as stored, not from the result
		    	// bundle.
		    	int recipeTotalCount = currentCollection.getTotalCount();
		    	RecipeTrackingHelper.trackPagination(getAnalyticsActiveViewType(), pageNo);
		    	
		    	currentCollection.setEtag(resultData.getString("collection_etag"));
		    	
		    	collectionFragment.addCurrentCollectionRecipes();
		    	
		    	// The empty-collection message appears only when no further pages remain and the
		    	// total count is zero.
		    	if (!collectionFragment.resultsStillAvailable && recipeTotalCount == 0) {
			    	 collectionFragment.showNoRecipesInCollection(true, this.getCollectionName(), false);
		    	} else {
			    	 collectionFragment.showNoRecipesInCollection(false, this.getCollectionName(), false);
		    	}
			    collectionFragment.setRecipesCount(recipeTotalCount);
		    } else if (resultData.getInt("status") == 1 && !ignoreResult){
		    	UiNetworkErrorHelper.handleNetworkResult(this, resultData);
		    	Log.e(TAG, "Collections NOT RECEIVED");
		    }
		    // Loading is marked finished for every result of this type, whether it succeeded,
		    // failed or was ignored.
		    collectionFragment.loadingFinished();
		    
		    if(ignoreResult){
		    	// For an ignored page, the grid is still refreshed when the bundle says more
		    	// results remain. The collectionNotModified flag is passed through to the refresh.
		    	if(resultData.getBoolean("resultsStillAvailable", false)){
			    	collectionFragment.refreshGridviewAdapter(resultData.getBoolean("collectionNotModified", false));
		    	}
		    }else{
		    	// Only an accepted or failed result for the shown collection sets the fragment's
		    	// triggerRequestNewPage flag again.
		    	this.collectionFragment.triggerRequestNewPage = true;
		    }
    	} else if (resultData.getInt("typeResult") == 13){
			if (resultData.getInt("status") == 0){
				// On success, the result's actualresult becomes the new URL. The collection is
				// then reloaded by that URL from AppDataSource to obtain its name for the title.
				setCollectionUrl(resultData.getString("actualresult"));
				currentCollection = AppDataSource.getInstance(getApplicationContext()).getCollectionByUrl(getCollectionUrl());
				setCollectionName(currentCollection.getName());
				actionBarText.setText(getCollectionName());	
			} else {
				UiNetworkErrorHelper.handleNetworkResult(this, resultData);
			}
    	} else if (resultData.getInt("typeResult") == 11) {
    		if (resultData.getInt("status") == 0) {
    			String collectionName = resultData.getString("actualresult");
				// On success, the adapter is told the call for that collection finished with true,
				// and the grid is redrawn.
				collectionFragment.gridviewadapter.handleRecipeInCollectionCallFinished(collectionName, true);

				collectionFragment.refreshGridviewAdapter();
				
				// A pending deletion is cancelled when this result concerns the shown collection,
				// or when the shown collection is all-yums.
				if (getCollectionUrl().equals("all-yums") || collectionName.equals(getCollectionUrl())) {
					deleteRecipeAfterDrawerClose = false;
					recipeIdToDelete = null;
				}
				//refresh collection count
				currentCollection = AppDataSource.getInstance(getApplicationContext()).getCollectionByUrl(currentCollection.getUrlName());
    		} else {
    			UiNetworkErrorHelper.handleNetworkResult(this, resultData);
    		}
    	} else if (resultData.getInt("typeResult") == 12) {
    		if (resultData.getInt("status") == 0) {
    			String collectionName = resultData.getString("collection_name");
    			if (collectionName != null) {
    				// the recipe is removed from the shown list once its drawer closes
    				if (collectionName.equals("all-yums") || collectionName.equals(getCollectionUrl())) {
    					deleteRecipeAfterDrawerClose = true;
    					recipeIdToDelete = resultData.getString("recipe_id");
    				}
    				// If the adapter does not report handling the finished call, the grid is
    				// refreshed here instead.
    				if (!collectionFragment.gridviewadapter.handleRecipeInCollectionCallFinished(collectionName, false)) {
    					collectionFragment.refreshGridviewAdapter();
    				}
    			}
    			//refresh collection count
    			currentCollection = AppDataSource.getInstance(getApplicationContext()).getCollectionByUrl(currentCollection.getUrlName());
    		} else {
    			UiNetworkErrorHelper.handleNetworkResult(this, resultData);
    		}
    	} else if (resultData.getInt("typeResult") == 8) {
    		if (resultData.getInt("status") == 0) {
    			String recipeId = resultData.getString("recipe_id");
    			String collectionName = resultData.getString("collection_name");
    			// Records the recipe–collection pairing in the adapter before marking the call
    			// finished, then redraws the grid.
    			collectionFragment.gridviewadapter.handleRecipeAndCollectionAdded(recipeId, collectionName);
    			collectionFragment.gridviewadapter.handleRecipeInCollectionCallFinished(collectionName, true);

				collectionFragment.refreshGridviewAdapter();
    		} else {
    			UiNetworkErrorHelper.handleNetworkResult(this, resultData);
    		}
    	} else if (resultData.getInt("typeResult") == 14){
    		if (resultData.getInt("status") == 0) {
    			resultData.getString("actualresult");
    			// The result is reported to the adapter under all-yums, whatever collection is
    			// shown.
    			collectionFragment.gridviewadapter.handleRecipeInCollectionCallFinished("all-yums", true);
    			collectionFragment.refreshGridviewAdapter();
    			// The refresh bar is shown only while the collection drawer is not visible.
    			if(!isCollectionDrawerVisible()){
    				this.handleShowRefreshBar();
    			}
    			// When all-yums itself is shown, any pending deletion is cancelled.
    			if(currentCollection.getUrlName().equals("all-yums")){
    				deleteRecipeAfterDrawerClose = false;
    				recipeIdToDelete = null;
    			}
    		} else {
    			UiNetworkErrorHelper.handleNetworkResult(this, resultData);
    		}
    	}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// On the first start the adapter is not ready, so recipes are fetched unless a fetch has
		// already begun. The adapter is then created and given the drawer listener. On later
		// starts, the existing adapter gets the current recipes and is reattached to the grid.
		if (!collectionFragment.isAdapterReady()) {
			if (!collectionFragment.startedFetchingRecipes) {
				emptyTemporaryCollectionData();
				fetchCollectionRecipes();
			}

			collectionFragment.setCurrentCollectionRecipes();
			collectionFragment.gridviewadapter.setOnDrawerOpenCloseListener(onDrawerOpenCloseListener);
		} else {
			collectionFragment.addCurrentCollectionRecipes();
			collectionFragment.connectAdapterToGridView();
		}
		configureCollectionActionBar();
		// Any drawer left open is closed without animation when the activity becomes visible.
		closeDrawerIfOpen(false);
	}
	
		
	@Override
	public void onResume() {
		super.onResume();
		// Results are routed to this activity from here until onPause sets the receiver back to
		// null.
		mReceiver.setReceiver(this);	
		
		// For a collection whose stored total count is zero, the empty message is shown only when
		// no pages remain and nothing has been loaded yet (offset 0). Otherwise it is hidden.
		if (currentCollection != null && currentCollection.getTotalCount() == 0 ) {
			if(!collectionFragment.resultsStillAvailable && collectionFragment.collectionRecipesOffset == 0) {
				collectionFragment.showNoRecipesInCollection(true, getCollectionName(), false);
			} else {
				collectionFragment.showNoRecipesInCollection(false);
			}
		}

        contentFrame.setOverlayListener(new OverlayListener() {
            @Override
            public boolean onTouchOverlayedArea() {
                closeDrawerIfOpen(true);
                return true;
            }
        });
		DDETracking.handleViewEvent(getApplicationContext(), DDETracking.generateYumsCurrentUrl(getCollectionName()));
	}

    @Override
    public void onPause(){
        super.onPause();
        if (mReceiver != null){
            mReceiver.setReceiver(null);
        }

        // Removes the overlay listener installed in onResume.
        contentFrame.setOverlayListener(null);

    }
		
	private void emptyTemporaryCollectionData() {
		AppDataSource.getInstance(getApplicationContext()).cleanupAllTemporaryCollectionRecipesPagesAndIngredients();
	}
		
	/**
	 * Does nothing while offline. Otherwise it requests a page at the fragment's current offset,
	 * and passes the stored etag when a collection is known or null when none is.
	 */
	public void fetchCollectionRecipes(){
		if (ConnectionGuardHelper.getInstance(this).isNetworkConnected(this)){
			collectionFragment.loadingStarted();
			
			RequestIntentService.startActionFetchCollectionRecipes(
		            this,
		            mReceiver,
		            getCollectionUrl(),
		            currentCollection != null ? currentCollection.getEtag() : null,
		            false,
		            collectionFragment.collectionRecipesOffset,
		            18);		
		}
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    // The drawer is closed and the leave transition is set after super.onBackPressed has
	    // started finishing the activity.
	    closeDrawerIfOpen(true);
	    overridePendingTransition(R.anim.recipe_activity_leave_back,
	            R.anim.recipe_activity_leave);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.collection_activity, menu);
		
		boolean createOptionsMenu = super.onCreateOptionsMenu(menu);
		// The search item is visible only for all-yums; it stays hidden in any other collection.
		if (getCollectionUrl().equals("all-yums")) {
			searchMenuItem.setVisible(true);
		} else {
			searchMenuItem.setVisible(false);
		}
		
		return createOptionsMenu;
	}
	
	@Override
	public void refreshDrawerOpenState(){
		super.refreshDrawerOpenState();
	}

	public void showDarkenBackground(View targetView){
        // The target view is excluded from the overlay, so it stays undimmed while the rest of the
        // frame darkens.
        contentFrame.setChildViewToNotOverlay(targetView);
        contentFrame.showOverlay(true);
    }

    public void hideDarkenBackground(){
		// The overlay is kept while the search controller has focus.
		if(searchController == null || !searchController.hasFocus()) {
        	contentFrame.showOverlay(false);
		}
    }

	public void deleteRecipeFromCollection() {
		if (recipeIdToDelete != null && currentCollection != null){
			// Deletes only from temporary_collection_recipes storage, and only when both a recipe
			// id and a collection are known.
			AppDataSource.getInstance(getApplicationContext()).deleteRecipe(recipeIdToDelete, currentCollection.getUrlName(), "temporary_collection_recipes");
		}
	}	


	
	private CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener onDrawerOpenCloseListener = 
			new CustomCursorGridViewWithCollectionAdapter.OnDrawerOpenCloseListener(){

		@Override
		public void onDrawerFullyOpen(GridItemView viewWithOpenDrawer) {
			// Once a drawer is fully open, the card may be scrolled so that it becomes visible.
			smoothScrollRecipeCardIfNecessary(viewWithOpenDrawer);
		}

		@Override
		public void onDrawerClose(GridItemView viewWithClosedDrawer) {
			// A deletion scheduled by a removal result runs here, after the drawer animation,
			// followed by a grid refresh.
			if( deleteRecipeAfterDrawerClose ){
				deleteRecipeFromCollection();
				getCollectionFragment().refreshGridviewAdapter();
            }
			deleteRecipeAfterDrawerClose = false;
            hideDarkenBackground();
		}
		
	};
	@Override
	public boolean changeToRecipe(Recipe recipe,TrackingData trackingData, View recipeImageView, 
                                  int currentSelectedPosition, int adFreeCurrentSelectedPosition){
        // The adapter remembers the tapped position only if it exists.
        super.changeToRecipe(recipe, trackingData, recipeImageView, currentSelectedPosition, adFreeCurrentSelectedPosition);

        if (collectionFragment.isAdapterReady()){
        	collectionFragment.gridviewadapter.setCurrentSelectedPosition(currentSelectedPosition);
        }

		RecipeViewEvent recipeViewEvt = new RecipeViewEvent(AnalyticsConstants.ViewType.MY_YUMS);
		recipeViewEvt.setRecipeName(recipe.getName());
		Analytics.trackEvent(recipeViewEvt);

        String currentRecipeUrl = DDETracking.generateRecipeCurrentUrl(recipe.getId(), recipe.getItemType());
        DDETracking.handleOpenRecipe(getApplicationContext(), currentRecipeUrl, recipe.isPromoted());

        // Flags the navigation for the base class before launching the recipe screen.
        navigatedToRecipe = true;

        Intent intent;

        intent = new Intent(this, RecipeActivity.class);
        intent.putExtra("recipe_id", recipe.getId());
        intent.putExtra("recipe_position", currentSelectedPosition);
        intent.putExtra("recipe_source", RecipeActivity.RECIPE_SOURCE_COLLECTIONS);
        // A shared-element transition is used only when the tapped image has a transition name.
        // Otherwise the activity starts without scene options, and both paths use the same request
        // code.
        if(recipeImageView != null && ViewCompat.getTransitionName(recipeImageView) != null){
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(this, recipeImageView, ViewCompat.getTransitionName(recipeImageView));
            ActivityCompat.startActivityForResult(this, intent, ActivityRequestCodes.RECIPE_DETAILS, options.toBundle());
        }else{
            startActivityForResult(intent, ActivityRequestCodes.RECIPE_DETAILS);
        }
        return true;
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
	    super.onNetworkStateChanged(isConnected);
        // On reconnection the whole collection is reloaded from offset 0; losing the connection
        // changes nothing here.
        if(isConnected){
            changeToCollection(currentCollection);
        }
    }

    @Override
	 public void onStop() {
	 	// Ends the app-index view action that a successful page result may have started.
	 	stopAppIndexViewAction();
	 	super.onStop();
	 }
}
