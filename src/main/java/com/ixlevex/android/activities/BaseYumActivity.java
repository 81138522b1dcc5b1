/*
 * Shows the user's collections in a swipeable list, lets them add a collection through a popup and
 * delete one by swiping a row and confirming. On start it either asks RequestIntentService to
 * fetch collections over the network, with results coming back through mReceiver, or reads them
 * from AppDataSource on a background task. Both paths end in handleNewContent, which calls
 * createCollectionsAdapter; that method is empty here, so subclasses build the adapter from the
 * shared collections list. Subclasses must set activityLayout before onCreate reaches
 * setContentView. While a row is swiped open, mainLayout dims everything except that row, and
 * touching the dimmed area closes the row again.
 */
package com.ixlevex.android.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.fortysevendeg.swipelistview.SwipeListViewListener;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.tracking.data.model.CollectionViewEvent;
import com.ixlevex.android.controllers.HelpBubbleController;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.service.AnalyticsCompletionHandler;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.ui.IxlevexEditTextView;
import com.ixlevex.android.ui.overlayable.OverlayListener;
import com.ixlevex.android.ui.overlayable.OverlayRelativeLayout;
import com.ixlevex.android.util.ConnectionGuardHelper;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.util.KeyboardUtil;
import com.ixlevex.android.view.binding.EditTextBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Implements OverlayListener so mainLayout can report touches on the dimmed area while a row is
 * open.
 */
public class BaseYumActivity extends BaseCollectionActivity implements OverlayListener { 
	

	/**
	 * Bundle keys written in onSaveInstanceState and read back in onCreate and
	 * onRestoreInstanceState.
	 */
	private static final String CURRENT_COLLECTION_POSITION_KEY = "currentCollectionPosition";
	private static final String FETCHED_COLLECTION_STATE = "fetchedCollection";
	public static final String TAG = "Big Yums Activity";
	private static final String LIST_STATE = "listState";
	/**
	 * Layout resource id passed to setContentView in onCreate, so a subclass must assign it before
	 * calling super.onCreate.
	 */
	public int activityLayout;

	public int deleteCollectionLayout;
	/**
	 * Backing list for the rows; when the pinned all-yums entry exists it sits at index 0. The
	 * list is replaced as a whole by getCurrentCollections or onPostExecute rather than edited in
	 * place.
	 */
	public List<Collection> collections = new ArrayList<Collection>();
	public SwipeListView collectionsLayout;
    ArrayAdapter<Collection> collectionsAdapter;
	/**
	 * Set true once a network fetch has actually started, and saved across recreation, so a later
	 * onStart reads local storage instead of fetching again.
	 */
	protected boolean fetchedCollection = false;
	public boolean collectionListContracted = false;

	public static final int COLLECTIONS_LIMIT_IMAGES = 5;
	
	/**
	 * Saved list scroll state held until it can be applied; it is set back to null as soon as it
	 * is applied so it is used only once.
	 */
	private Parcelable mListState = null;
	/**
	 * Adapter position of the tapped row, -1 when nothing has been selected yet.
	 */
	private int currentCollectionPosition = -1;
	
	public int deletePopupGravity = Gravity.TOP;
	public int deletePopupWidth = LayoutParams.FILL_PARENT;
	/**
	 * The edit popup and its full-screen translucent backdrop; dismissing collectionPw also
	 * dismisses translucentpw through its dismiss listener.
	 */
	private PopupWindow collectionPw;
	private PopupWindow translucentpw;
	private IxlevexEditTextView newCollectionName;
    private ImageView newCollectionCancel;
	/**
	 * At most one local-load task is kept; onStart cancels any earlier one before starting a new
	 * one.
	 */
	private RetrieveCurrentCollections retrieveCurrentCollections;
	/**
	 * Written by the background thread in doInBackground and read on the main thread in
	 * onPostExecute, hence volatile.
	 */
	private volatile List<Collection> loadedCollections;
	/**
	 * Direction of the last swipe, recorded in onStartOpen; it is static, so it is shared by every
	 * instance of this activity.
	 */
	public static boolean deleteRowPositionToRight = true;
	/**
	 * Row chosen for deletion when its back view is clicked, read later by deleteCollection once
	 * the dialog is confirmed.
	 */
	int currentDeleteCollectionPosition;
	/**
	 * True from openAddCollection until the edit popup's dismiss listener runs.
	 */
	private boolean mIsAddCollectionPopUpOpening = false;
	
	private OverlayRelativeLayout mainLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentScreen = 4;

		// The deeplink flag is read from an intent extra keyed by TAG, defaulting to false.
		openedFromDeeplink = getIntent().getBooleanExtra(TAG, false);

		setContentView(activityLayout);

        // mListState is only taken from the bundle when it is not already set.
        // onRestoreInstanceState runs later, after onStart, and sets it again, so a background
        // load that finishes afterwards still applies it.
        if (savedInstanceState != null) {
            fetchedCollection = savedInstanceState.getBoolean(FETCHED_COLLECTION_STATE, false);

            if (mListState == null) {
                mListState = savedInstanceState.getParcelable(LIST_STATE);
            }
        }

        //get the list view
        collectionsLayout = (SwipeListView)this.findViewById(R.id.collections_list);
        //set the swipe mode of the list
        collectionsLayout.setSwipeMode(2);

            // Swipe callbacks drive the overlay, selection and delete flows; callbacks marked
            // empty are deliberately ignored.
            collectionsLayout.setSwipeListViewListener(new SwipeListViewListener() {

                // Walks the attached children to find the one whose adapter position equals
                // backViewPosition, then shows the overlay with that view left uncovered. For
                // example, with the first visible position 2 and row 3 opened, child index 1
                // matches. If no child matches, nothing is shown. Passing false hides the overlay
                // and clears the target.
                private void showOverlays(boolean showOverlay, int backViewPosition) {
                    if (showOverlay) {
                        int firstPosition = collectionsLayout.getFirstVisiblePosition();
                        int lastPosition = collectionsLayout.getLastVisiblePosition();
                                    for (int i = 0; i < collectionsLayout.getChildCount(); i++) {
                                        View v = collectionsLayout.getChildAt(i);
                                        int thisPosition = collectionsLayout.getPositionForView(v);
                                        if (firstPosition <= thisPosition && thisPosition <= lastPosition) {
                                            if (backViewPosition == thisPosition) {
                                                showOverlay(true, v);
                                            }
                                        }
                                    }

                    } else {
                        showOverlay(false, null);
                    }
                }

                @Override
                public void onOpened(int position, boolean toRight) {
                    showOverlays(true, position);
                }

                @Override
                public void onClosed(int position, boolean fromRight) {
                    showOverlays(false, 0);
                }

                @Override
                public void onListChanged() {
                    showOverlays(false, 0);
                }

                @Override
                public void onMove(int position, float x) {
                    // empty
                }

                @Override
                public void onStartOpen(int position, int action, boolean right) {
                    // Records the direction before the row opens, then invalidateViews forces
                    // every visible row to redraw.
                    deleteRowPositionToRight = right;
                    collectionsLayout.invalidateViews();
                }

                @Override
                public void onStartClose(int position, boolean right) {
                    // empty
                }

                @Override
                public void onClickFrontView(int position) {

                    // On phones every tap calls changeToCollection. On tablets it is called only
                    // when the tapped row differs from the current selection, so tapping the
                    // selected row again does nothing beyond redrawing.
                    boolean selectionChanged = currentCollectionPosition != position;
                    currentCollectionPosition = position;
                    collectionsLayout.invalidateViews();

                    if (!IxlevexApp.isTablet() || selectionChanged) {
                        collectionsLayout.closeOpenedItems();
                        changeToCollection(collections.get(position));
                    }

                }

                @Override
                public void onClickBackView(final int position) {
                    // Only the position is stored here; deletion waits for the user to confirm in
                    // the dialog.
                    currentDeleteCollectionPosition = position;
                    showDeleteConfirmationDialog();
                }

                @Override
                public void onDismiss(int[] reverseSortedPositions) {
                    // empty
                }

                @Override
                public int onChangeSwipeMode(int position) {
                    // Row 0, the pinned all-yums slot, cannot be swiped, so it never exposes a
                    // delete back view.
                    if (position != 0)
                        return SwipeListView.SWIPE_MODE_DEFAULT;
                    else
                        return SwipeListView.SWIPE_MODE_NONE;
                }

                @Override
                public void onChoiceChanged(int position, boolean selected) {
                    // empty
                }

                @Override
                public void onChoiceStarted() {
                    // empty
                }

                @Override
                public void onChoiceEnded() {
                    // empty
                }

                @Override
                public void onFirstListItem() {
                    // empty
                }

                @Override
                public void onLastListItem() {
                    // empty
                }

                @Override
                public boolean onLongPress(int childPosition) {
                    // if you return true the touch event does not jump to the button or anything in the view
                    return childPosition != 0;
                }

			});

        // Must be looked up here, because onResume and onPause set and clear its overlay listener.
        mainLayout = (OverlayRelativeLayout) findViewById(R.id.main_yum_layout);

		// Applied immediately when the list state came from the bundle, then cleared so
		// onPostExecute does not apply it a second time.
		if (mListState != null) {
			collectionsLayout.onRestoreInstanceState(mListState);
			mListState = null;
		}

		setListenerForActionBarCustomView(actionBarLayout);
		inflateDrawerOnTopActionBar();
		configureNavigationDrawer(4);
		HelpBubbleController.getInstance(getApplicationContext()).setMyYummsBubbleDismissed(this);
		
	}

	/**
	 * Tapping the custom action bar view closes the navigation drawer if it is open.
	 */
	private void setListenerForActionBarCustomView(View actionBarLayout2) {
		ActionBarCustomViewOnClickListener actionBarCustomViewOnClickListener = new ActionBarCustomViewOnClickListener();
		actionBarLayout2.setOnClickListener(actionBarCustomViewOnClickListener);		
	}

	private class ActionBarCustomViewOnClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			BaseYumActivity.this.closeDrawerIfOpen(true);
		}
	}

   /**
    * Called on every onStart: it sets the title text and home icon and hides the logo.
    */
   public void configureYumActionBar() {
				actionBarText.setVisibility(View.VISIBLE);
				actionBarText.setText(getResources().getString(R.string.collections_my_yums));
				actionBarMainButton.setImageDrawable(getResources()
						.getDrawable(R.drawable.menu_home));
				actionBarLogo.setVisibility(View.GONE);
  }
  
 
   //********** Navegation ********** //
   
   public void changeToCollection(Collection collection) {
   	if (collection != null) {
   		CollectionViewEvent collectionViewEvt = new CollectionViewEvent(getAnalyticsActiveViewType());
   		collectionViewEvt.setCollectionName(collection.getName());
   		Analytics.trackEvent(collectionViewEvt);
   		MixpanelAnalyticsHelper.trackMyYumsDetails(this, collection);
   		
   	}
   }
   
   //********** OptionsMenu ********** //
    

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

  		return super.onCreateOptionsMenu(menu);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// For the add item, the drawer is closed first and the popup opens only if the drawer is
		// not in the middle of opening. Every item still falls through to super.
		int id = item.getItemId();
		switch (id) {
		case R.id.menu_add_item:
			closeDrawerIfOpen(true);
			if(!isNaviDrawerOpening()){
				openAddCollection();
			}
			break;

		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * After collections is replaced, this re-points currentCollection to the instance in the new
	 * list with the same urlName. If nothing matches, or the list is empty, currentCollection is
	 * left unchanged.
	 */
	protected void updateCurrentCollectionReference() {
		if (currentCollection != null && collections != null && collections.size() > 0) {
			for (Collection collection : collections) {
				if (currentCollection.getUrlName().compareTo(collection.getUrlName()) == 0) {
					currentCollection = collection;
					break;
				}
				
			}
		}
		
	}
	 
  //********** Lifecycle *********** // 

	@Override
	public void onStart() {
		// The receiver is re-attached on each start. The network path runs only when no fetch has
		// started yet and the device is connected, as on a first online start. Otherwise, for
		// example after recreation with fetchedCollection restored as true, collections are loaded
		// from local storage on a fresh background task.
		super.onStart();
		mReceiver.setReceiver(this);

		configureYumActionBar();

			boolean isNetworkConnected = ConnectionGuardHelper.getInstance(
					this).isNetworkConnected(
					this, true);
			if(!fetchedCollection && isNetworkConnected){
				fetchCollections();
			} else {
					if (retrieveCurrentCollections != null) {
						retrieveCurrentCollections.cancel(true);
						retrieveCurrentCollections = null;
					}
					retrieveCurrentCollections = new RetrieveCurrentCollections();
					retrieveCurrentCollections.execute();
			}
		
		handleActionBar();

	}

	/**
	 * Runs synchronously on the caller's thread: it replaces collections and rebuilds the adapter.
	 */
	protected void getCurrentCollections() {
		getCurrentCollections(true);
	}

	/**
	 * With false it is safe to call from the background task, because it only stores the result in
	 * loadedCollections and leaves the adapter alone. Only the first entry whose urlName matches
	 * all-yums, ignoring case, is pulled out before sorting. For example, [A, all-yums, B] becomes
	 * all-yums followed by A and B in comparator order.
	 */
	private void getCurrentCollections(final boolean shouldHandleNewfeed) {

		AppDataSource dataSource = AppDataSource.getInstance(getApplicationContext());
		List<Collection> collectionsArray = dataSource.getAllCollections();
		if (collectionsArray != null && collectionsArray.size() > 0) {
			Collection all_yums = null;
			for (Collection c : collectionsArray){
				if(c != null && c.getUrlName()!=null && c.getUrlName().equalsIgnoreCase("all-yums")){
					all_yums = c;
					break;
				}
			}
			if(all_yums!=null){
				collectionsArray.remove(all_yums);
			}
			Collections.sort(collectionsArray, new Collection.CollectionLastModifiedComparator());
			// When present, the pinned "all-yums" entry goes back in at index 0 after the sort, so it never
			// moves with last-modified order. Position 0 is treated as that entry elsewhere: it
			// cannot be swiped and long-press is not consumed there. When the data source returns
			// null or an empty list, collections keeps its previous contents.
			if(all_yums!=null){
				collectionsArray.add(0, all_yums);
			}
			if (shouldHandleNewfeed) {
				collections = collectionsArray;
			} else {
				loadedCollections = collectionsArray;
			}
		}

		// handleNewContent runs even when storage returned nothing, so the adapter is rebuilt from
		// the previous contents.
		if (shouldHandleNewfeed) {
			handleNewContent();
		}
	}

	/**
	 * Replaces the main button's click listener on each start: it closes the drawer, then toggles
	 * it.
	 */
	private void handleActionBar() {
		actionBarMainButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeDrawerIfOpen(true);
				toggleNaviDrawer();

			}
		});
	}
	
	/**
	 * fetchedCollection becomes true only when the request is actually started. When offline,
	 * setConnected(false) is recorded and the flag stays false, so a later onStart can try again.
	 */
	protected void fetchCollections() {
		boolean connected = ConnectionGuardHelper.getInstance(BaseYumActivity.this)
				.isNetworkConnected(BaseYumActivity.this,
						!BaseYumActivity.this.isConnected());
		if (connected) {
			fetchedCollection = true;
			RequestIntentService.startActionFetchCollections(this, mReceiver);
		} else {
			BaseYumActivity.this.setConnected(false);
		}
	}

    @Override
    public void onResume() {
        super.onResume();
        // The overlay listener is attached only while resumed; onPause clears it so overlay
        // touches are not handled while paused.
        mReceiver.setReceiver(this);
        mainLayout.setOverlayListener(this);
    }

	@Override
	public void onPause() {
		super.onPause();
		mainLayout.setOverlayListener(null);
        // Dismissing here fires the dismiss listener, which also removes the backdrop and resets
        // mIsAddCollectionPopUpOpening.
        if (collectionPw != null && collectionPw.isShowing()) {
            collectionPw.dismiss();
        }
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Opened rows are closed on stop so no row stays swiped open when the activity comes back.
		collectionsLayout.closeOpenedItems();

	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int responseCode, final Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		
	}
	
	/**
	 * The single point where new list data reaches the UI, reached from both the synchronous and
	 * the background load paths.
	 */
	private void handleNewContent() {
		createCollectionsAdapter();
	}

	/**
	 * Empty here; subclasses override it to build collectionsAdapter from collections.
	 */
	public void createCollectionsAdapter() {
		// This method should be overriden in subclass.
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Always returns true so the options menu is always shown.
		return true;
	}

	public boolean isAddCollectionPopUpOpeing(){
		return mIsAddCollectionPopUpOpening;
	}
	
	/**
	 * Safe to call before any popup exists; dismissing triggers the same cleanup as the pause
	 * path.
	 */
	public void dismissAddCollectionPopup(){
		if(collectionPw!=null){
			collectionPw.dismiss();
		}
	}
	/**
	 * Both popups are rebuilt on each call. The backdrop fills the window, and the focusable edit
	 * popup is placed at the list's top edge. Showing is deferred through post on the list.
	 */
	public void openAddCollection(){
		mIsAddCollectionPopUpOpening = true;
		final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		/* create popupwindow for background */
		translucentpw = new PopupWindow(inflater.inflate(R.layout.fade_popup, null, false), LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT); 
		//create popupwindow for collection edittext
		collectionPw = new PopupWindow(inflater.inflate(R.layout.collections_edit_popup, null, false), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);

		newCollectionName = (IxlevexEditTextView)collectionPw.getContentView().findViewById(R.id.collections_name);
        newCollectionCancel = (ImageView) collectionPw.getContentView().findViewById(R.id.empty_collection_button);
		newCollectionName.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
	        @Override  
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)  {  
	            // Only Done or Search submits. The popup is dismissed first and the text is
	            // trimmed. Empty text is silently dropped. A duplicate shows a message: with an
	            // existing "Desserts", typing " desserts " trims to "desserts", matches ignoring
	            // case, and the message is formatted with the typed name.
	            if (EditTextBinding.checkKeyDownSearchDonePressed(actionId, event)) {
					collectionPw.dismiss();

	                String newCollection = newCollectionName.getText().toString().trim();
	                String repetedCollection =  collectionToAddIsDuplicate(newCollection);
	                if(!newCollection.isEmpty() && repetedCollection == null) {
	                    addEmptyCollection(newCollection);
	                }

	                if (repetedCollection != null) {
	                	showConfirmationMessageDialog(String.format(getResources().getString(R.string.dialog_message_add_collection_duplicate), newCollection), null);
	                }
	                // Returning true consumes the action; any other key or action returns false so
	                // the view handles it normally.
	                return true;  
	            }
	            return false;  
	        }  
	    });

		//for cancelling a text to add collection
        newCollectionName.setCancelTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,	int count) {
                // The clear button is visible only while there is text.
                if(s.length() > 0){
                    newCollectionCancel.setVisibility(View.VISIBLE);
                }else{
                    newCollectionCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,	int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //Empty
            }
        });


        newCollectionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher above, which hides the clear button.
                newCollectionName.getText().clear();
            }
        });

		KeyboardUtil.showKeyboard(newCollectionName);

		translucentpw.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
		collectionPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
		collectionPw.setOutsideTouchable(true);
		collectionPw.setFocusable(true);

		/* imperative for animating keyboard up */
		collectionPw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

		/* set popupwindow location  */
		int[] loc = new int[2];
		// loc[1] is the list's y offset in the window. The edit popup uses it as its top offset,
		// while the backdrop is placed at 0,0.
		collectionsLayout.getLocationInWindow(loc);
		
		// Ties the backdrop's lifetime and the opening flag to the edit popup.
		collectionPw.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				translucentpw.dismiss();
				mIsAddCollectionPopUpOpening = false;
			}
		});

		// Skipped when isShowing() is false or the activity is finishing.
		collectionsLayout.post(new Runnable() {

			@Override
			public void run() {				
				if(!isShowing() || isFinishing())
					return;
				translucentpw.showAtLocation(collectionsLayout, Gravity.TOP, 0, 0);
				collectionPw.showAtLocation(collectionsLayout, Gravity.TOP, 0, loc[1]); 
			}
		});
		
		Log.i(TAG, "### Showing at location: "+loc[1]);
	}

	/**
	 * Returns the existing name that matches ignoring case, or null. The argument is compared as
	 * given and is not trimmed here.
	 */
	public String collectionToAddIsDuplicate(String newCollectionName){
		
		if(collections != null){
			for (Collection collection : collections) {
				if(collection.getName().equalsIgnoreCase(newCollectionName)){
					return collection.getName();
				}
			}
		}
		
		return null;
	}


	@Override
	public void onSaveInstanceState(Bundle icicle) {
		// The list state is kept in mListState as well as in the bundle.
		super.onSaveInstanceState(icicle);
		icicle.putBoolean(FETCHED_COLLECTION_STATE, fetchedCollection);
		mListState = collectionsLayout.onSaveInstanceState();
		icicle.putParcelable(LIST_STATE, mListState);
		icicle.putInt(CURRENT_COLLECTION_POSITION_KEY, currentCollectionPosition);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		mListState = state.getParcelable(LIST_STATE);
		fetchedCollection = state.getBoolean(FETCHED_COLLECTION_STATE, false);
		currentCollectionPosition = state.getInt(CURRENT_COLLECTION_POSITION_KEY, -1);
	}
	
	/**
	 * Only the yes button triggers deleteCollection; no and dismiss leave the list as it is.
	 */
	public void showDeleteConfirmationDialog(){
		CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(BaseYumActivity.this);
		builder.setMessage(R.string.dialog_message_delete_collection).addButton(R.string.dialog_button_yes, R.string.dialog_button_yes).addButton(R.string.dialog_button_no, R.string.dialog_button_no)
				.setDialogListener(new CustomAlertDialog.AlertDialogListener() {

		@Override
		public void onDismiss() {
			// empty
		}

		@Override
		public void onButtonPressed(
		int resourceButtonPressed) {
			if(resourceButtonPressed == R.string.dialog_button_yes){
				deleteCollection();
			}
		}
		
		});
		CustomAlertDialog dialog = builder.build();
		dialog.show();	
	}

	/**
	 * Opened rows are closed first. When offline nothing is sent and no message is shown. The
	 * delete request is keyed by urlName, and the tracking handler is registered under the
	 * returned requestId so it runs when that request completes.
	 */
	public void deleteCollection() {
		collectionsLayout.closeOpenedItems();
		if (ConnectionGuardHelper.getInstance(BaseYumActivity.this).isNetworkConnected(BaseYumActivity.this)) {
			Collection collection = collections.get(currentDeleteCollectionPosition);
			int requestId = RequestIntentService.startActionDeleteCollection(BaseYumActivity.this, mReceiver, collection.getUrlName());
			AnalyticsCompletionHandler completionHandler = new AnalyticsCompletionHandler(DDETracking.generateCollectionDeleteTrackingData(collection.getName()));
			mReceiver.registerCompletionHandler(requestId, completionHandler);
		}
	}

	/**
	 * Reads storage off the main thread, then on the main thread swaps the list in, rebuilds the
	 * adapter, refreshes currentCollection and applies any pending list state, in that order.
	 */
	private class  RetrieveCurrentCollections extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			getCurrentCollections(false);
			return null;
		}
		
    	@Override
    	protected void onPostExecute(Void result) {
    		// A null value means storage was empty, so the previous list is kept.
    		if (loadedCollections != null) {
    			collections = loadedCollections;
    			loadedCollections = null;
    		}
    		handleNewContent();
    		updateCurrentCollectionReference();
    		retrieveCurrentCollections = null;
			if (mListState != null) {
				collectionsLayout.onRestoreInstanceState(mListState);
				mListState = null;
			}
    	}
    }

    /**
     * Configures the view to display the overlay if necessary.
     * @param showOverlay whether the overlay should be shown.
     * @param targetView this can be null if there is no current target view set for overlaying.
     */
    public void showOverlay(boolean showOverlay, View targetView) {
        // The view to leave uncovered is set before the overlay is toggled; null leaves no view
        // uncovered.
        mainLayout.setChildViewToNotOverlay(targetView);
        mainLayout.showOverlay(showOverlay);
    }

    /**
     * Method implemented from OverlayListener interface. This is notified by the mainLayout when the overlay view has been touched.
     * @return  If this method returns true, the event will be absorbed and the action will not perform on the underlying view. Return false to
     * allow the normal behaviour.
     */
    @Override
    public boolean onTouchOverlayedArea() {
        //Collapse any view that might be currently expanded
        collectionsLayout.closeOpenedItems();
        // The touch is always consumed, so it never reaches the view underneath.
        closeDrawerIfOpen(true);

        return true;
    }


    /**
	 * Method that searches for a specific collection with the key specified.
	 *
	 * @param collectionKey Key of the collection to search in the lis of current collections.
	 * @return  Collection with the key provided.
	 */
	protected Collection getCollectionByKey(String collectionKey) {
		// Matches urlName exactly and case-sensitively, unlike the case-insensitive all-yums
		// check; a null key returns null.
		if (collectionKey != null) {
			for (Collection collection : collections) {
				if (collection.getUrlName() != null && collection.getUrlName().equals(collectionKey)) {
					return collection;
				}
			}
		}

		return null;
	}

}
