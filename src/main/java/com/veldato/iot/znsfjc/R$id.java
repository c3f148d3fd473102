/*
 * Maps view id names to int handles that layouts assign to views and that code passes to view
 * lookups to reach them. Only static final int constants live here, with no methods or state. One
 * name yields one number however many layouts use it, so a lookup must search the right view tree
 * to get the intended view. The values rise line by line with the names, so no two names here
 * share a number.
 */
package com.veldato.iot.znsfjc;

public final class R$id {
    /**
     * Each field is a compile-time constant that Java inlines into callers. A call site compiled
     * earlier keeps the number it saw then, even if this line later changes.
     */
    public static final int app_bar_layout = 2131230815;
    /**
     * The btn_ entries are plain handles like the rest; nothing in this class ties them to any
     * behavior.
     */
    public static final int btn_copy_device_token = 2131230833;
    public static final int btn_dev = 2131230834;
    public static final int btn_prd = 2131230835;
    public static final int btn_test1 = 2131230836;
    public static final int btn_uat = 2131230837;
    public static final int card_date_weather = 2131230843;
    public static final int card_map = 2131230844;
    public static final int chart_date_select_view = 2131230852;
    public static final int common_ui_state_layout = 2131230868;
    public static final int coordinator = 2131230875;
    public static final int et_code = 2131230921;
    public static final int et_full_user_name = 2131230922;
    public static final int et_phone_num = 2131230923;
    public static final int fl_chart_container = 2131230934;
    public static final int fl_container = 2131230935;
    public static final int fl_map = 2131230936;
    /**
     * index_0 through index_5 take six consecutive values, 2131230964 to 2131230969, so index_0 +
     * 3 equals index_3 (2131230967). This class does not promise that spacing, so arithmetic
     * across these ids depends on these exact numbers.
     */
    public static final int index_0 = 2131230964;
    public static final int index_1 = 2131230965;
    public static final int index_2 = 2131230966;
    public static final int index_3 = 2131230967;
    public static final int index_4 = 2131230968;
    public static final int index_5 = 2131230969;
    /**
     * The item_ entries share words with tv_ entries but hold different numbers: item_drainage is
     * 2131230973 and tv_drainage is 2131231297. One lookup by an item_ id cannot return the view
     * carrying the matching tv_ id.
     */
    public static final int item_drainage = 2131230973;
    public static final int item_drainage_ec = 2131230974;
    public static final int item_drainage_num = 2131230975;
    public static final int item_drainage_ph = 2131230976;
    public static final int item_drainage_ratio = 2131230977;
    public static final int item_first_drainage_time = 2131230978;
    public static final int item_first_irrigate_time = 2131230979;
    public static final int item_first_irrigate_weight = 2131230980;
    public static final int item_infusion = 2131230981;
    public static final int item_infusion_ec = 2131230982;
    public static final int item_infusion_num = 2131230983;
    public static final int item_infusion_ph = 2131230984;
    public static final int item_last_drainage_time = 2131230985;
    public static final int item_last_irrigate_time = 2131230986;
    public static final int item_last_irrigate_weight = 2131230987;
    public static final int item_loss_ratio = 2131230988;
    public static final int iv_agree = 2131230990;
    public static final int iv_avatar = 2131230991;
    public static final int iv_close = 2131230992;
    public static final int iv_cover = 2131230993;
    public static final int iv_guide = 2131230995;
    public static final int iv_icon = 2131230996;
    public static final int iv_image = 2131230997;
    public static final int iv_selected = 2131230998;
    public static final int iv_unfold = 2131231000;
    public static final int iv_warn_level_icon = 2131231001;
    public static final int legend_view = 2131231009;
    public static final int line_chart = 2131231012;
    public static final int ll_agreement = 2131231016;
    public static final int ll_birthday = 2131231017;
    public static final int ll_bottom = 2131231018;
    public static final int ll_chosen_date = 2131231019;
    public static final int ll_container = 2131231020;
    public static final int ll_data_container = 2131231022;
    public static final int ll_debug = 2131231023;
    public static final int ll_detail = 2131231024;
    public static final int ll_dialog = 2131231025;
    public static final int ll_downloading = 2131231026;
    public static final int ll_level = 2131231027;
    public static final int ll_location = 2131231030;
    public static final int ll_main = 2131231031;
    public static final int ll_msg = 2131231032;
    public static final int ll_notification_setting = 2131231033;
    public static final int ll_selector = 2131231035;
    public static final int ll_sex = 2131231036;
    public static final int ll_status = 2131231037;
    public static final int ll_verify_code = 2131231039;
    public static final int ll_warn_flipper = 2131231040;
    public static final int ll_warn_level = 2131231041;
    public static final int map_view = 2131231048;
    public static final int nested_scroll_view = 2131231087;
    public static final int progress_bar = 2131231120;
    public static final int rb_last_day = 2131231125;
    public static final int rb_today = 2131231126;
    public static final int recycler = 2131231128;
    public static final int recycler_date_weather = 2131231129;
    public static final int recycler_today_weather_info = 2131231130;
    public static final int recycler_view = 2131231131;
    public static final int rg_date = 2131231133;
    public static final int skeleton_4 = 2131231169;
    public static final int statistic_date_select_view = 2131231196;
    public static final int statistic_line_chart = 2131231197;
    public static final int swipe_refresh_layout = 2131231204;
    /**
     * tab_1 to tab_4 hold 2131231206 to 2131231209, followed by tab_layout and tab_layout_main at
     * 2131231210 and 2131231211. The shared prefix does not make any of these ids equal.
     */
    public static final int tab_1 = 2131231206;
    public static final int tab_2 = 2131231207;
    public static final int tab_3 = 2131231208;
    public static final int tab_4 = 2131231209;
    public static final int tab_layout = 2131231210;
    public static final int tab_layout_main = 2131231211;
    public static final int toolbar = 2131231249;
    /**
     * These names are ordered as text, so tv_30_day (2131231263) comes before tv_3_day
     * (2131231265). The numbers do not follow the digits inside the names.
     */
    public static final int tv_15_day = 2131231261;
    public static final int tv_15_week = 2131231262;
    public static final int tv_30_day = 2131231263;
    public static final int tv_30_week = 2131231264;
    public static final int tv_3_day = 2131231265;
    public static final int tv_7_day = 2131231266;
    public static final int tv_7_week = 2131231267;
    public static final int tv_agree = 2131231268;
    public static final int tv_alarm_level_title = 2131231269;
    public static final int tv_base = 2131231270;
    public static final int tv_base_material = 2131231271;
    public static final int tv_base_material_weight = 2131231272;
    public static final int tv_birthday = 2131231273;
    public static final int tv_cancel = 2131231274;
    public static final int tv_change_green_house = 2131231275;
    public static final int tv_choose = 2131231276;
    public static final int tv_city = 2131231277;
    /**
     * tv_code_0 to tv_code_3 are four consecutive values, 2131231278 to 2131231281. As with
     * index_, deriving one from another by an offset depends on that spacing.
     */
    public static final int tv_code_0 = 2131231278;
    public static final int tv_code_1 = 2131231279;
    public static final int tv_code_2 = 2131231280;
    public static final int tv_code_3 = 2131231281;
    public static final int tv_confirm = 2131231282;
    public static final int tv_content = 2131231283;
    public static final int tv_count = 2131231284;
    public static final int tv_count_down = 2131231285;
    public static final int tv_data = 2131231286;
    public static final int tv_date = 2131231287;
    public static final int tv_debug = 2131231288;
    public static final int tv_delete = 2131231289;
    public static final int tv_desc = 2131231290;
    public static final int tv_device_id = 2131231291;
    public static final int tv_device_info_title = 2131231292;
    public static final int tv_device_location = 2131231293;
    public static final int tv_device_online_status = 2131231294;
    public static final int tv_device_token = 2131231295;
    public static final int tv_disagree = 2131231296;
    public static final int tv_drainage = 2131231297;
    public static final int tv_drainage_ec = 2131231298;
    public static final int tv_drainage_ph = 2131231299;
    public static final int tv_ec = 2131231300;
    public static final int tv_empty = 2131231301;
    public static final int tv_end_date = 2131231302;
    public static final int tv_end_time = 2131231303;
    public static final int tv_env = 2131231304;
    public static final int tv_env_control_area = 2131231305;
    public static final int tv_exec = 2131231306;
    public static final int tv_exec_remove_time = 2131231307;
    public static final int tv_exec_time = 2131231308;
    public static final int tv_gps = 2131231309;
    public static final int tv_green_house = 2131231310;
    public static final int tv_green_house_name = 2131231311;
    public static final int tv_green_house_title = 2131231312;
    public static final int tv_hardware_title = 2131231313;
    public static final int tv_host = 2131231314;
    public static final int tv_humidity = 2131231315;
    public static final int tv_info = 2131231316;
    public static final int tv_infusion = 2131231317;
    public static final int tv_infusion_ec = 2131231318;
    public static final int tv_infusion_ph = 2131231319;
    public static final int tv_last_day = 2131231320;
    public static final int tv_logout = 2131231324;
    public static final int tv_monitor_point = 2131231325;
    public static final int tv_msg = 2131231326;
    public static final int tv_name = 2131231327;
    public static final int tv_online_status = 2131231328;
    public static final int tv_ph = 2131231329;
    public static final int tv_phone = 2131231330;
    public static final int tv_phone_num = 2131231331;
    public static final int tv_phone_num_title = 2131231332;
    public static final int tv_point_name = 2131231333;
    public static final int tv_position = 2131231334;
    public static final int tv_pressure = 2131231335;
    public static final int tv_privacy = 2131231336;
    public static final int tv_read_all = 2131231338;
    public static final int tv_read_and_agree = 2131231339;
    public static final int tv_remove_time = 2131231340;
    public static final int tv_row = 2131231342;
    public static final int tv_running_status = 2131231343;
    public static final int tv_select_base = 2131231344;
    public static final int tv_select_company = 2131231345;
    public static final int tv_select_green_house = 2131231346;
    public static final int tv_select_watch_point = 2131231347;
    public static final int tv_self_date = 2131231348;
    public static final int tv_sex = 2131231349;
    public static final int tv_skip = 2131231350;
    public static final int tv_skip_login = 2131231351;
    public static final int tv_start = 2131231352;
    public static final int tv_start_date = 2131231353;
    public static final int tv_start_time = 2131231354;
    public static final int tv_status = 2131231355;
    public static final int tv_status_title = 2131231356;
    public static final int tv_sun_rise = 2131231357;
    public static final int tv_sun_set = 2131231358;
    public static final int tv_temp = 2131231360;
    public static final int tv_temperature = 2131231361;
    public static final int tv_text = 2131231362;
    public static final int tv_time = 2131231363;
    public static final int tv_title = 2131231364;
    public static final int tv_today = 2131231366;
    public static final int tv_user_agreement = 2131231368;
    public static final int tv_user_name = 2131231369;
    public static final int tv_uv_index = 2131231370;
    public static final int tv_value = 2131231371;
    public static final int tv_verify_code = 2131231372;
    public static final int tv_version = 2131231373;
    public static final int tv_version_name = 2131231374;
    public static final int tv_volume = 2131231375;
    public static final int tv_warn = 2131231376;
    public static final int tv_warn_level = 2131231377;
    public static final int tv_warn_level_title = 2131231378;
    public static final int tv_warn_time = 2131231379;
    public static final int tv_weather = 2131231380;
    public static final int tv_wind = 2131231381;
    /**
     * verify_code_view, video_view and the view_ names are ordinary view ids; the prefix does not
     * make them a different kind of resource here.
     */
    public static final int verify_code_view = 2131231388;
    public static final int video_view = 2131231390;
    public static final int view_color = 2131231391;
    public static final int view_divider = 2131231392;
    public static final int view_dot = 2131231393;
    public static final int view_full_screen = 2131231394;
    public static final int view_indicator = 2131231395;
    public static final int view_new = 2131231397;
    public static final int view_option = 2131231399;
    public static final int view_pager = 2131231400;
    public static final int view_read_status = 2131231401;
    public static final int view_status_bar_cover = 2131231402;
    public static final int warning_flipper = 2131231410;

    /**
     * The private constructor keeps this final class from being instantiated, so its fields are
     * read statically.
     */
    private R$id() {
    }
}
