/*
 * Holds a flat table of named int constants and nothing else: there are no methods and no instance
 * state, and no code runs here. Each of the 708 public static final fields ties one name to one
 * value. Together the values fill the range 0x7f050000 through 0x7f0502c3 with no gaps and no
 * repeats. A caller only reads a field, so the whole data path is a name resolving to a number.
 * Every field is a constant variable, so a class that reads one keeps the number itself, and an
 * edit here reaches that class only once it is rebuilt as well.
 */
package com.sellavik.yaoqianshu;

/**
 * The final modifier forbids subclassing. Since no constructor is declared, Java supplies a public
 * no-argument one, but an instance carries no fields of its own. Every useful read therefore goes
 * through the class name, as in R$string.app_name, and creating an instance adds nothing.
 */
public final class R$string
{
    /**
     * Names are declared in character-code order, which puts the twelve capitalized names ahead of
     * every lowercase one, but the values do not follow that order. This first name holds
     * 0x7f05000d, thirteen above the start of the range, because the thirteen abc_ names lower
     * down own 0x7f050000 to 0x7f05000c. Code must not assume that a name declared later has a
     * larger value.
     */
    public static final int Add_bank_card = 0x7f05000d;
    public static final int Bank_Credit_prompt = 0x7f05000e;
    public static final int Bank_SMS = 0x7f05000f;
    public static final int Card_information = 0x7f050010;
    public static final int Check_information = 0x7f050011;
    public static final int Next_step = 0x7f050012;
    /**
     * The five UM names happen to take five consecutive values, 0x7f050013 to 0x7f050017, so today
     * UMNewVersion + 1 equals UMNotNow. Nothing in the class enforces that adjacency. Adding or
     * removing a name could shift the numbers, so treat each field as an opaque id and never
     * compute one field from another.
     */
    public static final int UMNewVersion = 0x7f050013;
    public static final int UMNotNow = 0x7f050014;
    public static final int UMTargetSize = 0x7f050015;
    public static final int UMUpdateNow = 0x7f050016;
    public static final int UMUpdateTitle = 0x7f050017;
    /**
     * This is the last capitalized name, at 0x7f050018. The next value, 0x7f050019, does not go to
     * the name declared just below. That name already holds 0x7f050000, so 0x7f050019 goes to
     * abc_action_bar_home_description_format instead.
     */
    public static final int Why_activation = 0x7f050018;
    /**
     * This is the lowest value in the table, 0x7f050000, which is 2131034112 in decimal
     * (0x7f000000 = 2130706432, plus 0x50000 = 327680). The top byte 0x7f is below 0x80, so every
     * value here is positive. Ordinary signed int comparisons therefore order them as their hex
     * forms suggest.
     */
    public static final int abc_action_bar_home_description = 0x7f050000;
    /**
     * This name and the next take 0x7f050019 and 0x7f05001a, carrying on from the capitalized
     * block rather than from the abc_ value just above. Read in declaration order, the abc_ values
     * therefore jump: 0x7f050000, then 0x7f050019 and 0x7f05001a, then back to 0x7f050001.
     */
    public static final int abc_action_bar_home_description_format = 0x7f050019;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f05001a;
    public static final int abc_action_bar_up_description = 0x7f050001;
    public static final int abc_action_menu_overflow_description = 0x7f050002;
    public static final int abc_action_mode_done = 0x7f050003;
    public static final int abc_activity_chooser_view_see_all = 0x7f050004;
    public static final int abc_activitychooserview_choose_application = 0x7f050005;
    /**
     * This field holds 0x7f05001b, even though it sits between names holding 0x7f050005 and
     * 0x7f050006. It is one more of the abc_ names whose value breaks the local numeric order.
     */
    public static final int abc_search_hint = 0x7f05001b;
    public static final int abc_searchview_description_clear = 0x7f050006;
    public static final int abc_searchview_description_query = 0x7f050007;
    public static final int abc_searchview_description_search = 0x7f050008;
    public static final int abc_searchview_description_submit = 0x7f050009;
    public static final int abc_searchview_description_voice = 0x7f05000a;
    public static final int abc_shareactionprovider_share_with = 0x7f05000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f05000c;
    /**
     * This field, at 0x7f05001c, closes the out-of-order stretch. The 29 values 0x7f050000 to
     * 0x7f05001c are split three ways. Thirteen abc_ names hold 0x000 to 0x00c in the low part,
     * twelve capitalized names hold 0x00d to 0x018, and four abc_ names, this one included, hold
     * 0x019 to 0x01c.
     */
    public static final int abc_toolbar_collapse_description = 0x7f05001c;
    /**
     * From this name to the end of the class, values rise by exactly one per declaration, starting
     * at 0x7f05001d, which is 29 past the base. For example, about is 0x7f05001d, account_balance
     * is 0x7f05001e and activate is 0x7f05001f. Copying a neighbour's value when inserting a field
     * here would give two names the same number.
     */
    public static final int about = 0x7f05001d;
    public static final int account_balance = 0x7f05001e;
    public static final int activate = 0x7f05001f;
    public static final int activation_bank_hint = 0x7f050020;
    public static final int active = 0x7f050021;
    public static final int active_bank = 0x7f050022;
    public static final int active_hint = 0x7f050023;
    public static final int active_tip = 0x7f050024;
    public static final int add_bank = 0x7f050025;
    public static final int add_credit = 0x7f050026;
    public static final int add_friend = 0x7f050027;
    public static final int add_friend_verify = 0x7f050028;
    public static final int address = 0x7f050029;
    public static final int admin_closed = 0x7f05002a;
    public static final int agree_loan_introduce = 0x7f05002b;
    public static final int all = 0x7f05002c;
    public static final int all_profit = 0x7f05002d;
    public static final int already_ask = 0x7f05002e;
    /**
     * Names that differ only by a trailing digit are separate fields with separate values:
     * already_ask is 0x7f05002e and this one is 0x7f05002f. Nothing in the class links the two.
     * Writing one where the other was meant compiles without complaint and yields a different id.
     */
    public static final int already_ask1 = 0x7f05002f;
    public static final int already_back = 0x7f050030;
    public static final int already_bind = 0x7f050031;
    public static final int already_credited = 0x7f050032;
    public static final int already_have = 0x7f050033;
    public static final int already_invest = 0x7f050034;
    public static final int already_loan = 0x7f050035;
    public static final int already_normal = 0x7f050036;
    public static final int already_selected = 0x7f050037;
    public static final int already_send_email = 0x7f050038;
    public static final int already_to = 0x7f050039;
    public static final int already_verified = 0x7f05003a;
    public static final int already_verify = 0x7f05003b;
    public static final int already_verify1 = 0x7f05003c;
    public static final int already_vip = 0x7f05003d;
    public static final int already_yields = 0x7f05003e;
    public static final int and = 0x7f05003f;
    public static final int annual_interest = 0x7f050040;
    /**
     * A reference such as R$string.app_name in another class is a constant expression, so Java
     * places 0x7f050041 directly into that class. If this value were edited and only this class
     * rebuilt, the other class would still use 0x7f050041. Rebuild every user of these fields
     * together.
     */
    public static final int app_name = 0x7f050041;
    public static final int apply_verify_vip = 0x7f050042;
    public static final int ask = 0x7f050043;
    public static final int ask_credit = 0x7f050044;
    public static final int ask_credit_hint = 0x7f050045;
    public static final int ask_him_credit = 0x7f050046;
    public static final int ask_me_credit = 0x7f050047;
    public static final int ask_success = 0x7f050048;
    public static final int ask_to = 0x7f050049;
    public static final int ask_verify = 0x7f05004a;
    public static final int at = 0x7f05004b;
    public static final int attachment = 0x7f05004c;
    public static final int authentication = 0x7f05004d;
    public static final int authentication_cancel = 0x7f05004e;
    public static final int authentication_hint = 0x7f05004f;
    public static final int avatar = 0x7f050050;
    public static final int back = 0x7f050051;
    public static final int back_failed = 0x7f050052;
    public static final int back_modify = 0x7f050053;
    public static final int backup_bank = 0x7f050054;
    public static final int balance = 0x7f050055;
    public static final int balance1 = 0x7f050056;
    public static final int bank = 0x7f050057;
    public static final int bank_card = 0x7f050058;
    public static final int bank_detail = 0x7f050059;
    public static final int bank_hint = 0x7f05005a;
    public static final int bank_num = 0x7f05005b;
    public static final int bank_tip = 0x7f05005c;
    public static final int bank_tip_mind = 0x7f05005d;
    public static final int bank_type = 0x7f05005e;
    public static final int bank_type1 = 0x7f05005f;
    public static final int banker = 0x7f050060;
    public static final int banker_tip = 0x7f050061;
    public static final int become_normal = 0x7f050062;
    public static final int become_vip = 0x7f050063;
    public static final int bei = 0x7f050064;
    public static final int belong_bank = 0x7f050065;
    public static final int bind = 0x7f050066;
    public static final int bind_bank = 0x7f050067;
    public static final int bind_bank_hint = 0x7f050068;
    public static final int bind_bank_hint2 = 0x7f050069;
    public static final int bind_failed = 0x7f05006a;
    public static final int bind_manage_bank = 0x7f05006b;
    public static final int bind_phone = 0x7f05006c;
    public static final int bind_success = 0x7f05006d;
    public static final int both_not_verify_hint = 0x7f05006e;
    public static final int can_cancel = 0x7f05006f;
    public static final int can_not_bind = 0x7f050070;
    public static final int can_not_cancel = 0x7f050071;
    public static final int can_not_code = 0x7f050072;
    public static final int can_not_credit = 0x7f050073;
    public static final int can_resend_code = 0x7f050074;
    public static final int cancel = 0x7f050075;
    public static final int cancel_bind = 0x7f050076;
    public static final int cancel_credit_success = 0x7f050077;
    public static final int cancel_credit_success1 = 0x7f050078;
    public static final int cancel_invest = 0x7f050079;
    public static final int cancel_verify = 0x7f05007a;
    public static final int cash_bank = 0x7f05007b;
    public static final int certificates_id = 0x7f05007c;
    public static final int change = 0x7f05007d;
    public static final int change_five = 0x7f05007e;
    public static final int change_hint = 0x7f05007f;
    public static final int change_hint1 = 0x7f050080;
    public static final int change_one = 0x7f050081;
    public static final int change_success = 0x7f050082;
    public static final int change_success1 = 0x7f050083;
    public static final int changed = 0x7f050084;
    public static final int clear = 0x7f050085;
    public static final int clear_success = 0x7f050086;
    public static final int click_cancel = 0x7f050087;
    public static final int close_hint = 0x7f050088;
    public static final int close_hint1 = 0x7f050089;
    public static final int close_hint2 = 0x7f05008a;
    public static final int close_loan = 0x7f05008b;
    public static final int closing = 0x7f05008c;
    public static final int code_error = 0x7f05008d;
    public static final int code_error1 = 0x7f05008e;
    public static final int code_text = 0x7f05008f;
    public static final int company_job = 0x7f050090;
    public static final int company_job_verify = 0x7f050091;
    public static final int complete = 0x7f050092;
    public static final int complete_bind = 0x7f050093;
    public static final int connect_us = 0x7f050094;
    public static final int continue_active = 0x7f050095;
    public static final int continue_invest = 0x7f050096;
    public static final int continue_upload = 0x7f050097;
    public static final int copy_edit = 0x7f050098;
    /**
     * Every field is a plain int, so the compiler cannot tell an id from any other integer. This
     * one holds 0x7f050099, which is 2131034265. Passing it where a real count or amount is
     * expected compiles cleanly and produces a number of that size.
     */
    public static final int count = 0x7f050099;
    public static final int credit = 0x7f05009a;
    public static final int credit_again = 0x7f05009b;
    public static final int credit_count = 0x7f05009c;
    public static final int credit_date_format = 0x7f05009d;
    public static final int credit_five = 0x7f05009e;
    public static final int credit_format = 0x7f05009f;
    public static final int credit_format_simple = 0x7f0500a0;
    public static final int credit_friend = 0x7f0500a1;
    public static final int credit_him_five = 0x7f0500a2;
    public static final int credit_him_one = 0x7f0500a3;
    public static final int credit_hint = 0x7f0500a4;
    public static final int credit_num = 0x7f0500a5;
    public static final int credit_number = 0x7f0500a6;
    public static final int credit_one = 0x7f0500a7;
    public static final int credit_success = 0x7f0500a8;
    public static final int credit_time = 0x7f0500a9;
    public static final int credit_tip2 = 0x7f0500aa;
    public static final int credit_tip3 = 0x7f0500ab;
    public static final int credit_to = 0x7f0500ac;
    /**
     * This field holds 0x7f0500ad, not zero. No value in the table is 0, because all of them lie
     * between 0x7f050000 and 0x7f0502c3. A caller can therefore use 0 to mean "no id" without
     * colliding with any field here.
     */
    public static final int credit_zero = 0x7f0500ad;
    /**
     * This name follows credit_zero rather than credit because '_' (0x5F) sorts before 'e' (0x65).
     * In the same way, day1 precedes day_format because '1' (0x31) sorts below '_'. That sorting
     * is why related names can be split apart in the table.
     */
    public static final int credited = 0x7f0500ae;
    public static final int creditor = 0x7f0500af;
    public static final int day = 0x7f0500b0;
    public static final int day1 = 0x7f0500b1;
    public static final int day_format = 0x7f0500b2;
    public static final int day_limit = 0x7f0500b3;
    public static final int day_limited = 0x7f0500b4;
    public static final int day_limited1 = 0x7f0500b5;
    public static final int day_limited_new = 0x7f0500b6;
    public static final int deadline = 0x7f0500b7;
    public static final int delete = 0x7f0500b8;
    public static final int delete_cancel = 0x7f0500b9;
    public static final int delete_confirm = 0x7f0500ba;
    public static final int delete_hint = 0x7f0500bb;
    public static final int deposit = 0x7f0500bc;
    public static final int deposit_detail = 0x7f0500bd;
    public static final int deposit_hint = 0x7f0500be;
    public static final int deposit_num = 0x7f0500bf;
    public static final int deposit_num_min = 0x7f0500c0;
    public static final int deposit_success = 0x7f0500c1;
    public static final int deposit_time = 0x7f0500c2;
    public static final int each_other_verified = 0x7f0500c3;
    public static final int edit = 0x7f0500c4;
    public static final int edit_information = 0x7f0500c5;
    public static final int email = 0x7f0500c6;
    public static final int email_hint = 0x7f0500c7;
    public static final int email_success = 0x7f0500c8;
    public static final int email_verify = 0x7f0500c9;
    public static final int end_date = 0x7f0500ca;
    public static final int errcode_cancel = 0x7f0500cb;
    public static final int errcode_deny = 0x7f0500cc;
    public static final int errcode_success = 0x7f0500cd;
    public static final int errcode_unknown = 0x7f0500ce;
    public static final int exceed_hint = 0x7f0500cf;
    public static final int exit = 0x7f0500d0;
    public static final int exit_hint = 0x7f0500d1;
    public static final int exit_send = 0x7f0500d2;
    public static final int failed_reason = 0x7f0500d3;
    public static final int finish = 0x7f0500d4;
    public static final int finish_pay = 0x7f0500d5;
    public static final int five = 0x7f0500d6;
    public static final int five_day = 0x7f0500d7;
    public static final int forbid_invest_hint = 0x7f0500d8;
    public static final int forbid_loan_hint = 0x7f0500d9;
    public static final int forget_psw = 0x7f0500da;
    public static final int friend = 0x7f0500db;
    /**
     * Word order in a name matters. friend_loan holds 0x7f0500dc while loan_friend holds
     * 0x7f050162, 134 apart, so the two are different ids despite sharing both words.
     */
    public static final int friend_loan = 0x7f0500dc;
    public static final int friends = 0x7f0500dd;
    public static final int ge = 0x7f0500de;
    public static final int get_active_code = 0x7f0500df;
    public static final int get_bind_code = 0x7f0500e0;
    public static final int get_date = 0x7f0500e1;
    public static final int get_date_format = 0x7f0500e2;
    public static final int get_login_code = 0x7f0500e3;
    public static final int get_money = 0x7f0500e4;
    public static final int give = 0x7f0500e5;
    public static final int go_bind = 0x7f0500e6;
    public static final int go_verify = 0x7f0500e7;
    public static final int got_it = 0x7f0500e8;
    public static final int have = 0x7f0500e9;
    public static final int hint1 = 0x7f0500ea;
    public static final int hint2 = 0x7f0500eb;
    public static final int hint3 = 0x7f0500ec;
    public static final int history = 0x7f0500ed;
    public static final int homepage = 0x7f0500ee;
    public static final int how_connect = 0x7f0500ef;
    public static final int how_pay = 0x7f0500f0;
    public static final int how_pay_tip = 0x7f0500f1;
    /**
     * A field named id is one more constant, 0x7f0500f2. Inside this class it hides nothing. In a
     * class that statically imports it, however, a local variable or parameter named id would
     * shadow the field, and a bare id there would mean the local.
     */
    public static final int id = 0x7f0500f2;
    public static final int id_hint = 0x7f0500f3;
    public static final int id_info = 0x7f0500f4;
    public static final int id_not_verify_hint = 0x7f0500f5;
    public static final int id_text = 0x7f0500f6;
    public static final int id_verify = 0x7f0500f7;
    public static final int important = 0x7f0500f8;
    public static final int important_tip = 0x7f0500f9;
    public static final int income = 0x7f0500fa;
    public static final int indeed_count = 0x7f0500fb;
    public static final int indeed_left = 0x7f0500fc;
    public static final int indeed_principle = 0x7f0500fd;
    public static final int indeed_sum = 0x7f0500fe;
    public static final int information = 0x7f0500ff;
    public static final int input_address = 0x7f050100;
    public static final int input_bank = 0x7f050101;
    public static final int input_bank_address = 0x7f050102;
    public static final int input_bank_info = 0x7f050103;
    public static final int input_bank_information = 0x7f050104;
    public static final int input_bank_phone = 0x7f050105;
    public static final int input_bank_savings = 0x7f050106;
    public static final int input_bind_code = 0x7f050107;
    public static final int input_code = 0x7f050108;
    public static final int input_company = 0x7f050109;
    public static final int input_day_limit = 0x7f05010a;
    public static final int input_deposit_num = 0x7f05010b;
    public static final int input_email = 0x7f05010c;
    public static final int input_email_code = 0x7f05010d;
    public static final int input_group = 0x7f05010e;
    public static final int input_id = 0x7f05010f;
    public static final int input_id_image = 0x7f050110;
    public static final int input_invest_count = 0x7f050111;
    public static final int input_job = 0x7f050112;
    public static final int input_loan_interest = 0x7f050113;
    public static final int input_loan_pay = 0x7f050114;
    public static final int input_loan_purpose = 0x7f050115;
    public static final int input_loan_sum = 0x7f050116;
    public static final int input_loan_title = 0x7f050117;
    public static final int input_name = 0x7f050118;
    public static final int input_nickname = 0x7f050119;
    public static final int input_other = 0x7f05011a;
    public static final int input_phone = 0x7f05011b;
    public static final int input_right_email = 0x7f05011c;
    public static final int input_right_phone = 0x7f05011d;
    public static final int input_signature = 0x7f05011e;
    public static final int input_social = 0x7f05011f;
    public static final int input_social_image = 0x7f050120;
    public static final int input_user_id = 0x7f050121;
    public static final int input_user_info = 0x7f050122;
    public static final int input_user_name = 0x7f050123;
    public static final int input_withdraw_cash_hint = 0x7f050124;
    public static final int interest = 0x7f050125;
    public static final int interest_format = 0x7f050126;
    public static final int interest_money = 0x7f050127;
    public static final int interest_pay = 0x7f050128;
    public static final int interest_rate = 0x7f050129;
    public static final int invest = 0x7f05012a;
    public static final int invest_count = 0x7f05012b;
    public static final int invest_date = 0x7f05012c;
    public static final int invest_detail = 0x7f05012d;
    public static final int invest_exceed = 0x7f05012e;
    public static final int invest_failed = 0x7f05012f;
    public static final int invest_failed_hint1 = 0x7f050130;
    public static final int invest_failed_hint2 = 0x7f050131;
    public static final int invest_format = 0x7f050132;
    public static final int invest_hint = 0x7f050133;
    public static final int invest_history = 0x7f050134;
    public static final int invest_income = 0x7f050135;
    public static final int invest_money = 0x7f050136;
    public static final int invest_not_enough = 0x7f050137;
    public static final int invest_number = 0x7f050138;
    public static final int invest_status = 0x7f050139;
    public static final int invest_success = 0x7f05013a;
    public static final int invest_success_format = 0x7f05013b;
    public static final int invest_sum = 0x7f05013c;
    public static final int invest_time = 0x7f05013d;
    public static final int invest_total = 0x7f05013e;
    public static final int invest_total1 = 0x7f05013f;
    public static final int investing = 0x7f050140;
    public static final int investing_format = 0x7f050141;
    public static final int investor = 0x7f050142;
    public static final int invite_content1 = 0x7f050143;
    public static final int invite_content2 = 0x7f050144;
    public static final int invite_content3 = 0x7f050145;
    public static final int invite_friend = 0x7f050146;
    public static final int invite_hint = 0x7f050147;
    public static final int invite_history = 0x7f050148;
    public static final int invite_profit = 0x7f050149;
    public static final int invite_success = 0x7f05014a;
    public static final int invite_title = 0x7f05014b;
    public static final int join = 0x7f05014c;
    public static final int known = 0x7f05014d;
    public static final int latest = 0x7f05014e;
    public static final int latest_collection = 0x7f05014f;
    public static final int latest_payback = 0x7f050150;
    public static final int left = 0x7f050151;
    /**
     * Paired names do not get paired values, because each value follows its own name's position in
     * the sort. left_bracket is 0x7f050152 and right_bracket is 0x7f050224, which is 210 further
     * on.
     */
    public static final int left_bracket = 0x7f050152;
    public static final int left_credit = 0x7f050153;
    public static final int left_credit_line = 0x7f050154;
    public static final int left_info = 0x7f050155;
    public static final int left_loan = 0x7f050156;
    public static final int left_loan1 = 0x7f050157;
    public static final int left_loan_line = 0x7f050158;
    public static final int left_loan_line_not_enough = 0x7f050159;
    public static final int less_hint = 0x7f05015a;
    public static final int limit = 0x7f05015b;
    public static final int loading = 0x7f05015c;
    public static final int loan = 0x7f05015d;
    public static final int loan_count = 0x7f05015e;
    public static final int loan_day_format = 0x7f05015f;
    public static final int loan_detail = 0x7f050160;
    public static final int loan_format = 0x7f050161;
    public static final int loan_friend = 0x7f050162;
    public static final int loan_friend_hint = 0x7f050163;
    public static final int loan_hint = 0x7f050164;
    public static final int loan_history = 0x7f050165;
    public static final int loan_introduce = 0x7f050166;
    public static final int loan_notice = 0x7f050167;
    public static final int loan_num = 0x7f050168;
    public static final int loan_number = 0x7f050169;
    public static final int loan_public = 0x7f05016a;
    public static final int loan_public_hint = 0x7f05016b;
    public static final int loan_purpose = 0x7f05016c;
    public static final int loan_success = 0x7f05016d;
    public static final int loan_sum = 0x7f05016e;
    public static final int loan_sum_hint = 0x7f05016f;
    public static final int loan_time = 0x7f050170;
    public static final int loan_time_hint = 0x7f050171;
    public static final int loan_waiting = 0x7f050172;
    public static final int loaned = 0x7f050173;
    public static final int loaned_day_config = 0x7f050174;
    public static final int loaned_money = 0x7f050175;
    public static final int loaner = 0x7f050176;
    public static final int loaner1 = 0x7f050177;
    public static final int loaner_closed = 0x7f050178;
    public static final int loaning = 0x7f050179;
    public static final int loaning_day_config = 0x7f05017a;
    public static final int login = 0x7f05017b;
    public static final int login_hint = 0x7f05017c;
    public static final int look = 0x7f05017d;
    public static final int look_all = 0x7f05017e;
    public static final int look_drawback = 0x7f05017f;
    public static final int look_for = 0x7f050180;
    public static final int look_income = 0x7f050181;
    public static final int look_info = 0x7f050182;
    public static final int look_invite_history = 0x7f050183;
    public static final int look_loan_detail = 0x7f050184;
    public static final int look_my_invest = 0x7f050185;
    public static final int look_order_detail = 0x7f050186;
    public static final int look_pay_history = 0x7f050187;
    public static final int ma = 0x7f050188;
    public static final int may_friend = 0x7f050189;
    public static final int may_know = 0x7f05018a;
    public static final int me = 0x7f05018b;
    public static final int me_and = 0x7f05018c;
    public static final int me_invest = 0x7f05018d;
    public static final int me_not_to = 0x7f05018e;
    public static final int me_to = 0x7f05018f;
    public static final int me_to_credit = 0x7f050190;
    public static final int message_code = 0x7f050191;
    public static final int message_notice = 0x7f050192;
    public static final int modify = 0x7f050193;
    public static final int modify_address = 0x7f050194;
    public static final int modify_count = 0x7f050195;
    public static final int modify_phone = 0x7f050196;
    public static final int money = 0x7f050197;
    public static final int month = 0x7f050198;
    public static final int more_count = 0x7f050199;
    public static final int most_deposit = 0x7f05019a;
    public static final int most_hint = 0x7f05019b;
    public static final int most_nine = 0x7f05019c;
    public static final int most_three = 0x7f05019d;
    public static final int my_bill = 0x7f05019e;
    public static final int my_credit_loan = 0x7f05019f;
    public static final int my_credit_loan_history = 0x7f0501a0;
    public static final int my_credit_num = 0x7f0501a1;
    public static final int my_info = 0x7f0501a2;
    public static final int my_invest = 0x7f0501a3;
    public static final int my_invest_value = 0x7f0501a4;
    public static final int my_loan = 0x7f0501a5;
    public static final int name = 0x7f0501a6;
    public static final int need_loan = 0x7f0501a7;
    public static final int new_guide = 0x7f0501a8;
    /**
     * Java names are case-sensitive, so Next_step (0x7f050012) and next (0x7f0501a9) are unrelated
     * fields. The same holds for Add_bank_card and add_bank. Changing only the case of a reference
     * switches it to the other id, or fails to compile if no such name exists.
     */
    public static final int next = 0x7f0501a9;
    public static final int nickname = 0x7f0501aa;
    public static final int no_ask = 0x7f0501ab;
    public static final int no_authentication = 0x7f0501ac;
    public static final int no_bind = 0x7f0501ad;
    public static final int no_credit = 0x7f0501ae;
    public static final int no_credit_to = 0x7f0501af;
    public static final int no_credited = 0x7f0501b0;
    public static final int no_email_hint1 = 0x7f0501b1;
    public static final int no_email_hint2 = 0x7f0501b2;
    public static final int no_interest = 0x7f0501b3;
    public static final int no_invest = 0x7f0501b4;
    public static final int no_left_hint = 0x7f0501b5;
    public static final int no_loan = 0x7f0501b6;
    /**
     * All values are unique compile-time constants, so any of these fields can serve as a case
     * label in a switch on an int. For example, no_network (0x7f0501b7) and no_loan (0x7f0501b6)
     * differ by one and never clash. If two fields shared a value, a switch listing both would
     * fail to compile.
     */
    public static final int no_network = 0x7f0501b7;
    public static final int no_publish = 0x7f0501b8;
    public static final int no_receive = 0x7f0501b9;
    public static final int no_verified = 0x7f0501ba;
    public static final int no_verify = 0x7f0501bb;
    public static final int no_we_chat = 0x7f0501bc;
    public static final int normal = 0x7f0501bd;
    public static final int normal_limit = 0x7f0501be;
    public static final int not_credited = 0x7f0501bf;
    public static final int not_enough = 0x7f0501c0;
    public static final int not_enough_closed = 0x7f0501c1;
    public static final int not_invest = 0x7f0501c2;
    public static final int not_to_me = 0x7f0501c3;
    public static final int not_verify = 0x7f0501c4;
    public static final int not_verify1 = 0x7f0501c5;
    public static final int not_verify_hint = 0x7f0501c6;
    public static final int notice = 0x7f0501c7;
    public static final int notice_detail = 0x7f0501c8;
    public static final int notice_hint = 0x7f0501c9;
    public static final int notice_setting = 0x7f0501ca;
    public static final int num_not_enough = 0x7f0501cb;
    public static final int number = 0x7f0501cc;
    public static final int of = 0x7f0501cd;
    public static final int on_verify = 0x7f0501ce;
    public static final int once_limit = 0x7f0501cf;
    public static final int once_limit_new = 0x7f0501d0;
    /**
     * The value has nothing to do with the word in the name: one is 0x7f0501d1, not 1, and two and
     * five likewise hold large ids. Any code that treats these fields as small numbers gets values
     * above two billion.
     */
    public static final int one = 0x7f0501d1;
    public static final int order_detail = 0x7f0501d2;
    public static final int order_num = 0x7f0501d3;
    public static final int other_indeed_principle = 0x7f0501d4;
    public static final int other_indeed_sum = 0x7f0501d5;
    public static final int other_should_interest = 0x7f0501d6;
    public static final int other_should_principle = 0x7f0501d7;
    public static final int p2refresh_head_load_more = 0x7f0501d8;
    public static final int password = 0x7f0501d9;
    public static final int pay = 0x7f0501da;
    public static final int pay_all = 0x7f0501db;
    public static final int pay_date = 0x7f0501dc;
    public static final int pay_date_format = 0x7f0501dd;
    public static final int pay_interest = 0x7f0501de;
    public static final int pay_status = 0x7f0501df;
    public static final int pay_status1 = 0x7f0501e0;
    public static final int pay_time = 0x7f0501e1;
    public static final int pay_type = 0x7f0501e2;
    public static final int payed_interest = 0x7f0501e3;
    public static final int people = 0x7f0501e4;
    public static final int people_credit = 0x7f0501e5;
    /**
     * percent, percent_format and percent_red_format sit at 0x7f0501e6 to 0x7f0501e8 only because
     * their names sort next to each other. A suffix such as _format marks no different kind of
     * field; each is one more int of the same sort.
     */
    public static final int percent = 0x7f0501e6;
    public static final int percent_format = 0x7f0501e7;
    public static final int percent_red_format = 0x7f0501e8;
    public static final int person_invest = 0x7f0501e9;
    public static final int person_invest_already = 0x7f0501ea;
    public static final int phone = 0x7f0501eb;
    public static final int phone_hint = 0x7f0501ec;
    public static final int phone_not_verify_hint = 0x7f0501ed;
    public static final int phone_success = 0x7f0501ee;
    public static final int phone_verification = 0x7f0501ef;
    public static final int phone_verify = 0x7f0501f0;
    public static final int post_success = 0x7f0501f1;
    public static final int poundage = 0x7f0501f2;
    public static final int poundage1 = 0x7f0501f3;
    public static final int pre_income = 0x7f0501f4;
    public static final int preview = 0x7f0501f5;
    public static final int profit = 0x7f0501f6;
    public static final int progress = 0x7f0501f7;
    public static final int progress_hint = 0x7f0501f8;
    public static final int public_interest = 0x7f0501f9;
    public static final int public_interest_limit = 0x7f0501fa;
    public static final int publish = 0x7f0501fb;
    public static final int publish_date_format = 0x7f0501fc;
    public static final int publish_fail = 0x7f0501fd;
    public static final int publish_loan = 0x7f0501fe;
    public static final int publish_time = 0x7f0501ff;
    /**
     * Every field is static and final with a constant value, so no field can change after the
     * class is loaded. Reads from any thread see the same number without locking, and no order of
     * calls is needed before a field can be read.
     */
    public static final int pull_to_refresh_pull_label = 0x7f050200;
    public static final int pull_to_refresh_refreshing_label = 0x7f050201;
    public static final int pull_to_refresh_release_label = 0x7f050202;
    public static final int re_edit = 0x7f050203;
    public static final int re_login = 0x7f050204;
    public static final int re_repayment = 0x7f050205;
    public static final int re_should_money = 0x7f050206;
    public static final int re_verify = 0x7f050207;
    public static final int ready_authentication = 0x7f050208;
    public static final int recharge_bind = 0x7f050209;
    public static final int recharge_bind_hint1 = 0x7f05020a;
    public static final int recharge_bind_hint2 = 0x7f05020b;
    public static final int recharge_day = 0x7f05020c;
    public static final int recharge_hint = 0x7f05020d;
    public static final int recharge_once = 0x7f05020e;
    public static final int refund_date = 0x7f05020f;
    public static final int refund_date1 = 0x7f050210;
    public static final int refund_day = 0x7f050211;
    public static final int refund_time1 = 0x7f050212;
    public static final int register = 0x7f050213;
    public static final int register_time = 0x7f050214;
    public static final int release_hint = 0x7f050215;
    public static final int release_num = 0x7f050216;
    public static final int release_time = 0x7f050217;
    public static final int remark = 0x7f050218;
    public static final int repay_interest = 0x7f050219;
    public static final int repay_over = 0x7f05021a;
    public static final int repayment = 0x7f05021b;
    public static final int repayment1 = 0x7f05021c;
    public static final int repayment_failed = 0x7f05021d;
    public static final int repayment_hint = 0x7f05021e;
    public static final int repayment_success = 0x7f05021f;
    public static final int resend = 0x7f050220;
    public static final int resend_code = 0x7f050221;
    public static final int result = 0x7f050222;
    public static final int rewrite = 0x7f050223;
    public static final int right_bracket = 0x7f050224;
    public static final int same_verify = 0x7f050225;
    public static final int save = 0x7f050226;
    public static final int save_bank = 0x7f050227;
    public static final int save_verify = 0x7f050228;
    public static final int search = 0x7f050229;
    public static final int search_friend = 0x7f05022a;
    public static final int search_friend_hint = 0x7f05022b;
    public static final int search_hint = 0x7f05022c;
    public static final int search_none = 0x7f05022d;
    public static final int search_range = 0x7f05022e;
    public static final int search_result = 0x7f05022f;
    public static final int select_bank = 0x7f050230;
    public static final int select_credit = 0x7f050231;
    public static final int select_image = 0x7f050232;
    public static final int send_active_code = 0x7f050233;
    public static final int send_bind_code = 0x7f050234;
    public static final int send_code = 0x7f050235;
    public static final int send_code_success = 0x7f050236;
    public static final int send_email = 0x7f050237;
    public static final int send_failed = 0x7f050238;
    public static final int send_loan = 0x7f050239;
    public static final int send_success = 0x7f05023a;
    public static final int service = 0x7f05023b;
    public static final int service1 = 0x7f05023c;
    public static final int setting = 0x7f05023d;
    public static final int seven_day = 0x7f05023e;
    public static final int share = 0x7f05023f;
    public static final int should_first = 0x7f050240;
    public static final int should_interest = 0x7f050241;
    public static final int should_money = 0x7f050242;
    public static final int should_principle = 0x7f050243;
    public static final int should_sum = 0x7f050244;
    public static final int show_info = 0x7f050245;
    public static final int shut_up = 0x7f050246;
    public static final int signature = 0x7f050247;
    public static final int signature_hint = 0x7f050248;
    public static final int social_job = 0x7f050249;
    public static final int start_date = 0x7f05024a;
    public static final int start_end_time = 0x7f05024b;
    public static final int submit = 0x7f05024c;
    public static final int submit_verify = 0x7f05024d;
    public static final int submit_verify1 = 0x7f05024e;
    public static final int submit_verify2 = 0x7f05024f;
    public static final int sum = 0x7f050250;
    public static final int sum_creditor = 0x7f050251;
    public static final int sum_invest = 0x7f050252;
    public static final int sum_loan = 0x7f050253;
    public static final int sum_loan_credit = 0x7f050254;
    public static final int support_bank = 0x7f050255;
    public static final int sure = 0x7f050256;
    public static final int sure_add = 0x7f050257;
    public static final int sure_cancel = 0x7f050258;
    public static final int sure_cancel1 = 0x7f050259;
    public static final int sure_deposit = 0x7f05025a;
    public static final int sure_invest = 0x7f05025b;
    public static final int sure_not_credit = 0x7f05025c;
    public static final int sure_repayment = 0x7f05025d;
    public static final int sure_withdraw = 0x7f05025e;
    public static final int take_back = 0x7f05025f;
    /**
     * This field is 0x7f050260, which is 2131034720, not ten thousand. Arithmetic on ids also
     * overflows easily. Doubling this one gives 4262069440, which wraps in an int to -32897856, so
     * ids should only be compared or passed along.
     */
    public static final int ten_thousand = 0x7f050260;
    public static final int ten_thousand_format = 0x7f050261;
    public static final int ten_thousand_format_simple = 0x7f050262;
    public static final int ten_thousand_yuan = 0x7f050263;
    public static final int three_day = 0x7f050264;
    public static final int time = 0x7f050265;
    public static final int time_second = 0x7f050266;
    public static final int tip1 = 0x7f050267;
    public static final int tip2 = 0x7f050268;
    public static final int title_activity_we_chat_login = 0x7f050269;
    public static final int to_each_other = 0x7f05026a;
    public static final int to_me_credit = 0x7f05026b;
    public static final int trade = 0x7f05026c;
    public static final int trade_failed = 0x7f05026d;
    public static final int trade_num = 0x7f05026e;
    public static final int trade_status = 0x7f05026f;
    public static final int trade_success = 0x7f050270;
    public static final int trade_time = 0x7f050271;
    public static final int trade_type = 0x7f050272;
    public static final int two = 0x7f050273;
    public static final int type = 0x7f050274;
    public static final int un_bind = 0x7f050275;
    public static final int un_bind_bank = 0x7f050276;
    public static final int un_bind_hint1 = 0x7f050277;
    public static final int un_bind_hint2 = 0x7f050278;
    public static final int un_bind_success = 0x7f050279;
    public static final int un_change = 0x7f05027a;
    /**
     * A prefix moves a name to another point in the sort, and its number moves with it.
     * credit_date_format is 0x7f05009d while this field is 0x7f05027b, 478 further on.
     */
    public static final int un_credit_date_format = 0x7f05027b;
    public static final int un_normal = 0x7f05027c;
    public static final int up_count = 0x7f05027d;
    public static final int up_limit = 0x7f05027e;
    public static final int up_num = 0x7f05027f;
    public static final int upload = 0x7f050280;
    public static final int upload_hint = 0x7f050281;
    public static final int upload_hint1 = 0x7f050282;
    public static final int upload_id = 0x7f050283;
    public static final int upload_social = 0x7f050284;
    public static final int use_left = 0x7f050285;
    public static final int user_center = 0x7f050286;
    public static final int usual_address = 0x7f050287;
    public static final int v = 0x7f050288;
    public static final int verification_code = 0x7f050289;
    public static final int verified = 0x7f05028a;
    public static final int verify = 0x7f05028b;
    public static final int verify_company_hint1 = 0x7f05028c;
    public static final int verify_company_hint2 = 0x7f05028d;
    public static final int verify_failed = 0x7f05028e;
    public static final int verify_for = 0x7f05028f;
    public static final int verify_hint = 0x7f050290;
    public static final int verify_hint1 = 0x7f050291;
    public static final int verify_hint2 = 0x7f050292;
    public static final int verify_id = 0x7f050293;
    public static final int verify_id_hint = 0x7f050294;
    public static final int verify_id_hint1 = 0x7f050295;
    public static final int verify_id_hint2 = 0x7f050296;
    public static final int verify_id_hint3 = 0x7f050297;
    public static final int verify_me = 0x7f050298;
    public static final int verify_normal = 0x7f050299;
    public static final int verify_phone = 0x7f05029a;
    public static final int verify_vip = 0x7f05029b;
    public static final int verify_vip_hint = 0x7f05029c;
    public static final int verifying = 0x7f05029d;
    public static final int version = 0x7f05029e;
    public static final int vip = 0x7f05029f;
    public static final int vip_limit = 0x7f0502a0;
    public static final int we_chat_invite = 0x7f0502a1;
    public static final int we_chat_login = 0x7f0502a2;
    public static final int web_give = 0x7f0502a3;
    public static final int wei = 0x7f0502a4;
    public static final int wei_register = 0x7f0502a5;
    public static final int wei_verify = 0x7f0502a6;
    public static final int will_income = 0x7f0502a7;
    public static final int will_interest = 0x7f0502a8;
    public static final int will_interest_format = 0x7f0502a9;
    public static final int will_pay = 0x7f0502aa;
    public static final int withdraw_approve = 0x7f0502ab;
    public static final int withdraw_cash = 0x7f0502ac;
    public static final int withdraw_cash_progress = 0x7f0502ad;
    public static final int withdraw_cash_success = 0x7f0502ae;
    public static final int withdraw_day = 0x7f0502af;
    public static final int withdraw_detail = 0x7f0502b0;
    public static final int withdraw_hint = 0x7f0502b1;
    public static final int withdraw_hint1 = 0x7f0502b2;
    public static final int withdraw_num = 0x7f0502b3;
    public static final int withdraw_once = 0x7f0502b4;
    public static final int withdraw_success = 0x7f0502b5;
    public static final int withdraw_time = 0x7f0502b6;
    public static final int withdraw_to = 0x7f0502b7;
    public static final int withdrawing = 0x7f0502b8;
    public static final int working = 0x7f0502b9;
    public static final int xlistview_footer_hint_normal = 0x7f0502ba;
    public static final int xlistview_footer_hint_ready = 0x7f0502bb;
    public static final int you_and = 0x7f0502bc;
    public static final int you_can_not_credit = 0x7f0502bd;
    public static final int you_have = 0x7f0502be;
    public static final int you_invest_success = 0x7f0502bf;
    public static final int you_to = 0x7f0502c0;
    public static final int yuan = 0x7f0502c1;
    public static final int yuan1 = 0x7f0502c2;
    /**
     * This is the highest value, 0x7f0502c3, which is 2131034112 + 707 = 2131034819. With
     * 0x7f050000 as the lowest and no gaps between them, the table holds 708 fields. A name added
     * after this one would take 0x7f0502c4. A name inserted alphabetically earlier keeps the
     * one-per-declaration run only if every later value is moved up by one.
     */
    public static final int yuan_format = 0x7f0502c3;
}
