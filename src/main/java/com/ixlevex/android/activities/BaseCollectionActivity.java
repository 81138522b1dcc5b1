/*
 * Base screen for one saved recipe collection. On each start it checks who is signed in and loads
 * the collection by its URL from the local data source, deriving the name, cover image and menu
 * state. The share menu opens an app chooser dialog; its listener builds a share for the picked
 * app (an intent or an SDK share) and logs a share event. A popup over the action bar renames the
 * collection. onResume reattaches the chooser listener, reopens the rename popup and acts on any
 * pending search. onPause detaches the listener, dismisses the popup and hides the keyboard.
 */
package com.ixlevex.android.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.SearchView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;
import com.pinterest.pinit.PinIt;
import com.ixlevex.android.R;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.analytics.events.MyYumsSearchEvent;
import com.ixlevex.android.tracking.data.model.ShareEvent;
import com.ixlevex.android.controllers.BaseSuggestionsController;
import com.ixlevex.android.controllers.YumsSuggestionsController;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.fragments.ShareAppChooserFragment;
import com.ixlevex.android.interfaces.ShowAppChooserInterface;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.model.User;
import com.ixlevex.android.social.AuthenticationController;
import com.ixlevex.android.social.SocialAuthActivityInterface;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.PinItHelper;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.KeyboardUtil;
import com.ixlevex.android.view.binding.EditTextBinding;

import java.util.List;

public abstract class BaseCollectionActivity extends SearchableActivity implements ShowAppChooserInterface, SocialAuthActivityInterface {

	private static final boolean HIDE_MENU = false;

    /**
     * Set to true in onStart only when a user was already held and a different one is now signed
     * in; subclasses read it through the getter and reset it with the setter.
     */
    private boolean shouldReloadDataNewUser = false;
	
	/**
	 * When false, onStart skips the collection lookup and onCreateOptionsMenu does not capture the
	 * share item.
	 */
	public boolean doCollectionProcessing = true;
	
	/**
	 * Refreshed from the signed-in user on every onStart. Used to build share URLs and analytics
	 * paths, and handed to the suggestions controller.
	 */
	private String username;
	
    /**
     * Stays null until onStart finds a collection for collectionUrl. Readers fall back to a count
     * of 0 or the name "My Yums" while it is null.
     */
    protected Collection currentCollection;
    
	/**
	 * Taken from the first recipe of the collection. It is the image Pinterest gets, so it is
	 * unset when the collection has no recipes.
	 */
	protected String collectionCoverImageUrl;

	/**
	 * Kept in the instance state under USER_STATE so onStart can compare it with the newly
	 * signed-in user after recreation.
	 */
	private User user;
	
	private static final String USER_STATE = "userState";
	
	private String collectionName;

	private String collectionUrl;

	/**
	 * Non-null from the moment the rename popup is created. onPause dismisses the popup without
	 * clearing this field, so onResume sees it set and builds the popup again.
	 */
	private PopupWindow collectionPw;
	
	private MenuItem shareMenuItem;
	
	private MenuItem addMenuItem;
	
	/**
	 * True when the loaded collection has at least one item, false when it has none; set only in
	 * onStart.
	 */
	private boolean mMenuState;
	
	private static final String SHAREAPP_DIALOG_TAG = "collections:shareDialog";

	private static final String SHARING_ALERT_TAG = "collections:shareAlert";
	
	/**
	 * The share chooser that is showing. It is null once the user picks an app or cancels, and
	 * after onPause; onResume looks it up again by tag.
	 */
	private ShareAppChooserFragment shareAppChooser;
	
	/**
	 * Set when a typed search is launched, so the search view re-expands in the same onResume
	 * pass; cleared right after that.
	 */
	private boolean didSearch;
	
	/**
	 * Collection link built by the formatter on each share. The email, SMS and fallback branches
	 * use it without campaign parameters.
	 */
	private String collectionURLIxlevex;
	
	/**
	 * Created when an app is picked. getCollectionCampaignUrl reads it, so each branch that asks
	 * for a campaign URL depends on it being assigned first.
	 */
	private SharingFormatter formatter;

	/**
	 * Turns the app picked in the chooser into a share for that app, records which kind it was in
	 * a ShareEvent, then releases the chooser.
	 */
	ShareAppChooserFragment.ShareAppChooserListener shareAppChooserListener = new ShareAppChooserFragment.ShareAppChooserListener(){
		@Override
		public void onShareAppSelected(ResolveInfo launchable) {
			ShareEvent shareEvt = new ShareEvent(getAnalyticsActiveViewType());

			shareEvt.setCollectionShareData(BaseCollectionActivity.this.getCollectionName(), BaseCollectionActivity.this.username + "/" + BaseCollectionActivity.this.getCollectionName());

			// Must come before any getCollectionCampaignUrl call below, which reads this field.
			BaseCollectionActivity.this.formatter = new SharingFormatter(BaseCollectionActivity.this);
			BaseCollectionActivity.this.collectionURLIxlevex = BaseCollectionActivity.this.formatter.getCollectionURL(BaseCollectionActivity.this.username, BaseCollectionActivity.this.getCollectionUrl());

			ActivityInfo activity = launchable.activityInfo;
			// Names the exact activity that was picked, so the plain intents below go straight to
			// it instead of opening a system chooser.
			ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);

			String packageName = launchable.activityInfo.packageName;
			// Packages are matched in lower case. Facebook is handed to the SDK share dialog with
			// the campaign URL, so the picked component is not used in this branch.
			if (packageName.toLowerCase().equals("com.facebook.katana")) {
				shareEvt.setShareType("facebook");
				String customCampaignCollectionURL = getCollectionCampaignUrl("facebook");

	            ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(customCampaignCollectionURL)).build();
	            ShareDialog.show(BaseCollectionActivity.this, content);	
			} else if (packageName.toLowerCase().startsWith("com.twitter")) {
				shareEvt.setShareType("twitter");
				String customCampaignCollectionURL = getCollectionCampaignUrl("twitter");

				Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
				// The text is "my" + name + "collection on" + campaign URL + " @ixlevex" +
				// hashtag, all concatenated without extra separators apart from the one before the
				// handle.
				targetedShareIntent.putExtra(Intent.EXTRA_TEXT, 
						getResources().getString(R.string.my) + BaseCollectionActivity.this.getCollectionName() + 
						getResources().getString(R.string.collection_on_ixlevex) + customCampaignCollectionURL + " @ixlevex" + 
						getResources().getString(R.string.hashtag_recipe));
				targetedShareIntent.setComponent(name);
				BaseCollectionActivity.this.startActivity(targetedShareIntent);				
	        } else if (packageName.toLowerCase().equals("com.google.android.apps.plus")) {
	        	shareEvt.setShareType("gplus");
				String customCampaignCollectionURL = getCollectionCampaignUrl("gplus");

	            Intent targetedShareIntent = new PlusShare.Builder(BaseCollectionActivity.this)
	                      .setText(getResources().getString(R.string.share_collection_default_content1) + 
	                    		  BaseCollectionActivity.this.getCollectionName() + 
	                    		  getResources().getString(R.string.share_collection_default_content2))
	                      .setType("text/plain")
	                      .setContentUrl(Uri.parse(customCampaignCollectionURL))
	                      .setContentDeepLinkId(customCampaignCollectionURL)
	                      .getIntent();
	            
	            // Started for a result with request code 0. onActivityResult here only forwards to
	            // the superclass.
	            BaseCollectionActivity.this.startActivityForResult(targetedShareIntent, 0);
	        } else if (packageName.toLowerCase().startsWith("com.pinterest")){
	        	shareEvt.setShareType("pinterest");

	        	PinItHelper pinItHelper = new PinItHelper();
	        	final PinIt pinIt = pinItHelper.getPinIt();
	        	
	        	// Null when onStart found no recipes, so the pin then has no image set by this
	        	// code.
	        	pinIt.setImageUrl(BaseCollectionActivity.this.collectionCoverImageUrl);
	        	pinIt.setUrl(getCollectionCampaignUrl("pinterest"));
				pinIt.setDescription(getResources().getString(R.string.my) + BaseCollectionActivity.this.getCollectionName() + 
						getResources().getString(R.string.collection_on_ixlevex) + " @ixlevex" + 
						getResources().getString(R.string.hashtag_recipe));

	        	pinIt.doPinIt(BaseCollectionActivity.this);
	        } else if (packageName.toLowerCase().endsWith(".email") || packageName.toLowerCase().endsWith(".exchange") || packageName.toLowerCase().equals("com.google.android.gm")){
	        	shareEvt.setShareType("email");
				Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
				targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_collection_email_subject));
				// The body is formatted as HTML and includes the recipe count, which is 0 when no
				// collection was loaded.
				targetedShareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(BaseCollectionActivity.this.formatter.getShareCollectionEmail(BaseCollectionActivity.this.collectionURLIxlevex, BaseCollectionActivity.this.getCollectionName(), BaseCollectionActivity.this.currentCollection != null ? BaseCollectionActivity.this.currentCollection.getTotalCount() : 0)));
				targetedShareIntent.setComponent(name);
				BaseCollectionActivity.this.startActivity(targetedShareIntent);
	        } else if (packageName.toLowerCase().startsWith("com.android.mms")){
	        	shareEvt.setShareType("sms");
				Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
				targetedShareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_collection_default_content1) + 
						BaseCollectionActivity.this.getCollectionName() + 
						getResources().getString(R.string.share_collection_default_content2) + BaseCollectionActivity.this.collectionURLIxlevex);
				targetedShareIntent.setComponent(name);			
				BaseCollectionActivity.this.startActivity(targetedShareIntent);
	        } else {
	        	// The type records "unknown/" followed by the lowercased package, so unrecognised
	        	// targets can still be told apart in analytics.
	        	shareEvt.setShareType("unknown/" + packageName.toLowerCase());
				Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
				targetedShareIntent.putExtra(Intent.EXTRA_TEXT, BaseCollectionActivity.this.collectionURLIxlevex);
				targetedShareIntent.setComponent(name);			
				BaseCollectionActivity.this.startActivity(targetedShareIntent);
	        }
	        
	        // Analytics
			Analytics.trackEvent(shareEvt);
	        
	        // The listener is released after every pick, so the next share tap creates a new
	        // chooser through showCustomAppChooser.
	        BaseCollectionActivity.this.shareAppChooser.setListener(null);
	        BaseCollectionActivity.this.shareAppChooser = null;
		}

		@Override
		public void onAppSharingHeaderClicked() {
			// Only logs an event; this code starts no intent for the header.
			ShareEvent shareEvt = new ShareEvent(getAnalyticsActiveViewType());

			shareEvt.setCollectionShareData(BaseCollectionActivity.this.getCollectionName(), BaseCollectionActivity.this.username + "/" + BaseCollectionActivity.this.getCollectionName());

			shareEvt.setShareType("Google App Invite");
	        
	        // Analytics
			Analytics.trackEvent(shareEvt);
		}

		@Override
		public void onCancel() {
			// Releasing the chooser lets showCustomAppChooser create a fresh one on the next share
			// tap.
			BaseCollectionActivity.this.shareAppChooser.setListener(null);
	        BaseCollectionActivity.this.shareAppChooser = null;
		}

		@Override
		public void onShareViaGmailClicked() {
			// This branch makes its own formatter and leaves the field untouched. It still
			// overwrites collectionURLIxlevex.
			SharingFormatter formatter = new SharingFormatter(BaseCollectionActivity.this);
			BaseCollectionActivity.this.collectionURLIxlevex = formatter.getCollectionURL(BaseCollectionActivity.this.username, BaseCollectionActivity.this.getCollectionUrl());
			String subject = getResources().getString(R.string.share_collection_email_subject);
			String emailBody = String.valueOf(Html.fromHtml(formatter.getShareCollectionEmail(BaseCollectionActivity.this.collectionURLIxlevex, BaseCollectionActivity.this.getCollectionName(), BaseCollectionActivity.this.currentCollection != null ? BaseCollectionActivity.this.currentCollection.getTotalCount() : 0)));
			
			// The recipient is left empty so the user fills it in the mail app.
			Intent intent = ShareUtils.getTextEmailIntent("", subject, emailBody);
			startActivity(intent);
		}
	};
	
	@Override
	public BaseSuggestionsController createSuggestionsController(SearchView searchView, ComponentName searchableActivity, MenuItem searchMenuItem, RequestQueue requestQueue, Context context) {
		// The controller gets the username held at call time. onResume later casts
		// searchController to this class.
		YumsSuggestionsController yumsSuggestionsController = new YumsSuggestionsController(searchView, searchableActivity, searchMenuItem, requestQueue, context);
		yumsSuggestionsController.setUsername(this.username);
		return yumsSuggestionsController;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restores the previous user so onStart can tell whether a different account has signed
		// in.
		if (savedInstanceState != null) {
			this.user = (User) savedInstanceState.getParcelable(USER_STATE);
		}
	}

	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(USER_STATE, this.user);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		this.user = savedInstanceState.getParcelable(USER_STATE);
	}

	@Override
	public void onStart() {
		super.onStart();

        // check if there is a different user signed in now
		User oldUser = null;
		if (user != null) {
			oldUser = this.user;
		}
		
		// Are we logged in? 
		this.user = User.getCurrentUser();
		// With nobody signed in, the home screen is brought to the top of the stack and this
		// screen finishes, skipping the collection lookup.
		if (this.user == null) {
			// No logged in user - go to the Home screen
			Intent intent = new Intent(this, BottomNavActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			this.startActivity(intent);
			this.finish();
		} else {
			// Check if we just had a DIFFERENT user log on
			if (oldUser != null && !this.user.equals(oldUser)) {
				this.shouldReloadDataNewUser = true;
			}

			// we may have a different username now
			this.username = user.getIxlevexUsername();
			
	        // set title
	        if (doCollectionProcessing) {
		        // The URL must already have been set through setCollectionUrl. When no collection
		        // is returned, the name, cover and menu state keep their previous values.
		        this.currentCollection = AppDataSource.getInstance(this.getApplicationContext()).getCollection(this.getCollectionUrl());
		        if (this.currentCollection != null) {
		        	this.setCollectionName(this.currentCollection.getName());
					if (this.currentCollection.getRecipes() != null && !this.currentCollection.getRecipes().isEmpty()) {
			        	// The cover uses the first recipe, at the size held in the full_image_size
			        	// integer resource.
			        	this.collectionCoverImageUrl = ImageUtils.getImageUrlBasedOnSize(this.currentCollection.getRecipes().get(0), getResources().getInteger(R.integer.full_image_size));	
					}
			        if (this.currentCollection.getTotalCount() > 0) {
			        	mMenuState = true;
			        } else {
			        	mMenuState = false;
			        }
		        }
	        }
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		
        // check if the dialog is attached
        shareAppChooser = (ShareAppChooserFragment) getSupportFragmentManager().findFragmentByTag(SHAREAPP_DIALOG_TAG);
        if (shareAppChooser != null) {
        	shareAppChooser.setListener(shareAppChooserListener);
        }
        
        // If collection title edit was open and we orientation changes we need to re-open the dialog
        shouldOpenEditCollection();
		
		// Handle a search or suggestion picked in the search view
		if (searchController != null) {
			// This cast relies on createSuggestionsController having produced a
			// YumsSuggestionsController.
			String selectedRecipeUrl = ((YumsSuggestionsController)this.searchController).getSelectedRecipeURL();
			String selectedRecipeName = ((YumsSuggestionsController)this.searchController).getSelectedRecipeName();
			String currentCollectionName;
			String lastQuery = ((YumsSuggestionsController)this.searchController).getLastQuery();
			
			if (this.currentCollection != null) {
				currentCollectionName = this.currentCollection.getName();
			} else {
				currentCollectionName = "My Yums";
			}

			// Each pending search type is handled once: it is reset to "other" and stored, so
			// returning to this screen does not replay it.
			switch(this.searchType) {
				case "Text Entry": {
					this.searchType = "other";
					this.searchController.storeLastQueryAndSearchTypePrefs(this.searchType);

					if (lastQuery != null) {
						// Launch the search screen
						this.didSearch = true;
						
						// Before searching, delete all data from temporary_results
						AppDataSource.getInstance(this.getApplicationContext()).deleteAllContent("temporary_search_results");
						AppDataSource.getInstance(this.getApplicationContext()).deleteAllContent("temporary_search_results_ingredients");
						
						trackMyYumsSearchEvent(lastQuery, currentCollectionName);
						
						Intent intent = new Intent(this, YumsSearchActivity.class);
						intent.putExtra("yums_search_query", lastQuery);
						// Request code 1006 identifies the search result when it returns.
						startActivityForResult(intent, 1006);
					}
					break;
				}
				case "Text Auto-Complete Entry": {
					this.searchType = "other";
					this.searchController.storeLastQueryAndSearchTypePrefs(this.searchType);
				    // Marks that a recipe was opened, so onPause skips the list-exit tracking
				    // event.
				    this.navigatedToRecipe = true;

				    // Before launching, delete all old data from temporary_results
					AppDataSource.getInstance(this.getApplicationContext()).deleteAllContent("temporary_search_results");
					AppDataSource.getInstance(this.getApplicationContext()).deleteAllContent("temporary_search_results_ingredients");

					trackMyYumsSearchSuggestionClick(selectedRecipeName, currentCollectionName);
					
					String currentRecipeUrl = DDETracking.generateRecipeCurrentUrl(selectedRecipeUrl);
					DDETracking.handleOpenRecipe(this.getApplicationContext(), currentRecipeUrl, false);

				    // Launch the recipe activity
					Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(this, selectedRecipeUrl, 0, 4, lastQuery, 0);
					startActivityForResult(intent, ActivityRequestCodes.RECIPE_DETAILS);
				}
			}
			// Re-expands the search view with the last query when the search had focus or a typed
			// search was just launched, but only once the type is "other".
			if ((this.searchController.hasFocus() || this.didSearch) && this.searchType.equals("other")) {
				showActivityOverlay(true);

				this.searchController.expandSearchView(lastQuery);
				this.didSearch = false;
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent data) {
		super.onActivityResult(requestCode, responseCode, data);
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Detaching here stops a paused screen from receiving picks. onResume reattaches any
		// chooser that is still showing.
		if (this.shareAppChooser != null) {
			this.shareAppChooser.setListener(null);
	        this.shareAppChooser = null;
		}
			
		// Reports the last visible row as the list exit point, unless leaving because a recipe was
		// opened.
		if (this.currentCollectionsGrid != null && !navigatedToRecipe) {
			DDETracking.handleListExitedEvent(this.getApplicationContext(), this.currentCollectionsGrid.getLastVisibleRow());
		}
		
		// Close editing Collection title if necessary
        closeEditCollection();
		
		// The keyboard is hidden only when a search controller exists, because its search view
		// supplies the window token.
		InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		if (this.searchController != null) {
			// Dismiss the keyboard (if open)
			inputManager.hideSoftInputFromWindow(searchController.getSearchView().getWindowToken(), 0);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The share item is captured only for screens doing collection work. The add item is
		// always looked up, and either may be missing from the menu.
		if (doCollectionProcessing) {
			this.shareMenuItem = menu.findItem(R.id.menu_share_item);
		}
		this.addMenuItem = menu.findItem(R.id.menu_add_item);

		// Runs after both items are captured; returns true so the menu is shown.
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		boolean result;
		switch(id) {
			// The share tap closes the drawer, opens the chooser, and is still passed to the
			// superclass.
			case R.id.menu_share_item: {
				closeDrawerIfOpen(true);
				showCustomAppChooser();
				
				result = super.onOptionsItemSelected(item);
				break;
			}
			default: {
				result = super.onOptionsItemSelected(item);
			}
		}
		return result;
	}	

	@Override
	public void showExtraMenuItems(){
		// Both items are checked because onCreateOptionsMenu may not have found them.
		if (this.shareMenuItem != null) {
			this.shareMenuItem.setVisible(true);
		}
		if (this.addMenuItem != null) {
			this.addMenuItem.setVisible(true);
		}
	}

	@Override
	public void hideExtraMenuItems(){
		if (this.shareMenuItem != null) {
			this.shareMenuItem.setVisible(false);
		}
		if (this.addMenuItem != null) {
			this.addMenuItem.setVisible(false);
		}
	}

	/**
	 * Empty hook that the share action calls; subclasses with a drawer can override it.
	 */
	public void closeDrawerIfOpen(boolean animated) {
	}
	
	@Override
	public AuthenticationController getAuthController() {
		return this.authHelper;
	}

	/**
	 * Builds a full-width, focusable popup for renaming the collection, sizes it from the action
	 * bar and the grid, and shows it at the action bar's position once the grid's parent has been
	 * laid out.
	 */
	public void openEditCollection() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Receives the action bar's position in the window; the y value places the popup.
		final int[] titleLoc = new int[2];
		actionBarLayout.getLocationInWindow(titleLoc);

		// Create the popup window to edit the collection title
		collectionPw = new PopupWindow(inflater.inflate(R.layout.collections_edit_popup, null, false), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		
		// Update the dimensions
		View collectionLayout = collectionPw.getContentView().findViewById(R.id.collection_name_layout);
		// The header is as tall as the action bar plus the title bar, so it covers both.
		collectionLayout.getLayoutParams().height = this.actionBarLayout.getHeight() + getTitleBarHeight();
		
		// Hook up the dismiss layout
		View dismissLayout = collectionPw.getContentView().findViewById(R.id.dismiss_layout);
		// The area below the header is as tall as the grid, so a tap anywhere over the list
		// dismisses the popup.
		dismissLayout.getLayoutParams().height = this.currentCollectionsGrid.getHeight();
		dismissLayout.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				if (collectionPw != null) {
					collectionPw.dismiss();
					collectionPw = null;
				}
			}
		});
		
		final EditText editCollectionName = (EditText) collectionPw.getContentView().findViewById(R.id.collections_name);
		final ImageView emptyEditText = (ImageView) collectionPw.getContentView().findViewById(R.id.empty_collection_button);
		emptyEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editCollectionName != null) {
					editCollectionName.getText().clear();
				}
			}
		});
		// collectionName must be non-null here. The clear button is shown only while there is text
		// to clear.
		emptyEditText.setVisibility(this.getCollectionName().isEmpty() ? View.GONE: View.VISIBLE);
		editCollectionName.setText(this.getCollectionName());
		// Places the cursor at the end of the current name.
		editCollectionName.setSelection(editCollectionName.getText().length());
		editCollectionName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			// This will get called when the user presses the "done" on
			// keyboard.
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// On done or search, the popup closes and the trimmed text is compared
				// case-insensitively with the current name. For example, "Desserts" edited to
				// "desserts " trims to "desserts", matches, and nothing is saved. Any other name
				// is checked against all collections and is either rejected with a message or
				// saved. The event is consumed.
				if (EditTextBinding.checkKeyDownSearchDonePressed(actionId, event)) {
			        // Close edit title popup window
			        if (collectionPw != null) {
			        	collectionPw.dismiss();
			        	collectionPw = null;
			        }
					
			        // Get the text from the collections name
					String newCollection = editCollectionName.getText().toString().trim();

					if (!newCollection.equalsIgnoreCase(getCollectionName())) {
						List<Collection> collections = AppDataSource.getInstance(getApplicationContext()).getAllCollections();
						if (isCollectionNameDuplicate(collections, newCollection)) {
							showConfirmationMessageDialog(String.format(getResources().getString(R.string.dialog_message_add_collection_duplicate), newCollection), null);
						} else {
							updateCollection(getCollectionUrl(), getCollectionName(), newCollection);
				        }
					}
					return true;
				}
				return false;
			}
		});
		editCollectionName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Keeps the clear button visible only while the field holds text.
				if (s.length() > 0) {
					emptyEditText.setVisibility(View.VISIBLE);
				} else {
					emptyEditText.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		collectionPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
		// Lets the keyboard open for the field inside the popup.
		collectionPw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

		final View collectionPwParent = (View) currentCollectionsGrid.getParent();
		// Posting delays showing the popup until the grid's parent can be used as an anchor.
		collectionPwParent.post(new Runnable() {
			@Override
			public void run() {
				// Skips showing the popup if the screen has stopped showing or is finishing before
				// the post runs.
				if (isShowing() && !isFinishing()) {
					collectionPw.showAtLocation(collectionPwParent, Gravity.TOP, 0, titleLoc[1]);
					KeyboardUtil.showKeyboard(editCollectionName);
				}
			}
		});
	}

	private void closeEditCollection() {
		// Dismisses without nulling the field, which is what lets onResume reopen the popup.
		if (collectionPw != null) {
			collectionPw.dismiss();
		}
	}
	
	private void shouldOpenEditCollection() {
		// If collection title edit was open and we orientation changes we need to
		// re-open the dialog
		if (this.collectionPw != null) {
			openEditCollection();
		}
	}
	
	private String getCollectionCampaignUrl(String medium) {
		// Reads the formatter created in onShareAppSelected, and passes the collection URL twice.
		String customCampaignCollectionURL = this.formatter.getCollectionCampaignURL(BaseCollectionActivity.this.username, BaseCollectionActivity.this.getCollectionUrl(), medium, BaseCollectionActivity.this.getCollectionUrl());
		return customCampaignCollectionURL;
	}
	
	@Override
	public void showCustomAppChooser() {
		// Opens at most one chooser: a chooser that is still held is reused rather than stacked.
		// The listener is attached right after showing.
		if (canShareCurrentCollection()) {
			if (shareAppChooser == null) {
				shareAppChooser = new ShareAppChooserFragment();

				Bundle args = new Bundle();
				args.putString("title", getResources().getString(R.string.share_collection_dialog_title));
				shareAppChooser.setArguments(args);
				shareAppChooser.show(getSupportFragmentManager(), SHAREAPP_DIALOG_TAG);
				shareAppChooser.setListener(shareAppChooserListener);
			}
		}
	}

	/**
	 * Allows sharing when no collection is loaded. A collection with a total count below 1, for
	 * example 0, shows an alert and blocks sharing.
	 */
	private boolean canShareCurrentCollection() {
		boolean canShare = true;
		if (currentCollection != null) {
			if (currentCollection.getTotalCount().intValue() < 1) {
				// The tag lookup stops a second alert from stacking. Running pending transactions
				// makes the new alert findable by tag right away.
				AlertFragment sharingErrorFragment = (AlertFragment) getSupportFragmentManager().findFragmentByTag(SHARING_ALERT_TAG);
				if (sharingErrorFragment == null) {
					sharingErrorFragment = new AlertFragment();

					Bundle b = new Bundle();
					b.putInt("message", R.string.oops_title);
					b.putString("detailsString", getString(R.string.ALERT_SHARE_EMPTY_COLLECTION_DETAILS));

					sharingErrorFragment.setArguments(b);
					sharingErrorFragment.show(getSupportFragmentManager(), SHARING_ALERT_TAG);

					getSupportFragmentManager().executePendingTransactions();
				}
				canShare = false;
			}
		}
		return canShare;
	}

	public String getCollectionName() {
		return collectionName;
	}

	public void setCollectionName(String collectionName) {
		this.collectionName = collectionName;
	}

	public String getCollectionUrl() {
		return collectionUrl;
	}

	public void setCollectionUrl(String collectionUrl) {
		this.collectionUrl = collectionUrl;
	}
	
	public int getCurrentCollectionCount() {
		// Returns 0 when no collection is loaded.
		return currentCollection != null ? this.currentCollection.getTotalCount().intValue() : 0; 
	}
	
	public void setCollectionCoverImageUrl(String collectionCoverImageUrl) {
		this.collectionCoverImageUrl = collectionCoverImageUrl;
	}

	public boolean getShouldReloadDataNewUser() {
		return shouldReloadDataNewUser;
	}

	public void setShouldReloadDataNewUser(boolean value) {
		this.shouldReloadDataNewUser = value;
	}
	
	
	public void trackMyYumsSearchSuggestionClick(String selectedRecipeName, String viewType) {
		trackMyYumsSearchEvents(AnalyticsConstants.EventType.EventMyYumsSearchSuggestionClickEvent, selectedRecipeName, viewType);
	}

	public void trackMyYumsSearchEvent(String searchQuery, String viewType) {
		trackMyYumsSearchEvents(AnalyticsConstants.EventType.EventMyYumsSearchEvent, searchQuery, viewType);
	}
	
	/**
	 * Builds a search event for the given type. The view type falls back to the active analytics
	 * view type when none is given.
	 */
	public void trackMyYumsSearchEvents(AnalyticsConstants.EventType eventType, String searchSuggestionString, String viewType) {
		MyYumsSearchEvent suggestionClickEvent = new MyYumsSearchEvent(eventType, getAnalyticsActiveViewType());
		suggestionClickEvent.setSearchSuggestionString(searchSuggestionString);
		if (viewType != null) {
			suggestionClickEvent.setViewType(viewType);
		} else {
			suggestionClickEvent.setViewType(getAnalyticsActiveViewType().toString());
		}
		
		// Analytics
		Analytics.trackEvent(suggestionClickEvent);
	}

}
