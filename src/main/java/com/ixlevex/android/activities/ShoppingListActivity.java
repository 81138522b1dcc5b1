/*
 * Hosts the shopping list screen. It shows an expandable, swipeable list of items grouped into
 * sections, either by aisle or by recipe, along with an optional related-recipes side panel, a
 * login prompt, and menus for sharing and clearing the list. Data flows from the
 * ShoppingListViewModel's LiveData (events, isShoppingListEmpty, listItems, childrenItems) into
 * onDataLoadFinished. That method picks or swaps the adapter to match the aisle/recipe toggle,
 * maps sections and items to view models, and hands them to the adapter. Reloads call
 * loadData(null) for the top level and loadData(item) for the children of the single expanded
 * group, whose list position and data-set index live in expandedGroup and
 * expandedGroupDataSetIndex. Rx subscriptions sit in a CompositeDisposable that is disposed in
 * onStop and recreated in onStart, while the sync-wait subscription from onActivityResult is
 * disposed separately.
 */
package com.ixlevex.android.activities;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.ShoppingListAisleAdapter;
import com.ixlevex.android.adapters.ShoppingListBaseAdapter;
import com.ixlevex.android.adapters.ShoppingListRecipeAdapter;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListItemsActions;
import com.ixlevex.android.tracking.data.model.ShoppingListManagement;
import com.ixlevex.android.controllers.ShoppingListCounterAnimationController;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.databinding.ShoppingListActivityBinding;
import com.ixlevex.android.databinding.ShoppinglistEmptyBinding;
import com.ixlevex.android.feature.basketful.dialog.BasketfulDialogFragment;
import com.ixlevex.android.feature.ingredient.edit.EditIngredientDialogFragment;
import com.ixlevex.android.feature.pro.model.ProRecipeModel;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.shopping.list.ShoppingListAnimations;
import com.ixlevex.android.feature.shopping.list.ShoppingListItemModel;
import com.ixlevex.android.feature.shopping.list.ShoppingListVMMapper;
import com.ixlevex.android.feature.shopping.list.listeners.OpenRecipeListener;
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener;
import com.ixlevex.android.feature.shopping.list.mappers.SectionToHeaderVMMapper;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListHeaderViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;
import com.ixlevex.android.fragments.AddItemCardsDialogFragment;
import com.ixlevex.android.fragments.RelatedRecipesListFragment;
import com.ixlevex.android.fragments.ShareAppChooserFragment;
import com.ixlevex.android.interfaces.ShowAppChooserInterface;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.ShoppingListItem;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.BadgeView;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.ui.overlayable.OverlayListener;
import com.ixlevex.android.ui.overlayable.OverlayRelativeLayout;
import com.ixlevex.android.ui.shoppinglist.ExpandableSwipeListView;
import com.ixlevex.android.ui.shoppinglist.ExpandableSwipeListViewListener;
import com.ixlevex.android.ui.shoppinglist.ShoppingListView;
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.UiNetworkErrorHelper;
import com.ixlevex.android.util.Util;
import com.ixlevex.android.util.YLog;
import com.ixlevex.android.viewmodel.ViewModelsFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.ixlevex.android.analytics.ShoppingListTrackingHelper;

/**
 * Activity that also acts as the callback target for the overlay layout, the share chooser, the
 * add-item and edit-quantity dialogs, the Basketful dialog, the list's refresh requests and recipe
 * opening, so those components call back into the methods below.
 */
public class ShoppingListActivity extends BaseDrawerActivity implements OverlayListener, ShowAppChooserInterface,
		AddItemCardsDialogFragment.AddItemCardListener, EditIngredientDialogFragment.EditQuantityListener,
		RefreshDataListener, OpenRecipeListener, BasketfulDialogFragment.BasketfulDialogListener {
	
	/**
	 * Also used as a boolean intent extra key: onNewIntent dismisses the add-item dialog when it
	 * is true.
	 */
	public static final  String TAG                        = "ShoppingListActivity";
	/**
	 * Bundle key under which the edited item's toString() form is passed to the edit dialog.
	 */
	public static final  String ITEM_TO_EDIT               = "ItemToEdit";
	/**
	 * Bundle key carrying the stored toggle preference, which is true when the recipe view is
	 * active.
	 */
	public static final  String RECIPE_TAB_FLAG            = "IsRecipeSelected";
	private static final String ADD_ITEM_FRAGMENT_TAG      = "AddItemFragment";
	private static final String EDIT_QUANTITY_FRAGMENT_TAG = "EditQuantityFragment";
	/**
	 * Keys for values written in onSaveInstanceState and read back in onRestoreInstanceState.
	 */
	private static final String LIST_STATE                 = "listState";
	private static final String TRACKING_ID                = "trackingId";
	private static final String IS_CLEAR_ALL_DIALOG_DISPLAYED = "isClearAllDialogDisplayed";
	private static final String LIST_IS_EMPTY_DIALOG_DISPLAYED = "listIsEmptyDialogDisplayed";
	/**
	 * Static, so it is shared by every instance. updateRelatedRecipesCategory sets it to true only
	 * when the user is connected and the shopping_list table has rows. It then selects the
	 * similar-recipes fetch and flag text over the popular ones.
	 */
	public static        boolean isSimilarRecipesCategory  = false;
	private OverlayRelativeLayout                mainLayout;
	private ShoppingListBaseAdapter              shoppingListAdapter;
	private RelatedRecipesListFragment           relatedRecipesListFragment;
	private ImageView                            potLoading;
	private AnimationDrawable                    loadingAnimation;
	private TextView                             categoryFlag;
	private AddItemCardsDialogFragment           addItemCardsDialogFragment;
	private EditIngredientDialogFragment         editIngredientDialogFragment;
	private BadgeView                            badgeCount;
	/**
	 * loginLayout and emptyLayout come from ViewStubs and stay null until first inflated, so every
	 * use checks for null first.
	 */
	private View                                 loginLayout, loginWhiteOverlay,
			emptyLayout;
	private RecipeRepo                           recipeRepo;
	
	@Override
	public int getMakeItModeAlertTitleTextColor() {
		return R.color.make_it_mode_black_text;
	}
	
	@Override
	public int getMakeItModeDetailsTextColor() {
		return R.color.make_it_mode_black_text;
	}
	private SwipeRefreshLayout                   mSwipeRefreshLayout;
	private View moreButton; //Menu "Options" on Actionbar
	/**
	 * Colour resources cycled by the pull-to-refresh spinner.
	 */
	private int[]                                materialProgressColors = {
			R.color.material_progress_1,
			R.color.material_progress_2,
			R.color.material_progress_3,
			R.color.material_progress_4};
	/**
	 * Kept across shows so the chooser is built only once; onResume looks it up again by tag so a
	 * chooser restored after recreation gets its listener back.
	 */
	private ShareAppChooserFragment          shareAppChooser;
	public ExpandableSwipeListView listView;
	/**
	 * Top-level items from the last load. Reloading the children of an expanded group indexes into
	 * this list with expandedGroupDataSetIndex.
	 */
	private List<ShoppingListItem> shoppingListItems         = new ArrayList<>();
	/**
	 * List position of the one expanded group, or -1 when none is expanded; the position counts
	 * section header rows too.
	 */
	private int                    expandedGroup             = -1;
	private int                    expandedGroupDataSetIndex = -1;
	/**
	 * Scroll state saved with the instance. onResume restores it once and then sets it back to
	 * null.
	 */
	private Parcelable                 mListState              = null;
	private PreferencesHelper preferences;
	/**
	 * Round-trips through the instance state as a JSON string.
	 */
	private JsonElement trackingId;
	public ShoppingListView shoppingListView;
	private ShoppingListViewModel shoppingListViewModel;
	private ShoppingListActivityBinding activityBinding;
	private ShoppingItemsRepo shoppingItemsRepository;
	/**
	 * A CompositeDisposable that has been disposed immediately disposes anything added later,
	 * which is why onStart replaces it after onStop has disposed it.
	 */
	private CompositeDisposable disposables = new CompositeDisposable(); //Observers for rx observables;
	private Disposable syncDisposable; //Waits for the shopping list sync, disposed once it is done.
	/**
	 * Both flags are set while their dialog is showing and are saved with the instance, so
	 * onResume can show the dialog again after recreation.
	 */
	private boolean isClearAllDialogDisplayed;
	private boolean listIsEmptyErrorDialogDisplayed;
	private CustomAlertDialog mClearListDialog;
	private CustomAlertDialog mListIsEmptyErrorDialog;
	
	/**
	 * Builds an HTML email from the sectioned items, the saved shopping-list recipes and the
	 * recently checked items, then sends it straight to the component the user picked in the
	 * chooser.
	 */
	ShareAppChooserFragment.ShareAppChooserListener shareAppChooserListener = new ShareAppChooserFragment.ShareAppChooserListener() {
		@Override
		public void onShareAppSelected(ResolveInfo info) {
			SharingFormatter formatter = new SharingFormatter(ShoppingListActivity.this, null);
			ComponentName pckgName = new ComponentName(info.activityInfo.applicationInfo.packageName,
					info.activityInfo.name);
			Map<String, List<ShoppingListItem>> data = shoppingItemsRepository.getShoppingListMapWithSections();
			ArrayList<Recipe> recipeArrayList = AppDataSource.getInstance(getApplicationContext())
					.getAllRecipes("shopping_list_recipes");
			Spanned emailContent = Html.fromHtml(formatter.getShareShoppingListEmail(ShoppingListActivity.this, data,
					recipeArrayList, shoppingItemsRepository.getRecentCheckedItems()));
			Intent emailIntent = ShareUtils.getHtmlEmailIntent(null, getString(R.string.share_shopping_list_email_subject),
							emailContent);
			// Targeting the chosen component directly skips a second system chooser.
			emailIntent.setComponent(pckgName);
			startActivity(emailIntent);
		}
	};
	
	/**
	 * The action-bar main button opens or closes the navigation drawer.
	 */
	View.OnClickListener mainButtonAction = view -> toggleNaviDrawer();
	// Sections on list
	private List<Section> sections                = new ArrayList<>();

	/**
	 * The order of steps matters. Window features are requested before super.onCreate and before
	 * content is set; the binding exists before setupView reads shoppinglistView from it; and the
	 * toggle preference is applied before the first load so the first mapping uses the right mode.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Action-bar overlay must be requested before any content view is set, on both the
		// platform window and the support layer.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(savedInstanceState);
		openedFromDeeplink = getIntent().getBooleanExtra("shoppinglist", false);

		preferences = PreferencesHelper.getInstance();

		setAnalyticsActiveViewType(AnalyticsConstants.ViewType.SHOPPING_LIST);
		MixpanelAnalyticsHelper.trackAndroidViewType(this);
		shoppingItemsRepository = IxlevexApp.getRepoProvider().provideShoppingItemsRepo();
		shoppingListViewModel = ViewModelProviders.of(this, new ViewModelsFactory())
				.get(ShoppingListViewModel.class);
		shoppingListViewModel.setViewType(getAnalyticsActiveViewType());
		activityBinding = DataBindingUtil.setContentView(this, R.layout.shopping_list_activity);
		activityBinding.setViewModel(shoppingListViewModel);


		setupView();
		persistShoppingListToggleState();

		// Only a fresh start syncs or loads here. After recreation, onResume reloads once the
		// saved list state has been restored.
		if (savedInstanceState == null) {
			syncOrRefreshShoppingListContent();
		}
		// Tells the base drawer which screen is current before configureNavigationDrawer uses it.
		currentScreen = 2;
		setupViewListeners();
		inflateDrawerOnTopActionBar();
		configureNavigationDrawer(currentScreen);
		
		ViewStub emptyLayoutStub = findViewById(R.id.shoppinglist_empty_stub);
		// shoppingListContentsChanged inflates the empty layout lazily; this listener binds the
		// shared view model into it at that moment.
		emptyLayoutStub.setOnInflateListener((stub, inflated) -> {
			ShoppinglistEmptyBinding binding = DataBindingUtil.bind(inflated);
			//noinspection ConstantConditions
			binding.setViewModel(shoppingListViewModel);
		});
		shoppingListViewModel.getEvents().observe(this, this::handleEvent);
		shoppingListViewModel.isShoppingListEmpty
				.observe(this, this::shoppingListContentsChanged);
		// Each emission carries the sections and the top-level items as a pair.
		shoppingListViewModel.listItems
				.observe(this, (s) -> this.onDataLoadFinished(s.first, s.second));
		// Children of the expanded group. The list is disabled while loads run and is enabled
		// again once these are applied.
		shoppingListViewModel.childrenItems.observe(this,
				(s) -> {
					shoppingListAdapter.setChildrenDataSet(s);
					shoppingListAdapter.notifyDataSetChanged();
					listView.addNewItems();
					shoppingListView.setEnabled(true);
				});
		IxlevexApp.getRepoProvider().provideHelpBubbleRepo().setSlReminderDismissed();
	}
	
	@Override
	protected void inject() {
		super.inject();
		recipeRepo = IxlevexApp.getRepoProvider().provideRecipeRepo();
	}
	
	/**
	 * Dispatches view-model event codes. 3 and 4 switch to the aisle and recipe views, 2 hides the
	 * login screen without waiting, 1 opens Basketful and 5 opens the add-item dialog. The two
	 * view switches first forget the expanded group, because group positions differ between the
	 * layouts.
	 */
	private void handleEvent(Integer event) {
		switch (event) {
			case 3:
				expandedGroup = -1;
				animateAislesRecipesSwitch(true);
				break;
			case 4:
				expandedGroup = -1;
				animateAislesRecipesSwitch(false);
				break;
			case 2:
				hideLoginScreen(true);
				break;
			case 1:
				launchBasketful();
				break;
			case 5:
				showAddItemDialog();
				break;
		}
	}
	
	// Shows the empty layout when the shopping list is empty, hides it otherwise
	private void shoppingListContentsChanged(boolean empty) {
		if (emptyLayout == null) {
			ViewStub lazyLoadEmptyContent = findViewById(R.id.shoppinglist_empty_stub);
			// A ViewStub can inflate only once, so the result is kept in emptyLayout and reused.
			emptyLayout = lazyLoadEmptyContent.inflate();
		}

		if (empty) {
			shoppingListAdapter = null;
			shoppingListView.setAdapter(null);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Must run after the binding is set in onCreate, because the list view comes from
	 * activityBinding.
	 */
	private void setupView() {
		mSwipeRefreshLayout = findViewById(R.id.shopping_list_swipe_refresh_layout);
		loginWhiteOverlay = findViewById(R.id.login_white_overlay);
		// Starts the refresh icon spinning around its centre.
		findViewById(R.id.refresh_icon).startAnimation(
				AnimationUtils.loadAnimation(this, R.anim.rotate_around_center_point));
		initializeFragments();
		mainLayout = findViewById(R.id.main_yum_layout);
		badgeCount = findViewById(R.id.actionbar_shoppinglist_badge);
		
		shoppingListView = activityBinding.shoppinglistView;
		listView =
				shoppingListView.getListView();
		
		// List view group events
		listView.setOnGroupCollapseListener(groupPosition -> {
			// Group got collapsed
			int section = shoppingListAdapter.getSectionNumberFromGroup(groupPosition);
			sections.get(section).setExpandedItems(0);
			updateSectionsVMs();
		});
		
		listView.setOnGroupExpandListener(this::updateSectionAfterGroupExpanded);
		
		// Only non-header groups with more than one real child expand. The listener always returns
		// true so the list never runs its own expand logic. For example, if group 4 is expanded
		// and group 7 is clicked, group 4 collapses with animation and group 7 expands 300 ms
		// later; clicking group 4 again just collapses it.
		listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
			if (!shoppingListAdapter.isSectionHeader(groupPosition) &&
					shoppingListAdapter.getRealChildrenCount(groupPosition) > 1) {
				if (listView.isGroupExpanded(groupPosition)) {
					collapseGroup(true);
				} else {
					boolean needAnimation =
							expandedGroup != -1 && expandedGroup != groupPosition;
					if (needAnimation) {
						collapseGroup(true);
					}
					listView.postDelayed(() -> listView.expandGroupWithAnimation(groupPosition),
							needAnimation ? 300 : 0);
					expandedGroup = groupPosition;
					// Converts the list position into an index in shoppingListItems by subtracting
					// the header rows. For example, group position 5 with getSection returning 1
					// gives 5 - 1 - 1 = 3.
					expandedGroupDataSetIndex = groupPosition - shoppingListAdapter
							.getSection(groupPosition) - 1;
				}
			}
			return true;
		});
		
		listView.setSwipeListViewListener(new MyExpandableSwipeListViewListener());
		// Pull-to-refresh is allowed only when the first row is visible with its top exactly at
		// the list top, and never while the login layout is visible. Otherwise a downward scroll
		// inside the list would start a refresh.
		shoppingListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) { }
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Enable swipe to refresh only if the list is scrolled to the very top
				boolean enable = true;
				if (listView != null && listView.getChildCount() > 0) {
					// The first item has to be visible (case 1) and its top has to be at the
					// top of the list (case 2)
					boolean case1 = listView.getFirstVisiblePosition() == 0;
					boolean case2 = listView.getChildAt(0).getTop() == 0;
					enable = case1 && case2;
				}
				if (loginLayout != null && loginLayout.getVisibility() == View.VISIBLE) {
					enable = false;
				}
				mSwipeRefreshLayout.setEnabled(enable);
			}
		});

		mSwipeRefreshLayout.setColorSchemeResources(materialProgressColors);
	}
	
	/**
	 * Called by the list once an animated expansion ends, and goes down the same path as the
	 * expand listener.
	 */
	@Override
	public void groupExpandedComplete(int groupPosition) {
		updateSectionAfterGroupExpanded(groupPosition);
	}
	
	/**
	 * Records how many children the expanded group shows, so its section header can reflect it.
	 */
	private void updateSectionAfterGroupExpanded(int groupPosition) {
		int section = shoppingListAdapter.getSectionNumberFromGroup(groupPosition);
		sections.get(section).setExpandedItems(shoppingListAdapter.getRealChildrenCount(groupPosition));
		updateSectionsVMs();
	}
	
	/**
	 * Rebuilds every header view model from sections in the current aisle or recipe mode. It needs
	 * a non-null adapter, because the mapper reads the adapter's enabled observable.
	 */
	private void updateSectionsVMs() {
		SectionToHeaderVMMapper mapper = new SectionToHeaderVMMapper();
		mapper.setListObservable(shoppingListAdapter.getIsListEnabledObservable());
		ArrayList<ShoppingListHeaderViewModel> sectionsVMs = new ArrayList<>();
		if (shoppingListViewModel.isAislesChecked.get()) {
			mapper.mapAislesVm(sections, sectionsVMs);
		} else {
			mapper.mapRecipeVm(sections, sectionsVMs);
		}
		shoppingListAdapter.updateSections(sectionsVMs);
		shoppingListAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Reloads without collapsing the expanded group, then clears sync indicators and fetches
	 * related recipes.
	 */
	private void refreshDataAfterSync() {
		refreshShoppingListContentKeepExpanded();
		onItemsSyncComplete();
	}
	
	private void updateRelatedRecipesCategory() {
		isSimilarRecipesCategory = authRepo.isConnected() && AppDataSource
				.getInstance(getApplicationContext())
				.getItemCountInDatabase("shopping_list") > 0;
	}
	
	/**
	 * Returns early when the layout has no side panel. In that case the fragment, potLoading and
	 * loadingAnimation stay null, and loadingStarted and loadingFinished check the fragment before
	 * touching them.
	 */
	private void initializeFragments() {
		if (findViewById(R.id.side_recipes_list_fragment) == null) {
			return;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		relatedRecipesListFragment = (RelatedRecipesListFragment) fragmentManager
				.findFragmentById(R.id.side_recipes_list_fragment);
		
		if (relatedRecipesListFragment != null) {
			potLoading = (ImageView) findViewById(R.id.pot_animation);
			categoryFlag = (TextView) findViewById(R.id.recipe_category);
			potLoading.setBackgroundResource(R.drawable.pot_animation);
			loadingAnimation = (AnimationDrawable) potLoading.getBackground();
			setFlagText();
			// Runs once: the listener removes itself first, then shifts the action-bar more button
			// left by the panel width minus 10 dp so it sits beside the panel.
			relatedRecipesListFragment.getView().getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							relatedRecipesListFragment.getView().getViewTreeObserver()
									.removeOnGlobalLayoutListener(
											this);
							
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
									moreButton
									.getLayoutParams();
							params.rightMargin = relatedRecipesListFragment.getView()
									.getWidth() - (int) LayoutUtils.convertDpToPixel(10, ShoppingListActivity
											.this);
							moreButton.requestLayout();
						}
					});
		}
	}
	
	/**
	 * When connected, a pull starts a sync without the sync bar, since the spinner already shows
	 * progress, and disables the list until data returns. Otherwise the spinner stops, the help
	 * bubble is hidden, and the login screen animates out from the refresh layout's last child.
	 */
	private void setupViewListeners() {
		mSwipeRefreshLayout.setOnRefreshListener(() -> {
			if (authRepo.isConnected()) {
				syncShoppingListContent(false);
				shoppingListView.setEnabled(false);
			} else {
				mSwipeRefreshLayout.setRefreshing(false);
				shoppingListViewModel.getHelpBubbleVisibility().set(View.GONE);
				showLoginScreenWithAnimation(
						mSwipeRefreshLayout.getChildAt(mSwipeRefreshLayout.getChildCount() - 1));
			}
		});
	}
	
	/**
	 * Inflated once and left invisible; ShoppingListAnimations.showLoginScreen reveals it. Each
	 * login button forwards to the matching authHelper callback.
	 */
	private void initLoginLayout() {
		ViewStub loginStub = findViewById(R.id.shoppinglist_login_stub);
		loginLayout = loginStub.inflate();
		loginLayout.setVisibility(View.INVISIBLE);
		final View facebookButton = loginLayout.findViewById(R.id.facebook_button);
		final View googleButton = loginLayout.findViewById(R.id.google_button);
		final View emailButton = loginLayout.findViewById(R.id.email_button);
		final TextView termsPrivacy = loginLayout.findViewById(R.id.terms_privacy);
		
		facebookButton.setOnClickListener(v -> authHelper.authPopupListener.onFacebookLogin());
		
		googleButton.setOnClickListener(v -> authHelper.authPopupListener.onGoogleLogin());
		
		emailButton.setOnClickListener(v -> authHelper.authPopupListener.onEmailLogin());
		
		StringUtils.setTermsPrivacyLinksLogin(this, termsPrivacy, R.color.ingredients_text_color);
		
	}
	
	/**
	 * Calling onItemsSyncComplete afterwards clears the refresh indicators the pull started.
	 */
	private void showLoginScreenWithAnimation(View startPoint) {
		if (loginLayout == null) {
			initLoginLayout();
		}
		ShoppingListAnimations
				.showLoginScreen(loginWhiteOverlay, loginLayout, startPoint, mSwipeRefreshLayout);
		onItemsSyncComplete();
	}
	
	/**
	 * Stores the toggle preference as true for the recipe view, hence !isAisles. The active button
	 * fades to full alpha and the other to half over 150 ms. The list fades out, resets its swipe
	 * state, reloads in the new mode and fades back in.
	 */
	private void animateAislesRecipesSwitch(boolean isAisles) {
		SharedPreferences.Editor editor = preferences.beginTransaction();
		preferences.setBoolean("shoppingListToggleState", !isAisles, editor);
		preferences.endTransaction(editor);
		
		ViewPropertyAnimator aisleViewFadeAnim = activityBinding.shoppinglistAisleviewButton
				.animate()
				.setDuration(150L)
				.alpha(isAisles ? 1f : 0.5f);
		ViewPropertyAnimator recipeViewFadeAnim = activityBinding.shoppinglistRecipeviewButton
				.animate()
				.setDuration(150L)
				.alpha(isAisles ? 0.5f : 1f);
		
		aisleViewFadeAnim.start();
		recipeViewFadeAnim.start();
		shoppingListView.animate().alpha(0f).setDuration(150L)
				.withEndAction(() -> {
					listView.resetStateClosed();
					refreshShoppingListContent();
					shoppingListView.animate().alpha(1f).setDuration(150L);
				}).start();
	}
	
	/**
	 *
	 * @param showOverlay true if overlay needs to be shown
	 * @param pos if <code>showOverlay</code> is true, position of the viewHolder responsible for
	 *            opening the overlay
	 */
	private void showOverlays(boolean showOverlay, int pos) {
		// Show the overlay around the opened item if it is visible
		if (showOverlay) {
			final int firstVisiblePosition = listView.getFirstVisiblePosition();
			final int lastVisiblePosition = listView.getLastVisiblePosition();
			for (int i = 0; i < listView.getChildCount(); ++i) {
				final View child = listView.getChildAt(i);
				final int currentPosition = listView.getPositionForView(child);
				if (firstVisiblePosition <= currentPosition && currentPosition <= lastVisiblePosition) {
					if (pos == currentPosition) {
						showOverlay(true, child);
					}
				}
			}
		} else {
			showOverlay(false, null);
		}
	}
	
	/**
	 * Clears the overlay and any swiped rows, reads the row's item id from the adapter, then loads
	 * the item asynchronously to open the edit dialog; a load error is ignored.
	 */
	private void showEditDialogForListItem(View v) {
		showOverlays(false, 0);
		listView.closeOpenedItems();
		final ShoppingListItemModel itemAndCount = shoppingListAdapter.getItemIdWithCount(v);
		disposables.add(shoppingItemsRepository.getItem(itemAndCount.id)
				.subscribe(this::showEditQuantityDialogFragment, err -> {}));
	}
	
	/**
	 * Reattaches the result receiver and replaces the composite disposed in onStop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		mReceiver.setReceiver(this);
		if (disposables.isDisposed()) {
			disposables = new CompositeDisposable();
		}
	}
	
	/**
	 * Called when the shopping list data has been loaded
	 */
	public void onDataLoadFinished(List<Section> _sections,
	                               List<ShoppingListItem> listItems) {
		sections = _sections;
		shoppingListItems = listItems;
		//Map sections to VM
		SectionToHeaderVMMapper mapper = new SectionToHeaderVMMapper();
		ArrayList<ShoppingListHeaderViewModel> sectionsVMs = new ArrayList<>();
		if (shoppingListViewModel.isAislesChecked.get()) {
			if ((shoppingListAdapter == null) || (shoppingListAdapter instanceof ShoppingListRecipeAdapter)) {
				shoppingListAdapter = new ShoppingListAisleAdapter(this);
				activityBinding.shoppinglistView.setAdapter(shoppingListAdapter);
			}
			mapper.setListObservable(shoppingListAdapter.getIsListEnabledObservable());
			mapper.mapAislesVm(sections, sectionsVMs);
		} else {
			if ((shoppingListAdapter == null) || (shoppingListAdapter instanceof ShoppingListAisleAdapter)) {
				shoppingListAdapter = new ShoppingListRecipeAdapter(this);
				activityBinding.shoppinglistView.setAdapter(shoppingListAdapter);
			}
			mapper.setListObservable(shoppingListAdapter.getIsListEnabledObservable());
			mapper.mapRecipeVm(sections, sectionsVMs);
		}
		// expandedGroupDataSetIndex still points at the group's item, now with fresh data. For
		// example, a group with two items that drops to a count of 1 can no longer expand, so it
		// is collapsed without animation.
		if ((expandedGroup != -1) && (listItems.get(expandedGroupDataSetIndex).getCount() == 1)) {
			//If the group was expanded and now has only one item inside, we need to collapse it as
			// the group is not expandable anymore
			collapseGroup(false);
		}
		ShoppingListCounterAnimationController.updateShoppingListBadge(this, badgeCount);
		//Map items to VM
		disposables.add(Observable.fromIterable(listItems)
				.map(item -> {
					ShoppingListVMMapper itemMapper = new ShoppingListVMMapper();
					ShoppingListItemViewModel viewModel =
							new ShoppingListItemViewModel(shoppingListAdapter.getIsListEnabledObservable(),
									shoppingItemsRepository);
					itemMapper.map(item, viewModel);
					viewModel.setUpdateDataListener(shoppingListAdapter);
					return viewModel;
				}).toList().subscribe(vms -> {
					shoppingListAdapter.updateSections(sectionsVMs);
					shoppingListAdapter.setDataSet(vms);
					shoppingListAdapter.notifyDataSetChanged();
					Integer clearGotItPos = shoppingListViewModel.clearGotItPosition.getValue();
					// A clearGotItPosition other than -1 scrolls the list to that row after the
					// new data is set.
					if (clearGotItPos != null && clearGotItPos != -1) {
						listView.setSelection(clearGotItPos);
					}
					listView.addNewItems();
				}));
		
		// Any loaded data hides the login screen with animation and re-enables the list.
		ShoppingListAnimations.hideLoginScreen(loginWhiteOverlay, loginLayout, mSwipeRefreshLayout, true);
		shoppingListView.setEnabled(true);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Once the window has focus, its own background is removed, so it is no longer drawn
		// behind the layout.
		if (hasFocus) {
			getWindow().setBackgroundDrawable(null);
		}
	}
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The launch intent goes through the same handling as later intents, so its close-dialog
		// extra is honoured.
		onNewIntent(getIntent());
	}
	
	@Override
	public void onBackPressed() {
		// While the login screen is visible, Back first lets Util remove the web fallback
		// fragment. If there is none, Back hides the login screen and stays on this activity.
		if (loginLayout != null && loginLayout.getVisibility() == View.VISIBLE) {
			if (Util.removedWebviewFallbackFragment(this)) {
				return; //do nothing
			}
			ShoppingListAnimations.hideLoginScreen(loginWhiteOverlay, loginLayout, mSwipeRefreshLayout, true);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void configureActionBar() {
		super.configureActionBar();
		
		// Captured here so initializeFragments can later reposition the button beside the side
		// panel.
		moreButton = getActionBarLayout().findViewById(R.id.actionbar_more_button);
		
		// Clears backgrounds and shadow so the bar is transparent over the content.
		baseActionBarLayout.setBackground(null);
		actionBarToolbar.setBackground(null);
		removeActionBarShadow();
		setActionBarOpaque(false);
		
		actionBarMainButton.setOnClickListener(mainButtonAction);
	}
	
	/**
	 * Shows a two-entry popup anchored to the more button. Entry 0 shares the list, or reports
	 * that it is empty. Entry 1 asks to clear the list, and it is disabled and greyed while there
	 * is no adapter or the adapter is empty.
	 */
	public void openMoreButton(View view) {
		final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
		listPopupWindow.setAdapter(new ArrayAdapter<String>(
				this, R.layout.shopping_list_more_item, getResources()
				.getStringArray(R.array.menu_shopping_list)) {
			@Override
			public View getView (int position, View convertView, ViewGroup parent) {
				TextView tv = (TextView) super.getView(position, convertView, parent);
				if (!isEnabled(position)) {
					tv.setTextColor(Color.GRAY);
				}
				return tv;
			}
			
			@Override
			public boolean isEnabled (int position) {
				if (position == 1 && (shoppingListAdapter == null || shoppingListAdapter.isEmpty())) {
					return false;
				}
				return super.isEnabled(position);
			}
		});
		listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				switch (position) {
					case 0:
						// A null value, before the first emission, counts as not empty, so sharing
						// proceeds.
						if ((shoppingListViewModel.isShoppingListEmpty.getValue() != null)
								&& shoppingListViewModel.isShoppingListEmpty.getValue()) {
							showListIsEmptyError();
						} else {
							showCustomAppChooser();
						}
						listPopupWindow.dismiss();
						break;
					case 1:
						showClearAllDialog();
						listPopupWindow.dismiss();
						break;
				}
			}
		});
		listPopupWindow.setAnchorView(view);
		// Offsets and width are given in dp and converted to pixels for this display.
		listPopupWindow.setVerticalOffset((int) LayoutUtils.convertDpToPixel(-40, this));
		listPopupWindow.setHorizontalOffset((int) LayoutUtils.convertDpToPixel(-95, this));
		listPopupWindow.setWidth((int)LayoutUtils.convertDpToPixel(140, this));
		listPopupWindow.setModal(true);
		listPopupWindow.show();
	}

	/**
	 * The flag is set when the dialog shows and is cleared by dismissal, any button press or
	 * cancel. While it is true it is saved, and onResume rebuilds the dialog.
	 */
	private void showListIsEmptyError() {
		listIsEmptyErrorDialogDisplayed = true;
		CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
		builder.setMessage(R.string.dialog_message_empty_list_alert_message)
				.setDetails(R.string.dialog_message_empty_list_alert_details)
				.addButton(R.string.dialog_button_close, R.string.dialog_button_close)
				.setDialogListener(new CustomAlertDialog.AlertDialogListener() {
					@Override
					public void onDismiss() {
						listIsEmptyErrorDialogDisplayed = false;
					}

					@Override
					public void onButtonPressed(int id) {
						listIsEmptyErrorDialogDisplayed = false;
					}
				});
		mListIsEmptyErrorDialog = builder.build();
		mListIsEmptyErrorDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				listIsEmptyErrorDialogDisplayed = false;
			}
		});
		mListIsEmptyErrorDialog.show();
	}

	/**
	 * Same flag handling as the empty-list dialog, so an open confirmation survives recreation.
	 */
	private void showClearAllDialog() {
		isClearAllDialogDisplayed = true;
		CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
		builder.setMessage(R.string.dialog_message_signout_alert_message)
				.setDetails(R.string.dialog_message_signout_alert_details)
				.addButton(R.string.dialog_button_clear, R.string.dialog_button_clear)
				.addButton(R.string.dialog_button_cancel, R.string.dialog_button_cancel)
				.setDialogListener(new CustomAlertDialog.AlertDialogListener() {
					@Override
					public void onDismiss() {
						isClearAllDialogDisplayed = false;
					}

					@Override
					public void onButtonPressed(int id) {
						switch (id) {
							case R.string.dialog_button_clear:
								// Clearing empties the repository, reloads the list, tracks the
								// event, updates the badge and refreshes the side panel.
								shoppingItemsRepository.cleanShoppingList();
								refreshShoppingListContent();
								trackShoppingListDeleteRecipeEvent();
								ShoppingListCounterAnimationController.updateShoppingListBadge(ShoppingListActivity.this, badgeCount);

								if (relatedRecipesListFragment != null) {
									relatedRecipesListFragment.refreshAdapter();
								}
							// The clear case has no break and falls through here, so the displayed
							// flag is reset after either button.
							case R.string.dialog_button_cancel:
								isClearAllDialogDisplayed = false;
								break;
						}
					}
				});
		mClearListDialog = builder.build();
		mClearListDialog.setOnCancelListener(dialog -> isClearAllDialogDisplayed = false);
		mClearListDialog.show();
	}

	/**
	 * A true TAG extra dismisses any open add-item dialog. The extra is then set back to false so
	 * the same intent, handled again by onPostCreate, does nothing twice.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		boolean shouldCloseDialogFragment =
				intent.getBooleanExtra(TAG, false);
		if (shouldCloseDialogFragment && addItemCardsDialogFragment != null) {
			addItemCardsDialogFragment.dismiss();
			addItemCardsDialogFragment = null;
			intent.putExtra(TAG, false);
		}
	}
	
	/**
	 * Restores the saved list position before any reload. The list reloads only when a saved state
	 * exists and the login overlay alpha is exactly 1. It also syncs when isOrientationTheSame
	 * returns true and the user is connected. mListState is then cleared so later resumes skip
	 * this. Dialogs flagged as showing but with no reference in this instance are rebuilt.
	 */
	@Override
	public void onResume() {
		super.onResume();
		DDETracking.handleViewEvent(getApplicationContext(), "shopping-list");
		mReceiver.setReceiver(this);
		mainLayout.setOverlayListener(this);
		shoppingListView.setEnabled(true);
		ShoppingListCounterAnimationController.updateShoppingListBadge(this, badgeCount);
		RequestIntentService.startActionFetchEssentials(this, mReceiver);

		if (mListState != null) listView.onRestoreInstanceState(mListState);

		// Refresh after the list position has been restored, e.g. on orientation change
		if (loginWhiteOverlay.getAlpha() == 1 && mListState != null) {
			refreshShoppingListContent();
			if (isOrientationTheSame() && authRepo.isConnected()) {
				syncShoppingListContent(false);
			}
		}
		updatePreviousOrientation();

		mListState = null;
		
		shareAppChooser = (ShareAppChooserFragment) getSupportFragmentManager()
				.findFragmentByTag("recipe:shareDialog");
		if (shareAppChooser != null) {
			shareAppChooser.setListener(shareAppChooserListener);
		}
		if (isClearAllDialogDisplayed && (mClearListDialog == null)) {
			showClearAllDialog();
		}
		if (listIsEmptyErrorDialogDisplayed && (mListIsEmptyErrorDialog == null)) {
			showListIsEmptyError();
		}
	}
	
	/**
	 * Only called when a saved state exists, so onResume uses the presence of mListState to know
	 * it is resuming after recreation.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mListState = savedInstanceState.getParcelable(LIST_STATE);
		isClearAllDialogDisplayed = savedInstanceState.getBoolean(IS_CLEAR_ALL_DIALOG_DISPLAYED);
		listIsEmptyErrorDialogDisplayed = savedInstanceState.getBoolean(LIST_IS_EMPTY_DIALOG_DISPLAYED);
		trackingId = GsonFactory.getGson().fromJson(savedInstanceState.getString(TRACKING_ID), JsonElement.class);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Also kept in the field, so a resume without recreation restores the same position.
		mListState = listView.onSaveInstanceState();
		outState.putParcelable(LIST_STATE, mListState);
		outState.putBoolean(IS_CLEAR_ALL_DIALOG_DISPLAYED, isClearAllDialogDisplayed);
		outState.putBoolean(LIST_IS_EMPTY_DIALOG_DISPLAYED, listIsEmptyErrorDialogDisplayed);
		if (trackingId != null)
			outState.putString(TRACKING_ID, trackingId.toString());
	}
	
	/**
	 * Result types 20 and 21 cover popular and similar recipes, per their log messages. Status 0
	 * refreshes the recipe views and status 1 logs and shows the network error, and the loading
	 * animation stops either way. Type 22 refreshes the promoted-products view, but only on status
	 * 0.
	 */
	@Override
	public void onReceiveResult(int resultCode, Bundle resultData) {
		super.onReceiveResult(resultCode, resultData);
		if (resultData.getInt("typeResult") == 20) {
			if (resultData.getInt("status") == 0) {
				refreshRecipesListViews();
			} else if (resultData
					.getInt("status") == 1) {
				YLog.error(TAG, "Popular Recipes NOT RECEIVED");
				UiNetworkErrorHelper.handleNetworkResult(this, resultData);
			}
			loadingFinished();
		} else if (resultData
		               .getInt("typeResult") == 21) {
			if (resultData.getInt("status") == 0) {
				refreshRecipesListViews();
			} else if (resultData
					.getInt("status") == 1) {
				YLog.error(TAG, "Similar Recipes NOT RECEIVED");
				UiNetworkErrorHelper.handleNetworkResult(this, resultData);
			}
			loadingFinished();
		} else if (resultData
				.getInt("typeResult") == 22) {
			if (resultData.getInt("status") == 0) {
				refreshEssentialView();
			}
		}
	}
	
	/**
	 * Any earlier wait is disposed before a new one starts. The new subscription reloads the top
	 * level on its first emission and then disposes itself. The list is also reloaded right away
	 * from local data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (syncDisposable != null) {
			syncDisposable.dispose();
		}
		syncDisposable = shoppingItemsRepository.getSlSyncedObservable()
				.subscribe(aBoolean -> {
					syncDisposable.dispose();
					shoppingListViewModel.loadData(null);
				});
		refreshShoppingListContent();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Closes swiped rows and the overlay, and detaches the overlay listener so touches while
		// paused do not reach this activity.
		closeDrawerIfOpen();
		mainLayout.setOverlayListener(null);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Cancels in-flight loads and syncs; onStart creates a fresh composite for the next start.
		disposables.dispose();
	}

	@Override
	public void onDestroy() {
		// The sync wait is held outside the composite, so it is disposed here separately.
		if (syncDisposable != null) {
			syncDisposable.dispose();
		}
		super.onDestroy();
	}

	private void refreshShoppingListContent() {
		refreshShoppingListContent(false);
	}

	/**
	 * Stores the recipe toggle, switches the view model to recipes, then reloads in that mode.
	 */
	public void refreshShoppingListContentAndToggleRecipesTab() {
		SharedPreferences.Editor editor = preferences.beginTransaction();
		preferences.setBoolean("shoppingListToggleState", true, editor);
		preferences.endTransaction(editor);
		shoppingListViewModel.onRecipesSelected();
		refreshShoppingListContent();
	}

	/**
	 * When user is logged in, we will immediately sync SL and then load after being finished
	 * Otherwise, we just load SL
	 */
	private void syncOrRefreshShoppingListContent() {
		if (authRepo.isConnected()) {
			syncShoppingListContent(true); // will refresh afterwards
		}
		refreshShoppingListContent();
		refreshRelatedRecipeData();
	}
	
	/**
	 * Does nothing when no group is expanded. Otherwise it resets swipe state, collapses with or
	 * without animation, drops the adapter's children and marks nothing expanded.
	 */
	@Override
	public void collapseGroup(boolean animation) {
		if (expandedGroup != -1) {
			listView.resetStateClosed();
			if (animation) {
				listView.collapseGroupWithAnimation(expandedGroup);
			} else {
				listView.collapseGroup(expandedGroup);
			}
			shoppingListAdapter.clearChildren();
			expandedGroup = -1;
    	}
	}
	
	/**
	 * Disables the list until the reload re-enables it. If a group was expanded, its children are
	 * reloaded using the item stored at the same data-set index from the previous load.
	 */
	@Override
	public void itemChecked() {
		shoppingListView.setEnabled(false);
		boolean expanded = expandedGroup != -1;
		//Reload all the data
		shoppingListViewModel.loadData(null);
		//If we had a checked expanded item, reload the children
		if (expanded) {
			shoppingListViewModel.loadData(shoppingListItems.get(expandedGroupDataSetIndex));
		}
	}
	
	/**
	 * Deleting a top-level row collapses any expanded group first, since positions shift. Deleting
	 * a child keeps the group open so its remaining children can be reloaded.
	 */
	private void itemDeleted(boolean isChild) {
		shoppingListView.setEnabled(false);
		boolean expanded = expandedGroup != -1;
		if (!isChild) {
			//We clicked on a simple item, collapse the expanded group if any
			collapseGroup(false);
		}
		//Reload all the data
		shoppingListViewModel.loadData(null);
		//If we had a checked expanded item, reload the children
		if (expanded) {
			shoppingListViewModel.loadData(shoppingListItems.get(expandedGroupDataSetIndex));
		}
	}
	
	/**
	 * expanded is read before collapseGroup resets expandedGroup, so a previously expanded group's
	 * children are still requested. With keepExpandedState true, the top level is not reloaded;
	 * only the children are, if a group is expanded.
	 */
	@Override
	public void refreshShoppingListContent(boolean keepExpandedState) {
		shoppingListView.setEnabled(false);
		boolean expanded = expandedGroup != -1;

		if (!keepExpandedState) {
			collapseGroup(false);
			shoppingListViewModel.loadData(null);
		}

		if (expanded) {
			shoppingListViewModel.loadData(shoppingListItems.get(expandedGroupDataSetIndex));
		}
	}
	
	/**
	 * Reloads the top level and the expanded group's children without collapsing, so the user's
	 * open group survives a sync.
	 */
	public void refreshShoppingListContentKeepExpanded() {
		shoppingListViewModel.loadData(null);
		boolean expanded = expandedGroup != -1;
		if (expanded) {
			shoppingListViewModel.loadData(shoppingListItems.get(expandedGroupDataSetIndex));
		}
	}
	
	/**
	 * The sync bar is shown only for the automatic sync; a pull-to-refresh passes false because
	 * its spinner already shows progress.
	 */
	private void syncShoppingListContent(boolean showSyncBar) {
		if (showSyncBar) {
			shoppingListViewModel.isSyncing.set(true);
		}
		doSync();
	}
	
	/**
	 * Results are handled on the main thread. Success and failure both reload and clear the
	 * indicators; only a non-empty message from a successful sync is shown as a toast.
	 */
	private void doSync() {
		disposables.add(shoppingItemsRepository.syncShoppingListContent()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(message -> {
					refreshDataAfterSync();
					if (!TextUtils.isEmpty(message)) {
						Toast.makeText(this, message, Toast.LENGTH_LONG).show();
					}
				}, throwable -> refreshDataAfterSync()));
	}
	
	/**
	 * When coming from a sync call (from manual sync or silent call on SL fragment creation)
	 * hide activity indicators
	 */
	private void onItemsSyncComplete() {
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
		shoppingListViewModel.isSyncing.set(false);
		showOverlay(false, null);
		listView.closeOpenedItems();
		listView.resetStateClosed();

		refreshRelatedRecipeData();
	}
	
	/**
	 * Open the AddItemCardsDialogFragment window
	 */
	public void showAddItemDialog() {

		//Tracking action event for ShoppingListScreenType
		ShoppingListTrackingHelper.trackShoppingListScreenType(this, AnalyticsConstants.ShoppingListScreenType.ADD_TO_LIST);

		FragmentManager fm = getSupportFragmentManager();
		addItemCardsDialogFragment = new AddItemCardsDialogFragment();
		addItemCardsDialogFragment.show(fm, ADD_ITEM_FRAGMENT_TAG);
	}
	
	/**
	 * A null item, for example one not found by the lookup, opens nothing. The item goes in as its
	 * string form, alongside the current recipe-toggle preference.
	 */
	public void showEditQuantityDialogFragment(final ShoppingListItem item) {
		if (item != null) {
			FragmentManager fm = getSupportFragmentManager();
			editIngredientDialogFragment = new EditIngredientDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putString(ITEM_TO_EDIT, item.toString());
			bundle.putBoolean(RECIPE_TAB_FLAG, preferences.getBoolean("shoppingListToggleState", false));
			editIngredientDialogFragment.setArguments(bundle);
			editIngredientDialogFragment.show(fm, EDIT_QUANTITY_FRAGMENT_TAG);
		}
	}
	
	/**
	 * Close the AddItemCardsDialogFragment window
	 */
	@Override
	public void onAddItemCardDismiss() {
		if (addItemCardsDialogFragment != null) {
			addItemCardsDialogFragment.dismiss();
			addItemCardsDialogFragment = null;
		}
		refreshAfterClosingDialog();
	}
	
	/**
	 * Lets the dialog hand back its own instance, for example one recreated by the fragment
	 * manager, so later dismiss and refresh calls reach it.
	 */
	@Override
	public void updateAddItemCardReference(
			AddItemCardsDialogFragment addItemCardsDialogFragment) {
		this.addItemCardsDialogFragment = addItemCardsDialogFragment;
	}
	
	@Override
	public void onEditQuantityDismiss() {
		// Just dismissing so set variable to null
		editIngredientDialogFragment = null;
		refreshShoppingListContent();
	}
	
	private void refreshAfterClosingDialog() {
		refreshShoppingListContent(false);
		RequestIntentService.startActionFetchEssentials(this, mReceiver);
	}
	
	/**
	 * Recipes whose pro content is unavailable only show the blocked dialog. Otherwise the list is
	 * disabled, the view is tracked, and the recipe screen opens for a result. A shared-element
	 * transition is used when the tapped view has a transition name. The result arrives in
	 * onActivityResult, which waits for the next sync before reloading.
	 */
	@Override
	public void changeToRecipe(final Recipe recipe, View view) {
		if (recipeRepo.isProContentAvailable(recipe)) {
			shoppingListView.setEnabled(false);
			trackShoppingListActionsEventGoToRecipe(recipe);
			RecipeViewEvent event = new RecipeViewEvent(AnalyticsConstants.ViewType.SHOPPING_LIST);
			event.setRecipeName(recipe.getName());
			Analytics.trackEvent(event, getApplicationContext());

			String recipePageUrl = DDETracking.generateRecipeCurrentUrl(
					recipe.getId(), recipe.getItemType());

			DDETracking.handleOpenRecipe(getApplicationContext(), recipePageUrl, recipe.isPromoted());
			Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(this,
					new RecipeDetailsIntentData.Builder().setRecipeId(recipe.getId())
							.setRecipeType(recipe.getItemType())
							.setRecipePosition(-1)
							.setRecipeLocalSource(8)
							.setRecipeSourceFilter(recipe.getCurrentGroup())
							.setRecipeSourceTotalCount(0)
							.create());

			if (view != null && ViewCompat.getTransitionName(view) != null) {
				ActivityCompat.startActivityForResult(this, intent,
						ActivityRequestCodes.RECIPE_DETAILS,
						ActivityOptionsCompat.makeSceneTransitionAnimation(this, view,
								ViewCompat.getTransitionName(view)).toBundle());
			} else {
				startActivityForResult(intent, ActivityRequestCodes.RECIPE_DETAILS);
			}
		} else {
			handleProContentBlockedDialogDisplayed(getProRecipeModel(recipe));
		}
	}

	/**
	 * Marks the model as coming from a deep link before the blocked-content dialog uses it.
	 */
	@Override
	protected ProRecipeModel getProRecipeModel(Recipe recipe) {
		ProRecipeModel recipeModel = super.getProRecipeModel(recipe);
		recipeModel.isFromDeepLink = true;
		return recipeModel;
	}

	@Override
	public boolean onTouchOverlayedArea() {
		closeDrawerIfOpen();
		return true;
	}
	
	/**
	 * Closes opened swipe rows and hides the overlay; the navigation drawer is not touched here.
	 */
	public void closeDrawerIfOpen() {
		listView.closeOpenedItems();
		showOverlay(false, null);
	}
	
	/**
	 * The given child stays drawn above the overlay; null leaves no child uncovered.
	 */
	public void showOverlay(boolean showOverlay, View childViewForFrontalDisplay) {
		mainLayout.setChildViewToNotOverlay(childViewForFrontalDisplay);
		mainLayout.showOverlay(showOverlay);
	}
	
	/**
	 * Recomputes the category before starting the animation, so the fetch and the flag text agree;
	 * onReceiveResult stops the animation.
	 */
	private void refreshRelatedRecipeData() {
		updateRelatedRecipesCategory();
		loadingStarted();
		if (isSimilarRecipesCategory) {
			RequestIntentService
					.startActionFetchSimilarRecipes(this, 0, 25, mReceiver);
		} else {
			RequestIntentService
					.startActionFetchPopularRecipes(this, 0, 25, mReceiver);
		}
	}
	
	@SuppressWarnings("SameParameterValue")
	public void loadingFinished() {
		if (relatedRecipesListFragment != null) {
			potLoading.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}
	
	@SuppressWarnings("WeakerAccess")
	public void loadingStarted() {
		if (relatedRecipesListFragment != null) {
			potLoading.setVisibility(View.VISIBLE);
			loadingAnimation.start();
		}
	}
	
	@SuppressWarnings({ "deprecation", "null" })
	private void setFlagText() {
		String popularReipes = getResources().getString(R.string.popular_recipes);
		String similarRecipes = isSimilarRecipesCategory ? getResources()
				.getString(R.string.recipe_with_similar) : popularReipes;
		categoryFlag.setText(similarRecipes);
	}
	
	@Override
	public void refreshRelatedRecipes() {
		if (relatedRecipesListFragment != null) {
			relatedRecipesListFragment.refreshAdapter();
		}
	}
	
	/**
	 * Updates both the side panel and the add-item dialog's recipe slider, whichever exist.
	 */
	private void refreshRecipesListViews() {
		if (relatedRecipesListFragment != null) {
			relatedRecipesListFragment.refreshAdapter();
			setFlagText();
		}
		if (addItemCardsDialogFragment != null && addItemCardsDialogFragment
				.getRecipesImageSliderFragment() != null) {
			addItemCardsDialogFragment.getRecipesImageSliderFragment().refresh();
		}
	}
	
	/**
	 * Promoted products live only in the add-item dialog, so nothing happens when it is closed.
	 */
	private void refreshEssentialView() {
		if (addItemCardsDialogFragment != null && addItemCardsDialogFragment
				.getPromotedProductsFragment() != null) {
			addItemCardsDialogFragment
					.getPromotedProductsFragment()
					.refreshAdapter();
		}
	}

	@Override
	public void showCustomAppChooser() {
		if (shareAppChooser == null) {
			shareAppChooser = new ShareAppChooserFragment();
			Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			shareAppChooser.setShareIntent(mailIntent);
			shareAppChooser.setShowAppInvite(false);
			Bundle bundle = new Bundle();
			bundle.putString("title",
					getResources().getString(R.string.share_shopping_list_dialog_title));
			shareAppChooser.setArguments(bundle);
			shareAppChooser.setListener(shareAppChooserListener);
		}
		shareAppChooser.show(getSupportFragmentManager(), "recipe:shareDialog");
	}
	
	/**
	 * The stored value true means the recipe view. Applying it in onCreate keeps the user's last
	 * choice.
	 */
	private void persistShoppingListToggleState() {
		if (preferences.getBoolean("shoppingListToggleState", false)) {
			shoppingListViewModel.onRecipesSelected();
		}
	}
	
	private void launchBasketful() {
		BasketfulDialogFragment.showBasketfulDialog(this.getSupportFragmentManager());
	}
	
	/**
	 * The recipe is recorded as its id and source display name joined by " | ".
	 */
	private void trackShoppingListActionsEventGoToRecipe(Recipe recipe) {
		ShoppingListItemsActions event = new ShoppingListItemsActions(AnalyticsConstants.ViewType.SHOPPING_LIST);
		event.setViewRecipe(recipe.getId() + " | " + recipe.getSource().getSourceDisplayName());
		event.setScreenType(ShoppingListEvent.ScreenType.ShoppingList);
		event.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.RecipeSort);
		trackShoppingListItemActions(event);
	}
	
	/**
	 * The screen type follows the stored toggle: recipe sort when true, aisle sort otherwise.
	 */
	private void trackShoppingListDeleteRecipeEvent() {
		ShoppingListManagement event = new ShoppingListManagement(AnalyticsConstants.ViewType.SHOPPING_LIST);
		event.setClearList(ShoppingListManagement.ClearList.ClearAll);
		// Tracking event for ScreenType
		event.setScreenType(ShoppingListEvent.ScreenType.ShoppingList);
		if (preferences.getBoolean("shoppingListToggleState", false)) {
			// Sort by Recipe
			event.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.RecipeSort);
		} else {
			// Sort by Aisle
			event.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.AisleSort);
		}
		trackShoppingListManagementEvent(event);
	}
	
	public void hideLoginScreen(boolean animated) {
		ShoppingListAnimations.hideLoginScreen(loginWhiteOverlay, loginLayout, mSwipeRefreshLayout, animated);
	}
	
	@Override
	protected void setActionBarMakeItModeRecipesVisibility() {
		super.setActionBarMakeItModeRecipesVisibility();
		//Hide the toolbar while in make it mode
		if (actionBarMakeItModeRecipesFlag) {
			actionBarToolbar.setVisibility(View.GONE);
		} else {
			actionBarToolbar.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void addScreenParamsForTracking(AnalyticsEvent event) {
		YAnalyticsHelper.addAnalyticsScreenParams(event);
	}
	
	@Override
	public void onBasketfulButtonSelected(String url) {
		ShoppingListTrackingHelper.trackShoppingListBuyClickEvent("Basketful", null);
		new WebviewFallback().openUri(this, Uri.parse(url));
	}
	
	@Override
	protected int getActionBarLayoutId() {
		return R.layout.actionbar_custom_shoppinglist;
	}

	@Override
	public boolean hasMakeItModeCustomColors() {
		return true;
	}

	/**
	 * Header data for one list section. The name comes from the recipe when one is set, and the
	 * adapter's header mapping reads these values. expandedItems is the child count shown under
	 * the section's expanded group, and 0 when collapsed.
	 */
	public static class Section {
		public  static final String GOT_IT            = "got it";
		public static final String NOT_IN_A_RECIPE = "not in a recipe";
		private             Recipe recipe;
		private             String name;
		private             int    size;
		private int expandedItems = 0;
		
		public Section() {
		}


		/**
		 * A null recipe leaves any previously set name unchanged.
		 */
		public void setRecipe(Recipe recipe) {
			this.recipe = recipe;
			if (recipe != null) {
				this.name = recipe.getName();
			}
		}

		public Recipe getRecipe() {
			return recipe;
		}

		public int getSize() {
			return size;
		}
		
		public void setSize(int size) {
			this.size = size;
		}
		
		public String getName() {
			return name;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		/**
		 * Returns the recipe id, or null for sections with no recipe.
		 */
		public String getUrlName() {
			if (recipe != null) {
				return recipe.getId();
			}
			return null;
		}

		public int getExpandedItems() {
			return expandedItems;
		}

		/**
		 * Package-private so only this activity's expand and collapse handlers change it.
		 */
		void setExpandedItems(int expandedItems) {
			this.expandedItems = expandedItems;
		}
	}
	
	/**
	 * Bridges swipe-list gestures to the overlay, the edit dialog and the animated delete.
	 */
	private class MyExpandableSwipeListViewListener implements ExpandableSwipeListViewListener {
		@Override
		public void onOpened(int position, boolean toRight) {
			// Keeps the swiped row above the overlay that dims the rest of the screen.
			showOverlays(true, position);
		}
		
		@Override
		public void onClosed(int position, boolean fromRight) {
			showOverlays(false, 0);
		}
		
		@Override
		public int onChangeSwipeMode(int position) {
			// Returns -1 for every position.
			return -1;
		}
		
		@Override
		public void onListChanged() {
			showOverlays(false, 0);
		}
		
		@Override
		public void onClickFrontView(View view, int position) {
			listView.closeOpenedItems();
			listView.performItemClick(view, position, 0);
		}
		
		@Override
		public void onClickBackView(final View view, int buttonType, int position) {
			switch (buttonType) {
				case 1: // edit button
					showEditDialogForListItem(view);
					break;
				case 2: // delete button
						// The row height shrinks linearly over 200 ms. For example, a 120 px row
						// is 60 px tall at interpolated time 0.5. Frames at time 1.0 are skipped,
						// so the height is never set to 0 before onAnimationEnd restores it.
						showOverlays(false, 0);
						final int initialHeight = view.getMeasuredHeight();
						Animation anim = new Animation() {
							
							@Override
							protected void applyTransformation(float interpolatedTime, Transformation t) {
								if (interpolatedTime < 1.0f) {
									view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
									view.requestLayout();
								}
							}
							
							@Override
							public boolean willChangeBounds() {
								return true;
							}
						};
						anim.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) { }
							
							@Override
							public void onAnimationEnd(Animation animation) {
								// The row's front slide and height are reset so the adapter can
								// reuse it at full size.
								View frontView = view.findViewById(R.id.frontView);
								frontView.setTranslationX(0);
								view.getLayoutParams().height = initialHeight;
								ShoppingListItemModel itemAndCount = shoppingListAdapter.getItemIdWithCount(view);
								// The item id and count are read from the row before removal. The
								// removal completion calls itemDeleted whether it succeeded or
								// failed, so the list is always reloaded and re-enabled.
								disposables.add(shoppingListViewModel
										.removeData(itemAndCount.id, itemAndCount.count).subscribe((result, err) -> {
											itemDeleted(itemAndCount.isChild);
										}));
								listView.resetStateClosed();
							}
							@Override
							public void onAnimationRepeat(Animation animation) { }
						});
						anim.setDuration(200L);
						view.startAnimation(anim);
					break;
			}
		}
		
		@Override
		public boolean onLongPress(View view, int position) {
			return false;
		}
		
		@Override
		public void onLongPressEnd(View view, int position) {

		}
	}
}
