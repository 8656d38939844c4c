package com.yandex.mapkit;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968977;
        public static final int fontProviderAuthority = 2130968979;
        public static final int fontProviderCerts = 2130968980;
        public static final int fontProviderFetchStrategy = 2130968981;
        public static final int fontProviderFetchTimeout = 2130968982;
        public static final int fontProviderPackage = 2130968983;
        public static final int fontProviderQuery = 2130968984;
        public static final int fontStyle = 2130968986;
        public static final int fontWeight = 2130968988;
        public static final int movable = 2130969244;
        public static final int noninteractive = 2130969254;
        public static final int renderDebug = 2130969315;
        public static final int vulkanEnabled = 2130969554;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099955;
        public static final int notification_icon_bg_color = 2131099956;
        public static final int ripple_material_light = 2131099970;
        public static final int secondary_text_default_material_light = 2131099972;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131166047;
        public static final int compat_button_inset_vertical_material = 2131166048;
        public static final int compat_button_padding_horizontal_material = 2131166049;
        public static final int compat_button_padding_vertical_material = 2131166050;
        public static final int compat_control_corner_material = 2131166051;
        public static final int notification_action_icon_size = 2131166384;
        public static final int notification_action_text_size = 2131166385;
        public static final int notification_big_circle_margin = 2131166387;
        public static final int notification_content_margin_start = 2131166388;
        public static final int notification_large_icon_height = 2131166389;
        public static final int notification_large_icon_width = 2131166390;
        public static final int notification_main_column_padding_top = 2131166391;
        public static final int notification_media_narrow_margin = 2131166392;
        public static final int notification_right_icon_size = 2131166393;
        public static final int notification_right_side_padding_top = 2131166394;
        public static final int notification_small_icon_background_padding = 2131166395;
        public static final int notification_small_icon_size_as_large = 2131166396;
        public static final int notification_subtext_size = 2131166397;
        public static final int notification_top_pad = 2131166398;
        public static final int notification_top_pad_large_text = 2131166399;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231064;
        public static final int notification_bg = 2131231065;
        public static final int notification_bg_low = 2131231066;
        public static final int notification_bg_low_normal = 2131231067;
        public static final int notification_bg_low_pressed = 2131231068;
        public static final int notification_bg_normal = 2131231069;
        public static final int notification_bg_normal_pressed = 2131231070;
        public static final int notification_icon_background = 2131231071;
        public static final int notification_template_icon_bg = 2131231073;
        public static final int notification_template_icon_low_bg = 2131231074;
        public static final int notification_tile_bg = 2131231075;
        public static final int notify_panel_notification_icon_bg = 2131231076;
        public static final int yandex_logo_en = 2131231234;
        public static final int yandex_logo_en_white = 2131231235;
        public static final int yandex_logo_ru = 2131231236;
        public static final int yandex_logo_ru_white = 2131231237;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361863;
        public static final int action_divider = 2131361865;
        public static final int action_image = 2131361867;
        public static final int action_text = 2131361874;
        public static final int actions = 2131361875;
        public static final int async = 2131361921;
        public static final int blocking = 2131361950;
        public static final int chronometer = 2131362045;
        public static final int forever = 2131362325;
        public static final int icon = 2131362384;
        public static final int icon_group = 2131362386;
        public static final int info = 2131362423;
        public static final int italic = 2131362432;
        public static final int line1 = 2131362458;
        public static final int line3 = 2131362459;
        public static final int normal = 2131362598;
        public static final int notification_background = 2131362599;
        public static final int notification_main_column = 2131362600;
        public static final int notification_main_column_container = 2131362601;
        public static final int right_icon = 2131362747;
        public static final int right_side = 2131362748;
        public static final int tag_transition_group = 2131362931;
        public static final int text = 2131362946;
        public static final int text2 = 2131362947;
        public static final int time = 2131362990;
        public static final int title = 2131362991;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427356;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558572;
        public static final int notification_action_tombstone = 2131558573;
        public static final int notification_template_custom_big = 2131558580;
        public static final int notification_template_icon_group = 2131558581;
        public static final int notification_template_part_chronometer = 2131558585;
        public static final int notification_template_part_time = 2131558586;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131886414;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952284;
        public static final int TextAppearance_Compat_Notification_Info = 2131952285;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952287;
        public static final int TextAppearance_Compat_Notification_Time = 2131952290;
        public static final int TextAppearance_Compat_Notification_Title = 2131952292;
        public static final int Widget_Compat_NotificationActionContainer = 2131952563;
        public static final int Widget_Compat_NotificationActionText = 2131952564;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int PlatformView_movable = 0;
        public static final int PlatformView_noninteractive = 1;
        public static final int PlatformView_renderDebug = 2;
        public static final int PlatformView_vulkanEnabled = 3;
        public static final int[] FontFamily = {2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968977, 2130968986, 2130968987, 2130968988, 2130969521};
        public static final int[] PlatformView = {2130969244, 2130969254, 2130969315, 2130969554};

        private styleable() {
        }
    }
}
