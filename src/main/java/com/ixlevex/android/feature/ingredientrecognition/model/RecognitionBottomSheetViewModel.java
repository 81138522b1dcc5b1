/*
 * Drives the recognition bottom sheet: it turns each new set of recognised ingredient names into
 * an ingredient tray from an image search and a recipe list from a paged recipe search. The camera
 * preview state is derived from three flags (screen visible, sheet expanded, screen overlayed)
 * that lifecycle callbacks and UI setters update, each change recomputing it. Recipe results come
 * back on the main thread into ObservableLists; load-more appends further pages using the current
 * list size as offset. Yum toggles and auth changes refetch data, and one-shot events (errors,
 * auth dialog, open recipe or source, manual add) are exposed for the view. All subscriptions are
 * disposed in onCleared.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixlevex.android.R;
import com.ixlevex.android.analytics.IngredientRecognitionAnalytics;
import com.ixlevex.android.analytics.ManualAddIngredientData;
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.CollectionRepo;
import com.ixlevex.android.data.RecognitionRepo;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.ingredientrecognition.listener.RecipeEventListener;
import com.ixlevex.android.feature.ingredientrecognition.mapper.ImageSearchToVMMapper;
import com.ixlevex.android.feature.ingredientrecognition.mapper.RecipeToVMMapper;
import com.ixlevex.android.feature.ingredientrecognition.mapper.UpdateRecipesToVMMapper;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.pantry.VPScreenType;
import com.ixlevex.android.view.listener.OnPaginationScrollListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RecognitionBottomSheetViewModel extends AndroidViewModel implements
    LifecycleObserver, OnPaginationScrollListener, RecipeEventListener {

  private static final String TAG = RecognitionBottomSheetViewModel.class.getSimpleName();

  private final AuthRepo authRepo;
  private final CollectionRepo collectionRepo;
  private final RecognitionRepo recognitionRepo;
  /**
   * Kept apart from disposables so a new search can cancel only the previous recipe search.
   */
  private Disposable searchIngredientDisposable;
  /**
   * Raw results of the last image search; addToListAction hands out a copy of this list.
   */
  private final List<IngredientItem> currentIngredientItems = new ArrayList<>();
  /**
   * Page size for every recipe search; e.g. with 36 recipes loaded, load-more requests 36 more at
   * offset 36.
   */
  public static final int PAGE_SIZE = 36;

  public final MutableLiveData<Integer> arrowDrawRes;
  /**
   * 2 columns on tablets, 1 otherwise, fixed at construction.
   */
  public final MutableLiveData<Integer> nColumns;
  public final MutableLiveData<String> bottomBehaviorTitle;
  public final MutableLiveData<CameraPreviewState> isStartCameraPreview;
  public final MutableLiveData<Boolean> isShowBottomSheet;
  public final ObservableList<IngredientItemViewModel> ingredientTrayItems;
  public final SingleLiveEvent<ManualAddIngredientData> addIngredientInfo;
  public final SingleLiveEvent<Throwable> error;
  public final SingleLiveEvent<Void> showAuthDialog;
  public final SingleLiveEvent<OpenIrRecipeData> openRecipe;
  public final SingleLiveEvent<Recipe> openSource;
  public final ObservableList<RecognitionRecipeItemViewModel> recipeItems;
  public final ObservableBoolean isLoading;
  public final ObservableBoolean addIngredientScreen;
  public final ObservableInt addIngredientsBtnLabel;
  public final MutableLiveData<ArrayList<IngredientItem>> ingredientsAddedEvent;
  public final MutableLiveData<Boolean> ingredientTrayUpdated;

  private final CompositeDisposable disposables;
  private boolean isBottomSheetExpanded = false;
  private boolean isScreenOverlayed = false;
  private boolean isVisible;
  /**
   * Last ingredient set received; null until the first onNewSetOfIngredients call.
   */
  private Set<String> currentIngredients;
  private final IngredientRecognitionAnalytics recognitionAnalytics;

  public RecognitionBottomSheetViewModel(Application application, RecognitionRepo recognitionRepo,
      AuthRepo authRepo, CollectionRepo collectionRepo, AppStateProvider appStateProvider) {
    super(application);
    this.authRepo = authRepo;
    this.collectionRepo = collectionRepo;
    this.recognitionRepo = recognitionRepo;

    arrowDrawRes = new MutableLiveData<>();
    nColumns = new MutableLiveData<>();
    nColumns.setValue(appStateProvider.isTablet() ? 2 : 1);
    bottomBehaviorTitle = new MutableLiveData<>();
    isStartCameraPreview = new MutableLiveData<>();
    // All flags are false here, so the initial state resolves to STOPPED.
    updateCameraPreviewVisible();
    isShowBottomSheet = new MutableLiveData<>();
    isShowBottomSheet.setValue(false);
    isLoading = new ObservableBoolean();
    ingredientTrayItems = new ObservableArrayList<>();
    addIngredientInfo = new SingleLiveEvent<>();
    disposables = new CompositeDisposable();
    recognitionAnalytics = new IngredientRecognitionAnalytics();
    recipeItems = new ObservableArrayList<>();
    error = new SingleLiveEvent<>();
    showAuthDialog = new SingleLiveEvent<>();
    openRecipe = new SingleLiveEvent<>();
    openSource = new SingleLiveEvent<>();
    addIngredientScreen = new ObservableBoolean();
    addIngredientsBtnLabel = new ObservableInt();
    ingredientsAddedEvent = new MutableLiveData<>();
    ingredientTrayUpdated = new MutableLiveData<>();

    // When the connection state changes, the last ingredient set is run again so tray and recipes
    // are fetched under the new state; nothing happens before any set has arrived.
    disposables.add(authRepo.onConnectedChangedObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {
          if (currentIngredients != null) {
            onNewSetOfIngredients(currentIngredients);
          }
        }));
  }

  /**
   * Skips work when no recipes are shown; otherwise every fetched recipe is passed with every item
   * to the mapper, n items times m recipes.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void update() {
    YLog.debug(TAG, "update()");
    if (recipeItems.isEmpty()) {
      return;
    }
    YLog.debug(TAG, "do update()");
    disposables.add(recognitionRepo.getUpdatedRecipes()
        .subscribe(recipes -> {
              UpdateRecipesToVMMapper updateRecipesToVMMapper =
                  new UpdateRecipesToVMMapper();
              for (RecognitionRecipeItemViewModel recipeItem : recipeItems) {
                for (Recipe recipe : recipes) {
                  updateRecipesToVMMapper.map(recipe, recipeItem);
                }
              }
            },
            throwable -> YLog.error(TAG, "init", throwable)));
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void resume() {
    isVisible = true;
    updateCameraPreviewVisible();
  }

  /**
   * CAMERA_AND_PROCESSING needs a visible, not overlayed, collapsed sheet; an overlay keeps
   * ONLY_CAMERA; expansion or being paused gives STOPPED.
   */
  private void updateCameraPreviewVisible() {

    YLog.debug(TAG, "updateCameraPreviewVisible()");
    CameraPreviewState isVisible;
    if (!isBottomSheetExpanded && !isScreenOverlayed && this.isVisible) {
      isVisible = CameraPreviewState.CAMERA_AND_PROCESSING;
    } else if (isScreenOverlayed && !isBottomSheetExpanded && this.isVisible) {
      isVisible = CameraPreviewState.ONLY_CAMERA;
    } else {
      isVisible = CameraPreviewState.STOPPED;
    }
    // Enum identity comparison avoids re-emitting an unchanged state; the first call sees null and
    // always sets.
    if (isStartCameraPreview.getValue() != isVisible) {
      isStartCameraPreview.setValue(isVisible);
    }

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void pause() {
    isVisible = false;
    updateCameraPreviewVisible();
  }

  /**
   * Half-expanded counts as expanded, which stops the camera and logs a drawer page view; any
   * other state collapses it.
   */
  public void onBottomSheetStateChanged(int state) {
    YLog.debug(TAG, "onBottomSheetStateChanged()");
    if (state == BottomSheetBehavior.STATE_HALF_EXPANDED
        || state == BottomSheetBehavior.STATE_EXPANDED) {
      isBottomSheetExpanded = true;
      recognitionAnalytics.trackPageView(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_DRAWER);
      arrowDrawRes.setValue(R.drawable.ic_arrow_down_grey);
    } else {
      isBottomSheetExpanded = false;
      arrowDrawRes.setValue(R.drawable.ic_arrow_up_grey);
    }
    updateCameraPreviewVisible();
  }

  public void setScreenOverlayed(boolean overlayed) {
    YLog.debug(TAG, "setScreenOverlayed()");
    isScreenOverlayed = overlayed;
    updateCameraPreviewVisible();
  }

  public void manualAddIngredient(AnalyticsConstants.ViewType viewType) {
    YLog.debug(TAG, "manual add ingredient: " + viewType);
    ManualAddIngredientData manualAddIngredientData =
        new ManualAddIngredientData(viewType, AnalyticsConstants.ScanType.MANUAL_ADD);
    addIngredientInfo.setValue(manualAddIngredientData);
  }

  /**
   * An empty set hides the sheet and skips the image search; both behaviours below also do nothing
   * on empty, so existing tray and recipes stay as they were.
   */
  public void onNewSetOfIngredients(Set<String> newItems) {
    YLog.debug(TAG, "onNewSetOfIngredients: " + newItems.size());
    currentIngredients = newItems;
    if (newItems.isEmpty()) {
      isShowBottomSheet.setValue(false);
    } else {
      isShowBottomSheet.setValue(true);
      searchImagesFor(currentIngredients);
    }
    // In add-ingredient mode only the title changes; otherwise a recipe search starts.
    if (addIngredientScreen.get()) {
      recipeAddIngredientBehaviour();
    } else {
      recipeSearchBehaviour();
    }
  }

  private void recipeAddIngredientBehaviour() {
    YLog.debug(TAG, "recipeAddIngredientBehaviour()");
    if (!currentIngredients.isEmpty()) {
      // The count is used both to pick the plural form and as its format argument, e.g. 3 fills
      // the plural text with 3.
      bottomBehaviorTitle.setValue(
          getApplication().getResources().
              getQuantityString(R.plurals.scanned_ingredients,
                  currentIngredients.size(),
                  currentIngredients.size()));
    }
  }

  private void recipeSearchBehaviour() {
    YLog.debug(TAG, "recipeSearchBehaviour()");
    if (!currentIngredients.isEmpty()) {
      isLoading.set(true);
      // postValue rather than setValue, so the title is applied on a later main-thread pass.
      bottomBehaviorTitle.postValue(
          getApplication().getString(R.string.searching_for_recipes));
      searchRecipesFor(currentIngredients);
    }
  }

  private void searchImagesFor(Set<String> currentIngredients) {
    YLog.debug(TAG, "searchImagesFor()");
    // The cache is refreshed on the main thread before mapping, so addToListAction always copies
    // the raw items behind the tray now shown.
    disposables.add(recognitionRepo.imageSearch(currentIngredients)
        .observeOn(AndroidSchedulers.mainThread())
        .map(ingredientItems -> {
          currentIngredientItems.clear();
          currentIngredientItems.addAll(ingredientItems);
          return ingredientItems;
        })
        .map(new ImageSearchToVMMapper())
        .subscribe(this::onUpdateIngredientTray,
            throwable -> YLog.error(TAG, "onNewSetOfIngredients", throwable)));
  }

  private void searchRecipesFor(Set<String> currentIngredients) {
    YLog.debug(TAG, "searchRecipesFor()");
    // Copies the set into a list in the set's iteration order, which the request and analytics
    // both use.
    ArrayList<String> ingredients = new ArrayList<>(currentIngredients);
    // Cancels an in-flight search so results for an older ingredient set cannot replace newer
    // ones.
    if (searchIngredientDisposable != null) {
      searchIngredientDisposable.dispose();
    }
    recognitionAnalytics.trackSearchQueryUi(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA,
        ingredients);
    searchIngredientDisposable =
        recognitionRepo
            .searchRecipes(ingredients, PAGE_SIZE, 0)
            .map(new RecipeToVMMapper(0))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onNewRecipesReceived, this::onRecipesError);
  }

  /**
   * Clears the loading flag before emitting the error so the spinner does not stay on.
   */
  private void onRecipesError(Throwable throwable) {
    YLog.warning(TAG, "onRecipesError: Failed to onNewSetOfIngredients " +
        "for recipes", throwable);
    isLoading.set(false);
    error.setValue(throwable);
  }

  /**
   * Replaces the list rather than appending, since this path only handles first pages.
   */
  private void onNewRecipesReceived(List<RecognitionRecipeItemViewModel> newRecipes) {
    YLog.warning(TAG, "onNewRecipesReceived: " + newRecipes.size());
    recipeItems.clear();
    recipeItems.addAll(newRecipes);
    bottomBehaviorTitle.setValue(getApplication().getString(R.string.results_found));
    isLoading.set(false);
  }

  private void onUpdateIngredientTray(List<IngredientItemViewModel> newIngredients) {
    YLog.debug(TAG, "onUpdateIngredientTray: " + newIngredients.size());
    ingredientTrayItems.clear();
    ingredientTrayItems.addAll(newIngredients);
    ingredientTrayUpdated.setValue(true);
  }

  @Override
  public void onCurrentPage(int currentPage) {
    YLog.debug(TAG, "onCurrentPage: " + currentPage);
    recognitionAnalytics.trackPageView(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_DRAWER,
        currentPage);
  }

  @Override
  public void onLoadMore() {
    // Uses the tray labels, not currentIngredients, as the query; the offset is the number of
    // recipes already shown.
    YLog.debug(TAG, "onLoadMore: PAGE_SIZE:" + PAGE_SIZE + " offset:" + recipeItems.size());
    List<String> ingredients = new ArrayList<>();
    for (IngredientItemViewModel ingredientTrayItem : ingredientTrayItems) {
      ingredients.add(ingredientTrayItem.label);
    }
    disposables.add(recognitionRepo
        .searchRecipes(ingredients, PAGE_SIZE, recipeItems.size())
        .map(new RecipeToVMMapper(recipeItems.size()))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> isLoading.set(true))
        .doAfterTerminate(() -> isLoading.set(false))
        .subscribe(newRecipes -> {
              recipeItems.addAll(newRecipes);
              recognitionAnalytics.trackSearchQueryUi(
                  AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA, ingredients);
            },
            throwable -> YLog.warning(TAG, "Failed to onNewSetOfIngredients for " +
                "recipes", throwable)));
  }

  @Override
  public void onRecipeClick(RecognitionRecipeItemViewModel itemViewModel) {
    // Passes the item's position and the current total so the opened recipe can be placed within
    // the list.
    openRecipe.setValue(new OpenIrRecipeData(
        itemViewModel.recipe, itemViewModel.position, recipeItems.size()));
  }

  @Override
  public void onSourceClick(Recipe recipe) {
    openSource.setValue(recipe);
  }

  /**
   * Signed-out users get the auth dialog; otherwise the yum state is flipped, the recipe refetched
   * and every item run through the mapper with it.
   */
  @Override
  public void onYumButtonClick(RecognitionRecipeItemViewModel itemViewModel) {
    if (authRepo.isConnected()) {
      recognitionAnalytics.trackYumButton(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_DRAWER,
          itemViewModel.recipe.isGuided(), itemViewModel.recipe.isProRecipe());
      disposables.add(collectionRepo.yumRecipe(!itemViewModel.isYum.get(), itemViewModel.recipe.getId())
          .flatMap(entityItems -> recognitionRepo.getRecognitionRecipe(itemViewModel.recipe.getId()))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::updateRecipeViewModel, error::setValue));
    } else {
      showAuthDialog.call();
    }
  }

  /**
   * The mapper receives every item with the updated recipe.
   */
  private void updateRecipeViewModel(Recipe recipe) {
    UpdateRecipesToVMMapper updateRecipesToVMMapper =
        new UpdateRecipesToVMMapper();
    for (RecognitionRecipeItemViewModel recipeItem : recipeItems) {
      updateRecipesToVMMapper.
          map(recipe, recipeItem);
    }
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // The recipe-search disposable is not in the composite, so it needs its own dispose.
    disposables.dispose();
    if (searchIngredientDisposable != null) {
      searchIngredientDisposable.dispose();
    }
    YLog.debug(TAG, "onCleared()");
  }

  /**
   * Sets both the button label and the shared tracking screen type, so the last call wins for
   * later tracking.
   */
  public void setShoppingView(boolean isShoppingView) {
    YLog.debug(TAG, "setShoppingView()");
    if (isShoppingView) {
      addIngredientsBtnLabel.set(R.string.add_to_shopping_btn_label);
      VirtualPantryTrackingHelper.INSTANCE.setVpScreenType(VPScreenType.ShoppingList);
    } else {
      addIngredientsBtnLabel.set(R.string.add_to_pantry_btn_label);
      VirtualPantryTrackingHelper.INSTANCE.setVpScreenType(VPScreenType.VirtualPantry);
    }
  }

  public void addToListAction() {
    // A fresh ArrayList, so later image searches that clear the cache do not alter the emitted
    // list.
    ingredientsAddedEvent.setValue(new ArrayList<>(currentIngredientItems));
  }
}
