/*
 * Holds the integer identifiers for the app's drawable resources, for Android calls such as
 * Resources.getDrawable, ImageView.setImageResource or View.setBackgroundResource. Every value
 * follows the 0xPPTTEEEE resource ID layout with package byte 0x7f and type byte 0x02. So none can
 * equal an ID in the dimension class, whose type byte is 0x06. The 240 constants take entry
 * indices 0x0000 through 0x00ef, rising by one in declaration order, which is also alphabetical
 * order. As compile-time constants they are copied into referencing classes, so those must be
 * rebuilt whenever a value here changes.
 */
package com.sellavik.yaoqianshu;

/**
 * Only static final ints live here. A value picks out one drawable entry in this package; it says
 * nothing about whether that entry is a bitmap, a shape or a state list.
 */
public final class R$drawable {
    /**
     * First entry: 0x7f020000 decodes to package 0x7f, type 0x02 and index 0. As a signed decimal
     * int that is 2130837504, the number seen when such an ID is printed.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    /**
     * Names ending in digits are still separate entries. The _000 and _015 variants get
     * consecutive indices 0x0003 and 0x0004 only because they sort next to each other, not because
     * of their suffix numbers.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    /**
     * Likewise _00001 and _00012 hold 0x000b and 0x000c. Code wanting the second must name it
     * rather than add one to the first, even though the values happen to be adjacent.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    /**
     * Dark and light variants such as these are distinct IDs, 0x001f and 0x0020. Nothing in this
     * class chooses between them by theme; the caller names the one it wants.
     */
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    /**
     * Indices continue without a gap where the prefix changes: the last abc_ entry is 0x003a (58)
     * and add_card takes 0x003b (59).
     */
    public static final int add_card = 0x7f02003b;
    public static final int add_selector = 0x7f02003c;
    public static final int back_selector = 0x7f02003d;
    public static final int blue_button_selector = 0x7f02003e;
    public static final int button = 0x7f02003f;
    public static final int button1_selector = 0x7f020040;
    public static final int button_click = 0x7f020041;
    public static final int button_red_selector = 0x7f020042;
    public static final int button_selector = 0x7f020043;
    public static final int camera = 0x7f020044;
    public static final int check_notice_selector = 0x7f020045;
    public static final int check_selector = 0x7f020046;
    public static final int chongzhi = 0x7f020047;
    public static final int curve_shape = 0x7f020048;
    public static final int default_ptr_rotate = 0x7f020049;
    public static final int delete_selector = 0x7f02004a;
    public static final int edit_text_bg = 0x7f02004b;
    public static final int edit_text_selector = 0x7f02004c;
    public static final int edited_text_bg = 0x7f02004d;
    public static final int find_item_selector = 0x7f02004e;
    /**
     * first_bg is 0x004f. forth_bg, forth_select_bg and forth_selector follow as a consecutive
     * trio at 0x0050 to 0x0052, a pattern repeated for the second_ and third_ names further down.
     */
    public static final int first_bg = 0x7f02004f;
    public static final int forth_bg = 0x7f020050;
    public static final int forth_select_bg = 0x7f020051;
    public static final int forth_selector = 0x7f020052;
    public static final int friend_selector = 0x7f020053;
    public static final int gray_button_selector = 0x7f020054;
    public static final int gray_selector = 0x7f020055;
    public static final int green_button_selector = 0x7f020056;
    public static final int green_selector = 0x7f020057;
    /**
     * The ic_ entries span 0x0058 (88) through 0x00a6 (166), 79 constants in one unbroken run.
     */
    public static final int ic_add = 0x7f020058;
    public static final int ic_add_friend = 0x7f020059;
    public static final int ic_added = 0x7f02005a;
    public static final int ic_address = 0x7f02005b;
    public static final int ic_arrow = 0x7f02005c;
    public static final int ic_avatar = 0x7f02005d;
    public static final int ic_back = 0x7f02005e;
    public static final int ic_back_press = 0x7f02005f;
    public static final int ic_bank = 0x7f020060;
    public static final int ic_call = 0x7f020061;
    public static final int ic_called = 0x7f020062;
    public static final int ic_check = 0x7f020063;
    public static final int ic_check1 = 0x7f020064;
    public static final int ic_check_no = 0x7f020065;
    public static final int ic_check_yes = 0x7f020066;
    public static final int ic_checked = 0x7f020067;
    public static final int ic_close = 0x7f020068;
    public static final int ic_code = 0x7f020069;
    public static final int ic_company = 0x7f02006a;
    public static final int ic_credit = 0x7f02006b;
    public static final int ic_date = 0x7f02006c;
    public static final int ic_delete = 0x7f02006d;
    public static final int ic_delete_button_clicked = 0x7f02006e;
    public static final int ic_delete_button_normal = 0x7f02006f;
    public static final int ic_edit = 0x7f020070;
    public static final int ic_email = 0x7f020071;
    public static final int ic_four = 0x7f020072;
    public static final int ic_friend = 0x7f020073;
    /**
     * ic_friend and ic_friend_selected are two IDs, 0x0073 and 0x0074. Switching between the plain
     * and selected image means naming the other constant, not offsetting the first.
     */
    public static final int ic_friend_selected = 0x7f020074;
    public static final int ic_group = 0x7f020075;
    public static final int ic_guide = 0x7f020076;
    public static final int ic_help = 0x7f020077;
    public static final int ic_id = 0x7f020078;
    public static final int ic_id1 = 0x7f020079;
    public static final int ic_id2 = 0x7f02007a;
    public static final int ic_information = 0x7f02007b;
    public static final int ic_information_selected = 0x7f02007c;
    public static final int ic_invest = 0x7f02007d;
    public static final int ic_invest_selected = 0x7f02007e;
    public static final int ic_investor = 0x7f02007f;
    /**
     * Worked decode: 0x7f020080 has entry index 0x0080 = 128, making this the 129th constant
     * counted from index 0 at the top.
     */
    public static final int ic_launcher = 0x7f020080;
    public static final int ic_level0 = 0x7f020081;
    public static final int ic_level1 = 0x7f020082;
    public static final int ic_level2 = 0x7f020083;
    public static final int ic_loan = 0x7f020084;
    public static final int ic_loan_money = 0x7f020085;
    public static final int ic_loan_selected = 0x7f020086;
    public static final int ic_money = 0x7f020087;
    public static final int ic_money_1 = 0x7f020088;
    public static final int ic_none = 0x7f020089;
    public static final int ic_one = 0x7f02008a;
    public static final int ic_open = 0x7f02008b;
    public static final int ic_password = 0x7f02008c;
    public static final int ic_phone = 0x7f02008d;
    public static final int ic_phone1 = 0x7f02008e;
    public static final int ic_phone2 = 0x7f02008f;
    public static final int ic_pic = 0x7f020090;
    public static final int ic_pop = 0x7f020091;
    public static final int ic_pop_check = 0x7f020092;
    public static final int ic_poped = 0x7f020093;
    public static final int ic_profit = 0x7f020094;
    public static final int ic_profit_selected = 0x7f020095;
    public static final int ic_prompt = 0x7f020096;
    public static final int ic_radio = 0x7f020097;
    public static final int ic_radioed = 0x7f020098;
    public static final int ic_search = 0x7f020099;
    public static final int ic_searched = 0x7f02009a;
    public static final int ic_selected = 0x7f02009b;
    public static final int ic_signature = 0x7f02009c;
    public static final int ic_social1 = 0x7f02009d;
    public static final int ic_social2 = 0x7f02009e;
    public static final int ic_star = 0x7f02009f;
    public static final int ic_success = 0x7f0200a0;
    public static final int ic_three = 0x7f0200a1;
    public static final int ic_two = 0x7f0200a2;
    public static final int ic_user = 0x7f0200a3;
    public static final int ic_user_level0 = 0x7f0200a4;
    public static final int ic_user_level1 = 0x7f0200a5;
    public static final int ic_we_chat = 0x7f0200a6;
    /**
     * A drawable entry like every other constant here despite its bare name, carrying index 0x00a7
     * and the same 0x02 type byte.
     */
    public static final int id = 0x7f0200a7;
    public static final int id_selector = 0x7f0200a8;
    public static final int info_bg = 0x7f0200a9;
    public static final int information_selector = 0x7f0200aa;
    public static final int invest_selector = 0x7f0200ab;
    public static final int item_bg = 0x7f0200ac;
    public static final int item_selector = 0x7f0200ad;
    public static final int item_selector1 = 0x7f0200ae;
    public static final int line = 0x7f0200af;
    public static final int listview_loading = 0x7f0200b0;
    public static final int loan_selector = 0x7f0200b1;
    public static final int notice_selector = 0x7f0200b2;
    public static final int phone = 0x7f0200b3;
    public static final int phone_selector = 0x7f0200b4;
    public static final int pop_bg = 0x7f0200b5;
    public static final int progress_bg = 0x7f0200b6;
    public static final int push = 0x7f0200b7;
    public static final int push_md = 0x7f0200b8;
    public static final int radio_selector = 0x7f0200b9;
    public static final int red_button_selector = 0x7f0200ba;
    public static final int red_point = 0x7f0200bb;
    public static final int red_rectangle = 0x7f0200bc;
    public static final int red_selector = 0x7f0200bd;
    public static final int round_bg = 0x7f0200be;
    public static final int search_bj = 0x7f0200bf;
    public static final int search_selector = 0x7f0200c0;
    /**
     * second_bg, second_select_bg and second_selector occupy 0x00c1 to 0x00c3.
     */
    public static final int second_bg = 0x7f0200c1;
    public static final int second_select_bg = 0x7f0200c2;
    public static final int second_selector = 0x7f0200c3;
    public static final int select_selector = 0x7f0200c4;
    public static final int share_bg = 0x7f0200c5;
    public static final int share_bg_new_year = 0x7f0200c6;
    public static final int share_btn = 0x7f0200c7;
    public static final int share_btn_click = 0x7f0200c8;
    public static final int share_btn_new_year = 0x7f0200c9;
    public static final int share_btn_new_year_click = 0x7f0200ca;
    public static final int share_close = 0x7f0200cb;
    public static final int share_new_year_selector = 0x7f0200cc;
    public static final int share_selector = 0x7f0200cd;
    public static final int social_selector = 0x7f0200ce;
    public static final int spinner_bg = 0x7f0200cf;
    public static final int spinner_selector = 0x7f0200d0;
    public static final int star = 0x7f0200d1;
    /**
     * The two third_ trios take 0x00d2 to 0x00d4 and 0x00d5 to 0x00d7, one index per name in
     * order.
     */
    public static final int third_one_bg = 0x7f0200d2;
    public static final int third_one_select_bg = 0x7f0200d3;
    public static final int third_one_selector = 0x7f0200d4;
    public static final int third_two_bg = 0x7f0200d5;
    public static final int third_two_select_bg = 0x7f0200d6;
    public static final int third_two_selector = 0x7f0200d7;
    public static final int tixian = 0x7f0200d8;
    public static final int toggle_selector = 0x7f0200d9;
    public static final int top_view_more = 0x7f0200da;
    /**
     * The umeng_ names occupy ten consecutive indices, 0x00db (219) through 0x00e4 (228). They
     * carry the same package and type bytes as the app's own drawables, so nothing in an ID tells
     * them apart.
     */
    public static final int umeng_push_notification_default_large_icon = 0x7f0200db;
    public static final int umeng_push_notification_default_small_icon = 0x7f0200dc;
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0200dd;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f0200de;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0200df;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0200e0;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f0200e1;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0200e2;
    public static final int umeng_update_close_bg_normal = 0x7f0200e3;
    public static final int umeng_update_close_bg_tap = 0x7f0200e4;
    /**
     * unwrap and unwrap_click are adjacent at 0x00e5 and 0x00e6. The four update names that follow
     * take 0x00e7 to 0x00ea.
     */
    public static final int unwrap = 0x7f0200e5;
    public static final int unwrap_click = 0x7f0200e6;
    public static final int update = 0x7f0200e7;
    public static final int update_point = 0x7f0200e8;
    public static final int update_press = 0x7f0200e9;
    public static final int update_selector = 0x7f0200ea;
    public static final int we_chat_selector = 0x7f0200eb;
    public static final int welcome = 0x7f0200ec;
    public static final int wheel_bg = 0x7f0200ed;
    public static final int wheel_val = 0x7f0200ee;
    /**
     * Last entry: index 0x00ef = 239, so indices 0 through 239 are all used with none skipped,
     * matching the 240 declared constants. As an int, 0x7f0200ef is 2130837743.
     */
    public static final int yellow_selector = 0x7f0200ef;
}
