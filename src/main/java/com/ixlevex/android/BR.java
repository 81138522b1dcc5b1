/*
 * Assigns each data-binding variable name a fixed integer id, used as the key when a variable is
 * set on a binding or a property change is reported. The ids run consecutively from 0, with names
 * in alphabetical order. Layouts and code must use these constants, not the names, so renaming or
 * adding a variable moves the ids after it.
 */
package com.ixlevex.android;

public class BR {
  /**
   * Id 0 is the data-binding key meaning that all properties of an observable changed, not one
   * named variable.
   */
  public static final int _all = 0;

  public static final int addManualPopupViewModel = 1;

  public static final int bottomViewModel = 2;

  public static final int carouselItem = 3;

  public static final int carouselListener = 4;

  public static final int carouselRecipeItem = 5;

  public static final int carouselRecipeListener = 6;

  public static final int chefModel = 7;

  public static final int chosenVideoHandler = 8;

  public static final int clickListener = 9;

  public static final int collapsedStatus = 10;

  public static final int collectionModel = 11;

  public static final int collectionsViewModel = 12;

  public static final int cookingBarVM = 13;

  public static final int dietItem = 14;

  public static final int dietaryModel = 15;

  public static final int feedbackClickHandler = 16;

  public static final int handler = 17;

  public static final int handlers = 18;

  public static final int headerVM = 19;

  public static final int headerViewModel = 20;

  public static final int ingredientItem = 21;

  public static final int inputViewModel = 22;

  public static final int item = 23;

  public static final int label = 24;

  public static final int listItem = 25;

  public static final int listener = 26;

  public static final int menuViewModel = 27;

  public static final int model = 28;

  public static final int nutritionViewModel = 29;

  public static final int optionsViewModel = 30;

  public static final int planUi = 31;

  public static final int position = 32;

  public static final int proCollectionVM = 33;

  public static final int proViewModel = 34;

  public static final int profileViewModel = 35;

  public static final int purchasedItemsClearListener = 36;

  public static final int recognitionViewModel = 37;

  public static final int refreshDataListener = 38;

  public static final int selectionViewModel = 39;

  public static final int sharedViewModel = 40;

  public static final int suggestion = 41;

  public static final int swipeListener = 42;

  public static final int ticketOption = 43;

  public static final int toggleCheckListener = 44;

  public static final int toolbarViewModel = 45;

  public static final int uiModel = 46;

  public static final int userIngredientsVM = 47;

  public static final int videoViewModel = 48;

  public static final int viewModel = 49;

  public static final int viewModelDelegate = 50;

  /**
   * Names that differ only in case are separate ids: a layout variable named viewmodel binds
   * through 51, viewModel through 49, and vm through 52.
   */
  public static final int viewmodel = 51;

  public static final int vm = 52;

  public static final int voiceDialogViewModel = 53;

  public static final int yumListener = 54;
}
