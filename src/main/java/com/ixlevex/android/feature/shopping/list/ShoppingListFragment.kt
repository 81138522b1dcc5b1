/*
 * Displays the shopping list in a RecyclerView and connects it to two activity-scoped view models.
 * ShoppingListViewModel supplies the items, integer events and swipe signals, and
 * UserIngredientsViewModel carries events shared with the rest of the activity. Observers
 * registered in addObservers send view-model emissions to handlers that open dialogs, start recipe
 * activities or call repositories. Most of these paths end by reloading data, which arrives in
 * onShoppingDataLoadFinished; there the adapter is created if needed, filled, and the list is
 * enabled again. The open swipe row is held in swipedItem. Dialog flags kept on the fragment let
 * onResume rebuild dialogs whose references onDestroyView dropped.
 */
package com.ixlevex.android.feature.shopping.list

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.activities.ActivityRequestCodes
import com.ixlevex.android.activities.RecipeActivity
import com.ixlevex.android.adapters.ShoppingListAdapter
import com.ixlevex.android.adapters.ShoppingListHeaderItemDecoration
import com.ixlevex.android.analytics.ShoppingListTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.ShoppingItemsRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.recognition.model.IngredientItem
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem
import com.ixlevex.android.data.local.PreferencesHelper
import com.ixlevex.android.databinding.ShoppingListFragmentBinding
import com.ixlevex.android.feature.basketful.dialog.BasketfulDialogFragment
import com.ixlevex.android.feature.ingredient.edit.EditIngredientDialogFragment
import com.ixlevex.android.feature.makemode.model.UserIngredientsViewModelsFactory
import com.ixlevex.android.feature.pantry.fragment.AddItemDialogFragment
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent
import com.ixlevex.android.feature.pro.navigator.ProNavigator
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.feature.recipeslist.listener.RecipeListNavigatorDelegate
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent
import com.ixlevex.android.feature.share.ShareNavigator
import com.ixlevex.android.feature.share.ShareType
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener
import com.ixlevex.android.feature.shopping.list.menu.ShoppingMenuBottomSheet
import com.ixlevex.android.feature.shopping.list.vm.IShoppingListItemViewModel
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListSyncResult
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel
import com.ixlevex.android.feature.shopping.list.vm.SwipeableItem
import com.ixlevex.android.feature.useringredients.UserIngredientsSavedStateViewModelFactory
import com.ixlevex.android.feature.useringredients.UserIngredientsViewModel
import com.ixlevex.android.service.CustomChromeTabsBuilder
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.ShoppingListManagement
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.ui.CustomAlertDialog
import com.ixlevex.android.ui.WebviewFallback
import com.ixlevex.android.util.bindings.viewBindingFragment
import com.ixlevex.android.view.OverlayRelativeLayout
import com.ixlevex.android.view.error.dialog.IngredientsLimitExceededErrorDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Acts as the listener for the adapter and for the edit-quantity, Basketful and add-item dialogs,
 * so their callbacks come straight back into this fragment.
 */
class ShoppingListFragment :
    Fragment(R.layout.shopping_list_fragment),
    RefreshDataListener,
    OverlayRelativeLayout.OverlayListener,
    EditIngredientDialogFragment.EditQuantityListener,
    BasketfulDialogFragment.BasketfulDialogListener,
    AddItemDialogFragment.AddItemCardListener,
    RecipeListNavigatorDelegate {

    private val yLog: YLog = YLog.getLogger(this)

    /**
     * The factory calls requireView(), so the binding can only be built while the fragment has a
     * view. Using it before onViewCreated or after onDestroyView throws IllegalStateException.
     */
    private val binding: ShoppingListFragmentBinding by viewBindingFragment { fragment ->
        ShoppingListFragmentBinding.bind(fragment.requireView())
    }

    /**
     * Assigned in showEditQuantityDialogFragment, or taken back from the child fragment manager in
     * onResume after recreation. onEditQuantityDismiss dereferences it, so one of these must run
     * first.
     */
    private lateinit var editIngredientDialogFragment: EditIngredientDialogFragment

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * and survives this fragment being recreated.
     */
    private val shoppingListViewModel: ShoppingListViewModel by activityViewModels {
        UserIngredientsViewModelsFactory(requireActivity().application)
    }

    /**
     * The factory is a lateinit field assigned in onCreate, and this lambda runs on first access.
     * The view model must therefore not be read before onCreate has run.
     */
    private val userIngredientsViewModel: UserIngredientsViewModel by activityViewModels {
        userIngredientsViewModelFactory
    }

    /**
     * The row whose swipe drawer is open. onOpened sets it, and closeDrawerIfOpen toggles it shut
     * and clears it.
     */
    private var swipedItem: SwipeableItem? = null

    /**
     * Passed to the adapter's setDataSet on the next data load. animateAislesRecipesSwitch sets it
     * to true, and onShoppingDataLoadFinished resets it after every load.
     */
    private var refreshWholeDataSet: Boolean = false

    /**
     * Stays null until the first data load. Event 9 sets it back to null so the next load builds a
     * new adapter. onDestroyView does not clear it, so it outlives the view.
     */
    private var shoppingListAdapter: ShoppingListAdapter? = null

    private var stickyHeaderItemDecoration: ShoppingListHeaderItemDecoration? = null

    /**
     * The three dialog flags live on the fragment rather than the view. They survive onDestroyView
     * and tell onResume or the data-load path to show the dialog again.
     */
    private var listIsEmptyErrorDialogDisplayed = false

    private var isClearAllDialogDisplayed = false

    private var isClearPurchasedItemsDialogDisplayed = false

    /**
     * Nulled in onDestroyView. Together with isClearAllDialogDisplayed, a null value here makes
     * onResume build the dialog again.
     */
    private var mClearListDialog: CustomAlertDialog? = null

    private var mListIsEmptyErrorDialog: CustomAlertDialog? = null

    /**
     * onShoppingDataLoadFinished tests whether this is initialized before it re-shows the dialog.
     */
    private lateinit var clearPurchasedItemsDialog: Dialog

    private lateinit var preferences: PreferencesHelper

    /**
     * Declared as var because onStop disposes it, and a disposed CompositeDisposable immediately
     * disposes anything added later. onStart swaps in a fresh one.
     */
    private var disposables = CompositeDisposable()

    private lateinit var authRepo: AuthRepo

    private lateinit var shoppingItemsRepository: ShoppingItemsRepo

    private var defaultIngredientsBubble: PopupWindow? = null

    private lateinit var shareNavigator: ShareNavigator

    private lateinit var proNavigator: ProNavigator

    private lateinit var userIngredientsViewModelFactory: UserIngredientsSavedStateViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The share navigator gets the "mailto:" scheme plus the shopping-list share and view
        // types. It is registered below as a lifecycle observer.
        shareNavigator = ShareNavigator(
            requireActivity(),
            "mailto:",
            ShareType.SHOPING_LIST,
            AnalyticsConstants.ViewType.SHOPPING_LIST
        )
        // These observers follow the fragment's own lifecycle, not the view's, so they are
        // attached once per fragment instance.
        lifecycle.addObserver(shoppingListViewModel)
        lifecycle.addObserver(shoppingListViewModel.proPaywallUI)
        lifecycle.addObserver(shareNavigator)

        proNavigator = ProNavigator(childFragmentManager, requireActivity())

        // Must be assigned before userIngredientsViewModel is first read. The first read happens
        // in onViewCreated, through setupView.
        userIngredientsViewModelFactory = UserIngredientsSavedStateViewModelFactory(
            requireActivity().application, requireActivity(), null
        )
        proNavigator = ProNavigator(childFragmentManager, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here. init binds the view model and fetches the repositories, setupView
        // builds the RecyclerView, and only then are observers attached; their handlers use the
        // binding and shoppingItemsRepository.
        super.onViewCreated(view, savedInstanceState)
        yLog.d("onViewCreated")

        init()
        setupView()
        addObservers()
    }

    override fun onStart() {
        super.onStart()
        yLog.d("onStart")
        // onStop disposed the previous composite. Without this replacement, subscriptions added
        // after a restart would be disposed at once.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
    }

    override fun onResume() {
        super.onResume()
        yLog.d("onResume")

        DDETracking.handleViewEvent("shopping-list")

        // Pairs with onPause, which detaches the listener, so overlay touches are handled only
        // while resumed.
        binding.overlayLayout.setOverlayListener(this)

        setListEnabled(true)

        // The dialog was showing when the view went away: the flag is still true but onDestroyView
        // nulled the reference. After an ordinary pause and resume the reference is still set, so
        // no second copy appears.
        if (isClearAllDialogDisplayed && mClearListDialog == null) {
            showClearAllDialog()
        }

        if (listIsEmptyErrorDialogDisplayed && mListIsEmptyErrorDialog == null) {
            showListIsEmptyError()
        }

        // These two observers are added on every resume and removed in onPause, so they fire only
        // while the fragment is resumed.
        userIngredientsViewModel.addIngredient
            .observe(viewLifecycleOwner) { calledFromScan ->
                if (calledFromScan) {
                    showAddItemDialog()
                    // Reset to false after handling. When the observer is added again on the next
                    // resume, LiveData redelivers the latest value, and that value will then be
                    // false, so the dialog does not open again.
                    userIngredientsViewModel.addIngredient.value = false
                }
            }
        userIngredientsViewModel.openMenu
            .observe(viewLifecycleOwner) {
                ShoppingMenuBottomSheet().show(childFragmentManager, MENU_BOTTOM_SHEET)
            }
        userIngredientsViewModel.events.observe(viewLifecycleOwner) { event ->
            handleUserIngredientEvent(event)
        }
        userIngredientsViewModel.viewModeVisibility.set(userIngredientsViewModel.isConnected)
        handleArguments()

        // After recreation the child fragment manager restores the edit dialog under this tag. It
        // is reattached to the field so onEditQuantityDismiss can dismiss it. The cast throws if
        // another fragment type holds the tag.
        val dialog = childFragmentManager.findFragmentByTag(EDIT_QUANTITY_FRAGMENT_TAG)

        if (dialog != null) {
            editIngredientDialogFragment =
                dialog as EditIngredientDialogFragment
        }
    }

    /**
     * Reads arguments stored on the shared view model. The "shopping_view" branch removes its
     * keys, so it acts only once. The planner and pantry branches select tabs 0 and 2 and keep the
     * key, so the tab is selected again on every onResume.
     */
    private fun handleArguments() {
        val args = userIngredientsViewModel.fragmentArguments
        if (args != null && args.containsKey("ViewToOpen")) {
            when (args.getString("ViewToOpen")) {
                "planner_view" ->
                    userIngredientsViewModel.selectTab(0)

                "shopping_view" -> {
                    if (args.getBoolean("OpenAddInterface", false)) {
                        args.remove("OpenAddInterface")
                        userIngredientsViewModel.showAddItemDialog()
                    }
                    args.remove("ViewToOpen")
                }
                "pantry_view" ->
                    userIngredientsViewModel.selectTab(2)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        yLog.d("onPause()")
        // Closes any open swipe drawer and hides the overlay before the fragment leaves the
        // foreground.
        closeDrawerIfOpen()
        binding.overlayLayout.setOverlayListener(null)
        if (defaultIngredientsBubble != null) {
            defaultIngredientsBubble?.dismiss()
        }
        userIngredientsViewModel.addIngredient.removeObservers(viewLifecycleOwner)
        userIngredientsViewModel.openMenu.removeObservers(viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        yLog.d("onStop()")
        // Cancels pending delete and edit lookups, so their callbacks do not reach the view after
        // it stops.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the layout manager and adapter makes the RecyclerView let go of them. The
        // adapter field is kept, so setupView reattaches it when the view is created again.
        binding.shoppinglistView.layoutManager = null
        binding.shoppinglistView.adapter = null
        // Clearing these references is what triggers the recreate check in onResume.
        mClearListDialog = null
        mListIsEmptyErrorDialog = null
        stickyHeaderItemDecoration = null
    }

    override fun itemClicked(id: String?, isExpanded: Boolean) {
        yLog.d("itemClicked()")
        // Toggles the row. An expanded row collapses with a refresh (collapseItem(true));
        // otherwise the view model expands the row with this id.
        if (isExpanded) {
            collapseItem()
        } else {
            shoppingListViewModel.expandItem(id)
        }
    }

    override fun headerClicked(isSticky: Boolean) {
        yLog.d("headerClicked")
        // A tap on the sticky header first jumps back to the top and then lets the view model
        // handle the tap.
        if (isSticky) {
            binding.shoppinglistView.layoutManager!!.scrollToPosition(0)
        }
        shoppingListViewModel.headerClicked()
    }

    override fun clearItems(
        isNotInRecipeHeader: Boolean,
        sectionUrlName: String?,
        singleSectionNotInRecipe: Boolean,
        isGuided: Boolean,
        isProRecipe: Boolean
    ) {
        yLog.d("clearItems()")
        val clearList: ShoppingListManagement.ClearList
        // Chooses the repository call and the ClearList value used for tracking. A not-in-recipe
        // header clears loose items, and anything else clears the items of the recipe named by
        // sectionUrlName.
        if (isNotInRecipeHeader) {
            IxlevexApp.getRepoProvider().provideShoppingItemsRepo()
                .clearShoppingListNotInARecipeItems(singleSectionNotInRecipe)
            clearList = ShoppingListManagement.ClearList.ClearCategoryNotInRecipe
        } else {
            IxlevexApp.getRepoProvider().provideShoppingItemsRepo()
                .clearShoppingListItemsInRecipe(sectionUrlName).subscribe({
                    yLog.d("Clear Shopping items onComplete")
                }) { e -> yLog.d("Clear Shopping items onError ", e) }
            clearList = ShoppingListManagement.ClearList.ClearRecipe
        }
        ShoppingListTrackingHelper.trackShoppingListDeleteRecipeEvent(
            clearList,
            sectionUrlName,
            isGuided,
            isProRecipe
        )
        shoppingListViewModel.trackRecipeIngredientsRemoved(sectionUrlName)
        // The list is disabled here and re-enabled by onShoppingDataLoadFinished once the reload
        // started below delivers data.
        setListEnabled(false)
        refreshShoppingListContent()
    }

    private fun onOpened(item: SwipeableItem) {
        yLog.d("onOpened()")
        swipedItem = item
        // Gives -1 when there is no adapter. findViewByPosition(-1) returns null, so the scroll
        // adjustment is skipped.
        val openedPosition: Int =
            shoppingListAdapter?.getItemPosition(item as ShoppingListItemViewModel) ?: -1
        val layoutManager = binding.shoppinglistView.layoutManager!!
        val itemView = layoutManager.findViewByPosition(openedPosition)
        // Keeps a full row height of space above the opened row. For example, with top 40 and
        // height 120 the list scrolls by -80, which moves the row down to top 120.
        if (itemView != null && itemView.top < itemView.height) {
            binding.shoppinglistView.scrollBy(0, itemView.top - itemView.height)
        }
        if (!binding.overlayLayout.isOverlayShown) {
            showOverlays(openedPosition)
        }
        // Scrolling is frozen while the drawer is open, so the row stays under the gap left in the
        // overlay. The cast relies on setupView having installed ScrollDisableLinearLayoutManager.
        binding.shoppinglistView.isNestedScrollingEnabled = false
        (binding.shoppinglistView.layoutManager as ScrollDisableLinearLayoutManager).setScrollEnabled(
            false
        )
    }

    private fun onStartOpen() {
        yLog.d("onStartOpen()")
        // Pull-to-refresh is turned off as soon as a swipe starts, so the swipe gesture is not
        // taken as a refresh, and any running spinner is stopped.
        binding.shoppingListSwipeRefreshLayout.isEnabled = false
        binding.shoppingListSwipeRefreshLayout.isRefreshing = false
    }

    private fun deleteIngredient(ingredientItemId: String, count: Int?) {
        yLog.d("deleteIngredient()")
        // The drawer is closed before the removal starts. A successful removal reloads the list
        // through itemDeleted, and a failure is only logged.
        onClosed()
        val disposable = shoppingListViewModel.removeData(ingredientItemId, count)
            .subscribe(
                {
                    itemDeleted()
                }
            ) {
                yLog.d("error removing sl item")
            }
        // Tracked so onStop can cancel the removal if it is still pending.
        disposables.add(disposable)
    }

    /**
     * Undoes onOpened. Pull-to-refresh is re-evaluated instead of simply enabled, so it stays off
     * when offline or when the list is not at the top.
     */
    private fun onClosed() {
        yLog.d("onClosed()")
        closeDrawerIfOpen()
        shouldEnablePullToRefresh()
        binding.shoppinglistView.isNestedScrollingEnabled = true
        (binding.shoppinglistView.layoutManager as ScrollDisableLinearLayoutManager).setScrollEnabled(
            true
        )
    }

    private fun viewRecipe(ingredientItemId: String) {
        yLog.d("viewRecipe()")
        onClosed()
        closeDrawerIfOpen()
        collapseItem()
        // The value is passed on as the recipe id.
        viewRecipeForListItem(ingredientItemId)
    }

    private fun viewRecipeForListItem(recipeUrlName: String) {
        yLog.d("viewRecipeForListItem()")
        // Uses the same position, source area, local source and total count as
        // buildRecipeDetailsIntent and changeToRecipe. The local content id is an empty string.
        val intentData = RecipeDetailsIntentData.Builder()
            .setRecipeId(recipeUrlName)
            .setLocalContentId("")
            .setLocalSourceArea("shopping_list_recipes")
            .setRecipePosition(-1)
            .setRecipeLocalSource(8)
            .setRecipeSourceTotalCount(0)
            .create()
        val viewRecipeIntent: Intent =
            RecipeActivity.buildRecipeActivityLaunchIntent(requireContext(), intentData)
        startActivityForResult(viewRecipeIntent, ActivityRequestCodes.RECIPE_DETAILS)
    }

    private fun editIngredient(ingredientItemId: String) {
        yLog.d("editIngredient()")
        onClosed()
        collapseItem()
        // The item is loaded asynchronously and the edit dialog opens only after it arrives.
        // Errors are only logged.
        val disposable = shoppingItemsRepository.getItem(ingredientItemId)
            .subscribe({ plannedListItem ->
                showEditQuantityDialogFragment(plannedListItem)
            }) { throwable -> yLog.e("editIngredient(), throwable") }
        disposables.add(disposable)
    }

    override fun onTouchOverlayedArea(): Boolean {
        yLog.d("onTouchOverlayedArea()")
        closeDrawerIfOpen()
        // Returning true consumes the touch, so a tap anywhere on the overlay only closes the
        // drawer.
        return true
    }

    override fun itemChecked(
        isChecked: Boolean,
        ingredientName: String?,
        count: Int,
        id: String?
    ) {
        yLog.d("itemChecked()")
        // The list stays disabled until the next data load re-enables it.
        setListEnabled(false)
        ShoppingListTrackingHelper.trackItemChecked(isChecked, ingredientName)
        // The status string is "completed" or "open". The second argument is true only for counts
        // above one; for example, count 3 gives true and count 1 gives false.
        shoppingListViewModel.checkItem(
            if (isChecked) "completed" else "open",
            count > 1,
            id,
            ingredientName
        )
    }

    override fun onEditQuantityDismiss() {
        yLog.d("onEditQuantityDismiss()")
        // dismissAllowingStateLoss still dismisses the dialog after instance state has been saved,
        // where a plain dismiss would throw.
        editIngredientDialogFragment.dismissAllowingStateLoss()
        refreshShoppingListContent()
    }

    override fun onBasketfulButtonSelected(launchUrl: String?) {
        yLog.d("onBasketfulButtonSelected()")
        ShoppingListTrackingHelper.trackShoppingListBuyClickEvent(
            "Basketful", null
        )
        ShoppingListTrackingHelper.trackModule(
            "Basketful Shop Button", "Order Ingredients",
            AnalyticsConstants.ViewType.SHOPPING_LIST
        )
        // Opens launchUrl in a Custom Tab, passing WebviewFallback as the fallback argument.
        val intent = CustomTabsIntent.Builder().build()
        CustomChromeTabsBuilder.openCustomTab(
            requireContext(), intent, Uri.parse(launchUrl), WebviewFallback()
        )
    }

    /**
     * Fills the same position, source area, local source and total count as the fragment's own
     * recipe launches, so launches made through the delegate carry matching values.
     */
    override fun buildRecipeDetailsIntent(builder: RecipeDetailsIntentData.Builder): RecipeDetailsIntentData {
        return builder
            .setRecipePosition(-1)
            .setLocalSourceArea("shopping_list_recipes")
            .setRecipeLocalSource(8)
            .setRecipeSourceTotalCount(0)
            .create()
    }

    private fun changeToRecipe(recipe: Recipe?, recipeImageView: View?) {
        yLog.d("changeToRecipe()")
        val intentData = RecipeDetailsIntentData.Builder()
            .setRecipeId(recipe?.id)
            .setRecipeType(recipe?.itemType)
            .setRecipePosition(-1)
            .setLocalSourceArea("shopping_list_recipes")
            .setRecipeLocalSource(8)
            .setRecipeSourceFilter(recipe?.currentGroup)
            .setRecipeSourceTotalCount(0)
            .create()
        val viewRecipeIntent: Intent =
            RecipeActivity.buildRecipeActivityLaunchIntent(requireContext(), intentData)

        // A shared-element transition is used only when the image view has a transition name and
        // the recipe type is not GuidedOrConnected. Otherwise the activity starts without the
        // animation.
        if (recipeImageView != null && ViewCompat.getTransitionName(
                recipeImageView
            ) != null &&
            recipe?.itemType != RecipeType.GuidedOrConnected
        ) {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                recipeImageView,
                ViewCompat.getTransitionName(recipeImageView).toString()
            )
            // This is started through the activity, so the result goes to the activity's
            // onActivityResult and not to this fragment's.
            ActivityCompat.startActivityForResult(
                requireActivity(),
                viewRecipeIntent,
                ActivityRequestCodes.RECIPE_DETAILS,
                options.toBundle()
            )
        } else {
            startActivityForResult(
                viewRecipeIntent,
                ActivityRequestCodes.RECIPE_DETAILS
            )
        }
    }

    override fun trackChangeToRecipe(event: GridItemSelectedEvent) {
        // Forwards to the default implementation in RecipeListNavigatorDelegate.
        super<RecipeListNavigatorDelegate>.trackChangeToRecipe(event)
    }

    private fun init() {
        yLog.d("init()")
        preferences = PreferencesHelper.getInstance()
        authRepo = DataInjector.repoProvider.provideAuthRepo()
        shoppingItemsRepository = IxlevexApp.getRepoProvider().provideShoppingItemsRepo()

        shoppingListViewModel.setViewType(AnalyticsConstants.ViewType.SHOPPING_LIST)
        binding.viewModel = shoppingListViewModel
        // The binding uses the view lifecycle owner, so its LiveData observation stops when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun showAddItemDialog() {
        // Any open swipe drawer is closed first so it does not stay open behind the dialog.
        closeDrawerIfOpen()
        val dialogFragment = AddItemDialogFragment.newInstanceForShopping()
        dialogFragment.show(childFragmentManager, ADD_ITEM_FRAGMENT_TAG)
    }

    private fun setupView() {
        yLog.d("setupView()")
        binding.shoppinglistView.setHasFixedSize(true)
        // onOpened and onClosed cast the layout manager to this type, so replacing it breaks them.
        binding.shoppinglistView.layoutManager = ScrollDisableLinearLayoutManager(context)
        binding.shoppinglistView.addOnScrollListener(scrollListener)

        binding.shoppingListSwipeRefreshLayout.setColorSchemeResources(
            *materialProgressColors
        )
        shouldEnablePullToRefresh()

        // This does nothing on first creation, because the adapter does not exist yet. After the
        // view is recreated it reattaches the kept adapter, and onShoppingDataLoadFinished then
        // skips setup because the adapter is not null.
        setupRecycler()
    }

    /**
     * Enabled only when connected and the list is at its top. canScrollVertically(-1) is false
     * once nothing is left above.
     */
    private fun shouldEnablePullToRefresh() {
        binding.shoppingListSwipeRefreshLayout.isEnabled = userIngredientsViewModel.isConnected &&
            !binding.shoppinglistView.canScrollVertically(-1)
    }

    /**
     * Re-evaluates pull-to-refresh on every scroll, so it turns on again when the list reaches the
     * top.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                shouldEnablePullToRefresh()
            }
        }

    /**
     * LiveData observers are bound to viewLifecycleOwner and are removed when the view is
     * destroyed. They are added again by the next onViewCreated.
     */
    private fun addObservers() {
        yLog.d("addObservers()")

        shoppingListViewModel.getUnlockProEvent().observe(
            viewLifecycleOwner
        ) { proUnlock: ProUnlockRequestEvent ->
            proUnlock.trackingData.viewType = AnalyticsConstants.ViewType.SHOPPING_LIST
            proNavigator.showProPaywallAlert(
                proUnlock.areSubscriptionsAvailable, proUnlock.trackingData
            )
        }

        userIngredientsViewModel.onShoppingListSelected
            .observe(viewLifecycleOwner) { onShoppingScreenSelected() }

        shoppingListViewModel.events
            .observe(viewLifecycleOwner) { event ->
                handleEvent(event)
            }

        shoppingListViewModel.shoppingListItems
            .observe(viewLifecycleOwner) { items ->
                onShoppingDataLoadFinished(
                    items
                )
            }

        shoppingListViewModel.shoppingListSyncResult
            .observe(viewLifecycleOwner) { result ->
                onItemsSyncComplete(
                    result
                )
            }

        shoppingListViewModel.openRecipe
            .observe(viewLifecycleOwner) { recipeViewPair ->
                changeToRecipe(
                    recipeViewPair.first,
                    recipeViewPair.second
                )
            }

        shoppingListViewModel.shoppingTitleBadgeRes.observe(viewLifecycleOwner) {
            userIngredientsViewModel.shoppingTitleBadgeRes.value = it
        }

        shoppingListViewModel.listIsEmptyError.observe(viewLifecycleOwner) {
            showListIsEmptyError()
        }

        shoppingListViewModel.openEmailClient.observe(viewLifecycleOwner) {
            // Each emission subscribes to the share data and opens the share chooser with the
            // result.
            shoppingListViewModel.shareData
                .subscribe { shoppingListShareData, _ ->
                    shareNavigator
                        .showShareShoppingListChooser(shoppingListShareData)
                }
        }

        shoppingListViewModel.clearList.observe(viewLifecycleOwner) {
            showClearAllDialog()
        }

        shoppingListViewModel.itemSwipeOpened
            .observe(viewLifecycleOwner) { item ->
                onOpened(
                    item!!
                )
            }

        shoppingListViewModel.itemSwipeClosed.observe(viewLifecycleOwner) { onClosed() }

        shoppingListViewModel.onStartOpen.observe(viewLifecycleOwner) { onStartOpen() }
        shoppingListViewModel.viewRecipe
            .observe(viewLifecycleOwner) { recipeId ->
                viewRecipe(
                    recipeId!!
                )
            }
        shoppingListViewModel.editIngredient.observe(viewLifecycleOwner) { ingredientId ->
            editIngredient(ingredientId!!)
        }
        shoppingListViewModel.deleteIngredient
            .observe(viewLifecycleOwner) { deleteItemPair ->
                deleteIngredient(deleteItemPair.first, deleteItemPair.second)
            }

        // This data-binding callback has no lifecycle and can fire while the fragment is hidden.
        // The isVisible check limits updates of the shared switch visibility to when this screen
        // is shown.
        shoppingListViewModel.isShoppingListEmpty.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (isVisible) {
                        userIngredientsViewModel.shoppingAislesSwitchVisible.value =
                            !shoppingListViewModel.isShoppingListEmpty.get()
                    }
                }
            }
        )

        // Runs each time observers are set up, which is on every view creation.
        DataInjector.repoProvider.provideHelpBubbleRepo().setSlReminderDismissed()

        shoppingListViewModel.reloadSideList
            .observe(viewLifecycleOwner) { event ->
                userIngredientsViewModel.loadRecipeSideList(
                    event
                )
            }
    }

    private fun onShoppingScreenSelected() {
        trackShoppingListPageView()
    }

    private fun trackShoppingListPageView() {
        yLog.d("trackShoppingListPageView()")
        ShoppingListTrackingHelper.trackShoppingListPageView()
    }

    private fun handleEvent(event: Int?) {
        yLog.d("handleEvent()")
        // Dispatches integer event codes from the view model. Codes 5 and 4 switch view mode with
        // false or true; 3 posts code 4 to the shared events; 1 opens Basketful; 18 closes the
        // drawer; 17 shows the clear-purchased dialog. Any other value, including null, is
        // ignored.
        when (event) {
            5 -> animateAislesRecipesSwitch(false)
            4 -> animateAislesRecipesSwitch(true)
            1 -> launchBasketful()
            3 ->
                userIngredientsViewModel.events.value = 4

            // Detaches the sticky header and the adapter. With the field null, the next data load
            // builds a new adapter and decoration in onShoppingDataLoadFinished.
            9 -> {
                closeDrawerIfOpen()
                if (stickyHeaderItemDecoration != null) {
                    stickyHeaderItemDecoration?.clearHeader()
                    binding.shoppinglistView.removeItemDecoration(
                        stickyHeaderItemDecoration!!
                    )
                }
                shoppingListAdapter = null
                binding.shoppinglistView.adapter = shoppingListAdapter
            }

            18 -> closeDrawerIfOpen()
            17 -> displayClearPurchasedItemsDialog()
        }
    }

    private fun handleUserIngredientEvent(event: Int) {
        // Handles shared user-ingredient codes 1, 2 and 5. Other values are ignored.
        when (event) {
            1 -> shoppingListViewModel.onAislesSelected()
            2 ->
                shoppingListViewModel.onRecipesSelected()
            5 ->
                shoppingListViewModel.refreshData()
        }
    }

    private fun launchBasketful() {
        yLog.d("launchBasketful()")
        BasketfulDialogFragment.showBasketfulDialogForSL(childFragmentManager)
    }

    private fun animateAislesRecipesSwitch(isAislesPressed: Boolean) {
        yLog.d("animateAislesRecipesSwitch()")
        // The saved preference is the inverse of the argument, so pressing aisles stores false.
        // The following reload then passes refreshWholeDataSet as true to the adapter.
        shoppingListViewModel.saveIngredientsViewModePreference(!isAislesPressed)
        refreshWholeDataSet = true
        refreshShoppingListContent()
    }

    /**
     * Disables the list, collapses the expanded row without a separate refresh, then loads data.
     * onShoppingDataLoadFinished re-enables the list when the data arrives.
     */
    private fun refreshShoppingListContent() {
        yLog.d("refreshShoppingListContent()")
        setListEnabled(false)
        collapseItemWithoutRefresh()
        shoppingListViewModel.loadShoppingListData()
    }

    private fun setListEnabled(enabled: Boolean) {
        yLog.d("setListEnabled()")
        shoppingListViewModel.isListEnabledObservable.set(enabled)
    }

    private fun collapseItemWithoutRefresh() {
        yLog.d("collapseItemWithoutRefresh()")
        shoppingListViewModel.collapseItem(false)
    }

    private fun closeDrawerIfOpen() {
        yLog.d("closeDrawerIfOpen()")
        // toggleSwipe shuts the open row. The overlay is hidden and the view model told in every
        // case, so this can be called when nothing is open.
        if (swipedItem != null) {
            swipedItem?.toggleSwipe()
        }
        swipedItem = null
        showOverlay(false, null)
        shoppingListViewModel.closedOverlay()
    }

    private fun showOverlay(show: Boolean, targetView: View?) {
        yLog.d("showOverlay()")
        // The target view is left uncovered by the overlay. It is null when the overlay is being
        // hidden.
        binding.overlayLayout.setChildViewToNotOverlay(targetView)
        binding.overlayLayout.showOverlay(show)
    }

    private fun displayClearPurchasedItemsDialog() {
        yLog.d("displayClearPurchasedItemsDialog()")
        // Each button uses the same string resource as its label and its id, and onButtonPressed
        // compares against that id. Only the Clear button acts; dismissing resets the flag.
        clearPurchasedItemsDialog = CustomAlertDialog.Builder(context)
            .setMessage(R.string.dialog_message_clear_all_message)
            .addButton(
                R.string.dialog_button_clear,
                R.string.dialog_button_clear
            )
            .addButton(
                R.string.general_button_cancel,
                R.string.general_button_cancel
            )
            .setDialogListener(object : CustomAlertDialog.AlertDialogListener {
                override fun onDismiss() {
                    isClearPurchasedItemsDialogDisplayed = false
                }

                override fun onButtonPressed(resourceButtonPressed: Int) {
                    if (resourceButtonPressed == R.string.dialog_button_clear) {
                        shoppingListViewModel.clearPurchasedItems()
                    }
                }
            })
            .build()
        clearPurchasedItemsDialog.show()
        // Set after show; the listener's onDismiss clears it.
        isClearPurchasedItemsDialogDisplayed = true
    }

    private fun onShoppingDataLoadFinished(data: List<IShoppingListItemViewModel?>?) {
        yLog.d("onShoppingDataLoadFinished()")
        // The first load creates the adapter, attaches it with its sticky header, and posts a
        // smooth scroll to the top so the scroll runs after layout.
        if (shoppingListAdapter == null) {
            shoppingListAdapter = ShoppingListAdapter(this, shoppingListViewModel)
            setupRecycler()
            binding.shoppinglistView.post { binding.shoppinglistView.smoothScrollToPosition(0) }
        }
        shoppingListAdapter?.setDataSet(data, refreshWholeDataSet)
        // Re-shows the clear-purchased dialog and scrolls to the last row. For example, 12 items
        // scroll to position 11, and with no adapter the position is 0.
        if (isClearPurchasedItemsDialogDisplayed && !::clearPurchasedItemsDialog.isInitialized) {
            displayClearPurchasedItemsDialog()
            binding.shoppinglistView.scrollToPosition(
                shoppingListAdapter?.itemCount?.minus(1) ?: 0
            )
        }
        // The reset flag, re-enabled list and onClosed restore normal state after every load,
        // whichever action started it.
        refreshWholeDataSet = false
        setListEnabled(true)
        onClosed()
    }

    private fun setupRecycler() {
        // Does nothing without an adapter. Because of the two call sites, the decoration is added
        // once per view.
        if (shoppingListAdapter != null) {
            stickyHeaderItemDecoration =
                ShoppingListHeaderItemDecoration(binding.shoppinglistView)
            stickyHeaderItemDecoration?.setStickyHeaderListener(
                shoppingListAdapter!!
            )
            binding.shoppinglistView.addItemDecoration(stickyHeaderItemDecoration!!)
            binding.shoppinglistView.adapter = shoppingListAdapter
        }
    }

    private fun onItemsSyncComplete(shoppingListSyncResult: ShoppingListSyncResult) {
        yLog.d("onItemsSyncComplete()")
        // A null or empty response shows nothing. Otherwise success shows a long toast with the
        // text, and failure shows the error dialog.
        if (!shoppingListSyncResult.response.isNullOrEmpty()) {
            if (shoppingListSyncResult.syncSuccessful) {
                Toast.makeText(
                    context,
                    shoppingListSyncResult.response,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                showApiErrorDialog(shoppingListSyncResult.response.toString())
            }
        }
        shoppingListViewModel.updateRefreshBarText(false, shoppingListSyncResult.syncSuccessful)
        // The drawer stays open while a row is swiped for the help bubble; otherwise it is closed
        // after a sync.
        if (!shoppingListViewModel.isItemSwipedForBubble) {
            closeDrawerIfOpen()
        }
        shouldDisplayRegistrationWall()
    }

    private fun showApiErrorDialog(message: String?) {
        yLog.d("showIngredientsLimitExceededErrorDialog")
        // The tag lookup stops a second copy from stacking. showNow throws IllegalStateException
        // once state is saved; that is caught and logged.
        val dialog =
            childFragmentManager.findFragmentByTag(INGREDIENTS_LIMIT_EXCEEDED_ALERT_TAG)
        if (dialog == null) {
            val newDialog = IngredientsLimitExceededErrorDialog(message)
            try {
                newDialog.showNow(childFragmentManager, INGREDIENTS_LIMIT_EXCEEDED_ALERT_TAG)
            } catch (e: IllegalStateException) {
                yLog.e("dialog.showNow ", e)
            }
        }
    }

    private fun showOverlays(openedPosition: Int) {
        yLog.d("showOverlays()")
        val layoutManager = binding.shoppinglistView.layoutManager!!
        showOverlay(
            true,
            layoutManager.findViewByPosition(
                openedPosition
            )
        )
        if (shoppingListViewModel.isItemSwipedForBubble) {
            shoppingListViewModel.slHelpBubbleVisible.set(true)
        }
    }

    private fun clearShopping() {
        yLog.d("clearShopping()")
        // The list reloads on the main thread after the clear completes. The tracking call below
        // fires right away, without waiting for the clear.
        shoppingItemsRepository.cleanShoppingList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                refreshShoppingListContent()
            }.subscribe()
        ShoppingListTrackingHelper.trackShoppingListClearEvent(shoppingListViewModel.getToggleRecipeTab())
    }

    private fun collapseItem() {
        yLog.d("collapseItem()")
        shoppingListViewModel.collapseItem(true)
    }

    private fun showEditQuantityDialogFragment(plannedListItem: ShoppingListItem?) {
        yLog.d("showEditQuantityDialogFragment()")
        editIngredientDialogFragment = EditIngredientDialogFragment()
        val bundle = Bundle()
        // The item may be null when the repository returns none. The dialog also receives whether
        // the recipe tab is selected.
        bundle.putParcelable(
            "ItemToEdit",
            plannedListItem
        )
        bundle.putBoolean(
            "IsRecipeSelected",
            shoppingListViewModel.getToggleRecipeTab()
        )
        editIngredientDialogFragment.arguments = bundle
        // The show tag must match the one onResume looks up to reattach the dialog after
        // recreation.
        editIngredientDialogFragment.show(childFragmentManager, EDIT_QUANTITY_FRAGMENT_TAG)
    }

    fun showClearAllDialog() {
        yLog.d("showClearAllDialog()")
        // Set before the dialog is shown so onResume can rebuild it. Dismiss, cancel and either
        // button all reset it.
        isClearAllDialogDisplayed = true
        val dialogBuilder = CustomAlertDialog.Builder(context)
        dialogBuilder.setMessage(R.string.dialog_clear_shopping_alert_message)
            .setDetails(R.string.dialog_clear_shopping_alert_details)
            .addButton(
                R.string.dialog_button_clear,
                R.string.dialog_button_clear
            )
            .addButton(
                R.string.general_button_cancel,
                R.string.general_button_cancel
            )
            .setDialogListener(object : CustomAlertDialog.AlertDialogListener {
                override fun onDismiss() {
                    isClearAllDialogDisplayed = false
                }

                override fun onButtonPressed(resourceButtonPressed: Int) {
                    when (resourceButtonPressed) {
                        R.string.dialog_button_clear -> {
                            clearShopping()
                            isClearAllDialogDisplayed = false
                        }
                        R.string.general_button_cancel ->
                            isClearAllDialogDisplayed = false
                    }
                }
            })
        mClearListDialog = dialogBuilder.build()
        mClearListDialog?.setOnCancelListener { isClearAllDialogDisplayed = false }
        mClearListDialog?.show()
    }

    fun showListIsEmptyError() {
        yLog.d("showListIsEmptyError()")
        // Same pattern as the clear dialog: the flag lets onResume rebuild the dialog, and any
        // button, dismiss or cancel resets it.
        listIsEmptyErrorDialogDisplayed = true
        val dialogBuilder = CustomAlertDialog.Builder(context)
        dialogBuilder.setMessage(R.string.dialog_message_empty_list_alert_message)
            .setDetails(R.string.dialog_message_empty_list_alert_details)
            .addButton(
                R.string.general_button_close,
                R.string.general_button_close
            )
            .setDialogListener(object : CustomAlertDialog.AlertDialogListener {
                override fun onDismiss() {
                    listIsEmptyErrorDialogDisplayed = false
                }

                override fun onButtonPressed(resourceButtonPressed: Int) {
                    listIsEmptyErrorDialogDisplayed = false
                }
            })
        mListIsEmptyErrorDialog = dialogBuilder.build()
        mListIsEmptyErrorDialog?.setOnCancelListener { listIsEmptyErrorDialogDisplayed = false }
        mListIsEmptyErrorDialog?.show()
    }

    /**
     * Reloads without collapsing the expanded row, unlike refreshShoppingListContent.
     */
    private fun itemDeleted() {
        yLog.d("itemDeleted()")
        setListEnabled(false)
        shoppingListViewModel.loadShoppingListData()
    }

    override fun onScannedItemsAdded(ingredients: List<IngredientItem>?) {
        yLog.d("onScannedItemsAdded()")
        shoppingListViewModel.onIngredientsAdded(ingredients)
    }

    override fun onAddItemCardDismiss() {
        yLog.d("onAddItemCardDismiss()")
        // The registration wall is checked before the refresh, while the emptiness flag still
        // holds the value from before the new load.
        shouldDisplayRegistrationWall()
        shoppingListViewModel.refreshData()
    }

    override fun addItemRefresh() {
        yLog.d("addItemRefresh()")
        shoppingListViewModel.refreshData()
    }

    /**
     * Fires at most once per cold start: only when not connected and the list is not empty.
     * isColdStart is cleared before code 4 is posted.
     */
    private fun shouldDisplayRegistrationWall() {
        if (shoppingItemsRepository.isColdStart && !userIngredientsViewModel.isConnected &&
            !shoppingListViewModel.isShoppingListEmpty.get()
        ) {
            shoppingItemsRepository.isColdStart = false
            userIngredientsViewModel.events.value = 4
        }
    }

    /**
     * Tags used with the child fragment manager to find dialogs again after recreation.
     */
    companion object {
        const val MENU_BOTTOM_SHEET = "ShoppingMenuBottomSheet"
        const val PANTRY_INGREDIENT_COUNT_FRAGMENT_TAG = "AddItemFragment"
        const val ADD_ITEM_FRAGMENT_TAG = "AddItemFragment"
        const val EDIT_QUANTITY_FRAGMENT_TAG = "EditQuantityFragment"
        const val EDIT_PANTRY_ITEM_FRAGMENT_TAG = "EditPantryItemFragment"
        const val INGREDIENTS_LIMIT_EXCEEDED_ALERT_TAG = "alert:ingredientsLimitExceededError"
    }

    /**
     * Property initializers run during construction, so this array is filled before setupView
     * spreads it into the refresh spinner colors.
     */
    private val materialProgressColors = intArrayOf(
        R.color.material_progress_1,
        R.color.material_progress_2,
        R.color.material_progress_3,
        R.color.material_progress_4
    )
}
