package com.tordelin.batakogretici;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771971;
        public static final int circleCrop = 2130771972;
        public static final int colorScheme = 2130771973;
        public static final int imageAspectRatio = 2130771974;
        public static final int imageAspectRatioAdjust = 2130771975;
        public static final int scopeUris = 2130771976;
    }
    public static final class bool {
        public static final int isTablet = 2130837504;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2130903040;
        public static final int common_google_signin_btn_text_dark_default = 2130903041;
        public static final int common_google_signin_btn_text_dark_disabled = 2130903042;
        public static final int common_google_signin_btn_text_dark_focused = 2130903043;
        public static final int common_google_signin_btn_text_dark_pressed = 2130903044;
        public static final int common_google_signin_btn_text_light = 2130903045;
        public static final int common_google_signin_btn_text_light_default = 2130903046;
        public static final int common_google_signin_btn_text_light_disabled = 2130903047;
        public static final int common_google_signin_btn_text_light_focused = 2130903048;
        public static final int common_google_signin_btn_text_light_pressed = 2130903049;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 2130968576;
        public static final int common_google_signin_btn_icon_dark = 2130968577;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130968578;
        public static final int common_google_signin_btn_icon_dark_focused = 2130968579;
        public static final int common_google_signin_btn_icon_dark_normal = 2130968580;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130968581;
        public static final int common_google_signin_btn_icon_light = 2130968582;
        public static final int common_google_signin_btn_icon_light_disabled = 2130968583;
        public static final int common_google_signin_btn_icon_light_focused = 2130968584;
        public static final int common_google_signin_btn_icon_light_normal = 2130968585;
        public static final int common_google_signin_btn_icon_light_pressed = 2130968586;
        public static final int common_google_signin_btn_text_dark = 2130968587;
        public static final int common_google_signin_btn_text_dark_disabled = 2130968588;
        public static final int common_google_signin_btn_text_dark_focused = 2130968589;
        public static final int common_google_signin_btn_text_dark_normal = 2130968590;
        public static final int common_google_signin_btn_text_dark_pressed = 2130968591;
        public static final int common_google_signin_btn_text_light = 2130968592;
        public static final int common_google_signin_btn_text_light_disabled = 2130968593;
        public static final int common_google_signin_btn_text_light_focused = 2130968594;
        public static final int common_google_signin_btn_text_light_normal = 2130968595;
        public static final int common_google_signin_btn_text_light_pressed = 2130968596;
        public static final int ic_launcher = 2130968597;
    }
    public static final class id {
        public static final int adjust_height = 2131034112;
        public static final int adjust_width = 2131034113;
        public static final int auto = 2131034114;
        public static final int dark = 2131034115;
        public static final int icon_only = 2131034116;
        public static final int light = 2131034117;
        public static final int none = 2131034118;
        public static final int standard = 2131034119;
        public static final int wide = 2131034120;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131099648;
    }
    public static final class raw {
        public static final int gtm_analytics = 2131165184;
    }
    public static final class string {
        public static final int accept = 2131230720;
        public static final int app_name = 2131230721;
        public static final int common_google_play_services_enable_button = 2131230722;
        public static final int common_google_play_services_enable_text = 2131230723;
        public static final int common_google_play_services_enable_title = 2131230724;
        public static final int common_google_play_services_install_button = 2131230725;
        public static final int common_google_play_services_install_text = 2131230726;
        public static final int common_google_play_services_install_title = 2131230727;
        public static final int common_google_play_services_notification_ticker = 2131230728;
        public static final int common_google_play_services_unknown_issue = 2131230729;
        public static final int common_google_play_services_unsupported_text = 2131230730;
        public static final int common_google_play_services_update_button = 2131230731;
        public static final int common_google_play_services_update_text = 2131230732;
        public static final int common_google_play_services_update_title = 2131230733;
        public static final int common_google_play_services_updating_text = 2131230734;
        public static final int common_google_play_services_wear_update_text = 2131230735;
        public static final int common_open_on_phone = 2131230736;
        public static final int common_signin_button_text = 2131230737;
        public static final int common_signin_button_text_long = 2131230738;
        public static final int create_calendar_message = 2131230739;
        public static final int create_calendar_title = 2131230740;
        public static final int debug_menu_ad_information = 2131230741;
        public static final int debug_menu_creative_preview = 2131230742;
        public static final int debug_menu_title = 2131230743;
        public static final int debug_menu_troubleshooting = 2131230744;
        public static final int decline = 2131230745;
        public static final int store_picture_message = 2131230746;
        public static final int store_picture_title = 2131230747;
    }
    public static final class style {
        public static final int GdxTheme = 2131296256;
        public static final int Theme_IAPTheme = 2131296257;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 2130771968, 2130771969, 2130771970 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 2130771972, 2130771974, 2130771975 };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = { 2130771971, 2130771973, 2130771976 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
    public static final class xml {
        public static final int app_tracker = 2131427328;
        public static final int global_tracker = 2131427329;
    }
}
