/*
 * Maps layout names to int handles that are passed to inflation or content-setting calls to build
 * screens, dialogs and reusable views. The class has no methods or state. Prefixes such as
 * activity_, fragment_, dialog_, item_ and view_ are naming only, and each constant stands for one
 * layout wherever it is used.
 */
package com.veldato.iot.znsfjc;

public final class R$layout {
    /**
     * Compile-time constant: Java inlines the number into readers. Renaming the field breaks
     * callers at compile time, while changing only the number leaves already-compiled callers with
     * the old value.
     */
    public static final int activity_about_us = 2131427356;
    public static final int activity_debug = 2131427358;
    public static final int activity_device_detail = 2131427359;
    public static final int activity_device_map = 2131427360;
    public static final int activity_fullscreen_statistic = 2131427362;
    public static final int activity_guide = 2131427363;
    public static final int activity_introduce = 2131427364;
    public static final int activity_login = 2131427365;
    public static final int activity_main = 2131427366;
    public static final int activity_message_detail = 2131427367;
    public static final int activity_profile = 2131427368;
    public static final int activity_real_time_data = 2131427369;
    public static final int activity_setting = 2131427370;
    public static final int activity_splash = 2131427371;
    public static final int activity_verify_code = 2131427372;
    public static final int activity_weather = 2131427373;
    /**
     * The dialog_ entries are ordinary layout handles; how and when each one is shown is left to
     * the code that inflates it.
     */
    public static final int dialog_chart_x_values = 2131427392;
    public static final int dialog_green_house_select = 2131427395;
    public static final int dialog_message_option = 2131427397;
    public static final int dialog_monitor_point_select = 2131427398;
    public static final int dialog_person_info_protect = 2131427399;
    public static final int dialog_upgrade = 2131427401;
    public static final int empty_base_select = 2131427402;
    public static final int fragment_base_material_data = 2131427405;
    public static final int fragment_day_data = 2131427406;
    public static final int fragment_device = 2131427407;
    public static final int fragment_eject_liquor_data = 2131427408;
    public static final int fragment_exec_list = 2131427409;
    public static final int fragment_hour_data = 2131427410;
    public static final int fragment_inject_liquor_data = 2131427411;
    public static final int fragment_irrigate_data = 2131427412;
    public static final int fragment_mine = 2131427413;
    public static final int fragment_real_time_data = 2131427414;
    public static final int fragment_statistic = 2131427415;
    public static final int fragment_statistic_chart = 2131427416;
    public static final int fragment_statistic_data = 2131427417;
    public static final int fragment_statistic_new = 2131427418;
    public static final int fragment_syntheticdate = 2131427420;
    public static final int fragment_warn = 2131427421;
    public static final int fragment_warn_list = 2131427422;
    public static final int fragment_week_data = 2131427423;
    public static final int item_base_select = 2131427429;
    public static final int item_chart_x_value = 2131427430;
    public static final int item_date_weather = 2131427431;
    /**
     * item_device maps to 2131427432; inflating it means passing that int, not the name.
     */
    public static final int item_device = 2131427432;
    /**
     * item_device_skeleton, item_exec_skeleton and item_warn_skeleton each differ in number from
     * the matching item_ layout, so switching between the two means inflating a different
     * constant.
     */
    public static final int item_device_skeleton = 2131427433;
    public static final int item_exec = 2131427434;
    public static final int item_exec_skeleton = 2131427435;
    public static final int item_guide = 2131427436;
    public static final int item_irrigate_data = 2131427437;
    public static final int item_liquor_data = 2131427438;
    public static final int item_message = 2131427439;
    public static final int item_message_detail = 2131427440;
    public static final int item_mine_check_update = 2131427441;
    public static final int item_mine_option = 2131427442;
    public static final int item_statistic_legend = 2131427443;
    public static final int item_today_weather = 2131427444;
    public static final int item_warn = 2131427445;
    public static final int item_warn_skeleton = 2131427446;
    public static final int layout_liquor_eject_data_header = 2131427447;
    public static final int layout_liquor_inject_data_header = 2131427448;
    public static final int layout_phone_auth_bg = 2131427449;
    /**
     * skeleton_device_list, skeleton_exec_list and skeleton_warn_list take three consecutive
     * values, 2131427503 to 2131427505, separate from the item_ skeleton rows above.
     */
    public static final int skeleton_device_list = 2131427503;
    public static final int skeleton_exec_list = 2131427504;
    public static final int skeleton_warn_list = 2131427505;
    public static final int view_chart_mark = 2131427522;
    public static final int view_common_indicator_tab = 2131427523;
    public static final int view_day_date_select = 2131427524;
    public static final int view_device_tab = 2131427525;
    public static final int view_hour_data_tab = 2131427526;
    public static final int view_immediate_date_select = 2131427527;
    public static final int view_landscape_statistic_chart = 2131427528;
    public static final int view_main_tab = 2131427529;
    public static final int view_mark_info_window = 2131427530;
    public static final int view_skeleton_device = 2131427531;
    public static final int view_skeleton_warn = 2131427532;
    public static final int view_statistic_chart = 2131427533;
    public static final int view_statistic_date_select = 2131427534;
    public static final int view_statistic_tab = 2131427535;
    public static final int view_synthetic_data_item = 2131427536;
    public static final int view_verify_code = 2131427537;
    public static final int view_week_select = 2131427538;

    /**
     * The private constructor stops instances, so the class acts purely as a namespace.
     */
    private R$layout() {
    }
}
