package com.ixlevex.android.dynamicthermometer;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int fade_in_anim = 2113994752;

    public static final int fade_out_anim = 2113994753;

    public static final int slide_in_left = 2113994754;

    public static final int slide_in_right = 2113994755;

    public static final int slide_out_left = 2113994756;

    public static final int slide_out_right = 2113994757;

    public static final int toolbar_low_battery_status_animation = 2113994758;
  }

  public static final class array {
    private array() {}

    public static final int development_sdk_versions = 2114060288;

    public static final int development_thermo_firmwares = 2114060289;

    public static final int thermo_ambient_feature_state_development_array = 2114060290;
  }

  public static final class attr {
    private attr() {}

    public static final int background_color = 2114125824;

    public static final int bar_height = 2114125825;

    public static final int bar_top_margin = 2114125826;

    public static final int circleSize = 2114125827;

    public static final int color = 2114125828;

    public static final int cooking_color_start = 2114125829;

    public static final int fillColor = 2114125830;

    public static final int highlight_color = 2114125831;

    public static final int line_margin = 2114125832;

    public static final int line_text_interval = 2114125833;

    public static final int line_width = 2114125834;

    public static final int lottieAnimationViewStyle = 2114125835;

    public static final int lottie_autoPlay = 2114125836;

    public static final int lottie_cacheComposition = 2114125837;

    public static final int lottie_colorFilter = 2114125838;

    public static final int lottie_enableMergePathsForKitKatAndAbove = 2114125839;

    public static final int lottie_fallbackRes = 2114125840;

    public static final int lottie_fileName = 2114125841;

    public static final int lottie_ignoreDisabledSystemAnimations = 2114125842;

    public static final int lottie_imageAssetsFolder = 2114125843;

    public static final int lottie_loop = 2114125844;

    public static final int lottie_progress = 2114125845;

    public static final int lottie_rawRes = 2114125846;

    public static final int lottie_renderMode = 2114125847;

    public static final int lottie_repeatCount = 2114125848;

    public static final int lottie_repeatMode = 2114125849;

    public static final int lottie_scale = 2114125850;

    public static final int lottie_speed = 2114125851;

    public static final int lottie_url = 2114125852;

    public static final int max_temperature = 2114125853;

    public static final int min_temperature = 2114125854;

    public static final int offsetAngle = 2114125855;

    public static final int overcooking_color_start = 2114125856;

    public static final int scale_bottom_margin = 2114125857;

    public static final int scale_height = 2114125858;

    public static final int startAngle = 2114125859;

    public static final int strokeWidth = 2114125860;

    public static final int target_temperature = 2114125861;

    public static final int temperature = 2114125862;

    public static final int text_font = 2114125863;

    public static final int text_size = 2114125864;

    public static final int triangle_height = 2114125865;

    public static final int triangle_width = 2114125866;

    public static final int unhighlight_color = 2114125867;

    public static final int waveColor = 2114125868;

    public static final int waveGap = 2114125869;

    public static final int waveStrokeWidth = 2114125870;

    public static final int wavesViewStyle = 2114125871;
  }

  public static final class bool {
    private bool() {}

    public static final int portrait_only = 2114191360;
  }

  public static final class color {
    private color() {}

    public static final int appliance_card_background = 2114256896;

    public static final int black = 2114256897;

    public static final int brown_grey = 2114256898;

    public static final int dialog_blur_background = 2114256899;

    public static final int dialog_semitransparent = 2114256900;

    public static final int grey_1 = 2114256901;

    public static final int grey_2 = 2114256902;

    public static final int grey_3 = 2114256903;

    public static final int grey_4 = 2114256904;

    public static final int grey_5 = 2114256905;

    public static final int orange = 2114256906;

    public static final int pastel_red = 2114256907;

    public static final int probe_insertion_background = 2114256908;

    public static final int teal = 2114256909;

    public static final int transparent = 2114256910;

    public static final int white = 2114256911;
  }

  public static final class dimen {
    private dimen() {}

    public static final int actionbar_height = 2114322432;

    public static final int appliance_title_top_margin = 2114322433;

    public static final int appliance_title_top_margin_make_it_mode = 2114322434;

    public static final int bullet_gap = 2114322435;

    public static final int bullet_radius = 2114322436;

    public static final int countdown_tv_size = 2114322437;

    public static final int grid_item_margin = 2114322438;

    public static final int oven_disconnected_continue_btn_min_width = 2114322439;

    public static final int oven_disconnected_okay_btn_min_width = 2114322440;

    public static final int rareness_select_dialog_disabled_alpha = 2114322441;

    public static final int rareness_select_dialog_enabled_alpha = 2114322442;

    public static final int setup_guide_arrow_circle_stroke = 2114322443;

    public static final int setup_guide_arrow_overlay = 2114322444;

    public static final int target_temp_info_icon_padding = 2114322445;

    public static final int text_size_small_variation = 2114322446;

    public static final int thermometer_appliance_card_image_translation_x = 2114322447;

    public static final int thermometer_appliance_card_last_item_bottom_margin = 2114322448;

    public static final int thermometer_dialog_margin_factor = 2114322449;

    public static final int thermometer_expert_mode_btn_bottom_margin = 2114322450;

    public static final int thermometer_expert_mode_chart_height = 2114322451;

    public static final int thermometer_expert_mode_chart_right_offset = 2114322452;

    public static final int thermometer_expert_mode_temperature_top_margin = 2114322453;

    public static final int thermometer_welcome_title_top_margin = 2114322454;
  }

  public static final class drawable {
    private drawable() {}

    public static final int appliance_card_temperature_progress = 2114387969;

    public static final int arrow_01_how_it_works = 2114387970;

    public static final int arrow_02_how_it_works = 2114387971;

    public static final int arrow_before_you_start = 2114387972;

    public static final int arrow_before_you_start_left = 2114387973;

    public static final int arrow_before_you_start_right = 2114387974;

    public static final int arrow_slide_on = 2114387975;

    public static final int assisted_bg_gradient = 2114387976;

    public static final int assisted_cooking_bg_1 = 2114387977;

    public static final int assisted_cooking_bg_2 = 2114387978;

    public static final int assisted_slate_bg = 2114387979;

    public static final int batteries = 2114387980;

    public static final int battery = 2114387981;

    public static final int bg_green_border = 2114387982;

    public static final int chart_selection_gradient = 2114387983;

    public static final int cook_select_manual = 2114387984;

    public static final int cooking_blinking_dock_green = 2114387985;

    public static final int cooking_blinking_dock_red = 2114387986;

    public static final int cooking_blinking_dock_white = 2114387987;

    public static final int diagonal = 2114387988;

    public static final int distance_01 = 2114387989;

    public static final int group_8 = 2114387990;

    public static final int ic_action_notify_cancel = 2114387991;

    public static final int ic_back_arrow_no_tail = 2114387992;

    public static final int ic_back_arrow_no_tail_dark = 2114387993;

    public static final int ic_battery_100 = 2114387994;

    public static final int ic_battery_25 = 2114387995;

    public static final int ic_battery_50 = 2114387996;

    public static final int ic_battery_75 = 2114387997;

    public static final int ic_battery_cover = 2114387998;

    public static final int ic_battery_cover_arrow = 2114387999;

    public static final int ic_battery_unknown = 2114388000;

    public static final int ic_cancel = 2114388001;

    public static final int ic_circled_check = 2114388002;

    public static final int ic_circled_uncheck = 2114388003;

    public static final int ic_close_dark = 2114388004;

    public static final int ic_completed = 2114388005;

    public static final int ic_copy = 2114388006;

    public static final int ic_default_probe_insertion_photo = 2114388007;

    public static final int ic_device_disconnected_small = 2114388008;

    public static final int ic_device_status = 2114388009;

    public static final int ic_dock = 2114388010;

    public static final int ic_dock_blue_light = 2114388011;

    public static final int ic_dock_connect_thermo = 2114388012;

    public static final int ic_dock_front = 2114388013;

    public static final int ic_dock_green_light = 2114388014;

    public static final int ic_dock_how_it_works = 2114388015;

    public static final int ic_dock_light_unlit = 2114388016;

    public static final int ic_dock_metal_grab = 2114388017;

    public static final int ic_dock_no_battery_cover = 2114388018;

    public static final int ic_dock_ota = 2114388019;

    public static final int ic_dock_power_button = 2114388020;

    public static final int ic_dock_small = 2114388021;

    public static final int ic_dot_connecting = 2114388022;

    public static final int ic_dot_failed = 2114388023;

    public static final int ic_dot_success = 2114388024;

    public static final int ic_down_arrow = 2114388025;

    public static final int ic_download = 2114388026;

    public static final int ic_empty_appliance = 2114388027;

    public static final int ic_extractor = 2114388028;

    public static final int ic_forward_arrow_no_tail = 2114388029;

    public static final int ic_forward_arrow_no_tail_dark = 2114388030;

    public static final int ic_help = 2114388031;

    public static final int ic_help_black = 2114388032;

    public static final int ic_illustration_bluetooth = 2114388033;

    public static final int ic_illustration_thermometer_is_charged = 2114388034;

    public static final int ic_info_icon = 2114388035;

    public static final int ic_info_outline_black_24dp = 2114388036;

    public static final int ic_keep_dock_close = 2114388037;

    public static final int ic_keyboard_arrow_down_black_24dp = 2114388038;

    public static final int ic_minimize = 2114388039;

    public static final int ic_mode_bake_default = 2114388040;

    public static final int ic_mode_broil_default = 2114388041;

    public static final int ic_mode_convect_bake_default = 2114388042;

    public static final int ic_notification_off = 2114388043;

    public static final int ic_pause = 2114388044;

    public static final int ic_phone = 2114388045;

    public static final int ic_phone_staying_connected = 2114388046;

    public static final int ic_probe = 2114388047;

    public static final int ic_probe_dotted = 2114388048;

    public static final int ic_probe_ota = 2114388049;

    public static final int ic_probe_small = 2114388050;

    public static final int ic_probe_solid = 2114388051;

    public static final int ic_renew = 2114388052;

    public static final int ic_searching_thermomter = 2114388053;

    public static final int ic_settings = 2114388054;

    public static final int ic_slide_background = 2114388055;

    public static final int ic_slide_batteries = 2114388056;

    public static final int ic_slide_bluetooth = 2114388057;

    public static final int ic_slide_bluetooth_reset = 2114388058;

    public static final int ic_slide_charged = 2114388059;

    public static final int ic_slide_dock_reset = 2114388060;

    public static final int ic_slide_nearby = 2114388061;

    public static final int ic_slide_on = 2114388062;

    public static final int ic_slide_on_thermometer = 2114388063;

    public static final int ic_slide_software = 2114388064;

    public static final int ic_slide_thermometer_nearby = 2114388065;

    public static final int ic_start = 2114388066;

    public static final int ic_stat_notify_dfu = 2114388067;

    public static final int ic_steak_how_it_works = 2114388068;

    public static final int ic_thermo_green_dot = 2114388069;

    public static final int ic_thermo_grey_dot = 2114388070;

    public static final int ic_thermo_overflow_black = 2114388071;

    public static final int ic_thermo_overflow_white = 2114388072;

    public static final int ic_thermo_red_dot = 2114388073;

    public static final int ic_thermometer = 2114388074;

    public static final int ic_thermometer_close = 2114388075;

    public static final int ic_thermometer_connect_thermo = 2114388076;

    public static final int ic_thermometer_on = 2114388077;

    public static final int ic_time_icon = 2114388078;

    public static final int ic_whole_turkey_oven_cooking_tips = 2114388079;

    public static final int img_dock_small = 2114388080;

    public static final int img_thermometer_large = 2114388081;

    public static final int img_thermometer_small = 2114388082;

    public static final int ota_updates_progress_background = 2114388083;

    public static final int ota_updates_progress_foreground = 2114388084;

    public static final int phone_how_it_works = 2114388085;

    public static final int phone_staying_connected = 2114388086;

    public static final int phone_thermo = 2114388087;

    public static final int rounded_grey_fill_button = 2114388088;

    public static final int setup_guide_bottom_white_gradient = 2114388089;

    public static final int steak = 2114388090;

    public static final int thermo_combo_oven = 2114388091;

    public static final int thermo_congrats = 2114388092;

    public static final int thermo_large = 2114388093;

    public static final int thermo_meat_raw = 2114388094;

    public static final int thermo_meat_shadow = 2114388095;

    public static final int thermo_progress_bar = 2114388096;

    public static final int thermo_welcome_bg = 2114388097;

    public static final int thermometer_introduction = 2114388098;

    public static final int thermometer_welcome_bck = 2114388099;

    public static final int thermometer_white_rounded_corner_background = 2114388100;
  }

  public static final class font {
    private font() {}

    public static final int europa_bold = 2114453504;
  }

  public static final class id {
    private id() {}

    public static final int action_bar_guideline = 2114519040;

    public static final int action_otaUpdateFailFragment_to_otaUpdateInProgressFragment = 2114519041;

    public static final int action_otaUpdateInProgressFragment_to_otaUpdateFailFragment = 2114519042;

    public static final int action_otaUpdateInProgressFragment_to_otaUpdateSuccessFragment = 2114519043;

    public static final int action_otaUpdateStartFragment_to_otaUpdateInProgressFragment = 2114519044;

    public static final int activatable_tools_recycler_view = 2114519045;

    public static final int activate_button = 2114519046;

    public static final int activate_detail = 2114519047;

    public static final int activate_image = 2114519048;

    public static final int activate_name = 2114519049;

    public static final int add_device = 2114519050;

    public static final int add_expert_mode_entities = 2114519051;

    public static final int additional_info_btn = 2114519052;

    public static final int alert_description = 2114519053;

    public static final int alert_title = 2114519054;

    public static final int ambient_temp_label = 2114519055;

    public static final int ambient_temp_tv = 2114519056;

    public static final int appliance_fragment = 2114519057;

    public static final int appliance_recycler_view = 2114519058;

    public static final int appliance_searching_progress_bar = 2114519059;

    public static final int appliance_status_tv = 2114519060;

    public static final int arrow_batteries_in = 2114519061;

    public static final int arrow_dock_to_phone = 2114519062;

    public static final int arrow_dock_to_phone_circle_overlay = 2114519063;

    public static final int arrow_dock_to_phone_overlay = 2114519064;

    public static final int arrow_steak_down = 2114519065;

    public static final int arrow_steak_down_overlay = 2114519066;

    public static final int arrow_steak_down_overlay_circle_overlay = 2114519067;

    public static final int article_html_container = 2114519068;

    public static final int assistance_btn = 2114519069;

    public static final int assistedProbeInsertion = 2114519070;

    public static final int assisted_cooking_1_btn = 2114519071;

    public static final int assisted_cooking_1_gradient_iv = 2114519072;

    public static final int assisted_cooking_1_tv = 2114519073;

    public static final int assisted_cooking_begin_cooking_btn = 2114519074;

    public static final int automatic = 2114519075;

    public static final int backView = 2114519076;

    public static final int background_gradient = 2114519077;

    public static final int barrier = 2114519078;

    public static final int batteries = 2114519079;

    public static final int batteries_in = 2114519080;

    public static final int batteries_title = 2114519081;

    public static final int battery_cover = 2114519082;

    public static final int battery_cover_arrow = 2114519083;

    public static final int battery_cover_text = 2114519084;

    public static final int battery_widget_close = 2114519085;

    public static final int battery_widget_title = 2114519086;

    public static final int bottom_gradient = 2114519087;

    public static final int bottom_guideline = 2114519088;

    public static final int bottom_sheet_change_doness = 2114519089;

    public static final int bottom_sheet_faq = 2114519090;

    public static final int bottom_sheet_flip_reminder = 2114519091;

    public static final int bottom_sheet_stop_cooking = 2114519092;

    public static final int btn_cancel_recipe = 2114519093;

    public static final int btn_got_it = 2114519094;

    public static final int btn_keep_cooking = 2114519095;

    public static final int buy_now = 2114519096;

    public static final int cancelOvenPrompt = 2114519097;

    public static final int cancel_button = 2114519098;

    public static final int cancel_oven = 2114519099;

    public static final int cancel_oven_progress = 2114519100;

    public static final int cancel_oven_prompt_body = 2114519101;

    public static final int cancel_oven_prompt_close = 2114519102;

    public static final int cancel_oven_prompt_header = 2114519103;

    public static final int cancel_oven_prompt_no = 2114519104;

    public static final int cancel_progress = 2114519105;

    public static final int cancel_tv = 2114519106;

    public static final int card_view = 2114519107;

    public static final int change_doneness_tv = 2114519108;

    public static final int change_target_temp_tv = 2114519109;

    public static final int change_temp_tv = 2114519110;

    public static final int change_temperature_tv = 2114519111;

    public static final int change_tv = 2114519112;

    public static final int charge_probe_text = 2114519113;

    public static final int chart_selection_background = 2114519114;

    public static final int checkInternetAndPowerDialogFragment = 2114519115;

    public static final int check_internet_power_body = 2114519116;

    public static final int check_internet_power_close = 2114519117;

    public static final int check_internet_power_got_it = 2114519118;

    public static final int check_internet_power_header = 2114519119;

    public static final int check_internet_power_open_whirlpool_app = 2114519120;

    public static final int check_mark = 2114519121;

    public static final int choose_your_cut_title = 2114519122;

    public static final int client_version = 2114519123;

    public static final int client_version_toggle = 2114519124;

    public static final int close = 2114519125;

    public static final int close_btn = 2114519126;

    public static final int collapsed = 2114519127;

    public static final int collapsing_layout = 2114519128;

    public static final int computed_ambient_temp_label = 2114519129;

    public static final int computed_ambient_temperature = 2114519130;

    public static final int computed_internal_temp_label = 2114519131;

    public static final int computed_internal_temperature = 2114519132;

    public static final int connect_a_tool = 2114519133;

    public static final int connect_a_tool_background = 2114519134;

    public static final int connect_button = 2114519135;

    public static final int connect_dot_1 = 2114519136;

    public static final int connect_dot_2 = 2114519137;

    public static final int connect_dot_3 = 2114519138;

    public static final int connect_instruction = 2114519139;

    public static final int connect_instruction_detail = 2114519140;

    public static final int connect_step_fragment_container = 2114519141;

    public static final int connect_title = 2114519142;

    public static final int connect_tool_description = 2114519143;

    public static final int connect_tool_title = 2114519144;

    public static final int connected_indicator = 2114519145;

    public static final int connection_status_details_tv = 2114519146;

    public static final int connection_status_tv = 2114519147;

    public static final int container = 2114519148;

    public static final int continue_button = 2114519149;

    public static final int cook_alert_body = 2114519150;

    public static final int cook_alert_cta1 = 2114519151;

    public static final int cook_alert_cta2 = 2114519152;

    public static final int cook_alert_device_name = 2114519153;

    public static final int cook_alert_image = 2114519154;

    public static final int cook_alert_title = 2114519155;

    public static final int cook_fragment_pager = 2114519156;

    public static final int cook_options_rv = 2114519157;

    public static final int cook_select_motion_layout = 2114519158;

    public static final int cook_time = 2114519159;

    public static final int cook_timeout_body = 2114519160;

    public static final int cook_timeout_continue_cooking = 2114519161;

    public static final int cook_timeout_header = 2114519162;

    public static final int cook_timeout_start_rest_timer = 2114519163;

    public static final int cook_timeout_stop_cooking = 2114519164;

    public static final int cook_without_oven_button = 2114519165;

    public static final int cookingTips = 2114519166;

    public static final int cooking_chart = 2114519167;

    public static final int cooking_complete = 2114519168;

    public static final int cooking_complete_details = 2114519169;

    public static final int cooking_cut_type = 2114519170;

    public static final int cooking_mode = 2114519171;

    public static final int cooking_more = 2114519172;

    public static final int cooking_status = 2114519173;

    public static final int cover_arrow_left = 2114519174;

    public static final int cover_arrow_right = 2114519175;

    public static final int customer_support_tv = 2114519176;

    public static final int cut_type_bottom_sheet_behavior = 2114519177;

    public static final int cut_type_name = 2114519178;

    public static final int cut_type_recycler_view = 2114519179;

    public static final int debug_ambient_temperature = 2114519180;

    public static final int debug_button = 2114519181;

    public static final int debug_internal_temperature = 2114519182;

    public static final int debug_target_temperature = 2114519183;

    public static final int delete_appliance_fab = 2114519184;

    public static final int description = 2114519185;

    public static final int dev_multi_units_cooking_list = 2114519186;

    public static final int device_image = 2114519187;

    public static final int device_name = 2114519188;

    public static final int device_status = 2114519189;

    public static final int device_status_layout = 2114519190;

    public static final int diagonal_iv = 2114519191;

    public static final int dialog_close = 2114519192;

    public static final int dialog_title = 2114519193;

    public static final int disclaimer = 2114519194;

    public static final int disconnect_thermometer_tv = 2114519195;

    public static final int divider = 2114519196;

    public static final int divider1 = 2114519197;

    public static final int divider2 = 2114519198;

    public static final int divider3 = 2114519199;

    public static final int divider4 = 2114519200;

    public static final int divider_edit_name = 2114519201;

    public static final int do_not_show_again = 2114519202;

    public static final int dock = 2114519203;

    public static final int dock_and_batteries = 2114519204;

    public static final int dock_battery = 2114519205;

    public static final int dock_battery_image = 2114519206;

    public static final int dock_battery_iv = 2114519207;

    public static final int dock_battery_seekbar = 2114519208;

    public static final int dock_battery_tv = 2114519209;

    public static final int dock_connected_switch = 2114519210;

    public static final int dock_image = 2114519211;

    public static final int dock_information = 2114519212;

    public static final int dock_layout = 2114519213;

    public static final int dock_light_left = 2114519214;

    public static final int dock_light_right = 2114519215;

    public static final int dock_name = 2114519216;

    public static final int dock_no_batteries_cover = 2114519217;

    public static final int dock_only = 2114519218;

    public static final int dock_only_cover_arrows = 2114519219;

    public static final int dock_title = 2114519220;

    public static final int doneButton = 2114519221;

    public static final int doneness = 2114519222;

    public static final int doneness_back_arrow = 2114519223;

    public static final int doneness_forward_arrow = 2114519224;

    public static final int doneness_horizontal_rv = 2114519225;

    public static final int doneness_target_tv = 2114519226;

    public static final int doneness_tv = 2114519227;

    public static final int dont_show_again_check = 2114519228;

    public static final int drop_down = 2114519229;

    public static final int easy_mode = 2114519230;

    public static final int edit_appliance_name_dialog_message = 2114519231;

    public static final int edit_appliance_name_dialog_title = 2114519232;

    public static final int edit_name_input = 2114519233;

    public static final int edit_name_tv = 2114519234;

    public static final int empty_state = 2114519235;

    public static final int empty_view = 2114519236;

    public static final int expanded = 2114519237;

    public static final int expert_mode = 2114519238;

    public static final int expert_mode_section_line = 2114519239;

    public static final int expert_mode_section_title = 2114519240;

    public static final int expert_status_tv = 2114519241;

    public static final int faq_article_body = 2114519242;

    public static final int faq_article_title = 2114519243;

    public static final int faq_back = 2114519244;

    public static final int faq_category_title = 2114519245;

    public static final int faq_close = 2114519246;

    public static final int faq_parent = 2114519247;

    public static final int firmware_version = 2114519248;

    public static final int food_is_done = 2114519249;

    public static final int food_type_tv = 2114519250;

    public static final int fragment_container = 2114519251;

    public static final int frontView = 2114519252;

    public static final int get_ready_to_cook = 2114519253;

    public static final int got_it_button = 2114519254;

    public static final int guideline2 = 2114519255;

    public static final int guideline_center_vertical = 2114519256;

    public static final int guideline_chart_bottom = 2114519257;

    public static final int guideline_left = 2114519258;

    public static final int guideline_right = 2114519259;

    public static final int half_height_guideline = 2114519260;

    public static final int hardware = 2114519261;

    public static final int heat_extractor = 2114519262;

    public static final int heat_extractor_title = 2114519263;

    public static final int help = 2114519264;

    public static final int help_background_iv = 2114519265;

    public static final int help_description_tv = 2114519266;

    public static final int help_pager = 2114519267;

    public static final int help_title_tv = 2114519268;

    public static final int holder = 2114519269;

    public static final int include_view_tool_bar = 2114519270;

    public static final int internal_separator = 2114519271;

    public static final int internal_temp_label = 2114519272;

    public static final int internal_temp_tv = 2114519273;

    public static final int internal_temperature_value = 2114519274;

    public static final int internal_tv = 2114519275;

    public static final int intro_guideline = 2114519276;

    public static final int introduction_card = 2114519277;

    public static final int iv_sad_face = 2114519278;

    public static final int keepDockCloseReminder = 2114519279;

    public static final int left_connecting_dots = 2114519280;

    public static final int lets_go = 2114519281;

    public static final int lottie_animation_view = 2114519282;

    public static final int lottie_layer_name = 2114519283;

    public static final int mainLayout = 2114519284;

    public static final int meat_iv = 2114519285;

    public static final int meat_iv_first = 2114519286;

    public static final int meat_iv_second = 2114519287;

    public static final int meat_rareness_tv = 2114519288;

    public static final int meat_readiness_tv = 2114519289;

    public static final int message = 2114519290;

    public static final int mid_bar_tv = 2114519291;

    public static final int middle_guideline = 2114519292;

    public static final int middle_horizontal_guideline = 2114519293;

    public static final int minutes_tv = 2114519294;

    public static final int nav_graph_precook = 2114519295;

    public static final int nav_host_fragment = 2114519296;

    public static final int navigation_touch_area = 2114519297;

    public static final int next_button = 2114519298;

    public static final int no_cancel_tv = 2114519299;

    public static final int no_tools_yet = 2114519300;

    public static final int normal_action_layout = 2114519301;

    public static final int notify_flip_iv = 2114519302;

    public static final int notify_flip_layout = 2114519303;

    public static final int notify_flip_tv = 2114519304;

    public static final int ok_container = 2114519305;

    public static final int otaUpdateFailFragment = 2114519306;

    public static final int otaUpdateInProgressFragment = 2114519307;

    public static final int otaUpdateStartFragment = 2114519308;

    public static final int otaUpdateSuccessFragment = 2114519309;

    public static final int ota_start_cooking_btn = 2114519310;

    public static final int ota_start_updates_btn = 2114519311;

    public static final int ota_updates_back = 2114519312;

    public static final int ota_updates_btn = 2114519313;

    public static final int ota_updates_close = 2114519314;

    public static final int ota_updates_description = 2114519315;

    public static final int ota_updates_dock = 2114519316;

    public static final int ota_updates_header = 2114519317;

    public static final int ota_updates_navigation = 2114519318;

    public static final int ota_updates_probe = 2114519319;

    public static final int ota_updates_progress = 2114519320;

    public static final int ota_updates_title = 2114519321;

    public static final int ota_updates_troubleshooting = 2114519322;

    public static final int oven_cook_mode = 2114519323;

    public static final int oven_cook_mode_icon = 2114519324;

    public static final int oven_cook_mode_info = 2114519325;

    public static final int oven_cook_mode_item = 2114519326;

    public static final int oven_cook_mode_recycler_view = 2114519327;

    public static final int oven_item = 2114519328;

    public static final int oven_name = 2114519329;

    public static final int oven_unreachable_label = 2114519330;

    public static final int overflow = 2114519331;

    public static final int overheating_body = 2114519332;

    public static final int overheating_btn = 2114519333;

    public static final int overheating_extrabody = 2114519334;

    public static final int overheating_image = 2114519335;

    public static final int overheating_title = 2114519336;

    public static final int pageIndicatorView = 2114519337;

    public static final int page_indicator = 2114519338;

    public static final int parentView = 2114519339;

    public static final int permission_dialog = 2114519340;

    public static final int permission_dialog_close = 2114519341;

    public static final int permission_dialog_title = 2114519342;

    public static final int phone = 2114519343;

    public static final int pot_animation = 2114519344;

    public static final int power_on_indicator = 2114519345;

    public static final int primary_cooking_container = 2114519346;

    public static final int probe = 2114519347;

    public static final int probe_battery = 2114519348;

    public static final int probe_battery_image = 2114519349;

    public static final int probe_battery_seekbar = 2114519350;

    public static final int probe_firmware_number = 2114519351;

    public static final int probe_firmware_version = 2114519352;

    public static final int probe_image = 2114519353;

    public static final int probe_information = 2114519354;

    public static final int probe_name = 2114519355;

    public static final int probe_title = 2114519356;

    public static final int production_button = 2114519357;

    public static final int progress_bar = 2114519358;

    public static final int progress_bar_text = 2114519359;

    public static final int purchase_guideline = 2114519360;

    public static final int rareness_rv = 2114519361;

    public static final int rareness_temp = 2114519362;

    public static final int rareness_tv = 2114519363;

    public static final int ready_to_eat_done_btn = 2114519364;

    public static final int recommended_tv = 2114519365;

    public static final int reconnect_btn = 2114519366;

    public static final int reminder_body = 2114519367;

    public static final int reminder_header = 2114519368;

    public static final int reminder_image = 2114519369;

    public static final int remoteEnableAlertDialogFragment = 2114519370;

    public static final int remote_enable_alert_body = 2114519371;

    public static final int remote_enable_alert_close = 2114519372;

    public static final int remote_enable_alert_go_to_appliance_settings = 2114519373;

    public static final int remote_enable_alert_go_to_whirlpool_app = 2114519374;

    public static final int remote_enable_alert_header = 2114519375;

    public static final int remove_food_tv = 2114519376;

    public static final int remove_thermo_tv_1 = 2114519377;

    public static final int remove_thermo_tv_2 = 2114519378;

    public static final int repeater_firmware_number = 2114519379;

    public static final int repeater_firmware_version = 2114519380;

    public static final int replace_dock_battery_text = 2114519381;

    public static final int reset_line = 2114519382;

    public static final int reset_title = 2114519383;

    public static final int restart = 2114519384;

    public static final int resting_cancel_timer = 2114519385;

    public static final int resting_time = 2114519386;

    public static final int reverse = 2114519387;

    public static final int right_connecting_dots = 2114519388;

    public static final int root = 2114519389;

    public static final int rv_cooking_data = 2114519390;

    public static final int save_expert_mode_btn = 2114519391;

    public static final int save_thermo_btn = 2114519392;

    public static final int scroll = 2114519393;

    public static final int sdk_version = 2114519394;

    public static final int sdk_version_toggle = 2114519395;

    public static final int seconds_tv = 2114519396;

    public static final int selectCookFood = 2114519397;

    public static final int selectCutType = 2114519398;

    public static final int selectOven = 2114519399;

    public static final int selectOvenCookMode = 2114519400;

    public static final int selectRareness = 2114519401;

    public static final int selectTemperature = 2114519402;

    public static final int select_oven_mode_title = 2114519403;

    public static final int setupGuidePager = 2114519404;

    public static final int setup_guide_before_you_connect_motion = 2114519405;

    public static final int setup_guide_staying_connected_motion = 2114519406;

    public static final int slate_iv = 2114519407;

    public static final int software = 2114519408;

    public static final int start_button = 2114519409;

    public static final int start_oven = 2114519410;

    public static final int start_oven_container = 2114519411;

    public static final int start_oven_progress = 2114519412;

    public static final int start_rest_btn = 2114519413;

    public static final int status_line = 2114519414;

    public static final int status_line_title = 2114519415;

    public static final int steak = 2114519416;

    public static final int steak_dock_and_distance = 2114519417;

    public static final int steak_dock_and_phone = 2114519418;

    public static final int steak_dock_phone_and_distance = 2114519419;

    public static final int steak_only = 2114519420;

    public static final int steak_with_dock = 2114519421;

    public static final int switch_to_expert_mode_btn = 2114519422;

    public static final int target_temp_info = 2114519423;

    public static final int target_temp_label = 2114519424;

    public static final int target_temp_tv = 2114519425;

    public static final int target_temperature_value = 2114519426;

    public static final int target_tv = 2114519427;

    public static final int temperatureLeftArrow = 2114519428;

    public static final int temperatureRightArrow = 2114519429;

    public static final int temperature_layout = 2114519430;

    public static final int temperature_picker = 2114519431;

    public static final int temperature_progress_bar = 2114519432;

    public static final int temperature_tv = 2114519433;

    public static final int temperature_value_tv = 2114519434;

    public static final int textView12 = 2114519435;

    public static final int thermo = 2114519436;

    public static final int thermo_bar = 2114519437;

    public static final int thermo_compute_ambient = 2114519438;

    public static final int thermo_cooking_main_iv = 2114519439;

    public static final int thermo_faq_recyclerview = 2114519440;

    public static final int thermo_log_eta = 2114519441;

    public static final int thermo_manual_iv = 2114519442;

    public static final int thermo_meat_iv = 2114519443;

    public static final int thermo_menu_faq = 2114519444;

    public static final int thermo_multi_units_cooking = 2114519445;

    public static final int thermo_ota_endpoint = 2114519446;

    public static final int thermo_show_ambient = 2114519447;

    public static final int thermo_test_ambient = 2114519448;

    public static final int thermometer_ambient_temperature = 2114519449;

    public static final int thermometer_battery_iv = 2114519450;

    public static final int thermometer_battery_tv = 2114519451;

    public static final int thermometer_connected_switch = 2114519452;

    public static final int thermometer_faq_row_title = 2114519453;

    public static final int thermometer_internal_temperature = 2114519454;

    public static final int thermometer_introduction = 2114519455;

    public static final int thermometer_introduction_background = 2114519456;

    public static final int thermometer_introduction_body = 2114519457;

    public static final int thermometer_introduction_learn_more = 2114519458;

    public static final int thermometer_introduction_purchase = 2114519459;

    public static final int thermometer_introduction_title = 2114519460;

    public static final int thermometer_target_temperature = 2114519461;

    public static final int thing_name = 2114519462;

    public static final int title = 2114519463;

    public static final int title_guideline = 2114519464;

    public static final int to_assistedProbeInsertion = 2114519465;

    public static final int to_cancelOvenPrompt = 2114519466;

    public static final int to_checkInternetAndPowerAlert = 2114519467;

    public static final int to_cookingTips = 2114519468;

    public static final int to_keepDockCloseReminder = 2114519469;

    public static final int to_remoteEnableAlert = 2114519470;

    public static final int to_selectCookFood = 2114519471;

    public static final int to_selectCutType = 2114519472;

    public static final int to_selectOven = 2114519473;

    public static final int to_selectOvenCookMode = 2114519474;

    public static final int to_selectRareness = 2114519475;

    public static final int to_selectTemperature = 2114519476;

    public static final int to_updateOvenConfigConfirmation = 2114519477;

    public static final int to_useOvenPrompt = 2114519478;

    public static final int toolbar = 2114519479;

    public static final int toolbar_bottom = 2114519480;

    public static final int toolbar_cooking_status = 2114519481;

    public static final int toolbar_header = 2114519482;

    public static final int toolbar_navigation = 2114519483;

    public static final int toolbar_title = 2114519484;

    public static final int topGuideline = 2114519485;

    public static final int top_guideline = 2114519486;

    public static final int try_again_button = 2114519487;

    public static final int turn_off_oven_check = 2114519488;

    public static final int turn_off_oven_desc = 2114519489;

    public static final int turn_off_oven_title = 2114519490;

    public static final int turn_off_oven_tv = 2114519491;

    public static final int turn_off_silent_mode = 2114519492;

    public static final int turn_off_silent_mode_body = 2114519493;

    public static final int turn_off_silent_mode_no_btn = 2114519494;

    public static final int turn_off_silent_mode_okay_btn = 2114519495;

    public static final int turn_off_silent_mode_title = 2114519496;

    public static final int turn_on_notification_image = 2114519497;

    public static final int turn_on_notifications_body = 2114519498;

    public static final int turn_on_notifications_no_btn = 2114519499;

    public static final int turn_on_notifications_okay_btn = 2114519500;

    public static final int turn_on_notifications_title = 2114519501;

    public static final int tv_body = 2114519502;

    public static final int tv_cooking_data = 2114519503;

    public static final int tv_device_name = 2114519504;

    public static final int tv_dock_battery = 2114519505;

    public static final int tv_probe_battery = 2114519506;

    public static final int tv_title = 2114519507;

    public static final int type_of_meat_tv = 2114519508;

    public static final int unit_setting_layout = 2114519509;

    public static final int unit_settings_tv = 2114519510;

    public static final int unsubscribe_sdk_switch = 2114519511;

    public static final int updateOvenConfigConfirmationDialogFragment = 2114519512;

    public static final int update_oven_configuration_confirmation_body = 2114519513;

    public static final int update_oven_configuration_confirmation_close = 2114519514;

    public static final int update_oven_configuration_confirmation_header = 2114519515;

    public static final int update_oven_configuration_confirmation_no = 2114519516;

    public static final int update_oven_configuration_confirmation_ok = 2114519517;

    public static final int update_oven_configuration_confirmation_ok_layout = 2114519518;

    public static final int useOvenPrompt = 2114519519;

    public static final int use_oven_prompt_body = 2114519520;

    public static final int use_oven_prompt_close = 2114519521;

    public static final int use_oven_prompt_header = 2114519522;

    public static final int use_oven_prompt_no = 2114519523;

    public static final int use_oven_prompt_ok = 2114519524;

    public static final int verticalGuideline = 2114519525;

    public static final int view_all_button = 2114519526;

    public static final int view_pairing_connecting = 2114519527;

    public static final int view_switcher = 2114519528;

    public static final int waves_view = 2114519529;

    public static final int welcome_description = 2114519530;

    public static final int welcome_title = 2114519531;

    public static final int yes_cancel_tv = 2114519532;
  }

  public static final class integer {
    private integer() {}

    public static final int chart_axis_text_size = 2114584576;

    public static final int chart_default_line_width = 2114584577;

    public static final int chart_text_size = 2114584578;

    public static final int rareness_select_dialog_image_alpha = 2114584579;

    public static final int rareness_select_dialog_image_semi_alpha = 2114584580;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_appliance = 2114650112;

    public static final int activity_connect = 2114650113;

    public static final int activity_connect_tool = 2114650114;

    public static final int activity_cooking_start = 2114650115;

    public static final int activity_help_slides = 2114650116;

    public static final int activity_mock_thermometer = 2114650117;

    public static final int activity_ota_updates = 2114650118;

    public static final int activity_pre_cook = 2114650119;

    public static final int activity_setup_guide = 2114650120;

    public static final int activity_thermometer_faq = 2114650121;

    public static final int activity_thermometer_welcome = 2114650122;

    public static final int current_internal_view = 2114650123;

    public static final int dev_dialog = 2114650124;

    public static final int dev_spinner_item = 2114650125;

    public static final int dev_thermo_multi_units_cooking_item_view = 2114650126;

    public static final int dev_thermo_multi_units_cooking_list_view = 2114650127;

    public static final int dialog_cancel_oven_prompt = 2114650128;

    public static final int dialog_connecting_low_battery = 2114650129;

    public static final int dialog_connecting_one_thermometer = 2114650130;

    public static final int dialog_edit_appliance_name = 2114650131;

    public static final int dialog_fragment_cancel_guided_recipe = 2114650132;

    public static final int dialog_fragment_check_internet_power_alert = 2114650133;

    public static final int dialog_fragment_remote_enable_alert = 2114650134;

    public static final int dialog_fragment_temperature_select = 2114650135;

    public static final int dialog_fragment_update_oven_configuration_confirmation = 2114650136;

    public static final int dialog_fragment_use_oven_prompt = 2114650137;

    public static final int dialog_keep_thermometer_out_of_dock = 2114650138;

    public static final int dialog_low_battery = 2114650139;

    public static final int dialog_thermometer_oven_disconnected = 2114650140;

    public static final int empty_appliance_state = 2114650141;

    public static final int fragment_appliance = 2114650142;

    public static final int fragment_appliance_bottom_sheet = 2114650143;

    public static final int fragment_assisted_probe_insertion = 2114650144;

    public static final int fragment_cooking_bottom_sheet = 2114650145;

    public static final int fragment_cooking_cancel = 2114650146;

    public static final int fragment_cooking_overheating = 2114650147;

    public static final int fragment_cooking_time_out = 2114650148;

    public static final int fragment_cooking_tips = 2114650149;

    public static final int fragment_cut_type_select_bottom_sheet = 2114650150;

    public static final int fragment_keep_dock_close = 2114650151;

    public static final int fragment_manual_temperature_select = 2114650152;

    public static final int fragment_ota_updates_fail = 2114650153;

    public static final int fragment_ota_updates_progress = 2114650154;

    public static final int fragment_ota_updates_start = 2114650155;

    public static final int fragment_ota_updates_success = 2114650156;

    public static final int fragment_primary_cooking = 2114650157;

    public static final int fragment_rareness_dialog = 2114650158;

    public static final int fragment_ready_to_eat = 2114650159;

    public static final int fragment_resting = 2114650160;

    public static final int fragment_select_cook_food = 2114650161;

    public static final int fragment_select_oven = 2114650162;

    public static final int fragment_select_oven_cook_mode = 2114650163;

    public static final int fragment_select_rareness = 2114650164;

    public static final int fragment_setup_guide_fifth = 2114650165;

    public static final int fragment_setup_guide_first = 2114650166;

    public static final int fragment_setup_guide_fourth = 2114650167;

    public static final int fragment_setup_guide_second = 2114650168;

    public static final int fragment_setup_guide_third = 2114650169;

    public static final int fragment_thermometer_connect = 2114650170;

    public static final int fragment_turn_off_oven = 2114650171;

    public static final int fragment_turn_off_silent_mode = 2114650172;

    public static final int fragment_turn_on_notifications = 2114650173;

    public static final int help_slideshow_fragment = 2114650174;

    public static final int item_cook_options = 2114650175;

    public static final int item_doneness = 2114650176;

    public static final int item_rareness_dialog = 2114650177;

    public static final int list_item_card_activatable_tool = 2114650178;

    public static final int list_item_card_appliance = 2114650179;

    public static final int list_item_card_appliance_contracted = 2114650180;

    public static final int list_item_card_appliance_with_delete = 2114650181;

    public static final int list_item_cut_type = 2114650182;

    public static final int list_item_oven_cook_mode = 2114650183;

    public static final int list_item_oven_select = 2114650184;

    public static final int ota_type_select_dialog = 2114650185;

    public static final int thermometer_alert_dialog = 2114650186;

    public static final int thermometer_faq_article_items = 2114650187;

    public static final int thermometer_faq_article_title_body = 2114650188;

    public static final int thermometer_faq_category_items = 2114650189;

    public static final int thermometer_faq_category_title = 2114650190;

    public static final int thermometer_faq_item_row = 2114650191;

    public static final int view_appliance_card_temperature = 2114650192;

    public static final int view_assisted_cooking_slate = 2114650193;

    public static final int view_connect_and_pairing = 2114650194;

    public static final int view_connecting_dots = 2114650195;

    public static final int view_countdown = 2114650196;

    public static final int view_device_battery_status = 2114650197;

    public static final int view_thermometer_introduction = 2114650198;

    public static final int view_tool_bar = 2114650199;
  }

  public static final class menu {
    private menu() {}

    public static final int thermometer_cooking_menu = 2114715648;

    public static final int thermometer_cooking_resting_menu = 2114715649;

    public static final int thermometer_help_menu = 2114715650;

    public static final int thermometer_menu = 2114715651;

    public static final int thermometer_overflow_menu = 2114715652;

    public static final int thermometer_pairing_menu = 2114715653;

    public static final int thermometer_welcome_menu = 2114715654;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph_precook = 2114781184;

    public static final int ota_updates_navigation = 2114781185;
  }

  public static final class plurals {
    private plurals() {}

    public static final int thermometer_quantity_name = 2114846720;

    public static final int time_value_hour_short = 2114846721;

    public static final int time_value_minutes_short = 2114846722;
  }

  public static final class string {
    private string() {}

    public static final int action_cancel = 2114912256;

    public static final int action_start = 2114912257;

    public static final int action_stop = 2114912258;

    public static final int add_appliance = 2114912259;

    public static final int add_thermometer = 2114912260;

    public static final int alert_connected = 2114912261;

    public static final int alert_cooking = 2114912262;

    public static final int alert_disconnected = 2114912263;

    public static final int almost_done_advisory = 2114912264;

    public static final int ambient = 2114912265;

    public static final int app_name = 2114912266;

    public static final int app_update_required = 2114912267;

    public static final int batteries_title = 2114912268;

    public static final int battery_cover = 2114912269;

    public static final int battery_level = 2114912270;

    public static final int battery_level_100 = 2114912271;

    public static final int battery_level_25 = 2114912272;

    public static final int battery_level_50 = 2114912273;

    public static final int battery_level_75 = 2114912274;

    public static final int battery_level_unknown = 2114912275;

    public static final int beef = 2114912276;

    public static final int been_away = 2114912277;

    public static final int before_you_connect = 2114912278;

    public static final int before_you_connect_description = 2114912279;

    public static final int before_you_connect_title = 2114912280;

    public static final int begin_cooking = 2114912281;

    public static final int bluetooth_charging_dock = 2114912282;

    public static final int bluetooth_permission_dialog_body = 2114912283;

    public static final int bluetooth_permission_dialog_title = 2114912284;

    public static final int bluetooth_permission_settings = 2114912285;

    public static final int bluetooth_reset_required = 2114912286;

    public static final int bluetooth_reset_required_details = 2114912287;

    public static final int button_add = 2114912288;

    public static final int button_buy = 2114912289;

    public static final int button_cancel = 2114912290;

    public static final int button_change = 2114912291;

    public static final int button_connect = 2114912292;

    public static final int button_continue = 2114912293;

    public static final int button_done = 2114912294;

    public static final int button_got_it = 2114912295;

    public static final int button_need_assistance = 2114912296;

    public static final int button_next = 2114912297;

    public static final int button_reconnect = 2114912298;

    public static final int button_update_app = 2114912299;

    public static final int button_update_now = 2114912300;

    public static final int buy_now = 2114912301;

    public static final int cancel_current_recipe_body = 2114912302;

    public static final int cancel_current_recipe_negative_button = 2114912303;

    public static final int cancel_current_recipe_positive_button = 2114912304;

    public static final int cancel_current_recipe_title = 2114912305;

    public static final int cancel_oven = 2114912306;

    public static final int cancel_oven_prompt_body = 2114912307;

    public static final int cancel_oven_prompt_failed = 2114912308;

    public static final int cancel_oven_prompt_header = 2114912309;

    public static final int cancel_oven_prompt_no = 2114912310;

    public static final int cancel_oven_prompt_progress = 2114912311;

    public static final int cancel_oven_prompt_yes = 2114912312;

    public static final int cancel_timer = 2114912313;

    public static final int card_status_cooking_complete = 2114912314;

    public static final int celsius_temperature = 2114912315;

    public static final int change_doneness = 2114912316;

    public static final int change_temperature = 2114912317;

    public static final int charge_thermometer = 2114912318;

    public static final int charging_complete = 2114912319;

    public static final int check_for_update = 2114912320;

    public static final int check_internet_power_dialog_body = 2114912321;

    public static final int check_internet_power_dialog_header = 2114912322;

    public static final int check_internet_power_dialog_ok_got_it = 2114912323;

    public static final int check_internet_power_dialog_open_whirlpool_app = 2114912324;

    public static final int chicken = 2114912325;

    public static final int choose_your_cut = 2114912326;

    public static final int connect_bluetooth_issue = 2114912327;

    public static final int connect_complete = 2114912328;

    public static final int connect_connecting_thermometer = 2114912329;

    public static final int connect_connecting_thermometer_detail = 2114912330;

    public static final int connect_dock_not_found = 2114912331;

    public static final int connect_one_thermometer_dialog_msg = 2114912332;

    public static final int connect_one_thermometer_dialog_title = 2114912333;

    public static final int connect_probe_not_found = 2114912334;

    public static final int connect_remove_thermometer = 2114912335;

    public static final int connect_remove_thermometer_detail = 2114912336;

    public static final int connect_thermometer = 2114912337;

    public static final int connect_tool_smart_thermometer_title = 2114912338;

    public static final int connect_troubleshoot_detail = 2114912339;

    public static final int connect_welcome = 2114912340;

    public static final int connect_welcome_detail = 2114912341;

    public static final int connected_oven_is_unreachable = 2114912342;

    public static final int connected_to_phone = 2114912343;

    public static final int continue_cooking = 2114912344;

    public static final int cook_session_interrupted = 2114912345;

    public static final int cook_session_interrupted_details = 2114912346;

    public static final int cook_without_oven_connection_button = 2114912347;

    public static final int cooking = 2114912348;

    public static final int cooking_complete = 2114912349;

    public static final int cooking_dock_and_probe_battery_level_two_msg = 2114912350;

    public static final int cooking_dock_and_probe_battery_level_two_title = 2114912351;

    public static final int cooking_dock_battery_level_one_msg = 2114912352;

    public static final int cooking_dock_battery_level_one_title = 2114912353;

    public static final int cooking_dock_battery_level_two_msg = 2114912354;

    public static final int cooking_dock_battery_level_two_probe_level_one_msg = 2114912355;

    public static final int cooking_dock_battery_level_two_probe_level_one_title = 2114912356;

    public static final int cooking_dock_battery_level_two_title = 2114912357;

    public static final int cooking_formatter = 2114912358;

    public static final int cooking_probe_battery_level_one_msg = 2114912359;

    public static final int cooking_probe_battery_level_one_title = 2114912360;

    public static final int cooking_probe_battery_level_two_msg = 2114912361;

    public static final int cooking_probe_battery_level_two_title = 2114912362;

    public static final int cooking_screen_subtext_continue_cooking_after_cooking_done = 2114912363;

    public static final int cooking_tips_toolbar_title = 2114912364;

    public static final int countdown_separator = 2114912365;

    public static final int customer_support = 2114912366;

    public static final int cut_type_formatter = 2114912367;

    public static final int debug = 2114912368;

    public static final int dev_dialog_title = 2114912369;

    public static final int dev_dock_firmware_production_date = 2114912370;

    public static final int dev_dock_model_number = 2114912371;

    public static final int dev_dock_production_date = 2114912372;

    public static final int dev_dock_restore_firmware = 2114912373;

    public static final int dev_full_restore_firmware = 2114912374;

    public static final int dev_probe_firmware_production_date = 2114912375;

    public static final int dev_probe_model_number = 2114912376;

    public static final int dev_probe_production_date = 2114912377;

    public static final int dev_probe_restore_firmware = 2114912378;

    public static final int dev_reported_client_version = 2114912379;

    public static final int dev_reported_sdk = 2114912380;

    public static final int dev_sdv_version = 2114912381;

    public static final int dev_selected_firmware = 2114912382;

    public static final int dev_thermo_clear_ota_updates = 2114912383;

    public static final int dev_thermo_compute_ambient_temp = 2114912384;

    public static final int dev_thermo_log_eta = 2114912385;

    public static final int dev_thermo_multi_unit_cooking_data = 2114912386;

    public static final int dev_thermo_multi_unit_cooking_temperature = 2114912387;

    public static final int dev_thermo_ota_endpoint = 2114912388;

    public static final int dev_thermo_show_ambient_temp = 2114912389;

    public static final int dev_thermo_test_ambient_temp = 2114912390;

    public static final int dev_thermo_test_ml_model_ambient_temp = 2114912391;

    public static final int dev_thermo_test_ml_model_ambient_temp_button = 2114912392;

    public static final int dfu_aborted = 2114912393;

    public static final int dfu_action_abort = 2114912394;

    public static final int dfu_channel_description = 2114912395;

    public static final int dfu_channel_name = 2114912396;

    public static final int dfu_file_status_invalid_message = 2114912397;

    public static final int dfu_service_title = 2114912398;

    public static final int dfu_status_aborted = 2114912399;

    public static final int dfu_status_aborted_msg = 2114912400;

    public static final int dfu_status_aborting = 2114912401;

    public static final int dfu_status_completed = 2114912402;

    public static final int dfu_status_completed_msg = 2114912403;

    public static final int dfu_status_connecting = 2114912404;

    public static final int dfu_status_connecting_msg = 2114912405;

    public static final int dfu_status_disconnecting = 2114912406;

    public static final int dfu_status_disconnecting_msg = 2114912407;

    public static final int dfu_status_error = 2114912408;

    public static final int dfu_status_error_msg = 2114912409;

    public static final int dfu_status_foreground_content = 2114912410;

    public static final int dfu_status_foreground_title = 2114912411;

    public static final int dfu_status_initializing = 2114912412;

    public static final int dfu_status_starting = 2114912413;

    public static final int dfu_status_starting_msg = 2114912414;

    public static final int dfu_status_switching_to_dfu = 2114912415;

    public static final int dfu_status_switching_to_dfu_msg = 2114912416;

    public static final int dfu_status_uploading = 2114912417;

    public static final int dfu_status_uploading_msg = 2114912418;

    public static final int dfu_status_uploading_part = 2114912419;

    public static final int dfu_status_validating = 2114912420;

    public static final int dfu_status_validating_msg = 2114912421;

    public static final int dfu_success = 2114912422;

    public static final int dfu_unknown_name = 2114912423;

    public static final int dfu_uploading_percentage = 2114912424;

    public static final int dialog_button_no_cancel = 2114912425;

    public static final int dialog_button_yes_cancel = 2114912426;

    public static final int disconnect = 2114912427;

    public static final int disconnect_thermometer = 2114912428;

    public static final int disconnected_temperature_empty_reading = 2114912429;

    public static final int dock = 2114912430;

    public static final int dock_battery = 2114912431;

    public static final int dock_disconnected = 2114912432;

    public static final int dock_features = 2114912433;

    public static final int dock_firmware_version = 2114912434;

    public static final int dock_is_nearby = 2114912435;

    public static final int dock_is_nearby_details = 2114912436;

    public static final int dock_is_on = 2114912437;

    public static final int dock_is_on_details = 2114912438;

    public static final int dock_reset_required = 2114912439;

    public static final int dock_reset_required_details = 2114912440;

    public static final int dock_reset_required_pair_new_thermometer = 2114912441;

    public static final int dock_reset_required_paired_to_another_phone = 2114912442;

    public static final int dont_show_this_again = 2114912443;

    public static final int duck = 2114912444;

    public static final int empty_appliance_state = 2114912445;

    public static final int enjoy_food = 2114912446;

    public static final int estimated_cook_time_calculating = 2114912447;

    public static final int estimated_cook_time_formatter = 2114912448;

    public static final int estimating_cook_time = 2114912449;

    public static final int fahrenheit_temperature = 2114912450;

    public static final int finish_cooking = 2114912451;

    public static final int firmware_version_copied_label = 2114912452;

    public static final int flip_flood_advisory = 2114912453;

    public static final int flip_food_now_body = 2114912454;

    public static final int flip_food_now_title = 2114912455;

    public static final int flip_food_status = 2114912456;

    public static final int forget_bluetooth_devices = 2114912457;

    public static final int generic_error_message = 2114912458;

    public static final int get_ready_to_cook = 2114912459;

    public static final int get_to_know_your_dock = 2114912460;

    public static final int go_to_cook_screen = 2114912461;

    public static final int go_to_settings = 2114912462;

    public static final int got_batteries_details = 2114912463;

    public static final int got_battery = 2114912464;

    public static final int heat_extractor_title = 2114912465;

    public static final int help = 2114912466;

    public static final int help_bubble_ambient_temperature_body = 2114912467;

    public static final int help_bubble_close_button = 2114912468;

    public static final int help_bubble_cooking_overflow_menu = 2114912469;

    public static final int help_bubble_cooking_target_temp_body = 2114912470;

    public static final int help_bubble_learn_more = 2114912471;

    public static final int help_bubble_myck_body = 2114912472;

    public static final int help_bubble_myck_title = 2114912473;

    public static final int how_it_works_description = 2114912474;

    public static final int how_it_works_header = 2114912475;

    public static final int how_it_works_title = 2114912476;

    public static final int how_would_you_like = 2114912477;

    public static final int insert_guide_title = 2114912478;

    public static final int insert_the_thermometer_detail = 2114912479;

    public static final int insertion_guide_toolbar_title = 2114912480;

    public static final int instructions_toolbar_title = 2114912481;

    public static final int internal = 2114912482;

    public static final int is_ble_on = 2114912483;

    public static final int is_ble_on_details = 2114912484;

    public static final int is_charged_details = 2114912485;

    public static final int jna_library_appname = 2114912486;

    public static final int keep_the_dock_close_detail = 2114912487;

    public static final int keep_the_dock_close_title = 2114912488;

    public static final int keep_thermometer_out_of_dock_dialog_msg = 2114912489;

    public static final int keep_thermometer_out_of_dock_dialog_title = 2114912490;

    public static final int label_resting = 2114912491;

    public static final int label_temperature = 2114912492;

    public static final int lamb = 2114912493;

    public static final int learn_more = 2114912494;

    public static final int lets_go = 2114912495;

    public static final int location_enabled_on_device_dialog_body = 2114912496;

    public static final int location_enabled_on_device_dialog_title = 2114912497;

    public static final int low_battery_dock = 2114912498;

    public static final int low_battery_dock_msg = 2114912499;

    public static final int low_battery_dock_probe = 2114912500;

    public static final int low_battery_dock_probe_msg = 2114912501;

    public static final int low_battery_probe = 2114912502;

    public static final int low_battery_probe_msg = 2114912503;

    public static final int manual = 2114912504;

    public static final int max_pairing_limit_reached = 2114912505;

    public static final int mock_dock_battery = 2114912506;

    public static final int mock_probe_battery = 2114912507;

    public static final int my_connected_kitchen = 2114912508;

    public static final int no_preheat_required = 2114912509;

    public static final int notification_completed_text = 2114912510;

    public static final int notification_failed_text = 2114912511;

    public static final int notification_paused_text = 2114912512;

    public static final int notification_pending_text = 2114912513;

    public static final int notification_started_text = 2114912514;

    public static final int offline = 2114912515;

    public static final int ota_available = 2114912516;

    public static final int ota_check = 2114912517;

    public static final int ota_in_progress_preparing_probe_update = 2114912518;

    public static final int ota_in_progress_preparing_repeater_update = 2114912519;

    public static final int ota_in_progress_probe = 2114912520;

    public static final int ota_in_progress_probe_updating = 2114912521;

    public static final int ota_in_progress_reconnecting = 2114912522;

    public static final int ota_in_progress_repeater = 2114912523;

    public static final int ota_in_progress_repeater_updating = 2114912524;

    public static final int ota_in_progress_title = 2114912525;

    public static final int ota_required = 2114912526;

    public static final int ota_type_select_dialog_title = 2114912527;

    public static final int ota_update_failed_body = 2114912528;

    public static final int ota_update_failed_title = 2114912529;

    public static final int ota_update_failed_troubleshooting = 2114912530;

    public static final int ota_update_header = 2114912531;

    public static final int ota_update_in_progress_body = 2114912532;

    public static final int ota_update_in_progress_title = 2114912533;

    public static final int ota_update_start_body = 2114912534;

    public static final int ota_update_start_btn_text = 2114912535;

    public static final int ota_update_start_title = 2114912536;

    public static final int ota_update_success_body = 2114912537;

    public static final int ota_update_success_btn_text = 2114912538;

    public static final int ota_update_success_title = 2114912539;

    public static final int oven_cook_mode_bake = 2114912540;

    public static final int oven_cook_mode_broil = 2114912541;

    public static final int oven_cook_mode_continue = 2114912542;

    public static final int oven_cook_mode_convect_bake = 2114912543;

    public static final int oven_cook_mode_default_cooking = 2114912544;

    public static final int oven_cook_mode_update = 2114912545;

    public static final int oven_prompt_yes_failed = 2114912546;

    public static final int overflow_menu = 2114912547;

    public static final int overheating_advisory = 2114912548;

    public static final int overheating_status = 2114912549;

    public static final int overview = 2114912550;

    public static final int pork = 2114912551;

    public static final int power_is_on = 2114912552;

    public static final int preparing_update = 2114912553;

    public static final int probe_is_charged = 2114912554;

    public static final int probe_is_nearby = 2114912555;

    public static final int probe_is_nearby_details = 2114912556;

    public static final int probe_is_on_details = 2114912557;

    public static final int production = 2114912558;

    public static final int rareness_selected_temperature_celsius_formatted = 2114912559;

    public static final int rareness_selected_temperature_fahrenheit_formatted = 2114912560;

    public static final int ready_to_cook = 2114912561;

    public static final int recommended_temperature_label = 2114912562;

    public static final int reconnecting = 2114912563;

    public static final int remain_on_this_screen = 2114912564;

    public static final int remaining_cook_time_formatter = 2114912565;

    public static final int remote_control_alert_dialog_body = 2114912566;

    public static final int remote_control_alert_dialog_go_to_appliance_settings = 2114912567;

    public static final int remote_control_alert_dialog_go_to_whirlpool_app = 2114912568;

    public static final int remote_control_alert_dialog_header = 2114912569;

    public static final int remove_from_heat_advisory = 2114912570;

    public static final int remove_from_heat_assisted_body = 2114912571;

    public static final int remove_from_heat_manual_body = 2114912572;

    public static final int remove_from_heat_overheating_body = 2114912573;

    public static final int remove_thermometer = 2114912574;

    public static final int remove_thermometer_detail = 2114912575;

    public static final int replace_battery = 2114912576;

    public static final int resting_screen_subtext = 2114912577;

    public static final int resting_screen_subtext_less_than_target = 2114912578;

    public static final int resting_temperature_formatting = 2114912579;

    public static final int retrieving_data = 2114912580;

    public static final int salmon = 2114912581;

    public static final int save_thermometer = 2114912582;

    public static final int searching = 2114912583;

    public static final int searching_dock = 2114912584;

    public static final int searching_thermometer = 2114912585;

    public static final int select_oven_mode_title = 2114912586;

    public static final int select_oven_title = 2114912587;

    public static final int select_the_appliance_to_connect_to_ixlevex = 2114912588;

    public static final int set_up_cook = 2114912589;

    public static final int smart_thermometer = 2114912590;

    public static final int smart_thermometer_buy_intro_details = 2114912591;

    public static final int smart_thermometer_faq = 2114912592;

    public static final int software_check = 2114912593;

    public static final int software_check_details = 2114912594;

    public static final int start_oven = 2114912595;

    public static final int start_rest_timer = 2114912596;

    public static final int status_lights_title = 2114912597;

    public static final int staying_connected = 2114912598;

    public static final int staying_connected_description = 2114912599;

    public static final int staying_connected_title = 2114912600;

    public static final int still_here = 2114912601;

    public static final int stop_cooking = 2114912602;

    public static final int sure_to_cancel_question = 2114912603;

    public static final int switch_to_easy_mode = 2114912604;

    public static final int switch_to_expert_mode = 2114912605;

    public static final int target = 2114912606;

    public static final int target_temperature_formatter = 2114912607;

    public static final int tell_me_when_to_flip_the_food = 2114912608;

    public static final int temperature_formatter = 2114912609;

    public static final int thermometer = 2114912610;

    public static final int thermometer_already_paired_label = 2114912611;

    public static final int thermometer_charge = 2114912612;

    public static final int thermometer_disconnected = 2114912613;

    public static final int thermometer_edit_name_dialog_body = 2114912614;

    public static final int thermometer_edit_name_dialog_title = 2114912615;

    public static final int thermometer_firmware_version = 2114912616;

    public static final int thermometer_low_battery = 2114912617;

    public static final int thermometer_not_found = 2114912618;

    public static final int thermometer_not_paired_label = 2114912619;

    public static final int thermometer_notification_almost_done_body = 2114912620;

    public static final int thermometer_notification_almost_done_title = 2114912621;

    public static final int thermometer_notification_cooking_complete_body = 2114912622;

    public static final int thermometer_notification_cooking_complete_title = 2114912623;

    public static final int thermometer_notification_disconnected_body = 2114912624;

    public static final int thermometer_notification_disconnected_title = 2114912625;

    public static final int thermometer_notification_flip_body = 2114912626;

    public static final int thermometer_notification_flip_title = 2114912627;

    public static final int thermometer_notification_overheating_body = 2114912628;

    public static final int thermometer_notification_overheating_title = 2114912629;

    public static final int thermometer_notification_remove_from_heat_body = 2114912630;

    public static final int thermometer_notification_remove_from_heat_title = 2114912631;

    public static final int thermometer_notification_still_here_body = 2114912632;

    public static final int thermometer_notification_still_here_title = 2114912633;

    public static final int thermometer_oven_disconnected_dialog_msg = 2114912634;

    public static final int thermometer_oven_disconnected_dialog_title = 2114912635;

    public static final int thermometer_oven_turn_off_failed_dialog_msg = 2114912636;

    public static final int thermometer_oven_turn_off_failed_title = 2114912637;

    public static final int thermometer_oven_turned_off_dialog_msg = 2114912638;

    public static final int thermometer_oven_turned_off_title = 2114912639;

    public static final int thermometer_overheating_body = 2114912640;

    public static final int thermometer_overheating_extrabody = 2114912641;

    public static final int thermometer_overheating_notification_text = 2114912642;

    public static final int thermometer_overheating_title = 2114912643;

    public static final int thermometer_privacy_policy_and_terms_of_use = 2114912644;

    public static final int thermometer_save_name = 2114912645;

    public static final int thermometer_welcome_description = 2114912646;

    public static final int thermometer_welcome_title = 2114912647;

    public static final int this_screen = 2114912648;

    public static final int time_values_hour_shortest = 2114912649;

    public static final int time_values_less_than_one_minute = 2114912650;

    public static final int time_values_no_time = 2114912651;

    public static final int time_values_one_minute = 2114912652;

    public static final int title_dynamicthermometer = 2114912653;

    public static final int to_switch_units_between_f_or_c = 2114912654;

    public static final int try_again = 2114912655;

    public static final int turkey = 2114912656;

    public static final int turn_heat_down_exceed_max_temperature_body = 2114912657;

    public static final int turn_heat_down_food_burning_body = 2114912658;

    public static final int turn_heat_down_title = 2114912659;

    public static final int turn_heat_up_body = 2114912660;

    public static final int turn_heat_up_title = 2114912661;

    public static final int turn_off = 2114912662;

    public static final int turn_off_flip_food_reminder = 2114912663;

    public static final int turn_off_oven_body = 2114912664;

    public static final int turn_off_oven_complete_body = 2114912665;

    public static final int turn_off_oven_complete_no = 2114912666;

    public static final int turn_off_oven_complete_title = 2114912667;

    public static final int turn_off_oven_complete_yes = 2114912668;

    public static final int turn_off_oven_title = 2114912669;

    public static final int turn_off_oven_when_cooking_is_done = 2114912670;

    public static final int turn_off_oven_yes = 2114912671;

    public static final int turn_off_silent_mode_body = 2114912672;

    public static final int turn_off_silent_mode_title = 2114912673;

    public static final int turn_on_flip_food_reminder = 2114912674;

    public static final int turn_on_notification_body = 2114912675;

    public static final int turn_on_notification_title = 2114912676;

    public static final int turning_off_oven = 2114912677;

    public static final int unable_to_monitor = 2114912678;

    public static final int update_check_failed = 2114912679;

    public static final int update_failed_offline = 2114912680;

    public static final int update_oven_configuration_confirmation_body = 2114912681;

    public static final int update_oven_configuration_confirmation_header = 2114912682;

    public static final int update_oven_configuration_confirmation_loading = 2114912683;

    public static final int update_oven_configuration_confirmation_no = 2114912684;

    public static final int update_oven_configuration_confirmation_yes = 2114912685;

    public static final int update_progress_placeholder = 2114912686;

    public static final int updating = 2114912687;

    public static final int use_oven_prompt_body = 2114912688;

    public static final int use_oven_prompt_header = 2114912689;

    public static final int use_oven_prompt_no = 2114912690;

    public static final int use_oven_prompt_yes = 2114912691;

    public static final int view_support = 2114912692;

    public static final int we_haven_t_detected_any_cooking_activity_in_a_while = 2114912693;

    public static final int what_are_you_cooking = 2114912694;

    public static final int whats_in_the_box = 2114912695;

    public static final int white_fish = 2114912696;
  }

  public static final class style {
    private style() {}

    public static final int ActionButtonOverflowStyleDark = 2114977792;

    public static final int ActionButtonOverflowStyleDarkTheme = 2114977793;

    public static final int AddThermometerButton = 2114977794;

    public static final int Eyebrow = 2114977795;

    public static final int H1 = 2114977796;

    public static final int H2 = 2114977797;

    public static final int H3 = 2114977798;

    public static final int Number = 2114977799;

    public static final int Paragraph1 = 2114977800;

    public static final int Paragraph2 = 2114977801;

    public static final int TemperaturePickerText = 2114977802;

    public static final int ThermoBorderButton = 2114977803;

    public static final int ThermoEditText = 2114977804;

    public static final int ThermoFillButton = 2114977805;

    public static final int ThermoProgressBar = 2114977806;

    public static final int ThermoProgressBarText = 2114977807;

    public static final int ThinThermoBorderButton = 2114977808;

    public static final int Widget_WaveView = 2114977809;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CircleView = {
      2114125827, 2114125828, 2114125830, 2114125855, 2114125859, 2114125860
    };

    public static final int CircleView_circleSize = 0;

    public static final int CircleView_color = 1;

    public static final int CircleView_fillColor = 2;

    public static final int CircleView_offsetAngle = 3;

    public static final int CircleView_startAngle = 4;

    public static final int CircleView_strokeWidth = 5;

    public static final int[] LottieAnimationView = {
      2114125836, 2114125837, 2114125838, 2114125839, 2114125840, 2114125841, 2114125842, 2114125843,
      2114125844, 2114125845, 2114125846, 2114125847, 2114125848, 2114125849, 2114125850, 2114125851,
      2114125852
    };

    public static final int LottieAnimationView_lottie_autoPlay = 0;

    public static final int LottieAnimationView_lottie_cacheComposition = 1;

    public static final int LottieAnimationView_lottie_colorFilter = 2;

    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 3;

    public static final int LottieAnimationView_lottie_fallbackRes = 4;

    public static final int LottieAnimationView_lottie_fileName = 5;

    public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 6;

    public static final int LottieAnimationView_lottie_imageAssetsFolder = 7;

    public static final int LottieAnimationView_lottie_loop = 8;

    public static final int LottieAnimationView_lottie_progress = 9;

    public static final int LottieAnimationView_lottie_rawRes = 10;

    public static final int LottieAnimationView_lottie_renderMode = 11;

    public static final int LottieAnimationView_lottie_repeatCount = 12;

    public static final int LottieAnimationView_lottie_repeatMode = 13;

    public static final int LottieAnimationView_lottie_scale = 14;

    public static final int LottieAnimationView_lottie_speed = 15;

    public static final int LottieAnimationView_lottie_url = 16;

    public static final int[] TemperatureAttributes = {
      2114125853, 2114125854, 2114125862
    };

    public static final int TemperatureAttributes_max_temperature = 0;

    public static final int TemperatureAttributes_min_temperature = 1;

    public static final int TemperatureAttributes_temperature = 2;

    public static final int[] TemperaturePicker = {
      2114125831, 2114125832, 2114125833, 2114125834, 2114125853, 2114125854, 2114125857, 2114125858,
      2114125862, 2114125863, 2114125864, 2114125867
    };

    public static final int TemperaturePicker_highlight_color = 0;

    public static final int TemperaturePicker_line_margin = 1;

    public static final int TemperaturePicker_line_text_interval = 2;

    public static final int TemperaturePicker_line_width = 3;

    public static final int TemperaturePicker_max_temperature = 4;

    public static final int TemperaturePicker_min_temperature = 5;

    public static final int TemperaturePicker_scale_bottom_margin = 6;

    public static final int TemperaturePicker_scale_height = 7;

    public static final int TemperaturePicker_temperature = 8;

    public static final int TemperaturePicker_text_font = 9;

    public static final int TemperaturePicker_text_size = 10;

    public static final int TemperaturePicker_unhighlight_color = 11;

    public static final int[] ThermometerProgressBar = {
      2114125824, 2114125825, 2114125826, 2114125829, 2114125854, 2114125856, 2114125861, 2114125865,
      2114125866
    };

    public static final int ThermometerProgressBar_background_color = 0;

    public static final int ThermometerProgressBar_bar_height = 1;

    public static final int ThermometerProgressBar_bar_top_margin = 2;

    public static final int ThermometerProgressBar_cooking_color_start = 3;

    public static final int ThermometerProgressBar_min_temperature = 4;

    public static final int ThermometerProgressBar_overcooking_color_start = 5;

    public static final int ThermometerProgressBar_target_temperature = 6;

    public static final int ThermometerProgressBar_triangle_height = 7;

    public static final int ThermometerProgressBar_triangle_width = 8;

    public static final int[] WavesView = {2114125868, 2114125869, 2114125870};

    public static final int WavesView_waveColor = 0;

    public static final int WavesView_waveGap = 1;

    public static final int WavesView_waveStrokeWidth = 2;
  }

  public static final class xml {
    private xml() {}

    public static final int motion_scene_before_you_connect = 2115108864;

    public static final int motion_scene_collapsing_toolbar = 2115108865;

    public static final int motion_scene_expert_mode = 2115108866;

    public static final int motion_scene_stay_connected = 2115108867;
  }
}
