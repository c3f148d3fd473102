/*
 * Maps drawable and image resource names to int handles that layouts and code use to load them.
 * The class holds only constants and has no methods or state, so nothing here runs. The values
 * matter because other code passes them to resource-loading calls, and removing or renaming a
 * field breaks every reference at compile time.
 */
package com.veldato.iot.znsfjc;

public final class R$drawable {
    public static final int about_us_app_icon = 2131165269;
    public static final int activity_close_icon = 2131165270;
    public static final int alarm_bell = 2131165271;
    public static final int base_selected = 2131165274;
    public static final int chart_full_screen = 2131165285;
    public static final int close = 2131165286;
    public static final int device_icon = 2131165295;
    public static final int device_mark = 2131165296;
    public static final int device_mark_exec = 2131165297;
    /**
     * guide1, guide2 and guide3 hold consecutive values, 2131165299 to 2131165301. Only each field
     * name is tied to its resource; nothing in this class fixes that spacing.
     */
    public static final int guide1 = 2131165299;
    public static final int guide2 = 2131165300;
    public static final int guide3 = 2131165301;
    public static final int ic_launcher = 2131165302;
    public static final int ic_launcher_new_background = 2131165303;
    public static final int layer_list_splash_bg = 2131165308;
    public static final int legend_check = 2131165309;
    public static final int login_agree_cb_checked = 2131165310;
    /**
     * Tab icons come in pairs, such as main_device_not_selected at 2131165311 and
     * main_device_selected at 2131165312. Each is a separate resource with its own handle, so
     * showing the other state means passing a different int.
     */
    public static final int main_device_not_selected = 2131165311;
    public static final int main_device_selected = 2131165312;
    public static final int main_mine_not_selected = 2131165313;
    public static final int main_mine_selected = 2131165314;
    public static final int main_statistic_not_selected = 2131165315;
    public static final int main_statistic_selected = 2131165316;
    public static final int main_top = 2131165317;
    public static final int main_warning_not_selected = 2131165318;
    public static final int main_warning_selected = 2131165319;
    public static final int message_exec_icon = 2131165327;
    public static final int message_option = 2131165328;
    public static final int message_warn_icon = 2131165329;
    public static final int mine_about = 2131165330;
    public static final int mine_bottom_line = 2131165331;
    public static final int mine_check_update = 2131165332;
    public static final int mine_introduce = 2131165333;
    public static final int mine_profile = 2131165334;
    public static final int mine_right_push = 2131165335;
    public static final int mine_setting = 2131165336;
    public static final int mine_top_bg = 2131165337;
    public static final int mine_update_new = 2131165338;
    public static final int option_icon = 2131165361;
    public static final int post1 = 2131165363;
    public static final int post2 = 2131165364;
    public static final int selector_login_cb_btn = 2131165365;
    /**
     * The selector_main_*_tab entries have numbers of their own, apart from the selected and
     * not_selected icons above, and are looked up by these ints like any plain image.
     */
    public static final int selector_main_device_tab = 2131165366;
    public static final int selector_main_mine_tab = 2131165367;
    public static final int selector_main_statistic_tab = 2131165368;
    public static final int selector_main_warninng_tab = 2131165369;
    public static final int selector_statistic_sort_rb_bg = 2131165370;
    public static final int shape_common_card_item = 2131165371;
    public static final int shape_main_msg_count_bg = 2131165372;
    public static final int shape_message_read_status = 2131165373;
    public static final int shape_static_progress = 2131165377;
    public static final int shape_static_progress_default = 2131165378;
    public static final int shape_static_progress_thumb = 2131165379;
    public static final int shape_synthetic_data_card_bg = 2131165380;
    public static final int shape_synthetic_data_card_bg_r_15 = 2131165381;
    public static final int shape_verify_code_cursor = 2131165382;
    public static final int shape_white_30_corners_8 = 2131165383;
    public static final int splash_image = 2131165385;
    public static final int splash_slogan = 2131165386;
    public static final int upgrade_top_icon = 2131165390;
    /**
     * The four warn_ entries run from 2131165391 to 2131165394 in name order (blue, orange, red,
     * yellow). Their numbers follow the names, not any ranking.
     */
    public static final int warn_blue = 2131165391;
    public static final int warn_orange = 2131165392;
    public static final int warn_red = 2131165393;
    public static final int warn_yellow = 2131165394;
    public static final int weather_humidity = 2131165395;
    public static final int weather_location = 2131165396;
    public static final int weather_pressure = 2131165397;
    public static final int weather_rain = 2131165398;
    public static final int weather_see = 2131165399;
    public static final int weather_temperature = 2131165400;
    public static final int weather_wind = 2131165401;

    /**
     * The private constructor keeps this final class uninstantiable; callers only read its static
     * fields.
     */
    private R$drawable() {
    }
}
