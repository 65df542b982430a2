package androidx.palette;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130968629;
        public static final int font = 2130969242;
        public static final int fontProviderAuthority = 2130969244;
        public static final int fontProviderCerts = 2130969245;
        public static final int fontProviderFetchStrategy = 2130969247;
        public static final int fontProviderFetchTimeout = 2130969248;
        public static final int fontProviderPackage = 2130969249;
        public static final int fontProviderQuery = 2130969250;
        public static final int fontStyle = 2130969252;
        public static final int fontVariationSettings = 2130969253;
        public static final int fontWeight = 2130969254;
        public static final int ttcIndex = 2130970156;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100728;
        public static final int notification_icon_bg_color = 2131100729;
        public static final int ripple_material_light = 2131100752;
        public static final int secondary_text_default_material_light = 2131100754;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165328;
        public static final int compat_button_inset_vertical_material = 2131165329;
        public static final int compat_button_padding_horizontal_material = 2131165330;
        public static final int compat_button_padding_vertical_material = 2131165331;
        public static final int compat_control_corner_material = 2131165332;
        public static final int compat_notification_large_icon_max_height = 2131165333;
        public static final int compat_notification_large_icon_max_width = 2131165334;
        public static final int notification_action_icon_size = 2131166450;
        public static final int notification_action_text_size = 2131166451;
        public static final int notification_big_circle_margin = 2131166452;
        public static final int notification_content_margin_start = 2131166453;
        public static final int notification_large_icon_height = 2131166454;
        public static final int notification_large_icon_width = 2131166455;
        public static final int notification_main_column_padding_top = 2131166456;
        public static final int notification_media_narrow_margin = 2131166457;
        public static final int notification_right_icon_size = 2131166458;
        public static final int notification_right_side_padding_top = 2131166459;
        public static final int notification_small_icon_background_padding = 2131166460;
        public static final int notification_small_icon_size_as_large = 2131166461;
        public static final int notification_subtext_size = 2131166462;
        public static final int notification_top_pad = 2131166463;
        public static final int notification_top_pad_large_text = 2131166464;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231609;
        public static final int notification_bg = 2131231610;
        public static final int notification_bg_low = 2131231611;
        public static final int notification_bg_low_normal = 2131231612;
        public static final int notification_bg_low_pressed = 2131231613;
        public static final int notification_bg_normal = 2131231614;
        public static final int notification_bg_normal_pressed = 2131231615;
        public static final int notification_icon_background = 2131231616;
        public static final int notification_template_icon_bg = 2131231618;
        public static final int notification_template_icon_low_bg = 2131231619;
        public static final int notification_tile_bg = 2131231620;
        public static final int notify_panel_notification_icon_bg = 2131231621;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361855;
        public static final int action_divider = 2131361857;
        public static final int action_image = 2131361859;
        public static final int action_text = 2131361865;
        public static final int actions = 2131361866;
        public static final int async = 2131361900;
        public static final int blocking = 2131361921;
        public static final int chronometer = 2131362034;
        public static final int forever = 2131362315;
        public static final int icon = 2131362381;
        public static final int icon_group = 2131362383;
        public static final int info = 2131362417;
        public static final int italic = 2131362425;
        public static final int line1 = 2131362600;
        public static final int line3 = 2131362601;
        public static final int normal = 2131362808;
        public static final int notification_background = 2131362810;
        public static final int notification_main_column = 2131362811;
        public static final int notification_main_column_container = 2131362812;
        public static final int right_icon = 2131363005;
        public static final int right_side = 2131363006;
        public static final int tag_transition_group = 2131363204;
        public static final int tag_unhandled_key_event_manager = 2131363205;
        public static final int tag_unhandled_key_listeners = 2131363206;
        public static final int text = 2131363214;
        public static final int text2 = 2131363215;
        public static final int time = 2131363340;
        public static final int title = 2131363341;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427410;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558778;
        public static final int notification_action_tombstone = 2131558779;
        public static final int notification_template_custom_big = 2131558786;
        public static final int notification_template_icon_group = 2131558787;
        public static final int notification_template_part_chronometer = 2131558791;
        public static final int notification_template_part_time = 2131558792;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131952254;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017788;
        public static final int TextAppearance_Compat_Notification_Info = 2132017789;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017791;
        public static final int TextAppearance_Compat_Notification_Time = 2132017794;
        public static final int TextAppearance_Compat_Notification_Title = 2132017796;
        public static final int Widget_Compat_NotificationActionContainer = 2132018225;
        public static final int Widget_Compat_NotificationActionText = 2132018226;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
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
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968629, 2130969386};
        public static final int[] FontFamily = {2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969242, 2130969252, 2130969253, 2130969254, 2130970156};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
