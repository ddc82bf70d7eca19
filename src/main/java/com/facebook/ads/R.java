package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771975;
        public static final int adSizes = 2130771976;
        public static final int adUnitId = 2130771977;
        public static final int buttonSize = 2130772395;
        public static final int circleCrop = 2130771993;
        public static final int colorScheme = 2130772396;
        public static final int imageAspectRatio = 2130772023;
        public static final int imageAspectRatioAdjust = 2130772352;
        public static final int layoutManager = 2130772374;
        public static final int reverseLayout = 2130772376;
        public static final int scopeUris = 2130772397;
        public static final int spanCount = 2130772375;
        public static final int stackFromEnd = 2130772377;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131558532;
        public static final int common_google_signin_btn_text_dark_default = 2131558439;
        public static final int common_google_signin_btn_text_dark_disabled = 2131558440;
        public static final int common_google_signin_btn_text_dark_focused = 2131558441;
        public static final int common_google_signin_btn_text_dark_pressed = 2131558442;
        public static final int common_google_signin_btn_text_light = 2131558533;
        public static final int common_google_signin_btn_text_light_default = 2131558443;
        public static final int common_google_signin_btn_text_light_disabled = 2131558444;
        public static final int common_google_signin_btn_text_light_focused = 2131558445;
        public static final int common_google_signin_btn_text_light_pressed = 2131558446;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296388;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296389;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296390;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837635;
        public static final int common_google_signin_btn_icon_dark = 2130837636;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837637;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837638;
        public static final int common_google_signin_btn_icon_light = 2130837641;
        public static final int common_google_signin_btn_icon_light_focused = 2130837642;
        public static final int common_google_signin_btn_icon_light_normal = 2130837643;
        public static final int common_google_signin_btn_text_dark = 2130837645;
        public static final int common_google_signin_btn_text_dark_focused = 2130837646;
        public static final int common_google_signin_btn_text_dark_normal = 2130837647;
        public static final int common_google_signin_btn_text_light = 2130837650;
        public static final int common_google_signin_btn_text_light_focused = 2130837651;
        public static final int common_google_signin_btn_text_light_normal = 2130837652;
    }

    public static final class id {
        public static final int ad_container = 2131689636;
        public static final int adjust_height = 2131689512;
        public static final int adjust_width = 2131689513;
        public static final int auto = 2131689552;
        public static final int button = 2131689507;
        public static final int center = 2131689497;
        public static final int dark = 2131689579;
        public static final int icon_only = 2131689577;
        public static final int item_touch_helper_previous_elevation = 2131689477;
        public static final int light = 2131689580;
        public static final int none = 2131689514;
        public static final int normal = 2131689504;
        public static final int progressBar = 2131689733;
        public static final int radio = 2131689610;
        public static final int slide = 2131689665;
        public static final int standard = 2131689508;
        public static final int text = 2131689483;
        public static final int text2 = 2131689484;
        public static final int wide = 2131689578;
        public static final int wrap_content = 2131689548;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131492870;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131230739;
        public static final int common_google_play_services_enable_text = 2131230740;
        public static final int common_google_play_services_enable_title = 2131230741;
        public static final int common_google_play_services_install_button = 2131230742;
        public static final int common_google_play_services_install_text = 2131230743;
        public static final int common_google_play_services_install_title = 2131230744;
        public static final int common_google_play_services_notification_ticker = 2131230746;
        public static final int common_google_play_services_unknown_issue = 2131230747;
        public static final int common_google_play_services_unsupported_text = 2131230748;
        public static final int common_google_play_services_update_button = 2131230749;
        public static final int common_google_play_services_update_text = 2131230750;
        public static final int common_google_play_services_update_title = 2131230751;
        public static final int common_google_play_services_updating_text = 2131230752;
        public static final int common_google_play_services_wear_update_text = 2131230753;
        public static final int common_open_on_phone = 2131230754;
        public static final int common_signin_button_text = 2131230755;
        public static final int common_signin_button_text_long = 2131230756;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131362096;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int[] RecyclerView = {16842948, 16842993, com.facebook.ads.R.attr.layoutManager, com.facebook.ads.R.attr.spanCount, com.facebook.ads.R.attr.reverseLayout, com.facebook.ads.R.attr.stackFromEnd};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
    }
}
