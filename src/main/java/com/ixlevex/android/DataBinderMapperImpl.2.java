package com.ixlevex.android;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper whose shown state is one static table: layout resource ID in, small internal
 * number (1 through 225) out. The internal numbers are literals in this file, while the keys are
 * generated R.layout constants, so the table is built from those constants each time the class
 * loads instead of storing raw resource IDs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource IDs to their internal binding IDs.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(225);

  static {
    // Filled once, inside the static initializer. The JVM finishes class initialization before any
    // thread can use the class, and nothing shown writes to the table afterwards, so every put
    // here completes before the first lookup. The capacity of 225 given to the SparseIntArray
    // equals the number of put calls below, so its backing arrays are never reallocated while
    // filling. It is only a starting size, so extra entries would still be accepted at the cost of
    // a regrow. Numbering starts at 1 because SparseIntArray.get(key) returns 0 for a key it does
    // not hold. Leaving 0 unused lets a lookup tell an unmapped layout apart from the first entry,
    // so no entry may be given 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.actionbar_custom_add_more_recipes, 1);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // calls has no effect on lookup results. The order only decides which number each layout
    // receives. Numbers are consecutive and follow the layout names sorted by character code.
    // Inserting a new layout at its sorted position shifts every later layout's number up by one,
    // so anything comparing against these numbers has to move with them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.actionbar_custom_add_recipes, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.actionbar_custom_related_recipe, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.actionbar_custom_user_ingredients, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.actionbar_drawer, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_bottom_nav, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_cookbook, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_on_boarding, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_standalone_tab, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_welcome_pro, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_welcome_simple, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_yums_search, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.add_item_cards_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.app_sharing_dialog, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.auth_add_a_name, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.auth_gdpr_optin, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.auth_gdpr_optin_item, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.auth_popup_fragment, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.basketful_dialog, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.card_view_partial_ingredient, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.card_view_recommendation_ingredient_item, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.category_chooser_dialog, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.category_topic_fragment, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.checkout_subscription_dialog, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_activity, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_fake_actionbar, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_filter_bottom_sheet, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_fragment, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_item_row, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_item_row_back, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_item_row_front, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_recipes_filter_bottom_sheet, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collections_ui, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.compact_add_collection_headerview, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.compact_collection_row, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.connect_screen_fragment, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.connected_appliances_activity, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.connected_appliances_change_user_activity, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.connected_appliances_congrats_activity, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.cooking_bar, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.create_profile_page, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.creation_profile_recipe_fragment, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.dialog_clear_planner, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.dietary_preferences_empty, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.edit_ingredient_dialog_layout, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.edit_pantry_item_dialog_layout, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.email_subscriptions_dialog_fragment, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.empty_profile_layout, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.empty_recipes, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.expandable_text_view, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.expandable_text_view_white, 51);
    // A name that extends another sorts directly after it. Here "..._ingredient_recognition" is 64
    // and "..._ingredient_recognition_sl_pantry" is 65.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.expired_running_low_prompt, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filter_add_disliked_ingredient, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filter_menu_item, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filter_menu_seek_bar, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_checkbox_row, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_editor, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_ingredient_row, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_ingredient_row_readonly, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_menu, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_section_header, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_selectable_row, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.footer_feedback, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_bottom_sheet_ingredient_recognition, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_bottom_sheet_ingredient_recognition_sl_pantry, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_ingredient_recognition_search, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_meal_planner, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_cooking_skills, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_dietary_prefs, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_disliked_ingredients, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_fav_cuisines, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_pantry, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_pro, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_upsell, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_yums, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_other_sources_single_collection, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_upsell, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_upsell_meal_plan, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_voice_control_toggle_toast, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_add_to_mp_overlay, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_article, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_category, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_generic_cta, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_guided_collection, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_related, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_schedule_overlay_finish, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_schedule_overlay_setup, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_simple, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_suggested_collection, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_suggested_search, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_video, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.guided_video_footer, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.hf_pantry_ready_prompt_layout, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.home_categories_fragment, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.home_fragment, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.home_page_fragment_layout, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.home_tabs_layout, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.ingredient_header_row, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.ingredient_recognition_suggest_item, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.ingredient_selection_item_row, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.ingredient_suggestion_item_row, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.input_dialog, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.ir_intro, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.issue_report_layout, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_empty_planner, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_fav_cuisine, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_guided_recipe_in_collection, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_onboarding_dietary_preference, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_onboarding_pro, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_onboarding_yums_recipe, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_plan_add_all_prompt, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.landing_pro_fragment, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_mode_alert_fragment, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_prep_fragment, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_review_step_fragment, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_step_fragment, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_toast_notification, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_tray_fragment, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_tray_ingredients_fragment, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_tray_steps_fragment, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_mode_add_time, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.meal_planner_bottom_sheet, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.meal_planner_empty_view, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.meal_planner_item, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.meal_planner_item_back, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.meal_planner_item_front, 127);
    // Sorting is by plain character code, where '_' comes before every lowercase letter. For
    // example, "my_account_pro_layout" (128) precedes "myaccount_profile_layout" (129).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.my_account_pro_layout, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.myaccount_profile_layout, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.not_suported_pro_feature_dialog, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.other_sources_collections_profile_fragment, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.other_sources_profile_activity, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_empty, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_feedback_footer, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_fragment, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_ingredients_count_prompt_dialog, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_item_back_view, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_item_front_view, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_item_row_experiment, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_item_row_with_swipe, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_menu_bottom_sheet, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_preferences, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_ready_prompt_layout, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_ready_search_logged_out_prompt_dialog, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_recipes_count_prompt_dialog, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.permission_dialog, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.plan_item_menu_bottom_sheet, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.policy_accept_layout, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.popup_window_ingredient_recognition, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.popup_window_partial_recognition, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_collection_listing_fragment, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_recipe_collection_row, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_recipe_listing_fragment, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_subscription_chef_item, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_subscription_curated_recipes_item, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_success_dialog, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.profile_fragment, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.profile_toolbar_title, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.quick_add_carousel_item, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.quick_add_carousel_recipe_item, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.quick_add_more_recipes_fragment, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.quick_add_recipe_more_item, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.quick_add_recipes_fragment, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_activity, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_activity_app_bar, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_activity_summary, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_meal_plan_interaction_layout, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_review_composer_fragment, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_side_list, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recognition_disclaimer_dialog, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recognition_fragment, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recognition_prompt_dialog, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recognition_recipe_item, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.reconnect_popup_fragment, 174);
    // "refreshbar" has no underscore and is still placed by character code: "rec..." (170–174)
    // sorts before "ref...", which sorts before "reg..." (176).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.refreshbar, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.regular_recipe_direction_list, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.regular_recipe_directions_display, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.regular_recipe_directions_main, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.related_recipe_item_view, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.related_recipes_list_fragment, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.related_recipies_fragment, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.search_fragment, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.select_appliance_dialog_fragment, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.serving_dialog, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_about_fragment, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_activity, 186);
    // Same rule as above: "shopping_menu_bottom_sheet" (199) sorts before
    // "shoppinglist_aisle_header" (200) because '_' is lower than 'l'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_faq_article_fragment, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_faq_item_row, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_faq_items, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_faq_layout, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_menu_fragment, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_menu_item, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_myaccount_fragment, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_preferences_fragment, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_standalone_container, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shopping_list_fragment, 196);
    // Values must stay unique. If one layout were listed twice, put would replace the earlier
    // value with the later one, leaving one number with no layout. If two layouts shared a number,
    // a lookup could not tell them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shopping_list_item_delete_popup_contracted, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shopping_list_item_row_with_delete, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shopping_menu_bottom_sheet, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shoppinglist_aisle_header, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shoppinglist_empty, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shoppinglist_item, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shoppinglist_recipe_header, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.sl_smart_prompt, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.subscription_plan_layout, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.suggested_source_item, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.sync_bar_layout, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.update_pantry_prompt_layout, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.user_ingredients_fragment, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.video_player_layout, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_recipe_directions_header, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_recipe_fake_actionbar, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_recipe_more_by_author, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_recipe_nutrition_layout, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_recipe_related, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_review_media, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.voice_control_dialog_fragment, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.voice_dialog_item, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.whats_new_activity, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.whats_new_page_fragment, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.whr_deeplink_disclaimer_dialog, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.wow_overlay, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.yums_search_fragment, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.yums_search_list_item, 224);
    // Last entry. 225 is the highest number, the entry count and the capacity passed to the array,
    // all equal. Appending one more layout here would give it 226 and make the array grow once
    // during initialization, unless the capacity is raised to match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.zendesk_ticket_filters_checkbox_row, 225);
  }

}
