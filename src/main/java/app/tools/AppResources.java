/*
 * Central table of Android resource ids, grouped into nested holder classes by kind: strings, view
 * ids, drawables and layouts. Other classes pass these ints to platform calls. NoInternetDialog,
 * for example, inflates LayoutRes.no_internet_fragment, finds IdRes.bCheckInternet in that view
 * and sets DrawableRes.ic_warning as its window icon. There is no logic or state here, only
 * constants. Correct behaviour therefore depends on each value matching the id the build gave the
 * resource of that name. A mismatch is not caught by the compiler and shows up only at runtime, as
 * a wrong resource or a missing one.
 */
package app.tools;

/**
 * Has no fields or methods of its own, only static nested classes. Callers reach the ids through
 * qualified names such as AppResources.LayoutRes.no_internet_fragment, as NoInternetDialog does.
 */
public final class AppResources {

    /**
     * Ids of string resources; the text itself comes from passing an id to Context.getString or a
     * similar lookup. Every field is a static final int set from a literal, so Java treats it as a
     * compile-time constant and copies the value into each class that reads it. A changed value
     * here reaches other classes only after they are recompiled as well.
     */
    public static final class StringRes {
        /**
         * Declaration order does not follow numeric order. all is 2131165253 and is declared
         * first, yet the lowest value in this class is store_picture_title at 2131165184. Nothing
         * should assume that neighbouring fields hold neighbouring ids.
         */
        public static final int all = 2131165253;
        public static final int action_exit = 2131165289;
        public static final int action_rate = 2131165291;
        /**
         * The sp-prefixed entries fill 2131165295 to 2131165324 with no gaps, from spAllAppData up
         * to spWebMessageButtons. One member of that run, spCurrentFragment (2131165313), is
         * declared much further down among unrelated strings.
         */
        public static final int spAllAppData = 2131165295;
        public static final int spInterfaceLangauge = 2131165296;
        public static final int spPhpURL = 2131165297;
        public static final int spApplink = 2131165298;
        public static final int spOtherAppsUrl = 2131165299;
        public static final int spShowOtherApps = 2131165300;
        /**
         * spSendAnalytics, spSendBasicAnalytics and spSendPackageAnalytics take the consecutive
         * ids 2131165301 to 2131165303 but are separate resources. Nothing in this class fixes
         * that adjacency, so deriving one from another by arithmetic would rest on an accident of
         * numbering.
         */
        public static final int spSendAnalytics = 2131165301;
        public static final int spSendBasicAnalytics = 2131165302;
        public static final int spSendPackageAnalytics = 2131165303;
        public static final int spBasicAnalyticsID = 2131165304;
        public static final int spAdvancedAnalyticsID = 2131165305;
        public static final int spUseCount = 2131165306;
        public static final int spUseHour = 2131165307;
        public static final int spUseCountStep = 2131165308;
        public static final int spFacebookAppID = 2131165309;
        public static final int spRate = 2131165310;
        public static final int spUsesBeforeRate = 2131165311;
        public static final int spAppRated = 2131165312;
        /**
         * spMessageString, spMessageNo, spMessageType and spMessageTitle hold 2131165314,
         * 2131165315, 2131165316 and 2131165317 in that numeric order, although spMessageNo is
         * declared last of the four.
         */
        public static final int spMessageString = 2131165314;
        public static final int spMessageType = 2131165316;
        public static final int spMessageTitle = 2131165317;
        public static final int spMessageNo = 2131165315;
        /**
         * The rate entries span 2131165273 (rateTitel) to 2131165280 (reRtae). rate itself, at
         * 2131165276, is declared much later in the class but falls inside that span.
         */
        public static final int reRtae = 2131165280;
        public static final int rateOnGoogle = 2131165277;
        public static final int rateTitel = 2131165273;
        public static final int rateTitelShare = 2131165274;
        public static final int rateMessage = 2131165275;
        public static final int rateDone = 2131165279;
        public static final int noRate = 2131165278;
        /**
         * The seven spWebMessage entries take consecutive ids from 2131165318 to 2131165324;
         * 2131165324 is the highest value in StringRes.
         */
        public static final int spWebMessageTitle = 2131165318;
        public static final int spWebMessageString = 2131165319;
        public static final int spWebMessageType = 2131165320;
        public static final int spWebMessageURL = 2131165321;
        public static final int spWebMessageOkURL = 2131165322;
        public static final int spWebMessageNumber = 2131165323;
        public static final int spWebMessageButtons = 2131165324;
        /**
         * inviteFriends and shareApp (2131165292, 2131165293) sit just under settings
         * (2131165294), which is itself one below the first sp id.
         */
        public static final int inviteFriends = 2131165292;
        public static final int shareApp = 2131165293;
        /**
         * ok (2131165267) is one below cancel (2131165268), although cancel is declared first.
         */
        public static final int cancel = 2131165268;
        public static final int ok = 2131165267;
        /**
         * internetRequired has the same name as R.string.internetRequired, which NoInternetDialog
         * passes to setTitle. The generated R value and this literal are separate constants, and
         * any equality between them has to be kept by hand.
         */
        public static final int internetRequired = 2131165265;
        public static final int noInternetConection = 2131165266;
        /**
         * NoInternetDialog reads the string named textDirection and compares it with "5". When
         * they are equal the warning icon goes on the right of the dialog title; otherwise it goes
         * on the left. textOtherDirection (2131165286) sits one id below textDirection
         * (2131165287).
         */
        public static final int textDirection = 2131165287;
        public static final int textOtherDirection = 2131165286;
        public static final int settings = 2131165294;
        public static final int otherApps = 2131165288;
        public static final int logoutFacebook = 2131165290;
        /**
         * Numerically part of the contiguous sp run, between spAppRated (2131165312) and
         * spMessageString (2131165314).
         */
        public static final int spCurrentFragment = 2131165313;
        /**
         * retry, save, update and delete take 2131165261 to 2131165264. They are followed by
         * internetRequired (2131165265) and noInternetConection (2131165266).
         */
        public static final int retry = 2131165261;
        public static final int save = 2131165262;
        public static final int update = 2131165263;
        public static final int delete = 2131165264;
        public static final int exit = 2131165271;
        /**
         * The entries from here to connectToInternet, together with all, fill 2131165251 to
         * 2131165260 with no gaps, though not in declaration order. error (2131165251) is the
         * lowest and appears near the end of the group.
         */
        public static final int webMessageTitle = 2131165257;
        public static final int back = 2131165254;
        public static final int evaluate = 2131165255;
        public static final int loading = 2131165256;
        public static final int error = 2131165251;
        public static final int errorMessage = 2131165252;
        public static final int closing = 2131165258;
        public static final int welcome = 2131165259;
        public static final int connectToInternet = 2131165260;
        /**
         * accept, decline, store_picture_* and create_calendar_* hold 2131165184 to 2131165189,
         * the lowest values in StringRes.
         */
        public static final int accept = 2131165186;
        public static final int decline = 2131165187;
        public static final int store_picture_title = 2131165184;
        public static final int store_picture_message = 2131165185;
        public static final int create_calendar_title = 2131165188;
        public static final int create_calendar_message = 2131165189;
        /**
         * The common_ entries follow the naming of Google Play services library strings and occupy
         * 2131165190 to 2131165220. Within that run the values are interleaved rather than
         * ordered: install_title is 2131165196 while install_button is 2131165199.
         */
        public static final int common_google_play_services_notification_ticker = 2131165190;
        public static final int common_google_play_services_notification_needs_installation_title = 2131165191;
        public static final int common_google_play_services_notification_needs_update_title = 2131165192;
        public static final int common_android_wear_notification_needs_update_text = 2131165193;
        public static final int common_google_play_services_needs_enabling_title = 2131165194;
        public static final int common_android_wear_update_title = 2131165204;
        public static final int common_google_play_services_enable_title = 2131165200;
        public static final int common_google_play_services_enable_text = 2131165201;
        public static final int common_google_play_services_enable_button = 2131165202;
        public static final int common_google_play_services_install_button = 2131165199;
        public static final int common_google_play_services_install_text_phone = 2131165197;
        public static final int common_google_play_services_install_text_tablet = 2131165198;
        public static final int common_google_play_services_install_title = 2131165196;
        public static final int common_google_play_services_update_title = 2131165203;
        public static final int common_google_play_services_update_text = 2131165205;
        public static final int common_android_wear_update_text = 2131165206;
        public static final int common_google_play_services_network_error_title = 2131165207;
        public static final int common_google_play_services_network_error_text = 2131165208;
        public static final int common_google_play_services_invalid_account_title = 2131165209;
        public static final int common_google_play_services_invalid_account_text = 2131165210;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131165195;
        public static final int common_google_play_services_unknown_issue = 2131165211;
        public static final int common_google_play_services_unsupported_title = 2131165212;
        public static final int common_google_play_services_unsupported_text = 2131165213;
        public static final int common_google_play_services_update_button = 2131165214;
        public static final int common_signin_button_text = 2131165215;
        public static final int common_signin_button_text_long = 2131165216;
        public static final int common_open_on_phone = 2131165217;
        public static final int common_google_play_services_sign_in_failed_title = 2131165219;
        public static final int common_google_play_services_sign_in_failed_text = 2131165220;
        /**
         * commono_google_play_services_api_unavailable_text (2131165218) lies between
         * common_open_on_phone (2131165217) and the sign-in failure strings (2131165219,
         * 2131165220). References must use this identifier exactly as spelled.
         */
        public static final int commono_google_play_services_api_unavailable_text = 2131165218;
        public static final int wallet_buy_button_place_holder = 2131165221;
        /**
         * The com_facebook_ strings follow Facebook SDK naming and fill 2131165222 to 2131165250,
         * directly after wallet_buy_button_place_holder (2131165221).
         */
        public static final int com_facebook_dialogloginactivity_ok_button = 2131165222;
        public static final int com_facebook_like_button_not_liked = 2131165223;
        public static final int com_facebook_like_button_liked = 2131165224;
        public static final int com_facebook_loginview_log_out_button = 2131165225;
        public static final int com_facebook_loginview_log_in_button = 2131165226;
        public static final int com_facebook_loginview_logged_in_as = 2131165227;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131165228;
        public static final int com_facebook_loginview_log_out_action = 2131165229;
        public static final int com_facebook_loginview_cancel_action = 2131165230;
        public static final int com_facebook_logo_content_description = 2131165231;
        public static final int com_facebook_usersettingsfragment_log_in_button = 2131165232;
        public static final int com_facebook_usersettingsfragment_logged_in = 2131165233;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 2131165234;
        public static final int com_facebook_placepicker_subtitle_format = 2131165235;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131165236;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131165237;
        public static final int com_facebook_picker_done_button_text = 2131165238;
        public static final int com_facebook_choose_friends = 2131165239;
        public static final int com_facebook_nearby = 2131165240;
        public static final int com_facebook_loading = 2131165241;
        public static final int com_facebook_internet_permission_error_title = 2131165242;
        public static final int com_facebook_internet_permission_error_message = 2131165243;
        public static final int com_facebook_requesterror_web_login = 2131165244;
        public static final int com_facebook_requesterror_relogin = 2131165245;
        public static final int com_facebook_requesterror_password_changed = 2131165246;
        public static final int com_facebook_requesterror_reconnect = 2131165247;
        public static final int com_facebook_requesterror_permissions = 2131165248;
        public static final int com_facebook_tooltip_default = 2131165249;
        public static final int com_facebook_image_download_unknown_error = 2131165250;
        /**
         * This last group returns to app strings. agree and disagree are 2131165269 and
         * 2131165270, and facebookLogin through facebookInvitetionMessage are consecutive, from
         * 2131165281 to 2131165285.
         */
        public static final int agree = 2131165269;
        public static final int disagree = 2131165270;
        public static final int exitMessage = 2131165272;
        public static final int rate = 2131165276;
        public static final int facebookLogin = 2131165281;
        public static final int facebookLoginFail = 2131165282;
        public static final int facebookCanceld = 2131165283;
        public static final int loginRequeried = 2131165284;
        public static final int facebookInvitetionMessage = 2131165285;
    }

    /**
     * Ids of views and of named values. Entries from 2131230720 to 2131230754 carry names such as
     * none, normal, match_parent, left and right. The ids used with findViewById, such as
     * bCheckInternet, lie at 2131230854 and above. NoInternetDialog looks up bCheckInternet in the
     * view it inflates from LayoutRes.no_internet_fragment. That id must exist in that layout:
     * otherwise findViewById returns null and the following setOnClickListener call throws.
     */
    public static final class IdRes {
        public static final int none = 2131230720;
        /**
         * adjust_height (2131230722) is declared before adjust_width (2131230721). Likewise hybrid
         * (2131230726) comes before satellite and terrain (2131230724, 2131230725), so declaration
         * order says nothing about value order.
         */
        public static final int adjust_height = 2131230722;
        public static final int adjust_width = 2131230721;
        public static final int normal = 2131230723;
        public static final int hybrid = 2131230726;
        public static final int satellite = 2131230724;
        public static final int terrain = 2131230725;
        public static final int holo_dark = 2131230727;
        public static final int holo_light = 2131230728;
        public static final int production = 2131230729;
        public static final int sandbox = 2131230730;
        public static final int strict_sandbox = 2131230731;
        /**
         * selectionDetails is 2131230733, one above buyButton (2131230732), which is declared
         * after it.
         */
        public static final int selectionDetails = 2131230733;
        public static final int match_parent = 2131230734;
        public static final int wrap_content = 2131230735;
        public static final int buyButton = 2131230732;
        public static final int buy_with_google = 2131230736;
        public static final int buy_now = 2131230737;
        public static final int book_now = 2131230738;
        public static final int donate_with_google = 2131230739;
        public static final int classic = 2131230740;
        public static final int grayscale = 2131230741;
        public static final int monochrome = 2131230742;
        public static final int slide = 2131230743;
        public static final int small = 2131230744;
        public static final int large = 2131230745;
        public static final int standard = 2131230746;
        public static final int button = 2131230747;
        public static final int box_count = 2131230748;
        public static final int bottom = 2131230749;
        public static final int inline = 2131230750;
        public static final int top = 2131230751;
        public static final int center = 2131230752;
        public static final int left = 2131230753;
        public static final int right = 2131230754;
        /**
         * picker_subtitle (2131230869) falls inside the com_facebook_ view id run, from 2131230854
         * to 2131230879.
         */
        public static final int picker_subtitle = 2131230869;
        /**
         * section_label and textView1 (2131230886, 2131230887) sit just above svCheckInternet
         * (2131230885) and below bCheckInternet (2131230888).
         */
        public static final int section_label = 2131230886;
        public static final int textView1 = 2131230887;
        /**
         * pbWedMessageLoading, bMessageOk and bMessageCancel are 2131230902, 2131230904 and
         * 2131230905. wvWebMessage, declared last in this class, is 2131230903 and fills the gap
         * between them.
         */
        public static final int pbWedMessageLoading = 2131230902;
        public static final int bMessageOk = 2131230904;
        public static final int bMessageCancel = 2131230905;
        /**
         * The com_facebook_ view ids are all between 2131230854 and 2131230879 but are not
         * declared in numeric order; for example, com_facebook_button_xout is 2131230874 and
         * appears after 2131230868.
         */
        public static final int com_facebook_picker_list_view = 2131230854;
        public static final int com_facebook_picker_activity_circle = 2131230855;
        public static final int com_facebook_login_activity_progress_bar = 2131230856;
        public static final int com_facebook_picker_row_activity_circle = 2131230857;
        public static final int com_facebook_picker_checkbox = 2131230858;
        public static final int com_facebook_picker_image = 2131230859;
        public static final int com_facebook_picker_profile_pic_stub = 2131230860;
        public static final int com_facebook_picker_title = 2131230861;
        public static final int com_facebook_picker_checkbox_stub = 2131230862;
        public static final int com_facebook_picker_list_section_header = 2131230863;
        public static final int com_facebook_picker_top_bar = 2131230864;
        public static final int com_facebook_picker_done_button = 2131230865;
        public static final int com_facebook_picker_divider = 2131230866;
        public static final int com_facebook_picker_title_bar_stub = 2131230867;
        public static final int com_facebook_picker_title_bar = 2131230868;
        public static final int com_facebook_button_xout = 2131230874;
        public static final int com_facebook_body_frame = 2131230872;
        public static final int com_facebook_picker_search_text = 2131230871;
        public static final int com_facebook_search_bar_view = 2131230870;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230873;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131230875;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230876;
        public static final int com_facebook_usersettingsfragment_logo_image = 2131230877;
        public static final int com_facebook_usersettingsfragment_profile_name = 2131230878;
        public static final int com_facebook_usersettingsfragment_login_button = 2131230879;
        /**
         * bCheckInternet is the only id here that NoInternetDialog looks up. svCheckInternet
         * (2131230885) is declared further down but has the lower value.
         */
        public static final int bCheckInternet = 2131230888;
        public static final int tvRateTitel = 2131230889;
        public static final int tvRateMessage = 2131230890;
        public static final int bRate = 2131230892;
        public static final int bCancel = 2131230893;
        /**
         * rbApp (2131230891) is numerically between tvRateMessage (2131230890) and bRate
         * (2131230892), although it is declared after both buttons.
         */
        public static final int rbApp = 2131230891;
        public static final int svCheckInternet = 2131230885;
        public static final int scrollView1 = 2131230901;
        public static final int wvWebMessage = 2131230903;
    }

    /**
     * Drawable ids. NoInternetDialog requests the left or right icon feature and then passes
     * ic_warning to setFeatureDrawableResource for that same feature. ic_info (2130837637) is
     * declared next to ic_warning but is six ids lower.
     */
    public static final class DrawableRes {
        public static final int ic_warning = 2130837643;
        public static final int ic_info = 2130837637;
        /**
         * The com_facebook_ drawables fill 2130837563 to 2130837609 with no gaps. The common_
         * drawables continue the run from 2130837610 to 2130837635.
         */
        public static final int com_facebook_button_blue = 2130837563;
        public static final int com_facebook_button_blue_focused = 2130837564;
        public static final int com_facebook_button_blue_normal = 2130837565;
        public static final int com_facebook_button_blue_pressed = 2130837566;
        public static final int com_facebook_button_check = 2130837567;
        public static final int com_facebook_button_check_off = 2130837568;
        public static final int com_facebook_button_check_on = 2130837569;
        public static final int com_facebook_button_grey_focused = 2130837570;
        public static final int com_facebook_button_grey_normal = 2130837571;
        public static final int com_facebook_button_grey_pressed = 2130837572;
        public static final int com_facebook_button_like = 2130837573;
        public static final int com_facebook_button_like_background = 2130837574;
        public static final int com_facebook_button_like_background_selected = 2130837575;
        public static final int com_facebook_button_like_icon = 2130837576;
        public static final int com_facebook_button_like_icon_selected = 2130837577;
        public static final int com_facebook_button_like_pressed = 2130837578;
        public static final int com_facebook_button_like_selected = 2130837579;
        public static final int com_facebook_close = 2130837580;
        public static final int com_facebook_inverse_icon = 2130837581;
        public static final int com_facebook_list_divider = 2130837582;
        public static final int com_facebook_list_section_header_background = 2130837583;
        public static final int com_facebook_loginbutton_silver = 2130837584;
        public static final int com_facebook_logo = 2130837585;
        public static final int com_facebook_picker_item_background = 2130837586;
        public static final int com_facebook_picker_list_focused = 2130837587;
        public static final int com_facebook_picker_list_longpressed = 2130837588;
        public static final int com_facebook_picker_list_pressed = 2130837589;
        public static final int com_facebook_picker_list_selector = 2130837590;
        public static final int com_facebook_picker_list_selector_background_transition = 2130837591;
        public static final int com_facebook_picker_list_selector_disabled = 2130837592;
        public static final int com_facebook_picker_magnifier = 2130837593;
        public static final int com_facebook_picker_top_button = 2130837594;
        public static final int com_facebook_place_default_icon = 2130837595;
        public static final int com_facebook_profile_default_icon = 2130837596;
        public static final int com_facebook_profile_picture_blank_portrait = 2130837597;
        public static final int com_facebook_profile_picture_blank_square = 2130837598;
        public static final int com_facebook_tooltip_black_background = 2130837599;
        public static final int com_facebook_tooltip_black_bottomnub = 2130837600;
        public static final int com_facebook_tooltip_black_topnub = 2130837601;
        public static final int com_facebook_tooltip_black_xout = 2130837602;
        public static final int com_facebook_tooltip_blue_background = 2130837603;
        public static final int com_facebook_tooltip_blue_bottomnub = 2130837604;
        public static final int com_facebook_tooltip_blue_topnub = 2130837605;
        public static final int com_facebook_tooltip_blue_xout = 2130837606;
        public static final int com_facebook_top_background = 2130837607;
        public static final int com_facebook_top_button = 2130837608;
        public static final int com_facebook_usersettingsfragment_background_gradient = 2130837609;
        public static final int common_full_open_on_phone = 2130837610;
        public static final int common_ic_googleplayservices = 2130837611;
        public static final int common_signin_btn_icon_dark = 2130837612;
        public static final int common_signin_btn_icon_disabled_dark = 2130837613;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837614;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837615;
        public static final int common_signin_btn_icon_disabled_light = 2130837616;
        public static final int common_signin_btn_icon_focus_dark = 2130837617;
        public static final int common_signin_btn_icon_focus_light = 2130837618;
        public static final int common_signin_btn_icon_light = 2130837619;
        public static final int common_signin_btn_icon_normal_dark = 2130837620;
        public static final int common_signin_btn_icon_normal_light = 2130837621;
        public static final int common_signin_btn_icon_pressed_dark = 2130837622;
        public static final int common_signin_btn_icon_pressed_light = 2130837623;
        public static final int common_signin_btn_text_dark = 2130837624;
        public static final int common_signin_btn_text_disabled_dark = 2130837625;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837626;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837627;
        public static final int common_signin_btn_text_disabled_light = 2130837628;
        public static final int common_signin_btn_text_focus_dark = 2130837629;
        public static final int common_signin_btn_text_focus_light = 2130837630;
        public static final int common_signin_btn_text_light = 2130837631;
        public static final int common_signin_btn_text_normal_dark = 2130837632;
        public static final int common_signin_btn_text_normal_light = 2130837633;
        public static final int common_signin_btn_text_pressed_dark = 2130837634;
        public static final int common_signin_btn_text_pressed_light = 2130837635;
        /**
         * The ic_plusone_ drawables take 2130837639 to 2130837642, just below ic_warning
         * (2130837643).
         */
        public static final int ic_plusone_medium_off_client = 2130837639;
        public static final int ic_plusone_small_off_client = 2130837640;
        public static final int ic_plusone_standard_off_client = 2130837641;
        public static final int ic_plusone_tall_off_client = 2130837642;
        public static final int powered_by_google_dark = 2130837648;
        public static final int powered_by_google_light = 2130837649;
        /**
         * Declared apart from the other com_facebook_ drawables, and at 2130837652 the highest
         * value in DrawableRes.
         */
        public static final int com_facebook_picker_default_separator_color = 2130837652;
    }

    /**
     * Layout ids for inflation. no_internet_fragment is the layout NoInternetDialog inflates, so
     * its view tree must contain IdRes.bCheckInternet. The com_facebook_ layouts hold the
     * consecutive ids 2130903070 to 2130903084. The three app layouts sit above them at
     * 2130903086, 2130903087 and 2130903095.
     */
    public static final class LayoutRes {
        public static final int no_internet_fragment = 2130903086;
        public static final int rate_dialog_fragment = 2130903087;
        public static final int web_dialog_fragment = 2130903095;
        public static final int com_facebook_friendpickerfragment = 2130903070;
        public static final int com_facebook_login_activity_layout = 2130903071;
        public static final int com_facebook_picker_activity_circle_row = 2130903072;
        public static final int com_facebook_picker_checkbox = 2130903073;
        public static final int com_facebook_picker_image = 2130903074;
        public static final int com_facebook_picker_list_row = 2130903075;
        public static final int com_facebook_picker_list_section_header = 2130903076;
        public static final int com_facebook_picker_search_box = 2130903077;
        public static final int com_facebook_picker_title_bar = 2130903078;
        public static final int com_facebook_picker_title_bar_stub = 2130903079;
        public static final int com_facebook_placepickerfragment = 2130903080;
        public static final int com_facebook_placepickerfragment_list_row = 2130903081;
        public static final int com_facebook_search_bar_layout = 2130903082;
        public static final int com_facebook_tooltip_bubble = 2130903083;
        public static final int com_facebook_usersettingsfragment = 2130903084;
    }
}
