/*
 * Holds the state the screens and worker threads share, as public static fields: login data,
 * current and last locations, the device config with a parallel *_set copy for outgoing changes,
 * server global-config values, the running worker threads, and int flags that one screen sets and
 * another clears to coordinate them. ErrNetActivity, for example, resets flag_show_page_err_net to
 * 0 in onDestroy. The logout in ValidationDataUserActivity resets username, password, mode,
 * flag_login and stk_mode. Before each test, the tests put every static field back to the value it
 * had at class load, so a new field's initializer is also its per-test start value.
 */
package com.brilano.gps_tracker;

import java.net.URL;
import java.util.Date;
import java.util.Stack;

/** State shared by all screens and the worker threads; every field is static. */
public class Globals_value {
    /**
     * Start empty rather than null, so string use before login does not need a null check.
     */
    public static String username = "", password = "", str_debug = "";
    public static String new_pass_edit, password_hash, data_send_server, str_history, text_label;
    public static String about_we, change_log_app, update_link_app, latest_app_version, latest_fw_version;
    public static String date_loc, time_loc, date_last_complete, time_last_complete, time_pass_complete, time_new_complete;
    public static String date_start, time_start, date_end, time_end, start_date_history, end_date_history;
    public static String x_last_com_str, y_last_com_str;
    public static float x_location, y_location, x_location_pass, y_location_pass, x_last_com, y_last_com;
    /**
     * Default map zoom until a stored or chosen value replaces it.
     */
    public static double zoom_value = 14;
    public static int timer_request_last_loc = 5;
    public static int mode, mode_layer_map, item_number_page, item_number_msg, app_ver, min_app_ver, count_rows_most_get;
    public static int err_number, errpass, f_send_post, f_go_to_history, f_login_to_marker, diff, res_mod;
    public static int flag_login, flag_debug, flag_lock_screen, flag_err_net, flag_need_show_err_net, flag_show_page_err_net;
    public static int flag_continue_with_errpass, flag_get_global_config, flag_go_validation_page, flag_history_page;
    public static int flag_edit_data_or_pass, flag_following_car, flag_icon_follow, flag_show_msg, flag_upade_loc_ok;
    public static int flag_discounnect_counnection, flag_ok_count_history, flag_radio_button_log, flag_request_count_rows;
    public static int flag_stop_get_history;
    public static int new_setting, lock_status, engine_status, back_door_status, buzzer_status, gps_sampling_time;
    public static int gps_fast_send_time, gyro_shake, accident, fw_most_update;
    public static int new_setting_set, lock_status_set, engine_status_set, back_door_status_set, buzzer_status_set;
    public static int gps_sampling_time_set, gps_fast_send_time_set, gyro_shake_set, accident_set, fw_most_update_set;
    /**
     * Mode history; the logout in ValidationDataUserActivity leaves it holding exactly two zeros.
     */
    public static Stack<Integer> stk_mode = new Stack<>();
    public static Thread thread_test, thread_get_config, thread_get_complete;
    public static URL url_server;
    public static Date date_send_request_1;

    /** Starts the *_set copies of the device settings, which the mode-7 packet sends, from the current config. */
    public static void copy_config_to_set() {
        // Only these eight pairs are copied; new_setting_set and fw_most_update_set keep whatever
        // they held before.
        lock_status_set = lock_status;
        engine_status_set = engine_status;
        back_door_status_set = back_door_status;
        buzzer_status_set = buzzer_status;
        gps_sampling_time_set = gps_sampling_time;
        gps_fast_send_time_set = gps_fast_send_time;
        gyro_shake_set = gyro_shake;
        accident_set = accident;
    }
}
