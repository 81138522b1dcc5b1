package com.ixlevex.android;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps binding variable ids to their names.
    private static class InnerBrLookup {
        /**
         * The capacity of 55 matches the entries 0 through 54, so filling the table never has to
         * grow it. Looking up any other id returns null from SparseArray.get.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(55);

        static {
            // Id 0 is the data binding "_all" id, which signals that every property changed at
            // once rather than a single named one.
            sKeys.put(0, "_all");
            // From 1 the ids run consecutively over the names in ASCII order, which puts
            // "viewModel" (capital M) before "viewmodel".
            sKeys.put(1, "addManualPopupViewModel");
            sKeys.put(2, "bottomViewModel");
            sKeys.put(3, "carouselItem");
            sKeys.put(4, "carouselListener");
            sKeys.put(5, "carouselRecipeItem");
            sKeys.put(6, "carouselRecipeListener");
            sKeys.put(7, "chefModel");
            sKeys.put(8, "chosenVideoHandler");
            sKeys.put(9, "clickListener");
            sKeys.put(10, "collapsedStatus");
            sKeys.put(11, "collectionModel");
            sKeys.put(12, "collectionsViewModel");
            sKeys.put(13, "cookingBarVM");
            sKeys.put(14, "dietItem");
            sKeys.put(15, "dietaryModel");
            sKeys.put(16, "feedbackClickHandler");
            sKeys.put(17, "handler");
            sKeys.put(18, "handlers");
            sKeys.put(19, "headerVM");
            sKeys.put(20, "headerViewModel");
            sKeys.put(21, "ingredientItem");
            sKeys.put(22, "inputViewModel");
            sKeys.put(23, "item");
            sKeys.put(24, "label");
            sKeys.put(25, "listItem");
            sKeys.put(26, "listener");
            sKeys.put(27, "menuViewModel");
            sKeys.put(28, "model");
            sKeys.put(29, "nutritionViewModel");
            sKeys.put(30, "optionsViewModel");
            sKeys.put(31, "planUi");
            sKeys.put(32, "position");
            sKeys.put(33, "proCollectionVM");
            sKeys.put(34, "proViewModel");
            sKeys.put(35, "profileViewModel");
            // Names are case-sensitive, so this entry and "viewModel" are separate variables with
            // separate ids.
            sKeys.put(36, "purchasedItemsClearListener");
            sKeys.put(37, "recognitionViewModel");
            sKeys.put(38, "refreshDataListener");
            sKeys.put(39, "selectionViewModel");
            sKeys.put(40, "sharedViewModel");
            sKeys.put(41, "suggestion");
            sKeys.put(42, "swipeListener");
            sKeys.put(43, "ticketOption");
            sKeys.put(44, "toggleCheckListener");
            sKeys.put(45, "toolbarViewModel");
            sKeys.put(46, "uiModel");
            sKeys.put(47, "userIngredientsVM");
            sKeys.put(48, "videoViewModel");
            sKeys.put(49, "viewModel");
            sKeys.put(50, "viewModelDelegate");
            sKeys.put(51, "viewmodel");
            sKeys.put(52, "vm");
            sKeys.put(53, "voiceDialogViewModel");
            sKeys.put(54, "yumListener");
        }
    }
}
