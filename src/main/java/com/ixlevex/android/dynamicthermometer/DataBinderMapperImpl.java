/*
 * Turns the root view of an inflated layout into the matching data binding object, and answers the
 * reverse lookups that the binding library asks a mapper for. getDataBinder first converts an
 * R.layout resource id into a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then splits
 * those ids into blocks of fifty and hands each block to its own switch method, which checks the
 * view's tag string before it constructs the binding class. getLayoutId maps a tag string back to
 * its R.layout id, and convertBrIdToString gives the name of a bindable property id. All tables
 * are static, filled once by initializers, and this class only reads them afterwards.
 */
package com.ixlevex.android.dynamicthermometer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.databinding.ActivityConnectBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ActivityConnectToolBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ActivityCookingStartBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ActivityHelpSlidesBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ActivityMockThermometerBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ActivityOtaUpdatesBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ActivityPostCookBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ActivityPreCookBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ActivitySetupGuideBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ActivityThermometerFaqBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ActivityThermometerWelcomeBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DevDialogBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DevThermoMultiUnitsCookingItemViewBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DevThermoMultiUnitsCookingListViewBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DialogCancelOvenPromptBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DialogConnectingLowBatteryBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DialogConnectingOneThermometerBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DialogEditApplianceNameBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DialogFragmentCancelGuidedRecipeBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DialogFragmentTemperatureSelectBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DialogFragmentUpdateOvenConfigurationConfirmationBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DialogFragmentUseOvenPromptBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DialogKeepThermometerOutOfDockBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DialogLowBatteryBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.DialogThermometerOvenDisconnectedBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.EmptyApplianceStateBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentApplianceBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentApplianceBottomSheetBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentAssistedProbeInsertionBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCookingBottomSheetBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCookingCancelBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCookingOverheatingBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCookingTimeOutBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCookingTipsBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentCutTypeSelectBottomSheetBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentKeepDockCloseBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentManualTemperatureSelectBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentOtaUpdatesFailBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentOtaUpdatesProgressBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentOtaUpdatesStartBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentOtaUpdatesSuccessBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentPrimaryCookingBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentRarenessDialogBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentReadyToEatBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentRestingBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSelectCookFoodBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSelectOvenBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSelectOvenCookModeBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSelectRarenessBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSetupGuideFifthBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSetupGuideFirstBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSetupGuideFourthBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSetupGuideSecondBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentSetupGuideThirdBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentThermometerConnectBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentTurnOffOvenBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentTurnOffSilentModeBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.FragmentTurnOnNotificationsBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.HelpSlideshowFragmentBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ItemCookOptionsBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ListItemCardActivatableToolBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ListItemCardApplianceBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ListItemCardApplianceContractedBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ListItemCardApplianceWithDeleteBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ListItemCutTypeBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ListItemOvenCookModeBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ListItemOvenSelectBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.OtaTypeSelectDialogBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerAlertDialogBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqArticleItemsBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqArticleTitleBodyBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqCategoryItemsBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqCategoryTitleBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ThermometerFaqItemRowBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ViewApplianceCardTemperatureBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ViewAssistedCookingSlateBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ViewConnectAndPairingBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ViewConnectingDotsBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ViewCountdownBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ViewDeviceBatteryStatusBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ViewThermometerIntroductionBindingImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ViewThermometerIntroductionBindingSw600dpImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ViewThermometerIntroductionBindingSw600dpLandImpl;
import com.ixlevex.android.dynamicthermometer.databinding.ViewToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method here is a lookup against static tables and keeps no per-instance state. The
 * outcomes depend only on the arguments: a binding object, null, 0, a name, or an exception for a
 * bad or missing tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and rise by one in the alphabetical order of the layout names. None of
   * them is 0, because getDataBinder treats the 0 that SparseIntArray.get returns for an absent
   * key as "not handled here" and returns null. New ids must be positive and unique. A duplicate
   * value would make two case labels clash inside one switch.
   */
  private static final int LAYOUT_ACTIVITYCONNECT = 1;

  private static final int LAYOUT_ACTIVITYCONNECTTOOL = 2;

  private static final int LAYOUT_ACTIVITYCOOKINGSTART = 3;

  private static final int LAYOUT_ACTIVITYHELPSLIDES = 4;

  private static final int LAYOUT_ACTIVITYMOCKTHERMOMETER = 5;

  private static final int LAYOUT_ACTIVITYOTAUPDATES = 6;

  private static final int LAYOUT_ACTIVITYPRECOOK = 7;

  private static final int LAYOUT_ACTIVITYSETUPGUIDE = 8;

  private static final int LAYOUT_ACTIVITYTHERMOMETERFAQ = 9;

  private static final int LAYOUT_ACTIVITYTHERMOMETERWELCOME = 10;

  private static final int LAYOUT_DEVDIALOG = 11;

  private static final int LAYOUT_DEVTHERMOMULTIUNITSCOOKINGITEMVIEW = 12;

  private static final int LAYOUT_DEVTHERMOMULTIUNITSCOOKINGLISTVIEW = 13;

  /**
   * The dialog layouts take ids 14 to 24. All of them are dispatched to
   * internalGetViewDataBinding0, because every id from 1 to 50 gives (id - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGCANCELOVENPROMPT = 14;

  private static final int LAYOUT_DIALOGCONNECTINGLOWBATTERY = 15;

  private static final int LAYOUT_DIALOGCONNECTINGONETHERMOMETER = 16;

  private static final int LAYOUT_DIALOGEDITAPPLIANCENAME = 17;

  private static final int LAYOUT_DIALOGFRAGMENTCANCELGUIDEDRECIPE = 18;

  private static final int LAYOUT_DIALOGFRAGMENTTEMPERATURESELECT = 19;

  private static final int LAYOUT_DIALOGFRAGMENTUPDATEOVENCONFIGURATIONCONFIRMATION = 20;

  private static final int LAYOUT_DIALOGFRAGMENTUSEOVENPROMPT = 21;

  private static final int LAYOUT_DIALOGKEEPTHERMOMETEROUTOFDOCK = 22;

  private static final int LAYOUT_DIALOGLOWBATTERY = 23;

  private static final int LAYOUT_DIALOGTHERMOMETEROVENDISCONNECTED = 24;

  private static final int LAYOUT_EMPTYAPPLIANCESTATE = 25;

  /**
   * The fragment layouts take ids 26 to 57, which straddles the block boundary between 50 and 51.
   * Their cases are therefore spread over both switch methods rather than kept in one.
   */
  private static final int LAYOUT_FRAGMENTAPPLIANCE = 26;

  private static final int LAYOUT_FRAGMENTAPPLIANCEBOTTOMSHEET = 27;

  private static final int LAYOUT_FRAGMENTASSISTEDPROBEINSERTION = 28;

  private static final int LAYOUT_FRAGMENTCOOKINGBOTTOMSHEET = 29;

  private static final int LAYOUT_FRAGMENTCOOKINGCANCEL = 30;

  private static final int LAYOUT_FRAGMENTCOOKINGOVERHEATING = 31;

  private static final int LAYOUT_FRAGMENTCOOKINGTIMEOUT = 32;

  private static final int LAYOUT_FRAGMENTCOOKINGTIPS = 33;

  private static final int LAYOUT_FRAGMENTCUTTYPESELECTBOTTOMSHEET = 34;

  private static final int LAYOUT_FRAGMENTKEEPDOCKCLOSE = 35;

  private static final int LAYOUT_FRAGMENTMANUALTEMPERATURESELECT = 36;

  private static final int LAYOUT_FRAGMENTOTAUPDATESFAIL = 37;

  private static final int LAYOUT_FRAGMENTOTAUPDATESPROGRESS = 38;

  private static final int LAYOUT_FRAGMENTOTAUPDATESSTART = 39;

  private static final int LAYOUT_FRAGMENTOTAUPDATESSUCCESS = 40;

  private static final int LAYOUT_FRAGMENTPRIMARYCOOKING = 41;

  private static final int LAYOUT_FRAGMENTRARENESSDIALOG = 42;

  private static final int LAYOUT_FRAGMENTREADYTOEAT = 43;

  private static final int LAYOUT_FRAGMENTRESTING = 44;

  private static final int LAYOUT_FRAGMENTSELECTCOOKFOOD = 45;

  private static final int LAYOUT_FRAGMENTSELECTOVEN = 46;

  private static final int LAYOUT_FRAGMENTSELECTOVENCOOKMODE = 47;

  private static final int LAYOUT_FRAGMENTSELECTRARENESS = 48;

  /**
   * Ids 49 and 50 are the last two served by internalGetViewDataBinding0, since (49 - 1) / 50 and
   * (50 - 1) / 50 both truncate to 0.
   */
  private static final int LAYOUT_FRAGMENTSETUPGUIDEFIFTH = 49;

  private static final int LAYOUT_FRAGMENTSETUPGUIDEFIRST = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so this id and every later one up to 82 goes
   * to internalGetViewDataBinding1. If renumbering moves a layout across the 50/51 boundary, its
   * case must also move to the other switch method, or its switch will not match it and
   * getDataBinder returns null.
   */
  private static final int LAYOUT_FRAGMENTSETUPGUIDEFOURTH = 51;

  private static final int LAYOUT_FRAGMENTSETUPGUIDESECOND = 52;

  private static final int LAYOUT_FRAGMENTSETUPGUIDETHIRD = 53;

  private static final int LAYOUT_FRAGMENTTHERMOMETERCONNECT = 54;

  private static final int LAYOUT_FRAGMENTTURNOFFOVEN = 55;

  private static final int LAYOUT_FRAGMENTTURNOFFSILENTMODE = 56;

  private static final int LAYOUT_FRAGMENTTURNONNOTIFICATIONS = 57;

  private static final int LAYOUT_HELPSLIDESHOWFRAGMENT = 58;

  private static final int LAYOUT_ITEMCOOKOPTIONS = 59;

  private static final int LAYOUT_LISTITEMCARDACTIVATABLETOOL = 60;

  private static final int LAYOUT_LISTITEMCARDAPPLIANCE = 61;

  private static final int LAYOUT_LISTITEMCARDAPPLIANCECONTRACTED = 62;

  private static final int LAYOUT_LISTITEMCARDAPPLIANCEWITHDELETE = 63;

  private static final int LAYOUT_LISTITEMCUTTYPE = 64;

  private static final int LAYOUT_LISTITEMOVENCOOKMODE = 65;

  private static final int LAYOUT_LISTITEMOVENSELECT = 66;

  private static final int LAYOUT_OTATYPESELECTDIALOG = 67;

  private static final int LAYOUT_THERMOMETERALERTDIALOG = 68;

  private static final int LAYOUT_THERMOMETERFAQARTICLEITEMS = 69;

  private static final int LAYOUT_THERMOMETERFAQARTICLETITLEBODY = 70;

  private static final int LAYOUT_THERMOMETERFAQCATEGORYITEMS = 71;

  private static final int LAYOUT_THERMOMETERFAQCATEGORYTITLE = 72;

  private static final int LAYOUT_THERMOMETERFAQITEMROW = 73;

  private static final int LAYOUT_VIEWAPPLIANCECARDTEMPERATURE = 74;

  private static final int LAYOUT_VIEWASSISTEDCOOKINGSLATE = 75;

  private static final int LAYOUT_VIEWCONNECTANDPAIRING = 76;

  private static final int LAYOUT_VIEWCONNECTINGDOTS = 77;

  private static final int LAYOUT_VIEWCOUNTDOWN = 78;

  private static final int LAYOUT_VIEWDEVICEBATTERYSTATUS = 79;

  private static final int LAYOUT_VIEWTHERMOMETERINTRODUCTION = 80;

  /**
   * Id 81 ends the unbroken alphabetical run. The case for view_tool_bar sits near the end of
   * internalGetViewDataBinding1, just ahead of the one layout numbered outside that run.
   */
  private static final int LAYOUT_VIEWTOOLBAR = 81;

  /**
   * activity_post_cook, missing from these tables, follows the alphabetical run as the highest id:
   * (82 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it too.
   */
  private static final int LAYOUT_ACTIVITYPOSTCOOK = 82;

  /**
   * Maps each R.layout resource id to one of the internal ids above. The constructor argument is
   * only an initial capacity; SparseIntArray grows on put, so all 82 entries placed below fit. get
   * returns 0 for any key that was never put, and getDataBinder relies on that 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // SparseIntArray keeps its keys sorted whatever the put order, so the order of these lines has
    // no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect, LAYOUT_ACTIVITYCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_tool, LAYOUT_ACTIVITYCONNECTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cooking_start, LAYOUT_ACTIVITYCOOKINGSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_slides, LAYOUT_ACTIVITYHELPSLIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mock_thermometer, LAYOUT_ACTIVITYMOCKTHERMOMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ota_updates, LAYOUT_ACTIVITYOTAUPDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_cook, LAYOUT_ACTIVITYPRECOOK);
    // Each R.layout key must appear only once. A second put with the same key would replace the
    // earlier internal id rather than add a second entry, which would silently reroute that layout
    // to another case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_cook, LAYOUT_ACTIVITYPOSTCOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_guide, LAYOUT_ACTIVITYSETUPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thermometer_faq, LAYOUT_ACTIVITYTHERMOMETERFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thermometer_welcome, LAYOUT_ACTIVITYTHERMOMETERWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_dialog, LAYOUT_DEVDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_thermo_multi_units_cooking_item_view, LAYOUT_DEVTHERMOMULTIUNITSCOOKINGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_thermo_multi_units_cooking_list_view, LAYOUT_DEVTHERMOMULTIUNITSCOOKINGLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_oven_prompt, LAYOUT_DIALOGCANCELOVENPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connecting_low_battery, LAYOUT_DIALOGCONNECTINGLOWBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connecting_one_thermometer, LAYOUT_DIALOGCONNECTINGONETHERMOMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_appliance_name, LAYOUT_DIALOGEDITAPPLIANCENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_cancel_guided_recipe, LAYOUT_DIALOGFRAGMENTCANCELGUIDEDRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_temperature_select, LAYOUT_DIALOGFRAGMENTTEMPERATURESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_update_oven_configuration_confirmation, LAYOUT_DIALOGFRAGMENTUPDATEOVENCONFIGURATIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_use_oven_prompt, LAYOUT_DIALOGFRAGMENTUSEOVENPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_keep_thermometer_out_of_dock, LAYOUT_DIALOGKEEPTHERMOMETEROUTOFDOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_low_battery, LAYOUT_DIALOGLOWBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_thermometer_oven_disconnected, LAYOUT_DIALOGTHERMOMETEROVENDISCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_appliance_state, LAYOUT_EMPTYAPPLIANCESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appliance, LAYOUT_FRAGMENTAPPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appliance_bottom_sheet, LAYOUT_FRAGMENTAPPLIANCEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assisted_probe_insertion, LAYOUT_FRAGMENTASSISTEDPROBEINSERTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cooking_bottom_sheet, LAYOUT_FRAGMENTCOOKINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cooking_cancel, LAYOUT_FRAGMENTCOOKINGCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cooking_overheating, LAYOUT_FRAGMENTCOOKINGOVERHEATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cooking_time_out, LAYOUT_FRAGMENTCOOKINGTIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cooking_tips, LAYOUT_FRAGMENTCOOKINGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cut_type_select_bottom_sheet, LAYOUT_FRAGMENTCUTTYPESELECTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keep_dock_close, LAYOUT_FRAGMENTKEEPDOCKCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_temperature_select, LAYOUT_FRAGMENTMANUALTEMPERATURESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_updates_fail, LAYOUT_FRAGMENTOTAUPDATESFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_updates_progress, LAYOUT_FRAGMENTOTAUPDATESPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_updates_start, LAYOUT_FRAGMENTOTAUPDATESSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_updates_success, LAYOUT_FRAGMENTOTAUPDATESSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_primary_cooking, LAYOUT_FRAGMENTPRIMARYCOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rareness_dialog, LAYOUT_FRAGMENTRARENESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ready_to_eat, LAYOUT_FRAGMENTREADYTOEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resting, LAYOUT_FRAGMENTRESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_cook_food, LAYOUT_FRAGMENTSELECTCOOKFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_oven, LAYOUT_FRAGMENTSELECTOVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_oven_cook_mode, LAYOUT_FRAGMENTSELECTOVENCOOKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_rareness, LAYOUT_FRAGMENTSELECTRARENESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_guide_fifth, LAYOUT_FRAGMENTSETUPGUIDEFIFTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_guide_first, LAYOUT_FRAGMENTSETUPGUIDEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_guide_fourth, LAYOUT_FRAGMENTSETUPGUIDEFOURTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_guide_second, LAYOUT_FRAGMENTSETUPGUIDESECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_guide_third, LAYOUT_FRAGMENTSETUPGUIDETHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thermometer_connect, LAYOUT_FRAGMENTTHERMOMETERCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turn_off_oven, LAYOUT_FRAGMENTTURNOFFOVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turn_off_silent_mode, LAYOUT_FRAGMENTTURNOFFSILENTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turn_on_notifications, LAYOUT_FRAGMENTTURNONNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_slideshow_fragment, LAYOUT_HELPSLIDESHOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cook_options, LAYOUT_ITEMCOOKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_card_activatable_tool, LAYOUT_LISTITEMCARDACTIVATABLETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_card_appliance, LAYOUT_LISTITEMCARDAPPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_card_appliance_contracted, LAYOUT_LISTITEMCARDAPPLIANCECONTRACTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_card_appliance_with_delete, LAYOUT_LISTITEMCARDAPPLIANCEWITHDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cut_type, LAYOUT_LISTITEMCUTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_oven_cook_mode, LAYOUT_LISTITEMOVENCOOKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_oven_select, LAYOUT_LISTITEMOVENSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ota_type_select_dialog, LAYOUT_OTATYPESELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_alert_dialog, LAYOUT_THERMOMETERALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_faq_article_items, LAYOUT_THERMOMETERFAQARTICLEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_faq_article_title_body, LAYOUT_THERMOMETERFAQARTICLETITLEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_faq_category_items, LAYOUT_THERMOMETERFAQCATEGORYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_faq_category_title, LAYOUT_THERMOMETERFAQCATEGORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermometer_faq_item_row, LAYOUT_THERMOMETERFAQITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_appliance_card_temperature, LAYOUT_VIEWAPPLIANCECARDTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_assisted_cooking_slate, LAYOUT_VIEWASSISTEDCOOKINGSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connect_and_pairing, LAYOUT_VIEWCONNECTANDPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connecting_dots, LAYOUT_VIEWCONNECTINGDOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_countdown, LAYOUT_VIEWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_battery_status, LAYOUT_VIEWDEVICEBATTERYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_thermometer_introduction, LAYOUT_VIEWTHERMOMETERINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tool_bar, LAYOUT_VIEWTOOLBAR);
  }

  /**
   * Serves internal ids 1 through 50. Each case compares the root view's tag with the single
   * string expected for its layout and, on a match, constructs that layout's binding from the
   * given component and view. Because the literal is on the left of equals, a tag that is not an
   * equal String, including any non-String object, fails the test instead of throwing from equals.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, 
      View view, int internalId, Object tag) {
    // getDataBinder passes only ids whose block is 0, which means 1 to 50, and each of those
    // values has a case here.
    switch(internalId) {
      // This is the shape every case follows. For example, a root tagged
      // "layout/activity_connect_0" yields an ActivityConnectBindingImpl. A tag such as
      // "layout-land/activity_connect_0" matches no branch and reaches the throw below.
      case  LAYOUT_ACTIVITYCONNECT: {
        if ("layout/activity_connect_0".equals(tag)) {
          // component is passed through exactly as received; this method performs no null check on
          // it or on view.
          return new ActivityConnectBindingImpl(component, view);
        }
        // A mismatched tag means the view did not come from the layout file, or the
        // resource-folder variant, that this case expects. Throwing here stops a binding from
        // being constructed over some other layout's view tree. The message carries the received
        // tag for diagnosis.
        throw new IllegalArgumentException("The tag for activity_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTTOOL: {
        if ("layout/activity_connect_tool_0".equals(tag)) {
          return new ActivityConnectToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOOKINGSTART: {
        if ("layout/activity_cooking_start_0".equals(tag)) {
          return new ActivityCookingStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cooking_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPSLIDES: {
        if ("layout/activity_help_slides_0".equals(tag)) {
          return new ActivityHelpSlidesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_slides is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOCKTHERMOMETER: {
        if ("layout/activity_mock_thermometer_0".equals(tag)) {
          return new ActivityMockThermometerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mock_thermometer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTAUPDATES: {
        if ("layout/activity_ota_updates_0".equals(tag)) {
          return new ActivityOtaUpdatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ota_updates is invalid. Received: " + tag);
      }
      // activity_pre_cook is id 7. Its neighbour by name, activity_post_cook, is not handled in
      // this method; it appears in internalGetViewDataBinding1 under id 82.
      case  LAYOUT_ACTIVITYPRECOOK: {
        if ("layout/activity_pre_cook_0".equals(tag)) {
          return new ActivityPreCookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_cook is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPGUIDE: {
        if ("layout/activity_setup_guide_0".equals(tag)) {
          return new ActivitySetupGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHERMOMETERFAQ: {
        if ("layout/activity_thermometer_faq_0".equals(tag)) {
          return new ActivityThermometerFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_thermometer_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHERMOMETERWELCOME: {
        if ("layout/activity_thermometer_welcome_0".equals(tag)) {
          return new ActivityThermometerWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_thermometer_welcome is invalid. Received: " + tag);
      }
      // The dev_ layouts, ids 11 to 13, are dispatched exactly like the others. Nothing in this
      // class restricts when they can be bound.
      case  LAYOUT_DEVDIALOG: {
        if ("layout/dev_dialog_0".equals(tag)) {
          return new DevDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dev_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVTHERMOMULTIUNITSCOOKINGITEMVIEW: {
        if ("layout/dev_thermo_multi_units_cooking_item_view_0".equals(tag)) {
          return new DevThermoMultiUnitsCookingItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dev_thermo_multi_units_cooking_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVTHERMOMULTIUNITSCOOKINGLISTVIEW: {
        if ("layout/dev_thermo_multi_units_cooking_list_view_0".equals(tag)) {
          return new DevThermoMultiUnitsCookingListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dev_thermo_multi_units_cooking_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANCELOVENPROMPT: {
        if ("layout/dialog_cancel_oven_prompt_0".equals(tag)) {
          return new DialogCancelOvenPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_oven_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTINGLOWBATTERY: {
        if ("layout/dialog_connecting_low_battery_0".equals(tag)) {
          return new DialogConnectingLowBatteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connecting_low_battery is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTINGONETHERMOMETER: {
        if ("layout/dialog_connecting_one_thermometer_0".equals(tag)) {
          return new DialogConnectingOneThermometerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connecting_one_thermometer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITAPPLIANCENAME: {
        if ("layout/dialog_edit_appliance_name_0".equals(tag)) {
          return new DialogEditApplianceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_appliance_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCANCELGUIDEDRECIPE: {
        if ("layout/dialog_fragment_cancel_guided_recipe_0".equals(tag)) {
          return new DialogFragmentCancelGuidedRecipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_cancel_guided_recipe is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTTEMPERATURESELECT: {
        if ("layout/dialog_fragment_temperature_select_0".equals(tag)) {
          return new DialogFragmentTemperatureSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_temperature_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTUPDATEOVENCONFIGURATIONCONFIRMATION: {
        if ("layout/dialog_fragment_update_oven_configuration_confirmation_0".equals(tag)) {
          return new DialogFragmentUpdateOvenConfigurationConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_update_oven_configuration_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTUSEOVENPROMPT: {
        if ("layout/dialog_fragment_use_oven_prompt_0".equals(tag)) {
          return new DialogFragmentUseOvenPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_use_oven_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGKEEPTHERMOMETEROUTOFDOCK: {
        if ("layout/dialog_keep_thermometer_out_of_dock_0".equals(tag)) {
          return new DialogKeepThermometerOutOfDockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_keep_thermometer_out_of_dock is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOWBATTERY: {
        if ("layout/dialog_low_battery_0".equals(tag)) {
          return new DialogLowBatteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_low_battery is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTHERMOMETEROVENDISCONNECTED: {
        if ("layout/dialog_thermometer_oven_disconnected_0".equals(tag)) {
          return new DialogThermometerOvenDisconnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_thermometer_oven_disconnected is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYAPPLIANCESTATE: {
        if ("layout/empty_appliance_state_0".equals(tag)) {
          return new EmptyApplianceStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_appliance_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLIANCE: {
        if ("layout/fragment_appliance_0".equals(tag)) {
          return new FragmentApplianceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appliance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLIANCEBOTTOMSHEET: {
        if ("layout/fragment_appliance_bottom_sheet_0".equals(tag)) {
          return new FragmentApplianceBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appliance_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSISTEDPROBEINSERTION: {
        if ("layout/fragment_assisted_probe_insertion_0".equals(tag)) {
          return new FragmentAssistedProbeInsertionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assisted_probe_insertion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOOKINGBOTTOMSHEET: {
        if ("layout/fragment_cooking_bottom_sheet_0".equals(tag)) {
          return new FragmentCookingBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cooking_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOOKINGCANCEL: {
        if ("layout/fragment_cooking_cancel_0".equals(tag)) {
          return new FragmentCookingCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cooking_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOOKINGOVERHEATING: {
        if ("layout/fragment_cooking_overheating_0".equals(tag)) {
          return new FragmentCookingOverheatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cooking_overheating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOOKINGTIMEOUT: {
        if ("layout/fragment_cooking_time_out_0".equals(tag)) {
          return new FragmentCookingTimeOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cooking_time_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOOKINGTIPS: {
        if ("layout/fragment_cooking_tips_0".equals(tag)) {
          return new FragmentCookingTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cooking_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUTTYPESELECTBOTTOMSHEET: {
        if ("layout/fragment_cut_type_select_bottom_sheet_0".equals(tag)) {
          return new FragmentCutTypeSelectBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cut_type_select_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEEPDOCKCLOSE: {
        if ("layout/fragment_keep_dock_close_0".equals(tag)) {
          return new FragmentKeepDockCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keep_dock_close is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANUALTEMPERATURESELECT: {
        if ("layout/fragment_manual_temperature_select_0".equals(tag)) {
          return new FragmentManualTemperatureSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_temperature_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTAUPDATESFAIL: {
        if ("layout/fragment_ota_updates_fail_0".equals(tag)) {
          return new FragmentOtaUpdatesFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_updates_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTAUPDATESPROGRESS: {
        if ("layout/fragment_ota_updates_progress_0".equals(tag)) {
          return new FragmentOtaUpdatesProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_updates_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTAUPDATESSTART: {
        if ("layout/fragment_ota_updates_start_0".equals(tag)) {
          return new FragmentOtaUpdatesStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_updates_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTAUPDATESSUCCESS: {
        if ("layout/fragment_ota_updates_success_0".equals(tag)) {
          return new FragmentOtaUpdatesSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_updates_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIMARYCOOKING: {
        if ("layout/fragment_primary_cooking_0".equals(tag)) {
          return new FragmentPrimaryCookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_primary_cooking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRARENESSDIALOG: {
        if ("layout/fragment_rareness_dialog_0".equals(tag)) {
          return new FragmentRarenessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rareness_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADYTOEAT: {
        if ("layout/fragment_ready_to_eat_0".equals(tag)) {
          return new FragmentReadyToEatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ready_to_eat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTING: {
        if ("layout/fragment_resting_0".equals(tag)) {
          return new FragmentRestingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCOOKFOOD: {
        if ("layout/fragment_select_cook_food_0".equals(tag)) {
          return new FragmentSelectCookFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_cook_food is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTOVEN: {
        if ("layout/fragment_select_oven_0".equals(tag)) {
          return new FragmentSelectOvenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_oven is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTOVENCOOKMODE: {
        if ("layout/fragment_select_oven_cook_mode_0".equals(tag)) {
          return new FragmentSelectOvenCookModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_oven_cook_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTRARENESS: {
        if ("layout/fragment_select_rareness_0".equals(tag)) {
          return new FragmentSelectRarenessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_rareness is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETUPGUIDEFIFTH: {
        if ("layout/fragment_setup_guide_fifth_0".equals(tag)) {
          return new FragmentSetupGuideFifthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_guide_fifth is invalid. Received: " + tag);
      }
      // This is the last case of this method, id 50. Sorting by name puts "fifth" and "first"
      // ahead of "fourth", "second" and "third". The five setup-guide pages are therefore split
      // across the two methods: two here and three in internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTSETUPGUIDEFIRST: {
        if ("layout/fragment_setup_guide_first_0".equals(tag)) {
          return new FragmentSetupGuideFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_guide_first is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId falls outside 1 to 50. getDataBinder never passes such an id to
    // this method, so it does not reach this null.
    return null;
  }

  /**
   * Serves internal ids 51 through 82 with the same tag check as internalGetViewDataBinding0. Two
   * cases differ from the usual shape. view_assisted_cooking_slate builds its binding from a
   * one-element view array, and view_thermometer_introduction chooses among three binding classes
   * by resource folder.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, 
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTSETUPGUIDEFOURTH: {
        if ("layout/fragment_setup_guide_fourth_0".equals(tag)) {
          return new FragmentSetupGuideFourthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_guide_fourth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETUPGUIDESECOND: {
        if ("layout/fragment_setup_guide_second_0".equals(tag)) {
          return new FragmentSetupGuideSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_guide_second is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETUPGUIDETHIRD: {
        if ("layout/fragment_setup_guide_third_0".equals(tag)) {
          return new FragmentSetupGuideThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_guide_third is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHERMOMETERCONNECT: {
        if ("layout/fragment_thermometer_connect_0".equals(tag)) {
          return new FragmentThermometerConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thermometer_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTURNOFFOVEN: {
        if ("layout/fragment_turn_off_oven_0".equals(tag)) {
          return new FragmentTurnOffOvenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_turn_off_oven is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTURNOFFSILENTMODE: {
        if ("layout/fragment_turn_off_silent_mode_0".equals(tag)) {
          return new FragmentTurnOffSilentModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_turn_off_silent_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTURNONNOTIFICATIONS: {
        if ("layout/fragment_turn_on_notifications_0".equals(tag)) {
          return new FragmentTurnOnNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_turn_on_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPSLIDESHOWFRAGMENT: {
        if ("layout/help_slideshow_fragment_0".equals(tag)) {
          return new HelpSlideshowFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_slideshow_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOOKOPTIONS: {
        if ("layout/item_cook_options_0".equals(tag)) {
          return new ItemCookOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cook_options is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARDACTIVATABLETOOL: {
        if ("layout/list_item_card_activatable_tool_0".equals(tag)) {
          return new ListItemCardActivatableToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_activatable_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARDAPPLIANCE: {
        if ("layout/list_item_card_appliance_0".equals(tag)) {
          return new ListItemCardApplianceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_appliance is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARDAPPLIANCECONTRACTED: {
        if ("layout/list_item_card_appliance_contracted_0".equals(tag)) {
          return new ListItemCardApplianceContractedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_appliance_contracted is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARDAPPLIANCEWITHDELETE: {
        if ("layout/list_item_card_appliance_with_delete_0".equals(tag)) {
          return new ListItemCardApplianceWithDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_appliance_with_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCUTTYPE: {
        if ("layout/list_item_cut_type_0".equals(tag)) {
          return new ListItemCutTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cut_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOVENCOOKMODE: {
        if ("layout/list_item_oven_cook_mode_0".equals(tag)) {
          return new ListItemOvenCookModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_oven_cook_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOVENSELECT: {
        if ("layout/list_item_oven_select_0".equals(tag)) {
          return new ListItemOvenSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_oven_select is invalid. Received: " + tag);
      }
      case  LAYOUT_OTATYPESELECTDIALOG: {
        if ("layout/ota_type_select_dialog_0".equals(tag)) {
          return new OtaTypeSelectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ota_type_select_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOMETERALERTDIALOG: {
        if ("layout/thermometer_alert_dialog_0".equals(tag)) {
          return new ThermometerAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermometer_alert_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOMETERFAQARTICLEITEMS: {
        if ("layout/thermometer_faq_article_items_0".equals(tag)) {
          return new ThermometerFaqArticleItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermometer_faq_article_items is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOMETERFAQARTICLETITLEBODY: {
        if ("layout/thermometer_faq_article_title_body_0".equals(tag)) {
          return new ThermometerFaqArticleTitleBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermometer_faq_article_title_body is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOMETERFAQCATEGORYITEMS: {
        if ("layout/thermometer_faq_category_items_0".equals(tag)) {
          return new ThermometerFaqCategoryItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermometer_faq_category_items is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOMETERFAQCATEGORYTITLE: {
        if ("layout/thermometer_faq_category_title_0".equals(tag)) {
          return new ThermometerFaqCategoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermometer_faq_category_title is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOMETERFAQITEMROW: {
        if ("layout/thermometer_faq_item_row_0".equals(tag)) {
          return new ThermometerFaqItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for thermometer_faq_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAPPLIANCECARDTEMPERATURE: {
        if ("layout/view_appliance_card_temperature_0".equals(tag)) {
          return new ViewApplianceCardTemperatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_appliance_card_temperature is invalid. Received: " + tag);
      }
      // This binding's constructor takes an array of root views, so the single root view is
      // wrapped in a one-element array. The View[] overload of getDataBinder builds the same class
      // when several roots are supplied, and both paths check the same tag string.
      case  LAYOUT_VIEWASSISTEDCOOKINGSLATE: {
        if ("layout/view_assisted_cooking_slate_0".equals(tag)) {
          return new ViewAssistedCookingSlateBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_assisted_cooking_slate is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONNECTANDPAIRING: {
        if ("layout/view_connect_and_pairing_0".equals(tag)) {
          return new ViewConnectAndPairingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_connect_and_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONNECTINGDOTS: {
        if ("layout/view_connecting_dots_0".equals(tag)) {
          return new ViewConnectingDotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_connecting_dots is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUNTDOWN: {
        if ("layout/view_countdown_0".equals(tag)) {
          return new ViewCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_countdown is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICEBATTERYSTATUS: {
        if ("layout/view_device_battery_status_0".equals(tag)) {
          return new ViewDeviceBatteryStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_battery_status is invalid. Received: " + tag);
      }
      // Three resource-folder variants share R.layout.view_thermometer_introduction and so one
      // internal id, 80; only the tag tells them apart, and each variant has its own binding
      // class. For example, a root tagged "layout-sw600dp-land/view_thermometer_introduction_0"
      // yields the Sw600dpLand binding. Every test is exact equality, so the order of the three
      // checks does not change the result.
      case  LAYOUT_VIEWTHERMOMETERINTRODUCTION: {
        if ("layout/view_thermometer_introduction_0".equals(tag)) {
          return new ViewThermometerIntroductionBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/view_thermometer_introduction_0".equals(tag)) {
          return new ViewThermometerIntroductionBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/view_thermometer_introduction_0".equals(tag)) {
          return new ViewThermometerIntroductionBindingSw600dpImpl(component, view);
        }
        // A tag from any folder other than the three listed ends here, even though the layout id
        // itself was recognised.
        throw new IllegalArgumentException("The tag for view_thermometer_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLBAR: {
        if ("layout/view_tool_bar_0".equals(tag)) {
          return new ViewToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tool_bar is invalid. Received: " + tag);
      }
      // Case order inside a switch has no effect on dispatch. Only the block that the id's value
      // falls into decides which method holds the case.
      case  LAYOUT_ACTIVITYPOSTCOOK: {
        if ("layout/activity_post_cook_0".equals(tag)) {
          return new ActivityPostCookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_cook is invalid. Received: " + tag);
      }
    }
    // Every value from 51 to 82 has a case above, so getDataBinder does not reach this null.
    return null;
  }

  /**
   * Resolves a binding for a single-root layout in three steps: translate layoutId, require a tag
   * on the root view, then choose the switch method by block. An unknown layoutId returns null
   * without reading the view at all. A null or untagged view is therefore an error only for
   * layouts this mapper knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_turn_off_oven gives 55, while a resource id that was never
    // put gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry its tag on the root view, because without the tag no case can be
      // chosen. A plain RuntimeException is thrown here instead of returning null, so the problem
      // is distinguishable from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the ids in blocks of fifty: 1 to 50 give 0 and 51 to 82 give 1.
      // For example, 55 gives (55 - 1) / 50 = 1 and goes to internalGetViewDataBinding1, while 1
      // gives 0. Only 0 and 1 have cases, so an id of 101 or more would drop out of the switch and
      // return null. Growing that far requires a third block method and case.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper has no binding for layoutId; the 0 that the lookup returns for an
    // unknown id always lands here.
    return null;
  }

  /**
   * Handles layouts whose inflation yields several root views, passed together as an array. Only
   * view_assisted_cooking_slate has a case. Every other layout id returns null, whether or not
   * INTERNAL_LAYOUT_ID_LOOKUP knows it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Uses the same translation as the single-view overload, so an unknown layoutId returns null
    // before any view's tag is read.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; this method does not read the tags of the remaining
      // views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches directly on the internal id with no block split, since a single case exists.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWASSISTEDCOOKINGSLATE: {
          if ("layout/view_assisted_cooking_slate_0".equals(tag)) {
            // The whole array is passed on, so the binding receives every root, not only views[0].
            return new ViewAssistedCookingSlateBindingImpl(component, views);
          }
          // Fails in the same way as the single-view path when the first root's tag differs from
          // the expected string.
          throw new IllegalArgumentException("The tag for view_assisted_cooking_slate is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, returning 0 for null or an unknown tag. The three
   * view_thermometer_introduction tags all return the same id, so the folder variant is lost here.
   * It is told apart again only when getDataBinder reads the tag from the view.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and runs its static block; later calls reuse the
    // filled map. HashMap.get returns null for an absent key, which the next line turns into 0
    // instead of unboxing it, since unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property from its id. For example, 8257553 gives "model" and 0 gives "_all".
   * An id missing from the table returns null, as SparseArray.get does without a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new, empty list on every call, so no other mapper is chained behind this one. A
   * caller that adds to the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Being a nested class, its static block runs on first access from convertBrIdToString rather
   * than when DataBinderMapperImpl itself is initialised.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 32 matches the entries below: key 0 plus 31 consecutive ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0 is named "_all". The remaining ids rise by one from 8257536, ordered by the character
      // codes of their names, from "activatableTool" to "vm". That is why "cookMode" precedes
      // "cookingBubblesViewModel": the uppercase M sorts before the lowercase i.
      sKeys.put(0, "_all");
      sKeys.put(8257536, "activatableTool");
      sKeys.put(8257537, "batteryWidgetViewModel");
      sKeys.put(8257538, "clickHandler");
      sKeys.put(8257539, "contentAlpha");
      sKeys.put(8257540, "cookMode");
      sKeys.put(8257541, "cookSelectViewModel");
      sKeys.put(8257542, "cookingBubblesViewModel");
      sKeys.put(8257543, "cookingCancelViewModel");
      sKeys.put(8257544, "cookingChartViewModel");
      sKeys.put(8257545, "cookingViewModel");
      sKeys.put(8257546, "cutType");
      sKeys.put(8257547, "eventDialogHandler");
      sKeys.put(8257548, "handler");
      sKeys.put(8257549, "helpUiModel");
      sKeys.put(8257550, "helpviewModel");
      sKeys.put(8257551, "isVisible");
      sKeys.put(8257552, "mockViewModel");
      sKeys.put(8257553, "model");
      sKeys.put(8257554, "oven");
      sKeys.put(8257555, "preCookViewModel");
      sKeys.put(8257556, "primaryCookingViewModel");
      sKeys.put(8257557, "rarenessDialogViewModel");
      sKeys.put(8257558, "rarenessSelectViewModel");
      sKeys.put(8257559, "readyToEatViewModel");
      sKeys.put(8257560, "restingViewModel");
      sKeys.put(8257561, "thermoCookingViewModel");
      sKeys.put(8257562, "thermometerToolBarClickHandler");
      sKeys.put(8257563, "thermometerToolBarUiModel");
      sKeys.put(8257564, "uiModel");
      sKeys.put(8257565, "viewModel");
      sKeys.put(8257566, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId and, like InnerBrLookup, is filled on first
   * access. Its keys must be exactly the strings that the switch methods compare against.
   * Otherwise getLayoutId and getDataBinder would disagree about which tags belong to a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The value 83 is only a starting capacity, because HashMap resizes as entries go in. The
     * block below puts 84 keys: one for each of the 82 layouts plus two extra folder variants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Each key has the form "<folder>/<layout name>_0" and maps to the R.layout id. The same
      // strings appear in every tag check in the switch methods.
      sKeys.put("layout/activity_connect_0", R.layout.activity_connect);
      sKeys.put("layout/activity_connect_tool_0", R.layout.activity_connect_tool);
      sKeys.put("layout/activity_cooking_start_0", R.layout.activity_cooking_start);
      sKeys.put("layout/activity_help_slides_0", R.layout.activity_help_slides);
      sKeys.put("layout/activity_mock_thermometer_0", R.layout.activity_mock_thermometer);
      sKeys.put("layout/activity_ota_updates_0", R.layout.activity_ota_updates);
      sKeys.put("layout/activity_pre_cook_0", R.layout.activity_pre_cook);
      // activity_post_cook sits here in name order. This map has no numbering, so an entry's
      // position has no effect.
      sKeys.put("layout/activity_post_cook_0", R.layout.activity_post_cook);
      sKeys.put("layout/activity_setup_guide_0", R.layout.activity_setup_guide);
      sKeys.put("layout/activity_thermometer_faq_0", R.layout.activity_thermometer_faq);
      sKeys.put("layout/activity_thermometer_welcome_0", R.layout.activity_thermometer_welcome);
      sKeys.put("layout/dev_dialog_0", R.layout.dev_dialog);
      sKeys.put("layout/dev_thermo_multi_units_cooking_item_view_0", R.layout.dev_thermo_multi_units_cooking_item_view);
      sKeys.put("layout/dev_thermo_multi_units_cooking_list_view_0", R.layout.dev_thermo_multi_units_cooking_list_view);
      sKeys.put("layout/dialog_cancel_oven_prompt_0", R.layout.dialog_cancel_oven_prompt);
      sKeys.put("layout/dialog_connecting_low_battery_0", R.layout.dialog_connecting_low_battery);
      sKeys.put("layout/dialog_connecting_one_thermometer_0", R.layout.dialog_connecting_one_thermometer);
      sKeys.put("layout/dialog_edit_appliance_name_0", R.layout.dialog_edit_appliance_name);
      sKeys.put("layout/dialog_fragment_cancel_guided_recipe_0", R.layout.dialog_fragment_cancel_guided_recipe);
      sKeys.put("layout/dialog_fragment_temperature_select_0", R.layout.dialog_fragment_temperature_select);
      sKeys.put("layout/dialog_fragment_update_oven_configuration_confirmation_0", R.layout.dialog_fragment_update_oven_configuration_confirmation);
      sKeys.put("layout/dialog_fragment_use_oven_prompt_0", R.layout.dialog_fragment_use_oven_prompt);
      sKeys.put("layout/dialog_keep_thermometer_out_of_dock_0", R.layout.dialog_keep_thermometer_out_of_dock);
      sKeys.put("layout/dialog_low_battery_0", R.layout.dialog_low_battery);
      sKeys.put("layout/dialog_thermometer_oven_disconnected_0", R.layout.dialog_thermometer_oven_disconnected);
      sKeys.put("layout/empty_appliance_state_0", R.layout.empty_appliance_state);
      sKeys.put("layout/fragment_appliance_0", R.layout.fragment_appliance);
      sKeys.put("layout/fragment_appliance_bottom_sheet_0", R.layout.fragment_appliance_bottom_sheet);
      sKeys.put("layout/fragment_assisted_probe_insertion_0", R.layout.fragment_assisted_probe_insertion);
      sKeys.put("layout/fragment_cooking_bottom_sheet_0", R.layout.fragment_cooking_bottom_sheet);
      sKeys.put("layout/fragment_cooking_cancel_0", R.layout.fragment_cooking_cancel);
      sKeys.put("layout/fragment_cooking_overheating_0", R.layout.fragment_cooking_overheating);
      sKeys.put("layout/fragment_cooking_time_out_0", R.layout.fragment_cooking_time_out);
      sKeys.put("layout/fragment_cooking_tips_0", R.layout.fragment_cooking_tips);
      sKeys.put("layout/fragment_cut_type_select_bottom_sheet_0", R.layout.fragment_cut_type_select_bottom_sheet);
      sKeys.put("layout/fragment_keep_dock_close_0", R.layout.fragment_keep_dock_close);
      sKeys.put("layout/fragment_manual_temperature_select_0", R.layout.fragment_manual_temperature_select);
      sKeys.put("layout/fragment_ota_updates_fail_0", R.layout.fragment_ota_updates_fail);
      sKeys.put("layout/fragment_ota_updates_progress_0", R.layout.fragment_ota_updates_progress);
      sKeys.put("layout/fragment_ota_updates_start_0", R.layout.fragment_ota_updates_start);
      sKeys.put("layout/fragment_ota_updates_success_0", R.layout.fragment_ota_updates_success);
      sKeys.put("layout/fragment_primary_cooking_0", R.layout.fragment_primary_cooking);
      sKeys.put("layout/fragment_rareness_dialog_0", R.layout.fragment_rareness_dialog);
      sKeys.put("layout/fragment_ready_to_eat_0", R.layout.fragment_ready_to_eat);
      sKeys.put("layout/fragment_resting_0", R.layout.fragment_resting);
      sKeys.put("layout/fragment_select_cook_food_0", R.layout.fragment_select_cook_food);
      sKeys.put("layout/fragment_select_oven_0", R.layout.fragment_select_oven);
      sKeys.put("layout/fragment_select_oven_cook_mode_0", R.layout.fragment_select_oven_cook_mode);
      sKeys.put("layout/fragment_select_rareness_0", R.layout.fragment_select_rareness);
      sKeys.put("layout/fragment_setup_guide_fifth_0", R.layout.fragment_setup_guide_fifth);
      sKeys.put("layout/fragment_setup_guide_first_0", R.layout.fragment_setup_guide_first);
      sKeys.put("layout/fragment_setup_guide_fourth_0", R.layout.fragment_setup_guide_fourth);
      sKeys.put("layout/fragment_setup_guide_second_0", R.layout.fragment_setup_guide_second);
      sKeys.put("layout/fragment_setup_guide_third_0", R.layout.fragment_setup_guide_third);
      sKeys.put("layout/fragment_thermometer_connect_0", R.layout.fragment_thermometer_connect);
      sKeys.put("layout/fragment_turn_off_oven_0", R.layout.fragment_turn_off_oven);
      sKeys.put("layout/fragment_turn_off_silent_mode_0", R.layout.fragment_turn_off_silent_mode);
      sKeys.put("layout/fragment_turn_on_notifications_0", R.layout.fragment_turn_on_notifications);
      sKeys.put("layout/help_slideshow_fragment_0", R.layout.help_slideshow_fragment);
      sKeys.put("layout/item_cook_options_0", R.layout.item_cook_options);
      sKeys.put("layout/list_item_card_activatable_tool_0", R.layout.list_item_card_activatable_tool);
      sKeys.put("layout/list_item_card_appliance_0", R.layout.list_item_card_appliance);
      sKeys.put("layout/list_item_card_appliance_contracted_0", R.layout.list_item_card_appliance_contracted);
      sKeys.put("layout/list_item_card_appliance_with_delete_0", R.layout.list_item_card_appliance_with_delete);
      sKeys.put("layout/list_item_cut_type_0", R.layout.list_item_cut_type);
      sKeys.put("layout/list_item_oven_cook_mode_0", R.layout.list_item_oven_cook_mode);
      sKeys.put("layout/list_item_oven_select_0", R.layout.list_item_oven_select);
      sKeys.put("layout/ota_type_select_dialog_0", R.layout.ota_type_select_dialog);
      sKeys.put("layout/thermometer_alert_dialog_0", R.layout.thermometer_alert_dialog);
      sKeys.put("layout/thermometer_faq_article_items_0", R.layout.thermometer_faq_article_items);
      sKeys.put("layout/thermometer_faq_article_title_body_0", R.layout.thermometer_faq_article_title_body);
      sKeys.put("layout/thermometer_faq_category_items_0", R.layout.thermometer_faq_category_items);
      sKeys.put("layout/thermometer_faq_category_title_0", R.layout.thermometer_faq_category_title);
      sKeys.put("layout/thermometer_faq_item_row_0", R.layout.thermometer_faq_item_row);
      sKeys.put("layout/view_appliance_card_temperature_0", R.layout.view_appliance_card_temperature);
      sKeys.put("layout/view_assisted_cooking_slate_0", R.layout.view_assisted_cooking_slate);
      sKeys.put("layout/view_connect_and_pairing_0", R.layout.view_connect_and_pairing);
      sKeys.put("layout/view_connecting_dots_0", R.layout.view_connecting_dots);
      sKeys.put("layout/view_countdown_0", R.layout.view_countdown);
      sKeys.put("layout/view_device_battery_status_0", R.layout.view_device_battery_status);
      sKeys.put("layout/view_thermometer_introduction_0", R.layout.view_thermometer_introduction);
      // Both sw600dp variants map to the same R.layout id as the default folder, so three distinct
      // tags produce one layout id from getLayoutId.
      sKeys.put("layout-sw600dp-land/view_thermometer_introduction_0", R.layout.view_thermometer_introduction);
      sKeys.put("layout-sw600dp/view_thermometer_introduction_0", R.layout.view_thermometer_introduction);
      sKeys.put("layout/view_tool_bar_0", R.layout.view_tool_bar);
    }
  }
}
