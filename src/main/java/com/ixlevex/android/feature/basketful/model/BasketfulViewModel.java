/*
 * Fetches a Basketful launch URL, either for recipe ingredient lines or for the shopping list, and
 * exposes the dialog's state. setRecipeIngredients has to come before updateLaunchUrl, which picks
 * the request from isShopForRecipe. Results arrive on the main thread and set launchUrl and
 * isShopNowEnabled. shopNow and close are one-shot events observed by the dialog, and the fetch
 * subscription is disposed in onCleared.
 */
package com.ixlevex.android.feature.basketful.model;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.BasketfulRepo;
import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulLinkDto;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.reactive.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class BasketfulViewModel extends ViewModel {

  /**
   * Starts true, so the button is enabled before the URL arrives; an error or a null URL turns it
   * off.
   */
  public final ObservableBoolean isShopNowEnabled;

  public final ObservableBoolean isShopForRecipe;
  public final SingleLiveEvent<Void> shopNow;
  public final SingleLiveEvent<Void> close;
  /**
   * Stays null until a fetch returns a URL, and the dialog ignores shopNow while it is null.
   */
  public String launchUrl;
  public static final String TAG = "BasketfulViewModel";

  private final AppStateProvider appStateProvider;
  private final BasketfulRepo basketfulRepo;
  private Disposable disposable;
  /**
   * Set when this Basket Dialog is being requested for a recipe.
   */
  private List<IngredientLinesDto> ingredientLines;

  /**
   * To get access to user selected feature and application state
   */

  public BasketfulViewModel(BasketfulRepo basketfulRepo, AppStateProvider appStateProvider) {

    this.appStateProvider = appStateProvider;
    this.basketfulRepo = basketfulRepo;

    isShopNowEnabled = new ObservableBoolean(true);
    isShopForRecipe = new ObservableBoolean();
    shopNow = new SingleLiveEvent<>();
    close = new SingleLiveEvent<>();
  }

  public void onShopNowSelected() {
    // Only signals; the dialog reads launchUrl itself.
    shopNow.call();
  }

  public void setRecipeIngredients(List<IngredientLinesDto> ingredientLines) {
    // The flag, not the list, selects the recipe request, so a null list passed here still takes
    // the recipe path.
    isShopForRecipe.set(true);
    this.ingredientLines = ingredientLines;
  }

  public void updateLaunchUrl() {
    // makes no sense to hit API for empty ingredients list
    if (ingredientLines != null && ingredientLines.isEmpty()) {
      YLog.error(
          TAG, "updateLaunchUrl with empty ingredient list should not happen");
      close.call();
      return;
    }
    if (isShopForRecipe.get()) {
      disposable =
          basketfulRepo
              .fetchShoppingListUrlForRecipe(ingredientLines)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::onLinkRetrieved, this::onLinkRetrieveError);
    } else {
      disposable =
          basketfulRepo.fetchShoppingListUrl()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::onLinkRetrieved, this::onLinkRetrieveError);
    }
  }

  private void onLinkRetrieveError(Throwable e) {
    // launchUrl keeps its previous value, and only the error message is logged.
    isShopNowEnabled.set(false);
    YLog.debug(TAG, e.getMessage());
  }

  private void onLinkRetrieved(BasketfulLinkDto basketfulLinkModelDto) {
    this.launchUrl = basketfulLinkModelDto.basketfulUrl;
    // A response whose basketfulUrl is null sets launchUrl to null and disables the button.
    isShopNowEnabled.set(launchUrl != null);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Null when updateLaunchUrl returned early or never ran.
    if (disposable != null) disposable.dispose();
  }

  public boolean isTablet() {
    return appStateProvider.isTablet();
  }
}
