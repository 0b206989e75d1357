/*
 * Maps string names to fixed int identifiers. Lines are listed by name, but the values follow a
 * different order, so neighbouring lines need not hold neighbouring numbers. Together they fill
 * 2131361792 through 2131361876 with no gap or repeat, so each value is unique. As static final
 * ints they are compile-time constants inlined into callers, so changes here take effect only
 * after those callers are recompiled.
 */
package yuth.photo.battery.saver.amblem.inc;

public final class StringRes
{
    /**
     * Listed first because uppercase sorts ahead of lowercase, yet its value sits mid-range at
     * 2131361847, directly before app_name.
     */
    public static final int ApplicationID = 2131361847;
    /**
     * The abc_ names hold 2131361792 to 2131361811 but not in name order. abc_action_mode_done has
     * the lowest value, 2131361792, while this first abc_ line has 2131361793.
     */
    public static final int abc_action_bar_home_description = 2131361793;
    public static final int abc_action_bar_home_description_format = 2131361797;
    public static final int abc_action_bar_home_subtitle_description_format = 2131361798;
    public static final int abc_action_bar_up_description = 2131361794;
    public static final int abc_action_menu_overflow_description = 2131361795;
    public static final int abc_action_mode_done = 2131361792;
    public static final int abc_activity_chooser_view_see_all = 2131361806;
    public static final int abc_activitychooserview_choose_application = 2131361805;
    public static final int abc_capital_off = 2131361811;
    public static final int abc_capital_on = 2131361810;
    public static final int abc_search_hint = 2131361800;
    public static final int abc_searchview_description_clear = 2131361802;
    public static final int abc_searchview_description_query = 2131361801;
    public static final int abc_searchview_description_search = 2131361799;
    public static final int abc_searchview_description_submit = 2131361803;
    public static final int abc_searchview_description_voice = 2131361804;
    public static final int abc_shareactionprovider_share_with = 2131361808;
    public static final int abc_shareactionprovider_share_with_application = 2131361807;
    public static final int abc_toolbar_collapse_description = 2131361796;
    /**
     * accept and decline hold 2131361814 and 2131361815, between the store_picture_ and
     * create_calendar_ values.
     */
    public static final int accept = 2131361814;
    public static final int app_name = 2131361848;
    public static final int appbar_scrolling_view_behavior = 2131361849;
    /**
     * banner and interstitial hold the two highest values, 2131361875 and 2131361876, outside the
     * alphabetical run that ends at tv_title2.
     */
    public static final int banner = 2131361875;
    /**
     * The common_ entries span 2131361818 to 2131361845 in an order unrelated to their names.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131361821;
    public static final int common_android_wear_update_text = 2131361834;
    public static final int common_android_wear_update_title = 2131361832;
    public static final int common_google_play_services_enable_button = 2131361830;
    public static final int common_google_play_services_enable_text = 2131361829;
    public static final int common_google_play_services_enable_title = 2131361828;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131361823;
    public static final int common_google_play_services_install_button = 2131361827;
    public static final int common_google_play_services_install_text_phone = 2131361825;
    public static final int common_google_play_services_install_text_tablet = 2131361826;
    public static final int common_google_play_services_install_title = 2131361824;
    public static final int common_google_play_services_invalid_account_text = 2131361838;
    public static final int common_google_play_services_invalid_account_title = 2131361837;
    public static final int common_google_play_services_needs_enabling_title = 2131361822;
    public static final int common_google_play_services_network_error_text = 2131361836;
    public static final int common_google_play_services_network_error_title = 2131361835;
    public static final int common_google_play_services_notification_needs_installation_title = 2131361819;
    public static final int common_google_play_services_notification_needs_update_title = 2131361820;
    public static final int common_google_play_services_notification_ticker = 2131361818;
    public static final int common_google_play_services_unknown_issue = 2131361839;
    public static final int common_google_play_services_unsupported_text = 2131361841;
    public static final int common_google_play_services_unsupported_title = 2131361840;
    public static final int common_google_play_services_update_button = 2131361842;
    public static final int common_google_play_services_update_text = 2131361833;
    public static final int common_google_play_services_update_title = 2131361831;
    public static final int common_open_on_phone = 2131361845;
    public static final int common_signin_button_text = 2131361843;
    public static final int common_signin_button_text_long = 2131361844;
    /**
     * From ApplicationID at 2131361847 to tv_title2 at 2131361874, values rise in plain character
     * order of the names.
     */
    public static final int cpu_is_ok = 2131361850;
    public static final int create_calendar_message = 2131361817;
    public static final int create_calendar_title = 2131361816;
    public static final int decline = 2131361815;
    public static final int dien_ap = 2131361851;
    public static final int info_use = 2131361852;
    public static final int interstitial = 2131361876;
    public static final int lien_tuc = 2131361853;
    public static final int nhiet_do = 2131361854;
    public static final int nho_giot = 2131361855;
    public static final int question_back = 2131361856;
    /**
     * Despite its name, this value, 2131361809, falls inside the abc_ block.
     */
    public static final int status_bar_notification_info_overflow = 2131361809;
    public static final int store_picture_message = 2131361813;
    /**
     * Here the title holds the lower value, 2131361812, and the message the next, 2131361813;
     * create_calendar_ follows the same pattern at 2131361816 and 2131361817.
     */
    public static final int store_picture_title = 2131361812;
    public static final int tech = 2131361857;
    public static final int temp = 2131361858;
    public static final int test_sum = 2131361859;
    public static final int text_detect = 2131361860;
    public static final int text_fix = 2131361861;
    public static final int timeCharTitle = 2131361862;
    public static final int title = 2131361863;
    public static final int title_battery = 2131361864;
    public static final int title_info = 2131361865;
    public static final int title_statistic = 2131361866;
    public static final int title_systems = 2131361867;
    public static final int toc_do = 2131361868;
    /**
     * In character order, an uppercase letter comes before an underscore, so tvChargingComplete,
     * tvNoCharging and tvTimeBat take 2131361869 to 2131361871, ahead of tv_btn_optimize at
     * 2131361872.
     */
    public static final int tvChargingComplete = 2131361869;
    public static final int tvNoCharging = 2131361870;
    public static final int tvTimeBat = 2131361871;
    public static final int tv_btn_optimize = 2131361872;
    public static final int tv_title1 = 2131361873;
    public static final int tv_title2 = 2131361874;
    /**
     * Continues directly after the common_ block at 2131361846, one below ApplicationID.
     */
    public static final int wallet_buy_button_place_holder = 2131361846;
}
