/*
 * Holds the integer identifiers for the app's dimension resources, one public static final int per
 * named entry. Other code passes them to Android lookups such as Resources.getDimension or
 * getDimensionPixelSize to get the actual size. Each value follows the Android resource ID layout
 * 0xPPTTEEEE: package byte 0x7f, type byte 0x06 shared by every constant here, and a 16-bit entry
 * index. These fields are compile-time constants, so referencing classes embed the numbers
 * directly. A changed value therefore only reaches code that is recompiled with it.
 */
package com.sellavik.yaoqianshu;

/**
 * Only static constants live here. Names are sorted alphabetically but their entry indices are
 * not, so no code may derive one ID from another by arithmetic or assume declaration order matches
 * ID order.
 */
public final class R$dimen {
    /**
     * Worked decode: 0x7f06000c splits into package 0x7f, type 0x06 and entry 0x000c, which is
     * index 12, even though this is the first name listed.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f06000c;
    public static final int abc_action_bar_default_height_material = 0x7f060001;
    public static final int abc_action_bar_default_padding_material = 0x7f060002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060010;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f06000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f06000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f060011;
    public static final int abc_action_bar_progress_bar_size = 0x7f060003;
    public static final int abc_action_bar_stacked_max_height = 0x7f060012;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f060013;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060014;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f060015;
    public static final int abc_action_button_min_height_material = 0x7f060016;
    public static final int abc_action_button_min_width_material = 0x7f060017;
    public static final int abc_action_button_min_width_overflow_material = 0x7f060018;
    /**
     * Entry 0x0000 sits here, midway through the abc_ names. Indices 0x0000 through 0x0011 are
     * scattered across some abc_ and the dialog_fixed_ names, while every other index climbs by
     * one in name order.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f060000;
    public static final int abc_button_inset_horizontal_material = 0x7f060019;
    public static final int abc_button_inset_vertical_material = 0x7f06001a;
    public static final int abc_button_padding_horizontal_material = 0x7f06001b;
    public static final int abc_button_padding_vertical_material = 0x7f06001c;
    /**
     * Index 0x0006 falls between 0x001c above and 0x001d below, another break in the alphabetical
     * run. Lookups go through the constant name, so at run time only the value itself matters.
     */
    public static final int abc_config_prefDialogWidth = 0x7f060006;
    public static final int abc_control_corner_material = 0x7f06001d;
    public static final int abc_control_inset_material = 0x7f06001e;
    public static final int abc_control_padding_material = 0x7f06001f;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f060020;
    public static final int abc_dialog_min_width_major = 0x7f060021;
    public static final int abc_dialog_min_width_minor = 0x7f060022;
    public static final int abc_dialog_padding_material = 0x7f060023;
    public static final int abc_dialog_padding_top_material = 0x7f060024;
    public static final int abc_disabled_alpha_material_dark = 0x7f060025;
    public static final int abc_disabled_alpha_material_light = 0x7f060026;
    public static final int abc_dropdownitem_icon_width = 0x7f060027;
    public static final int abc_dropdownitem_text_padding_left = 0x7f060028;
    public static final int abc_dropdownitem_text_padding_right = 0x7f060029;
    public static final int abc_edit_text_inset_bottom_material = 0x7f06002a;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f06002b;
    public static final int abc_edit_text_inset_top_material = 0x7f06002c;
    public static final int abc_floating_window_z = 0x7f06002d;
    public static final int abc_list_item_padding_horizontal_material = 0x7f06002e;
    public static final int abc_panel_menu_list_width = 0x7f06002f;
    public static final int abc_search_view_preferred_width = 0x7f060030;
    /**
     * Index 0x0007 sits here between 0x0030 and 0x000f. The switch padding on the next line
     * carries 0x000f, likewise outside the surrounding run that resumes at 0x0031.
     */
    public static final int abc_search_view_text_min_width = 0x7f060007;
    public static final int abc_switch_padding = 0x7f06000f;
    public static final int abc_text_size_body_1_material = 0x7f060031;
    public static final int abc_text_size_body_2_material = 0x7f060032;
    public static final int abc_text_size_button_material = 0x7f060033;
    public static final int abc_text_size_caption_material = 0x7f060034;
    public static final int abc_text_size_display_1_material = 0x7f060035;
    public static final int abc_text_size_display_2_material = 0x7f060036;
    public static final int abc_text_size_display_3_material = 0x7f060037;
    public static final int abc_text_size_display_4_material = 0x7f060038;
    public static final int abc_text_size_headline_material = 0x7f060039;
    public static final int abc_text_size_large_material = 0x7f06003a;
    public static final int abc_text_size_medium_material = 0x7f06003b;
    public static final int abc_text_size_menu_material = 0x7f06003c;
    public static final int abc_text_size_small_material = 0x7f06003d;
    public static final int abc_text_size_subhead_material = 0x7f06003e;
    /**
     * The two toolbar text sizes take 0x0004 and 0x0005 and wrap around 0x003f. They belong to the
     * low block, not to the sequence they appear in.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f060004;
    public static final int abc_text_size_title_material = 0x7f06003f;
    public static final int abc_text_size_title_material_toolbar = 0x7f060005;
    /**
     * From here the unprefixed names run unbroken from 0x0040 (64) to 0x0060 (96). Together with
     * the entries above, each index 0 through 96 appears exactly once across the 97 constants, so
     * no two dimension names share an ID.
     */
    public static final int arrow = 0x7f060040;
    public static final int avatar_size = 0x7f060041;
    public static final int big = 0x7f060042;
    /**
     * The four dialog_fixed_ entries hold 0x0008 to 0x000b. Those indices come from the low block
     * rather than the 0x0040 run surrounding these lines.
     */
    public static final int dialog_fixed_height_major = 0x7f060008;
    public static final int dialog_fixed_height_minor = 0x7f060009;
    public static final int dialog_fixed_width_major = 0x7f06000a;
    public static final int dialog_fixed_width_minor = 0x7f06000b;
    public static final int disabled_alpha_material_dark = 0x7f060043;
    public static final int disabled_alpha_material_light = 0x7f060044;
    public static final int edit_text_size = 0x7f060045;
    public static final int header_footer_left_right_padding = 0x7f060046;
    public static final int header_footer_top_bottom_padding = 0x7f060047;
    public static final int horizontal_padding = 0x7f060048;
    public static final int hundred = 0x7f060049;
    public static final int indicator_corner_radius = 0x7f06004a;
    public static final int indicator_internal_padding = 0x7f06004b;
    public static final int indicator_right_padding = 0x7f06004c;
    public static final int item_height = 0x7f06004d;
    public static final int margin_left = 0x7f06004e;
    public static final int margin_right = 0x7f06004f;
    public static final int margin_top = 0x7f060050;
    public static final int one = 0x7f060051;
    public static final int other = 0x7f060052;
    public static final int out_margin_right = 0x7f060053;
    public static final int page_margin = 0x7f060054;
    public static final int pop = 0x7f060055;
    public static final int pop_bill = 0x7f060056;
    public static final int small_button_margin = 0x7f060057;
    public static final int space = 0x7f060058;
    public static final int stroke_width = 0x7f060059;
    public static final int text_size = 0x7f06005a;
    public static final int title = 0x7f06005b;
    public static final int title_size = 0x7f06005c;
    public static final int toast_margin = 0x7f06005d;
    public static final int top_dp = 0x7f06005e;
    public static final int vertical_margin = 0x7f06005f;
    /**
     * Highest index in this class, 0x0060 = 96. Because the top byte 0x7f is below 0x80, the value
     * is a positive int: 0x7f060060 is 2131099744 in decimal, the form it takes if logged.
     */
    public static final int vertical_padding = 0x7f060060;
}
