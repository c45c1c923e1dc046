package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] FontFamily = { 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866 };

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968859, 2130968867, 2130968868, 2130968869, 2130969581 };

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

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820955;

        public static final int TextAppearance_Compat_Notification_Info = 2131820956;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131820958;

        public static final int TextAppearance_Compat_Notification_Time = 2131820961;

        public static final int TextAppearance_Compat_Notification_Title = 2131820963;

        public static final int Widget_Compat_NotificationActionContainer = 2131821135;

        public static final int Widget_Compat_NotificationActionText = 2131821136;

        private style() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755329;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493265;

        public static final int notification_action_tombstone = 2131493266;

        public static final int notification_template_custom_big = 2131493273;

        public static final int notification_template_icon_group = 2131493274;

        public static final int notification_template_part_chronometer = 2131493278;

        public static final int notification_template_part_time = 2131493279;

        private layout() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361808;

        private integer() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296292;

        public static final int action_divider = 2131296294;

        public static final int action_image = 2131296295;

        public static final int action_text = 2131296301;

        public static final int actions = 2131296303;

        public static final int async = 2131296777;

        public static final int blocking = 2131296797;

        public static final int chronometer = 2131296915;

        public static final int dataBinding = 2131296969;

        public static final int forever = 2131297076;

        public static final int icon = 2131297163;

        public static final int icon_group = 2131297164;

        public static final int info = 2131297197;

        public static final int italic = 2131297201;

        public static final int line1 = 2131297387;

        public static final int line3 = 2131297388;

        public static final int normal = 2131297528;

        public static final int notification_background = 2131297530;

        public static final int notification_main_column = 2131297531;

        public static final int notification_main_column_container = 2131297532;

        public static final int right_icon = 2131297612;

        public static final int right_side = 2131297613;

        public static final int text = 2131297732;

        public static final int text2 = 2131297733;

        public static final int time = 2131297745;

        public static final int title = 2131297750;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231323;

        public static final int notification_bg = 2131231324;

        public static final int notification_bg_low = 2131231325;

        public static final int notification_bg_low_normal = 2131231326;

        public static final int notification_bg_low_pressed = 2131231327;

        public static final int notification_bg_normal = 2131231328;

        public static final int notification_bg_normal_pressed = 2131231329;

        public static final int notification_icon_background = 2131231330;

        public static final int notification_template_icon_bg = 2131231331;

        public static final int notification_template_icon_low_bg = 2131231332;

        public static final int notification_tile_bg = 2131231333;

        public static final int notify_panel_notification_icon_bg = 2131231334;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165266;

        public static final int compat_button_inset_vertical_material = 2131165267;

        public static final int compat_button_padding_horizontal_material = 2131165268;

        public static final int compat_button_padding_vertical_material = 2131165269;

        public static final int compat_control_corner_material = 2131165270;

        public static final int notification_action_icon_size = 2131165494;

        public static final int notification_action_text_size = 2131165495;

        public static final int notification_big_circle_margin = 2131165496;

        public static final int notification_content_margin_start = 2131165497;

        public static final int notification_large_icon_height = 2131165498;

        public static final int notification_large_icon_width = 2131165499;

        public static final int notification_main_column_padding_top = 2131165500;

        public static final int notification_media_narrow_margin = 2131165501;

        public static final int notification_right_icon_size = 2131165502;

        public static final int notification_right_side_padding_top = 2131165503;

        public static final int notification_small_icon_background_padding = 2131165504;

        public static final int notification_small_icon_size_as_large = 2131165505;

        public static final int notification_subtext_size = 2131165506;

        public static final int notification_top_pad = 2131165507;

        public static final int notification_top_pad_large_text = 2131165508;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099917;

        public static final int notification_icon_bg_color = 2131099918;

        public static final int ripple_material_light = 2131099995;

        public static final int secondary_text_default_material_light = 2131099997;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130968859;

        public static final int fontProviderAuthority = 2130968861;

        public static final int fontProviderCerts = 2130968862;

        public static final int fontProviderFetchStrategy = 2130968863;

        public static final int fontProviderFetchTimeout = 2130968864;

        public static final int fontProviderPackage = 2130968865;

        public static final int fontProviderQuery = 2130968866;

        public static final int fontStyle = 2130968867;

        public static final int fontWeight = 2130968869;

        private attr() {
        }
    }
}
