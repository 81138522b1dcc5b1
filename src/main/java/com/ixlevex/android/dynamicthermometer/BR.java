/*
 * Holds public int constants, one for each bindable property name, so that other code can refer to
 * a property by a fixed number instead of by its name string.
 */
package com.ixlevex.android.dynamicthermometer;

public class BR {
    /**
     * _all alone is 0, far below every named constant, so it never collides with any single
     * property's number.
     */
    public static final int _all = 0;
    /**
     * The named constants follow case-sensitive alphabetical order of their names, each exactly
     * one above the previous, so the 31 of them run from 8257536 here to 8257566 for vm.
     */
    public static final int activatableTool = 8257536;
    public static final int batteryWidgetViewModel = 8257537;
    public static final int clickHandler = 8257538;
    public static final int contentAlpha = 8257539;
    public static final int cookMode = 8257540;
    public static final int cookSelectViewModel = 8257541;
    public static final int cookingBubblesViewModel = 8257542;
    public static final int cookingCancelViewModel = 8257543;
    public static final int cookingChartViewModel = 8257544;
    public static final int cookingViewModel = 8257545;
    public static final int cutType = 8257546;
    public static final int eventDialogHandler = 8257547;
    public static final int handler = 8257548;
    public static final int helpUiModel = 8257549;
    public static final int helpviewModel = 8257550;
    public static final int isVisible = 8257551;
    public static final int mockViewModel = 8257552;
    public static final int model = 8257553;
    public static final int oven = 8257554;
    public static final int preCookViewModel = 8257555;
    public static final int primaryCookingViewModel = 8257556;
    public static final int rarenessDialogViewModel = 8257557;
    public static final int rarenessSelectViewModel = 8257558;
    public static final int readyToEatViewModel = 8257559;
    public static final int restingViewModel = 8257560;
    public static final int thermoCookingViewModel = 8257561;
    public static final int thermometerToolBarClickHandler = 8257562;
    public static final int thermometerToolBarUiModel = 8257563;
    public static final int uiModel = 8257564;
    public static final int viewModel = 8257565;
    public static final int vm = 8257566;
}
