/*
 * Holds fixed int identifiers in four nested holders, for view ids, colours, layouts and strings,
 * with no methods and no mutable state. Each value follows Android's packed resource-id form
 * 0x7fTTEEEE, and each holder keeps to a single TT: 08 for IdRes, 09 for ColorRes, 03 for
 * LayoutRes and 07 for StringRes. Within any one holder no two constants share a value. Every
 * field is a static final int set from a literal, so Java copies the number into each class that
 * reads it, and a changed value only reaches those classes once they are recompiled.
 */
package app.ads;

/**
 * Declares no constructor, so Java gives it a public no-argument one; an instance would carry
 * nothing, and the outer class serves only as a namespace for the nested holders.
 */
public final class AdResources {
    /**
     * Values here span 0x7f080000 to 0x7f0800b9 but are not declared in value order, so before
     * adding an id the whole class has to be searched for a free entry. No constant here takes
     * 0x7f080023 to 0x7f08006e, 0x7f080071 to 0x7f080085, 0x7f0800a0 to 0x7f0800a4 or 0x7f0800ae
     * to 0x7f0800b4, and the first free value above the highest is 0x7f0800ba.
     */
    public static final class IdRes {
        /**
         * Field order carries no meaning for compile-time constants, which is why adjust_height
         * (entry 0x02) can come before adjust_width (0x01), and wrap_content (0x0f) before
         * match_parent (0x0e), without effect.
         */
        public static final int adjust_height=0x7f080002;
        public static final int adjust_width=0x7f080001;
        public static final int none=0x7f080000;
        public static final int normal=0x7f080003;
        public static final int satellite=0x7f080004;
        public static final int terrain=0x7f080005;
        public static final int hybrid=0x7f080006;
        /**
         * holo_dark through strict_sandbox continue the first band in step, 0x07 to 0x0b, and with
         * the lines above they fill every entry from 0x7f080000 to 0x7f08000b.
         */
        public static final int holo_dark = 0x7f080007;
        public static final int holo_light = 0x7f080008;
        public static final int production = 0x7f080009;
        public static final int sandbox = 0x7f08000a;
        public static final int strict_sandbox = 0x7f08000b;
        /**
         * Entries 0x0c and 0x0d, between strict_sandbox and these two, belong to buyButton and
         * selectionDetails near the end of the class, so the first band, 0x7f080000 to 0x7f080022,
         * is only complete once the later lines are counted.
         */
        public static final int wrap_content = 0x7f08000f;
        public static final int match_parent = 0x7f08000e;
        public static final int slide = 0x7f080017;
        public static final int small = 0x7f080018;
        public static final int large = 0x7f080019;

        /**
         * textView1 at 0x7f0800a7 sits between section_label (0xa6) and bCheckInternet (0xa8)
         * further down. tvStopAds at 0x7f08006f is one of only two constants in the middle of the
         * range; the other is lLAds at 0x70.
         */
        public static final int textView1 = 0x7f0800a7;
        public static final int tvStopAds = 0x7f08006f;
        /**
         * inline through right take 0x1d to 0x22 out of order, with bottom (0x1d) declared after
         * top (0x1f).
         */
        public static final int inline = 0x7f08001e;
        public static final int top = 0x7f08001f;
        public static final int bottom = 0x7f08001d;
        public static final int center = 0x7f080020;
        public static final int left = 0x7f080021;
        public static final int right = 0x7f080022;
        public static final int button = 0x7f08001b;
        public static final int standard = 0x7f08001a;
        /**
         * Together with svCheckInternet, section_label, bCheckInternet and textView1, this group
         * fills 0x7f0800a5 to 0x7f0800ad with no gap.
         */
        public static final int rbApp = 0x7f0800ab;
        public static final int tvRateTitel = 0x7f0800a9;
        public static final int tvRateMessage = 0x7f0800aa;
        public static final int bRate = 0x7f0800ac;
        public static final int bCancel = 0x7f0800ad;
        public static final int bCheckInternet = 0x7f0800a8;
        public static final int svCheckInternet = 0x7f0800a5;
        public static final int section_label = 0x7f0800a6;
        public static final int com_facebook_body_frame = 0x7f080098;
        /**
         * These five are written in decimal yet land in the same block. 0x7f080000 is 2131230720,
         * and 2131230902 minus that is 182, or 0xb6, so pbWedMessageLoading is 0x7f0800b6.
         * scrollView1 to bMessageCancel cover 0x7f0800b5 to 0x7f0800b9, and they must be checked
         * for clashes against the hex literals like any other value.
         */
        public static final int pbWedMessageLoading = 2131230902;
        public static final int scrollView1 = 2131230901;
        public static final int wvWebMessage = 2131230903;
        public static final int bMessageOk = 2131230904;
        public static final int bMessageCancel = 2131230905;
        /**
         * Counting com_facebook_body_frame above, picker_subtitle, and the com_facebook lines
         * further down, exactly one constant holds each entry from 0x7f080086 to 0x7f08009f. That
         * is 26 values with no gap, so a new id cannot be slotted into that span.
         */
        public static final int com_facebook_picker_list_view = 0x7f080086;
        public static final int com_facebook_picker_activity_circle = 0x7f080087;
        public static final int com_facebook_login_activity_progress_bar = 0x7f080088;
        public static final int com_facebook_button_xout = 0x7f08009a;
        public static final int picker_subtitle = 0x7f080095;
        public static final int com_facebook_picker_done_button = 0x7f080091;
        public static final int com_facebook_picker_search_text = 0x7f080097;
        public static final int com_facebook_search_bar_view = 0x7f080096;
        public static final int com_facebook_picker_title_bar = 0x7f080094;
        public static final int com_facebook_picker_top_bar = 0x7f080090;
        public static final int com_facebook_picker_checkbox_stub = 0x7f08008e;
        public static final int com_facebook_picker_checkbox = 0x7f08008a;
        public static final int com_facebook_picker_image = 0x7f08008b;
        public static final int com_facebook_picker_title = 0x7f08008d;
        public static final int com_facebook_picker_profile_pic_stub = 0x7f08008c;
        public static final int com_facebook_picker_row_activity_circle = 0x7f080089;
        /**
         * From here the names run alphabetically rather than by value, which scatters the values:
         * book_now is 0x12, while box_count on the next line is 0x1c.
         */
        public static final int book_now = 0x7f080012;
        public static final int box_count = 0x7f08001c;
        public static final int buyButton = 0x7f08000c;
        public static final int buy_now = 0x7f080011;
        public static final int buy_with_google = 0x7f080010;
        public static final int classic = 0x7f080014;
        public static final int com_facebook_picker_divider = 0x7f080092;
        public static final int com_facebook_picker_list_section_header = 0x7f08008f;
        public static final int com_facebook_picker_title_bar_stub = 0x7f080093;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f08009c;
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f08009b;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f080099;
        public static final int com_facebook_usersettingsfragment_login_button = 0x7f08009f;
        public static final int com_facebook_usersettingsfragment_logo_image = 0x7f08009d;
        public static final int com_facebook_usersettingsfragment_profile_name = 0x7f08009e;
        public static final int donate_with_google = 0x7f080013;
        public static final int grayscale = 0x7f080015;
        /**
         * lLAds at 0x70 is the neighbour of tvStopAds (0x6f), which is declared much earlier.
         */
        public static final int lLAds = 0x7f080070;
        public static final int monochrome = 0x7f080016;
        public static final int selectionDetails = 0x7f08000d;
    }
    /**
     * Uses the 0x7f09 block. Every entry from 0x7f090000 to 0x7f090028 is held, plus 0x65, 0x66,
     * 0x69 and 0x6a, 45 constants in all. So 0x29 to 0x64, 0x67 and 0x68 hold no colour here, and
     * the first free value above the highest is 0x7f09006b.
     */
    public static final class ColorRes {
        public static final int common_action_bar_splitter = 0x7f090009;
        /**
         * The eight sign-in text colours interleave by state: for dark, default is 0x00, pressed
         * 0x01, disabled 0x02 and focused 0x03, and the light set repeats that pattern at 0x04 to
         * 0x07.
         */
        public static final int common_signin_btn_dark_text_default = 0x7f090000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f090002;
        public static final int common_signin_btn_dark_text_focused = 0x7f090003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f090001;
        public static final int common_signin_btn_default_background = 0x7f090008;
        public static final int common_signin_btn_light_text_default = 0x7f090004;
        public static final int common_signin_btn_light_text_disabled = 0x7f090006;
        public static final int common_signin_btn_light_text_focused = 0x7f090007;
        public static final int common_signin_btn_light_text_pressed = 0x7f090005;

        /**
         * These seven fill 0x22 to 0x28 in no declared order: gray 0x22, wGray 0x23, dGray 0x24,
         * black 0x25, white 0x26, wRed 0x27, vLink 0x28.
         */
        public static final int black = 0x7f090025;
        public static final int dGray = 0x7f090024;
        public static final int gray = 0x7f090022;
        public static final int wGray = 0x7f090023;
        public static final int white = 0x7f090026;
        public static final int vLink = 0x7f090028;
        public static final int wRed = 0x7f090027;

        /**
         * The first four lines of this group sit far above the rest, at 0x69/0x6a and 0x65/0x66.
         * The com_facebook lines and the remaining wallet lines below then fill 0x0a to 0x21
         * between them.
         */
        public static final int wallet_primary_text_holo_light= 0x7f090069;
        public static final int wallet_secondary_text_holo_dark = 0x7f09006a;
        public static final int common_signin_btn_text_dark = 0x7f090065;
        public static final int common_signin_btn_text_light = 0x7f090066;
        public static final int com_facebook_picker_search_bar_background = 0x7f090017;
        public static final int com_facebook_blue = 0x7f090019;
        public static final int com_facebook_likeboxcountview_border_color = 0x7f090020;
        public static final int com_facebook_likeboxcountview_text_color = 0x7f090021;
        public static final int com_facebook_likebutton_text_color = 0x7f09001f;
        public static final int com_facebook_likeview_text_color = 0x7f09001e;
        public static final int com_facebook_loginview_text_color = 0x7f09001d;
        public static final int com_facebook_picker_search_bar_text = 0x7f090018;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f09001b;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f09001a;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f09001c;
        public static final int wallet_bright_foreground_disabled_holo_light = 0x7f09000f;
        public static final int wallet_bright_foreground_holo_dark = 0x7f09000a;
        public static final int wallet_bright_foreground_holo_light = 0x7f090010;
        public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f09000c;
        public static final int wallet_dim_foreground_holo_dark = 0x7f09000b;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f09000e;
        public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f09000d;
        public static final int wallet_highlighted_text_holo_dark = 0x7f090014;
        public static final int wallet_highlighted_text_holo_light = 0x7f090013;
        public static final int wallet_hint_foreground_holo_dark = 0x7f090012;
        public static final int wallet_hint_foreground_holo_light = 0x7f090011;
        public static final int wallet_holo_blue_light = 0x7f090015;
        public static final int wallet_link_text_light = 0x7f090016;
    }
    /**
     * Uses the 0x7f03 block. ads_banner at 0x19 stands alone, and 0x1e to 0x2c run unbroken
     * through the com_facebook layouts. 0x2d is held by no constant, 0x2e and 0x2f follow, and
     * web_dialog_fragment sits alone at 0x37, 19 constants in all.
     */
    public static final class LayoutRes {
        public static final int ads_banner = 0x7f030019;
        public static final int com_facebook_friendpickerfragment = 0x7f03001e;
        public static final int com_facebook_login_activity_layout = 0x7f03001f;
        public static final int com_facebook_picker_activity_circle_row = 0x7f030020;
        public static final int com_facebook_picker_checkbox = 0x7f030021;
        public static final int com_facebook_picker_image = 0x7f030022;
        public static final int com_facebook_picker_list_row = 0x7f030023;
        public static final int com_facebook_picker_list_section_header = 0x7f030024;
        public static final int com_facebook_picker_search_box = 0x7f030025;
        public static final int com_facebook_picker_title_bar = 0x7f030026;
        public static final int com_facebook_picker_title_bar_stub = 0x7f030027;
        public static final int com_facebook_placepickerfragment = 0x7f030028;
        public static final int com_facebook_placepickerfragment_list_row = 0x7f030029;
        public static final int com_facebook_search_bar_layout = 0x7f03002a;
        public static final int com_facebook_tooltip_bubble = 0x7f03002b;
        public static final int com_facebook_usersettingsfragment = 0x7f03002c;
        public static final int no_internet_fragment = 0x7f03002e;
        public static final int rate_dialog_fragment = 0x7f03002f;
        public static final int web_dialog_fragment = 0x7f030037;
    }
    /**
     * Uses the 0x7f07 block. Every entry from 0x7f070000 to 0x7f0700bb is held by exactly one of
     * the 188 constants below, so the groups interleave across the whole span and none has a free
     * slot inside it.
     */
    public static final class StringRes {
        /**
         * 
        * Messages
        * 
         */
        public static final int welcome = 0x7f07004b;
        /**
         * ok and cancel, at 0x53 and 0x54, are followed in value by agree and disagree at 0x55 and
         * 0x56 further down, and then by exit at 0x57.
         */
        public static final int ok = 0x7f070053;
        public static final int cancel = 0x7f070054;
        public static final int retry = 0x7f07004d;
        public static final int noInternetConection = 0x7f070052;
        public static final int connectToInternet = 0x7f07004c;
        public static final int internetRequired = 0x7f070051;
        public static final int save = 0x7f07004e;
        public static final int update = 0x7f07004f;
        public static final int delete = 0x7f070050;

        /**
         * These 29 strings fill 0x26 to 0x42 without a gap, though out of declared order; for
         * example, the three placepicker formats take 0x33, 0x35 and 0x34.
         */
        public static final int com_facebook_choose_friends = 0x7f070037;
        public static final int com_facebook_nearby = 0x7f070038;
        public static final int com_facebook_loading = 0x7f070039;
        public static final int com_facebook_internet_permission_error_title = 0x7f07003a;
        public static final int com_facebook_internet_permission_error_message = 0x7f07003b;
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f070026;
        public static final int com_facebook_like_button_liked = 0x7f070028;
        public static final int com_facebook_like_button_not_liked = 0x7f070027;
        public static final int com_facebook_loginview_log_in_button = 0x7f07002a;
        public static final int com_facebook_loginview_log_out_button = 0x7f070029;
        public static final int com_facebook_loginview_logged_in_as = 0x7f07002b;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f07002c;
        public static final int com_facebook_loginview_log_out_action = 0x7f07002d;
        public static final int com_facebook_loginview_cancel_action = 0x7f07002e;
        public static final int com_facebook_logo_content_description = 0x7f07002f;
        public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f070030;
        public static final int com_facebook_usersettingsfragment_logged_in = 0x7f070031;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f070032;
        public static final int com_facebook_placepicker_subtitle_format = 0x7f070033;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f070035;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f070034;
        public static final int com_facebook_picker_done_button_text = 0x7f070036;
        public static final int com_facebook_requesterror_password_changed = 0x7f07003e;
        public static final int com_facebook_requesterror_reconnect = 0x7f07003f;
        public static final int com_facebook_requesterror_permissions = 0x7f070040;
        public static final int com_facebook_requesterror_relogin = 0x7f07003d;
        public static final int com_facebook_requesterror_web_login = 0x7f07003c;
        public static final int com_facebook_image_download_unknown_error = 0x7f070042;
        public static final int com_facebook_tooltip_default = 0x7f070041;

        /**
         * With wallet_buy_button_place_holder at 0x25, these fill 0x06 to 0x25. The entries below
         * that, 0x00 to 0x05, belong to store_picture, accept, decline and create_calendar near
         * the end of the class.
         */
        public static final int common_android_wear_notification_needs_update_text = 0x7f070009;
        public static final int common_android_wear_update_text = 0x7f070016;
        public static final int common_android_wear_update_title = 0x7f070014;
        public static final int common_google_play_services_enable_button = 0x7f070012;
        public static final int common_google_play_services_enable_text = 0x7f070011;
        public static final int common_google_play_services_enable_title = 0x7f070010;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f07000b;
        public static final int common_google_play_services_install_button = 0x7f07000f;
        public static final int common_google_play_services_install_text_phone = 0x7f07000d;
        public static final int common_google_play_services_install_text_tablet = 0x7f07000e;
        public static final int common_google_play_services_install_title = 0x7f07000c;
        public static final int common_google_play_services_invalid_account_text = 0x7f07001a;
        public static final int common_google_play_services_invalid_account_title = 0x7f070019;
        public static final int common_google_play_services_needs_enabling_title = 0x7f07000a;
        public static final int common_google_play_services_network_error_text = 0x7f070018;
        public static final int common_google_play_services_network_error_title = 0x7f070017;
        public static final int common_google_play_services_notification_needs_installation_title = 0x7f070007;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f070008;
        public static final int common_google_play_services_notification_ticker = 0x7f070006;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f070024;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f070023;
        public static final int common_google_play_services_unknown_issue = 0x7f07001b;
        public static final int common_google_play_services_unsupported_text = 0x7f07001d;
        public static final int common_google_play_services_unsupported_title = 0x7f07001c;
        public static final int common_google_play_services_update_button = 0x7f07001e;
        public static final int common_google_play_services_update_text = 0x7f070015;
        public static final int common_google_play_services_update_title = 0x7f070013;
        public static final int common_open_on_phone = 0x7f070021;
        public static final int common_signin_button_text = 0x7f07001f;
        public static final int common_signin_button_text_long = 0x7f070020;
        public static final int commono_google_play_services_api_unavailable_text = 0x7f070022;
        public static final int wallet_buy_button_place_holder = 0x7f070025;

        /**
         * The run is contiguous in declaration order: each line is one above the last, from
         * spApplink at 0x72 to spWebMessageButtons at 0x8c, 27 constants.
         */
        public static final int spApplink = 0x7f070072;
        public static final int spOtherAppsUrl = 0x7f070073;
        public static final int spShowOtherApps = 0x7f070074;
        public static final int spSendAnalytics = 0x7f070075;
        public static final int spSendBasicAnalytics = 0x7f070076;
        public static final int spSendPackageAnalytics = 0x7f070077;
        public static final int spBasicAnalyticsID = 0x7f070078;
        public static final int spAdvancedAnalyticsID = 0x7f070079;
        public static final int spUseCount = 0x7f07007a;
        public static final int spUseHour = 0x7f07007b;
        public static final int spUseCountStep = 0x7f07007c;
        public static final int spFacebookAppID = 0x7f07007d;
        public static final int spRate = 0x7f07007e;
        public static final int spUsesBeforeRate = 0x7f07007f;
        public static final int spAppRated = 0x7f070080;
        public static final int spCurrentFragment = 0x7f070081;
        public static final int spMessageString = 0x7f070082;
        public static final int spMessageNo = 0x7f070083;
        public static final int spMessageType = 0x7f070084;
        public static final int spMessageTitle = 0x7f070085;
        public static final int spWebMessageTitle = 0x7f070086;
        public static final int spWebMessageString = 0x7f070087;
        public static final int spWebMessageType = 0x7f070088;
        public static final int spWebMessageURL = 0x7f070089;
        public static final int spWebMessageOkURL = 0x7f07008a;
        public static final int spWebMessageNumber = 0x7f07008b;
        public static final int spWebMessageButtons = 0x7f07008c;

        /**
         * These seven fill 0x61 to 0x67, with facebookInvitetionMessage at 0x65 and the two
         * direction strings above it at 0x66 and 0x67.
         */
        public static final  int textOtherDirection = 0x7f070066;
        public static final int textDirection  = 0x7f070067;
        public static final int facebookInvitetionMessage = 0x7f070065;
        public static final int facebookLogin = 0x7f070061;
        public static final int facebookLoginFail = 0x7f070062;
        public static final int facebookCanceld = 0x7f070063;
        public static final int loginRequeried = 0x7f070064;

        /**
         * Values here range from error at 0x43 to settings at 0x6e. They are interleaved with the
         * message strings at 0x4b to 0x54, agree and disagree at 0x55 and 0x56, and the 0x61 to
         * 0x67 group above.
         */
        public static final int otherApps = 0x7f070068;
        public static final int shareApp = 0x7f07006d;
        public static final int inviteFriends = 0x7f07006c;
        public static final int logoutFacebook = 0x7f07006a;
        public static final int settings = 0x7f07006e;
        public static final int evaluate = 0x7f070047;
        public static final int action_rate = 0x7f07006b;
        public static final int action_exit = 0x7f070069;
        public static final int webMessageTitle = 0x7f070049;
        public static final int loading = 0x7f070048;
        public static final int closing = 0x7f07004a;
        public static final int back = 0x7f070046;
        public static final int all = 0x7f070045;
        public static final int rate = 0x7f07005c;
        public static final int rateTitel = 0x7f070059;
        public static final int rateTitelShare = 0x7f07005a;
        public static final int rateMessage = 0x7f07005b;
        public static final int rateOnGoogle = 0x7f07005d;
        public static final int noRate = 0x7f07005e;
        public static final int rateDone = 0x7f07005f;
        public static final int reRtae = 0x7f070060;
        public static final int exit = 0x7f070057;
        public static final int exitMessage = 0x7f070058;
        public static final int error = 0x7f070043;
        public static final int errorMessage = 0x7f070044;

        /**
         * These take 0x6f to 0x71, which closes the gap between settings at 0x6e and spApplink at
         * 0x72.
         */
        public static final int spAllAppData = 0x7f07006f;
        public static final int spInterfaceLangauge = 0x7f070070;
        public static final int spPhpURL = 0x7f070071;

        /**
         * agree and disagree take 0x55 and 0x56. The six constants after them hold the lowest
         * values in the holder, 0x00 to 0x05.
         */
        public static final int agree = 0x7f070055;
        public static final int disagree = 0x7f070056;
        public static final int accept = 0x7f070002;
        public static final int decline = 0x7f070003;
        public static final int create_calendar_title = 0x7f070004;
        public static final int create_calendar_message = 0x7f070005;
        public static final int store_picture_title = 0x7f070000;
        public static final int store_picture_message = 0x7f070001;

        /**
         * 
         * Common Advertise
         * 
         */

        public static final int spShowStartFullScreenAds = 0x7f070091;
        /**
         * Together with spShowStartFullScreenAds at 0x91, these switches fill 0x90 to 0x95.
         * stopAds at 0x8d follows straight after spWebMessageButtons at 0x8c.
         */
        public static final int spShowInAppFunctionalFullScreenAds = 0x7f070092;
        public static final int spShowInAppNavigationFullScreenAds = 0x7f070093;
        public static final int spShowOutAppFullScreenAds = 0x7f070090;
        public static final int spShowEndFullScreenAds = 0x7f070094;
        public static final int spAdNetworksToBePrepered = 0x7f070095;
        public static final int stopAds = 0x7f07008d;


        /**
         * 
         * Banner 
         * 
         */
        public static final int spShowBannerAds = 0x7f070096;
        /**
         * The banner group covers 0x96 to 0x9a out of declared order; spStartFreeLimit, listed
         * fourth, is 0x97.
         */
        public static final int spAdCounts = 0x7f070098;
        public static final int spAdFrequencies = 0x7f070099;
        public static final int spStartFreeLimit = 0x7f070097;
        public static final int spAdsLoadBalanceFactor = 0x7f07009a;

        /**
         * The full-screen retry key (0x9b) sits below the banner one (0x9c), the reverse of their
         * declared order.
         */
        public static final int spBannerAdsMaxRetry = 0x7f07009c;
        public static final int spFullScreenAdsMaxRetry = 0x7f07009b;

        /**
         * The five full-screen priority keys cover 0x9d to 0xa1 in mixed order, and
         * spBannerAdNetworkPriority follows at 0xa2.
         */
        public static final int spOutAppFullScreenAdNetworkPriority = 0x7f07009d;
        public static final int spInAppFunctionalFullScreenAdNetworkPriority = 0x7f0700a0;
        public static final int spInAppNavigationlFullScreenAdNetworkPriority = 0x7f07009f;
        public static final int spStartFullScreenAdNetworkPriority = 0x7f07009e;
        public static final int spEndFullScreenAdNetworkPriority = 0x7f0700a1;

        public static final int spBannerAdNetworkPriority = 0x7f0700a2;
        /**
         * 
         * AdMob 
         * 
         */
        public static final int spShowAdmobAds = 0x7f0700a3;
        /**
         * With spShowAdmobAds, these take 0xa3 to 0xa5, just above the banner priority key.
         */
        public static final int spAdMobFullScreenAdId = 0x7f0700a4;
        public static final int spAdMobBannerAdId = 0x7f0700a5;
        /**
         * 
         * StartApp
         * 
         */
        public static final int spShowStopAds = 0x7f07008f;
        /**
         * spStopAdsLink (0x8e) and spShowStopAds (0x8f) fill the gap between stopAds at 0x8d and
         * the full-screen switches at 0x90. The rest of this group sits much higher, at 0xa6 to
         * 0xaa.
         */
        public static final int spStopAdsLink = 0x7f07008e;
        public static final int spShowStartAppAds = 0x7f0700a6;
        public static final int spShowStartAppSplash = 0x7f0700a7;
        public static final int spShowStartAppSlider = 0x7f0700a8;
        public static final int spStartAppDeveloperId = 0x7f0700a9;
        public static final int spStartAppAppID = 0x7f0700aa;

        /**
         * 
         * AirPush
         * 
         */
        public static final int spShowAirPushAds = 0x7f0700ab;
        /**
         * These take 0xab to 0xad. The next two values, 0xae and 0xaf, go to spShowAppNextAds and
         * spAppNextPlacementID further down, ahead of spShowAppBrainAds at 0xb0.
         */
        public static final int spAirPushApiKey = 0x7f0700ac;
        public static final int spAirPushAppId = 0x7f0700ad;
        /**
         * 
         * App Brain Placement 
         * 
         */
        public static final int spShowAppBrainAds = 0x7f0700b0;
        /**
         * 
         * Mobile Core Placement 
         * 
         */
        public static final int spShowMobileCoreAds = 0x7f0700b1;
        /**
         * This pair takes 0xb1 and 0xb2, and the following group continues at 0xb3 to 0xb5.
         */
        public static final int spMobileCoreDeveloperHashcode = 0x7f0700b2;
        /**
         * 
         * LeadBolt
         * 
         */
        public static final int spShowLeadBoltAds = 0x7f0700b3;
        public static final int spLeadBoltFullScreenAdType = 0x7f0700b4;
        public static final int spLeadBoltFullScreenAdId = 0x7f0700b5;
        /**
         * 
         * AppNext Placement  
         * 
         */
        public static final int spShowAppNextAds = 0x7f0700ae;
        public static final int spAppNextPlacementID = 0x7f0700af;
        /**
         * 
         * Facebook Placement  
         * 
         */
        public static final int spShowFacebookAds = 0x7f0700b6;
        /**
         * These three take 0xb6 to 0xb8.
         */
        public static final int spFacebookFullScreenAdId = 0x7f0700b7;
        public static final int spFacebookBannerAdId = 0x7f0700b8;

        /**
         * 
         * MMedia Placement  
         * 
         */
        public static final int spShowMMediaAds = 0x7f0700b9;
        /**
         * With spShowMMediaAds at 0xb9, these are the highest values in the holder, so the first
         * free string id above them is 0x7f0700bc.
         */
        public static final int spMMediaFullScreenAdId = 0x7f0700ba;
        public static final int spMMediaBannerAdId = 0x7f0700bb;

    }
}
