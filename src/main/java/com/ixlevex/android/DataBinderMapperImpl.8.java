package com.ixlevex.android;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Only the layout key table is shown here. Every value is a com.ixlevex.android.R.layout constant,
 * so renaming or deleting a layout file makes this file fail to compile. The mismatch cannot slip
 * through to run time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps data binding layout keys (including configuration qualifiers) to their layout resource IDs.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The 244 equals the number of put calls in the static block below, one per key. It is
         * only an initial capacity, not a limit: HashMap grows on its own, so a layout added
         * without raising the number still works. The field is final, but the map it points to
         * stays mutable.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(244);

        static {
            // The static block runs once, when the JVM first initializes InnerLayoutIdLookup. That
            // happens on the first read of sKeys, not when DataBinderMapperImpl loads. The JVM
            // serializes class initialization, so threads that race on first use all see the
            // filled map. Each key is the resource folder name, a slash, the layout file name and
            // the suffix "_0". A lookup must match that string exactly, because HashMap compares
            // keys with String.equals and does no trimming or case folding. get returns null for
            // any key that is not listed here.
            sKeys.put("layout/actionbar_custom_add_more_recipes_0", com.ixlevex.android.R.layout.actionbar_custom_add_more_recipes);
            sKeys.put("layout/actionbar_custom_add_recipes_0", com.ixlevex.android.R.layout.actionbar_custom_add_recipes);
            sKeys.put("layout/actionbar_custom_related_recipe_0", com.ixlevex.android.R.layout.actionbar_custom_related_recipe);
            sKeys.put("layout/actionbar_custom_user_ingredients_0", com.ixlevex.android.R.layout.actionbar_custom_user_ingredients);
            sKeys.put("layout/actionbar_drawer_0", com.ixlevex.android.R.layout.actionbar_drawer);
            // One layout name can appear under several folders, and all of its keys map to the
            // same id. R.layout holds one id per file name, whatever qualifier folder the file
            // sits in. The folder part only records which variant the key belongs to. sw600dp is
            // the smallest-width 600dp qualifier, used for larger screens.
            sKeys.put("layout-sw600dp/activity_bottom_nav_0", com.ixlevex.android.R.layout.activity_bottom_nav);
            sKeys.put("layout/activity_bottom_nav_0", com.ixlevex.android.R.layout.activity_bottom_nav);
            sKeys.put("layout/activity_cookbook_0", com.ixlevex.android.R.layout.activity_cookbook);
            sKeys.put("layout/activity_on_boarding_0", com.ixlevex.android.R.layout.activity_on_boarding);
            sKeys.put("layout/activity_standalone_tab_0", com.ixlevex.android.R.layout.activity_standalone_tab);
            sKeys.put("layout/activity_welcome_pro_0", com.ixlevex.android.R.layout.activity_welcome_pro);
            sKeys.put("layout/activity_welcome_simple_0", com.ixlevex.android.R.layout.activity_welcome_simple);
            sKeys.put("layout/activity_yums_search_0", com.ixlevex.android.R.layout.activity_yums_search);
            sKeys.put("layout/add_item_cards_layout_0", com.ixlevex.android.R.layout.add_item_cards_layout);
            sKeys.put("layout/app_sharing_dialog_0", com.ixlevex.android.R.layout.app_sharing_dialog);
            sKeys.put("layout/auth_add_a_name_0", com.ixlevex.android.R.layout.auth_add_a_name);
            sKeys.put("layout/auth_gdpr_optin_0", com.ixlevex.android.R.layout.auth_gdpr_optin);
            sKeys.put("layout/auth_gdpr_optin_item_0", com.ixlevex.android.R.layout.auth_gdpr_optin_item);
            sKeys.put("layout/auth_popup_fragment_0", com.ixlevex.android.R.layout.auth_popup_fragment);
            sKeys.put("layout/basketful_dialog_0", com.ixlevex.android.R.layout.basketful_dialog);
            sKeys.put("layout/card_view_partial_ingredient_0", com.ixlevex.android.R.layout.card_view_partial_ingredient);
            sKeys.put("layout/card_view_recommendation_ingredient_item_0", com.ixlevex.android.R.layout.card_view_recommendation_ingredient_item);
            sKeys.put("layout/category_chooser_dialog_0", com.ixlevex.android.R.layout.category_chooser_dialog);
            sKeys.put("layout/category_topic_fragment_0", com.ixlevex.android.R.layout.category_topic_fragment);
            sKeys.put("layout/checkout_subscription_dialog_0", com.ixlevex.android.R.layout.checkout_subscription_dialog);
            sKeys.put("layout/collection_activity_0", com.ixlevex.android.R.layout.collection_activity);
            sKeys.put("layout/collection_fake_actionbar_0", com.ixlevex.android.R.layout.collection_fake_actionbar);
            sKeys.put("layout/collection_filter_bottom_sheet_0", com.ixlevex.android.R.layout.collection_filter_bottom_sheet);
            sKeys.put("layout/collection_fragment_0", com.ixlevex.android.R.layout.collection_fragment);
            sKeys.put("layout/collection_item_row_0", com.ixlevex.android.R.layout.collection_item_row);
            sKeys.put("layout/collection_item_row_back_0", com.ixlevex.android.R.layout.collection_item_row_back);
            sKeys.put("layout/collection_item_row_front_0", com.ixlevex.android.R.layout.collection_item_row_front);
            sKeys.put("layout/collection_recipes_filter_bottom_sheet_0", com.ixlevex.android.R.layout.collection_recipes_filter_bottom_sheet);
            sKeys.put("layout/collections_ui_0", com.ixlevex.android.R.layout.collections_ui);
            sKeys.put("layout/compact_add_collection_headerview_0", com.ixlevex.android.R.layout.compact_add_collection_headerview);
            sKeys.put("layout/compact_collection_row_0", com.ixlevex.android.R.layout.compact_collection_row);
            sKeys.put("layout/connect_screen_fragment_0", com.ixlevex.android.R.layout.connect_screen_fragment);
            sKeys.put("layout/connected_appliances_activity_0", com.ixlevex.android.R.layout.connected_appliances_activity);
            sKeys.put("layout/connected_appliances_change_user_activity_0", com.ixlevex.android.R.layout.connected_appliances_change_user_activity);
            sKeys.put("layout/connected_appliances_congrats_activity_0", com.ixlevex.android.R.layout.connected_appliances_congrats_activity);
            sKeys.put("layout/cooking_bar_0", com.ixlevex.android.R.layout.cooking_bar);
            // v28 is the API level 28 qualifier. Its key is separate from the unqualified one, and
            // both resolve to create_profile_page.
            sKeys.put("layout-v28/create_profile_page_0", com.ixlevex.android.R.layout.create_profile_page);
            sKeys.put("layout/create_profile_page_0", com.ixlevex.android.R.layout.create_profile_page);
            sKeys.put("layout/creation_profile_recipe_fragment_0", com.ixlevex.android.R.layout.creation_profile_recipe_fragment);
            sKeys.put("layout/dialog_clear_planner_0", com.ixlevex.android.R.layout.dialog_clear_planner);
            sKeys.put("layout/dietary_preferences_empty_0", com.ixlevex.android.R.layout.dietary_preferences_empty);
            sKeys.put("layout/edit_ingredient_dialog_layout_0", com.ixlevex.android.R.layout.edit_ingredient_dialog_layout);
            sKeys.put("layout/edit_pantry_item_dialog_layout_0", com.ixlevex.android.R.layout.edit_pantry_item_dialog_layout);
            sKeys.put("layout/email_subscriptions_dialog_fragment_0", com.ixlevex.android.R.layout.email_subscriptions_dialog_fragment);
            sKeys.put("layout/empty_profile_layout_0", com.ixlevex.android.R.layout.empty_profile_layout);
            sKeys.put("layout/empty_recipes_0", com.ixlevex.android.R.layout.empty_recipes);
            sKeys.put("layout/expandable_text_view_0", com.ixlevex.android.R.layout.expandable_text_view);
            sKeys.put("layout/expandable_text_view_white_0", com.ixlevex.android.R.layout.expandable_text_view_white);
            sKeys.put("layout/expired_running_low_prompt_0", com.ixlevex.android.R.layout.expired_running_low_prompt);
            sKeys.put("layout/filter_add_disliked_ingredient_0", com.ixlevex.android.R.layout.filter_add_disliked_ingredient);
            sKeys.put("layout/filter_menu_item_0", com.ixlevex.android.R.layout.filter_menu_item);
            sKeys.put("layout/filter_menu_seek_bar_0", com.ixlevex.android.R.layout.filter_menu_seek_bar);
            sKeys.put("layout/filters_checkbox_row_0", com.ixlevex.android.R.layout.filters_checkbox_row);
            sKeys.put("layout/filters_editor_0", com.ixlevex.android.R.layout.filters_editor);
            sKeys.put("layout/filters_ingredient_row_0", com.ixlevex.android.R.layout.filters_ingredient_row);
            sKeys.put("layout/filters_ingredient_row_readonly_0", com.ixlevex.android.R.layout.filters_ingredient_row_readonly);
            sKeys.put("layout/filters_menu_0", com.ixlevex.android.R.layout.filters_menu);
            sKeys.put("layout/filters_section_header_0", com.ixlevex.android.R.layout.filters_section_header);
            sKeys.put("layout/filters_selectable_row_0", com.ixlevex.android.R.layout.filters_selectable_row);
            sKeys.put("layout/footer_feedback_0", com.ixlevex.android.R.layout.footer_feedback);
            sKeys.put("layout/fragment_bottom_sheet_ingredient_recognition_0", com.ixlevex.android.R.layout.fragment_bottom_sheet_ingredient_recognition);
            sKeys.put("layout/fragment_bottom_sheet_ingredient_recognition_sl_pantry_0", com.ixlevex.android.R.layout.fragment_bottom_sheet_ingredient_recognition_sl_pantry);
            sKeys.put("layout/fragment_ingredient_recognition_search_0", com.ixlevex.android.R.layout.fragment_ingredient_recognition_search);
            sKeys.put("layout/fragment_meal_planner_0", com.ixlevex.android.R.layout.fragment_meal_planner);
            sKeys.put("layout/fragment_onboarding_cooking_skills_0", com.ixlevex.android.R.layout.fragment_onboarding_cooking_skills);
            sKeys.put("layout/fragment_onboarding_dietary_prefs_0", com.ixlevex.android.R.layout.fragment_onboarding_dietary_prefs);
            sKeys.put("layout/fragment_onboarding_disliked_ingredients_0", com.ixlevex.android.R.layout.fragment_onboarding_disliked_ingredients);
            sKeys.put("layout/fragment_onboarding_fav_cuisines_0", com.ixlevex.android.R.layout.fragment_onboarding_fav_cuisines);
            sKeys.put("layout/fragment_onboarding_pantry_0", com.ixlevex.android.R.layout.fragment_onboarding_pantry);
            sKeys.put("layout/fragment_onboarding_pro_0", com.ixlevex.android.R.layout.fragment_onboarding_pro);
            sKeys.put("layout/fragment_onboarding_upsell_0", com.ixlevex.android.R.layout.fragment_onboarding_upsell);
            sKeys.put("layout/fragment_onboarding_yums_0", com.ixlevex.android.R.layout.fragment_onboarding_yums);
            sKeys.put("layout/fragment_other_sources_single_collection_0", com.ixlevex.android.R.layout.fragment_other_sources_single_collection);
            sKeys.put("layout/fragment_upsell_0", com.ixlevex.android.R.layout.fragment_upsell);
            sKeys.put("layout/fragment_upsell_meal_plan_0", com.ixlevex.android.R.layout.fragment_upsell_meal_plan);
            sKeys.put("layout/fragment_voice_control_toggle_toast_0", com.ixlevex.android.R.layout.fragment_voice_control_toggle_toast);
            sKeys.put("layout/grid_item_0", com.ixlevex.android.R.layout.grid_item);
            sKeys.put("layout/grid_item_add_to_mp_overlay_0", com.ixlevex.android.R.layout.grid_item_add_to_mp_overlay);
            sKeys.put("layout/grid_item_article_0", com.ixlevex.android.R.layout.grid_item_article);
            sKeys.put("layout/grid_item_category_0", com.ixlevex.android.R.layout.grid_item_category);
            sKeys.put("layout/grid_item_generic_cta_0", com.ixlevex.android.R.layout.grid_item_generic_cta);
            sKeys.put("layout/grid_item_guided_collection_0", com.ixlevex.android.R.layout.grid_item_guided_collection);
            sKeys.put("layout/grid_item_related_0", com.ixlevex.android.R.layout.grid_item_related);
            sKeys.put("layout/grid_item_schedule_overlay_finish_0", com.ixlevex.android.R.layout.grid_item_schedule_overlay_finish);
            sKeys.put("layout/grid_item_schedule_overlay_setup_0", com.ixlevex.android.R.layout.grid_item_schedule_overlay_setup);
            sKeys.put("layout/grid_item_simple_0", com.ixlevex.android.R.layout.grid_item_simple);
            sKeys.put("layout/grid_item_suggested_collection_0", com.ixlevex.android.R.layout.grid_item_suggested_collection);
            sKeys.put("layout/grid_item_suggested_search_0", com.ixlevex.android.R.layout.grid_item_suggested_search);
            sKeys.put("layout/grid_item_video_0", com.ixlevex.android.R.layout.grid_item_video);
            sKeys.put("layout/guided_video_footer_0", com.ixlevex.android.R.layout.guided_video_footer);
            sKeys.put("layout/hf_pantry_ready_prompt_layout_0", com.ixlevex.android.R.layout.hf_pantry_ready_prompt_layout);
            sKeys.put("layout/home_categories_fragment_0", com.ixlevex.android.R.layout.home_categories_fragment);
            sKeys.put("layout/home_fragment_0", com.ixlevex.android.R.layout.home_fragment);
            sKeys.put("layout/home_page_fragment_layout_0", com.ixlevex.android.R.layout.home_page_fragment_layout);
            sKeys.put("layout/home_tabs_layout_0", com.ixlevex.android.R.layout.home_tabs_layout);
            sKeys.put("layout/ingredient_header_row_0", com.ixlevex.android.R.layout.ingredient_header_row);
            sKeys.put("layout/ingredient_recognition_suggest_item_0", com.ixlevex.android.R.layout.ingredient_recognition_suggest_item);
            sKeys.put("layout/ingredient_selection_item_row_0", com.ixlevex.android.R.layout.ingredient_selection_item_row);
            sKeys.put("layout/ingredient_suggestion_item_row_0", com.ixlevex.android.R.layout.ingredient_suggestion_item_row);
            sKeys.put("layout/input_dialog_0", com.ixlevex.android.R.layout.input_dialog);
            sKeys.put("layout/ir_intro_0", com.ixlevex.android.R.layout.ir_intro);
            sKeys.put("layout/issue_report_layout_0", com.ixlevex.android.R.layout.issue_report_layout);
            sKeys.put("layout/item_empty_planner_0", com.ixlevex.android.R.layout.item_empty_planner);
            sKeys.put("layout/item_fav_cuisine_0", com.ixlevex.android.R.layout.item_fav_cuisine);
            sKeys.put("layout/item_guided_recipe_in_collection_0", com.ixlevex.android.R.layout.item_guided_recipe_in_collection);
            sKeys.put("layout/item_onboarding_dietary_preference_0", com.ixlevex.android.R.layout.item_onboarding_dietary_preference);
            sKeys.put("layout/item_onboarding_pro_0", com.ixlevex.android.R.layout.item_onboarding_pro);
            sKeys.put("layout/item_onboarding_yums_recipe_0", com.ixlevex.android.R.layout.item_onboarding_yums_recipe);
            sKeys.put("layout/item_plan_add_all_prompt_0", com.ixlevex.android.R.layout.item_plan_add_all_prompt);
            sKeys.put("layout/landing_pro_fragment_0", com.ixlevex.android.R.layout.landing_pro_fragment);
            // landing_pro_fragment has three keys. sw600dp-land combines smallest width and
            // landscape and needs its own entry. A lookup of
            // "layout-sw600dp-land/landing_pro_fragment_0" does not fall back to the sw600dp or
            // unqualified key, since the map only does exact string matches.
            sKeys.put("layout-sw600dp/landing_pro_fragment_0", com.ixlevex.android.R.layout.landing_pro_fragment);
            sKeys.put("layout-sw600dp-land/landing_pro_fragment_0", com.ixlevex.android.R.layout.landing_pro_fragment);
            sKeys.put("layout/make_it_mode_alert_fragment_0", com.ixlevex.android.R.layout.make_it_mode_alert_fragment);
            sKeys.put("layout/make_it_prep_fragment_0", com.ixlevex.android.R.layout.make_it_prep_fragment);
            // land is the landscape qualifier. The review step and step fragments each have a
            // landscape key and an unqualified key, both with one id.
            sKeys.put("layout-land/make_it_review_step_fragment_0", com.ixlevex.android.R.layout.make_it_review_step_fragment);
            sKeys.put("layout/make_it_review_step_fragment_0", com.ixlevex.android.R.layout.make_it_review_step_fragment);
            sKeys.put("layout-land/make_it_step_fragment_0", com.ixlevex.android.R.layout.make_it_step_fragment);
            sKeys.put("layout/make_it_step_fragment_0", com.ixlevex.android.R.layout.make_it_step_fragment);
            sKeys.put("layout/make_it_toast_notification_0", com.ixlevex.android.R.layout.make_it_toast_notification);
            sKeys.put("layout/make_it_tray_fragment_0", com.ixlevex.android.R.layout.make_it_tray_fragment);
            sKeys.put("layout/make_it_tray_ingredients_fragment_0", com.ixlevex.android.R.layout.make_it_tray_ingredients_fragment);
            sKeys.put("layout/make_it_tray_steps_fragment_0", com.ixlevex.android.R.layout.make_it_tray_steps_fragment);
            sKeys.put("layout/make_mode_add_time_0", com.ixlevex.android.R.layout.make_mode_add_time);
            sKeys.put("layout/meal_planner_bottom_sheet_0", com.ixlevex.android.R.layout.meal_planner_bottom_sheet);
            sKeys.put("layout/meal_planner_empty_view_0", com.ixlevex.android.R.layout.meal_planner_empty_view);
            sKeys.put("layout/meal_planner_item_0", com.ixlevex.android.R.layout.meal_planner_item);
            sKeys.put("layout/meal_planner_item_back_0", com.ixlevex.android.R.layout.meal_planner_item_back);
            sKeys.put("layout/meal_planner_item_front_0", com.ixlevex.android.R.layout.meal_planner_item_front);
            sKeys.put("layout/my_account_pro_layout_0", com.ixlevex.android.R.layout.my_account_pro_layout);
            sKeys.put("layout/myaccount_profile_layout_0", com.ixlevex.android.R.layout.myaccount_profile_layout);
            sKeys.put("layout/not_suported_pro_feature_dialog_0", com.ixlevex.android.R.layout.not_suported_pro_feature_dialog);
            sKeys.put("layout/other_sources_collections_profile_fragment_0", com.ixlevex.android.R.layout.other_sources_collections_profile_fragment);
            sKeys.put("layout/other_sources_profile_activity_0", com.ixlevex.android.R.layout.other_sources_profile_activity);
            sKeys.put("layout/pantry_empty_0", com.ixlevex.android.R.layout.pantry_empty);
            sKeys.put("layout/pantry_feedback_footer_0", com.ixlevex.android.R.layout.pantry_feedback_footer);
            sKeys.put("layout/pantry_fragment_0", com.ixlevex.android.R.layout.pantry_fragment);
            sKeys.put("layout/pantry_ingredients_count_prompt_dialog_0", com.ixlevex.android.R.layout.pantry_ingredients_count_prompt_dialog);
            sKeys.put("layout/pantry_item_back_view_0", com.ixlevex.android.R.layout.pantry_item_back_view);
            sKeys.put("layout/pantry_item_front_view_0", com.ixlevex.android.R.layout.pantry_item_front_view);
            sKeys.put("layout/pantry_item_row_experiment_0", com.ixlevex.android.R.layout.pantry_item_row_experiment);
            sKeys.put("layout/pantry_item_row_with_swipe_0", com.ixlevex.android.R.layout.pantry_item_row_with_swipe);
            sKeys.put("layout/pantry_menu_bottom_sheet_0", com.ixlevex.android.R.layout.pantry_menu_bottom_sheet);
            sKeys.put("layout/pantry_preferences_0", com.ixlevex.android.R.layout.pantry_preferences);
            sKeys.put("layout/pantry_ready_prompt_layout_0", com.ixlevex.android.R.layout.pantry_ready_prompt_layout);
            sKeys.put("layout/pantry_ready_search_logged_out_prompt_dialog_0", com.ixlevex.android.R.layout.pantry_ready_search_logged_out_prompt_dialog);
            sKeys.put("layout/pantry_recipes_count_prompt_dialog_0", com.ixlevex.android.R.layout.pantry_recipes_count_prompt_dialog);
            sKeys.put("layout/permission_dialog_0", com.ixlevex.android.R.layout.permission_dialog);
            sKeys.put("layout/plan_item_menu_bottom_sheet_0", com.ixlevex.android.R.layout.plan_item_menu_bottom_sheet);
            sKeys.put("layout/policy_accept_layout_0", com.ixlevex.android.R.layout.policy_accept_layout);
            sKeys.put("layout/popup_window_ingredient_recognition_0", com.ixlevex.android.R.layout.popup_window_ingredient_recognition);
            sKeys.put("layout/popup_window_partial_recognition_0", com.ixlevex.android.R.layout.popup_window_partial_recognition);
            sKeys.put("layout/pro_collection_listing_fragment_0", com.ixlevex.android.R.layout.pro_collection_listing_fragment);
            sKeys.put("layout/pro_recipe_collection_row_0", com.ixlevex.android.R.layout.pro_recipe_collection_row);
            sKeys.put("layout/pro_recipe_listing_fragment_0", com.ixlevex.android.R.layout.pro_recipe_listing_fragment);
            sKeys.put("layout/pro_subscription_chef_item_0", com.ixlevex.android.R.layout.pro_subscription_chef_item);
            sKeys.put("layout/pro_subscription_curated_recipes_item_0", com.ixlevex.android.R.layout.pro_subscription_curated_recipes_item);
            sKeys.put("layout/pro_success_dialog_0", com.ixlevex.android.R.layout.pro_success_dialog);
            sKeys.put("layout/profile_fragment_0", com.ixlevex.android.R.layout.profile_fragment);
            sKeys.put("layout/profile_toolbar_title_0", com.ixlevex.android.R.layout.profile_toolbar_title);
            sKeys.put("layout/quick_add_carousel_item_0", com.ixlevex.android.R.layout.quick_add_carousel_item);
            sKeys.put("layout/quick_add_carousel_recipe_item_0", com.ixlevex.android.R.layout.quick_add_carousel_recipe_item);
            // Within one layout name, the qualified and unqualified keys are in no fixed order.
            // Here sw600dp comes before the plain key and sw600dp-land after it. The order of put
            // calls has no effect, because every key is distinct.
            sKeys.put("layout-sw600dp/quick_add_more_recipes_fragment_0", com.ixlevex.android.R.layout.quick_add_more_recipes_fragment);
            sKeys.put("layout/quick_add_more_recipes_fragment_0", com.ixlevex.android.R.layout.quick_add_more_recipes_fragment);
            sKeys.put("layout-sw600dp-land/quick_add_more_recipes_fragment_0", com.ixlevex.android.R.layout.quick_add_more_recipes_fragment);
            sKeys.put("layout/quick_add_recipe_more_item_0", com.ixlevex.android.R.layout.quick_add_recipe_more_item);
            sKeys.put("layout-sw600dp/quick_add_recipes_fragment_0", com.ixlevex.android.R.layout.quick_add_recipes_fragment);
            sKeys.put("layout/quick_add_recipes_fragment_0", com.ixlevex.android.R.layout.quick_add_recipes_fragment);
            sKeys.put("layout/recipe_activity_0", com.ixlevex.android.R.layout.recipe_activity);
            sKeys.put("layout/recipe_activity_app_bar_0", com.ixlevex.android.R.layout.recipe_activity_app_bar);
            sKeys.put("layout/recipe_activity_summary_0", com.ixlevex.android.R.layout.recipe_activity_summary);
            sKeys.put("layout/recipe_meal_plan_interaction_layout_0", com.ixlevex.android.R.layout.recipe_meal_plan_interaction_layout);
            sKeys.put("layout/recipe_review_composer_fragment_0", com.ixlevex.android.R.layout.recipe_review_composer_fragment);
            sKeys.put("layout/recipe_side_list_0", com.ixlevex.android.R.layout.recipe_side_list);
            sKeys.put("layout/recognition_disclaimer_dialog_0", com.ixlevex.android.R.layout.recognition_disclaimer_dialog);
            sKeys.put("layout/recognition_fragment_0", com.ixlevex.android.R.layout.recognition_fragment);
            sKeys.put("layout/recognition_prompt_dialog_0", com.ixlevex.android.R.layout.recognition_prompt_dialog);
            sKeys.put("layout/recognition_recipe_item_0", com.ixlevex.android.R.layout.recognition_recipe_item);
            sKeys.put("layout/reconnect_popup_fragment_0", com.ixlevex.android.R.layout.reconnect_popup_fragment);
            sKeys.put("layout/refreshbar_0", com.ixlevex.android.R.layout.refreshbar);
            sKeys.put("layout/regular_recipe_direction_list_0", com.ixlevex.android.R.layout.regular_recipe_direction_list);
            sKeys.put("layout/regular_recipe_directions_display_0", com.ixlevex.android.R.layout.regular_recipe_directions_display);
            sKeys.put("layout/regular_recipe_directions_main_0", com.ixlevex.android.R.layout.regular_recipe_directions_main);
            sKeys.put("layout/related_recipe_item_view_0", com.ixlevex.android.R.layout.related_recipe_item_view);
            sKeys.put("layout/related_recipes_list_fragment_0", com.ixlevex.android.R.layout.related_recipes_list_fragment);
            sKeys.put("layout/related_recipies_fragment_0", com.ixlevex.android.R.layout.related_recipies_fragment);
            sKeys.put("layout/search_fragment_0", com.ixlevex.android.R.layout.search_fragment);
            sKeys.put("layout/select_appliance_dialog_fragment_0", com.ixlevex.android.R.layout.select_appliance_dialog_fragment);
            sKeys.put("layout/serving_dialog_0", com.ixlevex.android.R.layout.serving_dialog);
            sKeys.put("layout/settings_about_fragment_0", com.ixlevex.android.R.layout.settings_about_fragment);
            sKeys.put("layout-sw600dp/settings_about_fragment_0", com.ixlevex.android.R.layout.settings_about_fragment);
            sKeys.put("layout/settings_activity_0", com.ixlevex.android.R.layout.settings_activity);
            // Three keys for settings_activity, all with one id; sw600dp-land is listed before
            // sw600dp, and either order gives the same map.
            sKeys.put("layout-sw600dp-land/settings_activity_0", com.ixlevex.android.R.layout.settings_activity);
            sKeys.put("layout-sw600dp/settings_activity_0", com.ixlevex.android.R.layout.settings_activity);
            sKeys.put("layout/settings_faq_article_fragment_0", com.ixlevex.android.R.layout.settings_faq_article_fragment);
            sKeys.put("layout/settings_faq_item_row_0", com.ixlevex.android.R.layout.settings_faq_item_row);
            sKeys.put("layout/settings_faq_items_0", com.ixlevex.android.R.layout.settings_faq_items);
            sKeys.put("layout/settings_faq_layout_0", com.ixlevex.android.R.layout.settings_faq_layout);
            sKeys.put("layout/settings_menu_fragment_0", com.ixlevex.android.R.layout.settings_menu_fragment);
            sKeys.put("layout/settings_menu_item_0", com.ixlevex.android.R.layout.settings_menu_item);
            sKeys.put("layout/settings_myaccount_fragment_0", com.ixlevex.android.R.layout.settings_myaccount_fragment);
            sKeys.put("layout-sw600dp-land/settings_myaccount_fragment_0", com.ixlevex.android.R.layout.settings_myaccount_fragment);
            sKeys.put("layout-sw600dp/settings_myaccount_fragment_0", com.ixlevex.android.R.layout.settings_myaccount_fragment);
            sKeys.put("layout/settings_preferences_fragment_0", com.ixlevex.android.R.layout.settings_preferences_fragment);
            sKeys.put("layout-sw600dp/settings_standalone_container_0", com.ixlevex.android.R.layout.settings_standalone_container);
            sKeys.put("layout/settings_standalone_container_0", com.ixlevex.android.R.layout.settings_standalone_container);
            sKeys.put("layout/shopping_list_fragment_0", com.ixlevex.android.R.layout.shopping_list_fragment);
            sKeys.put("layout/shopping_list_item_delete_popup_contracted_0", com.ixlevex.android.R.layout.shopping_list_item_delete_popup_contracted);
            sKeys.put("layout/shopping_list_item_row_with_delete_0", com.ixlevex.android.R.layout.shopping_list_item_row_with_delete);
            sKeys.put("layout/shopping_menu_bottom_sheet_0", com.ixlevex.android.R.layout.shopping_menu_bottom_sheet);
            sKeys.put("layout/shoppinglist_aisle_header_0", com.ixlevex.android.R.layout.shoppinglist_aisle_header);
            sKeys.put("layout/shoppinglist_empty_0", com.ixlevex.android.R.layout.shoppinglist_empty);
            sKeys.put("layout/shoppinglist_item_0", com.ixlevex.android.R.layout.shoppinglist_item);
            sKeys.put("layout/shoppinglist_recipe_header_0", com.ixlevex.android.R.layout.shoppinglist_recipe_header);
            sKeys.put("layout/sl_smart_prompt_0", com.ixlevex.android.R.layout.sl_smart_prompt);
            sKeys.put("layout/subscription_plan_layout_0", com.ixlevex.android.R.layout.subscription_plan_layout);
            sKeys.put("layout/suggested_source_item_0", com.ixlevex.android.R.layout.suggested_source_item);
            sKeys.put("layout/sync_bar_layout_0", com.ixlevex.android.R.layout.sync_bar_layout);
            sKeys.put("layout/update_pantry_prompt_layout_0", com.ixlevex.android.R.layout.update_pantry_prompt_layout);
            sKeys.put("layout/user_ingredients_fragment_0", com.ixlevex.android.R.layout.user_ingredients_fragment);
            sKeys.put("layout-sw600dp/user_ingredients_fragment_0", com.ixlevex.android.R.layout.user_ingredients_fragment);
            sKeys.put("layout/video_player_layout_0", com.ixlevex.android.R.layout.video_player_layout);
            sKeys.put("layout/view_recipe_directions_header_0", com.ixlevex.android.R.layout.view_recipe_directions_header);
            sKeys.put("layout/view_recipe_fake_actionbar_0", com.ixlevex.android.R.layout.view_recipe_fake_actionbar);
            sKeys.put("layout/view_recipe_more_by_author_0", com.ixlevex.android.R.layout.view_recipe_more_by_author);
            sKeys.put("layout/view_recipe_nutrition_layout_0", com.ixlevex.android.R.layout.view_recipe_nutrition_layout);
            sKeys.put("layout/view_recipe_related_0", com.ixlevex.android.R.layout.view_recipe_related);
            sKeys.put("layout/view_review_media_0", com.ixlevex.android.R.layout.view_review_media);
            sKeys.put("layout/voice_control_dialog_fragment_0", com.ixlevex.android.R.layout.voice_control_dialog_fragment);
            sKeys.put("layout/voice_dialog_item_0", com.ixlevex.android.R.layout.voice_dialog_item);
            sKeys.put("layout/whats_new_activity_0", com.ixlevex.android.R.layout.whats_new_activity);
            sKeys.put("layout-sw600dp/whats_new_page_fragment_0", com.ixlevex.android.R.layout.whats_new_page_fragment);
            sKeys.put("layout-sw600dp-land/whats_new_page_fragment_0", com.ixlevex.android.R.layout.whats_new_page_fragment);
            // sw720dp-land appears only for whats_new_page_fragment, which gives that layout four
            // keys for the same id.
            sKeys.put("layout-sw720dp-land/whats_new_page_fragment_0", com.ixlevex.android.R.layout.whats_new_page_fragment);
            sKeys.put("layout/whats_new_page_fragment_0", com.ixlevex.android.R.layout.whats_new_page_fragment);
            sKeys.put("layout/whr_deeplink_disclaimer_dialog_0", com.ixlevex.android.R.layout.whr_deeplink_disclaimer_dialog);
            sKeys.put("layout/wow_overlay_0", com.ixlevex.android.R.layout.wow_overlay);
            sKeys.put("layout/yums_search_fragment_0", com.ixlevex.android.R.layout.yums_search_fragment);
            sKeys.put("layout/yums_search_list_item_0", com.ixlevex.android.R.layout.yums_search_list_item);
            // Entries follow layout file name order, with qualifier variants next to their base
            // name. Keeping a new entry in that order makes a missing or repeated key easy to
            // spot. A repeated key would not fail: put replaces the earlier value without error.
            sKeys.put("layout/zendesk_ticket_filters_checkbox_row_0", com.ixlevex.android.R.layout.zendesk_ticket_filters_checkbox_row);
        }
    }
}
