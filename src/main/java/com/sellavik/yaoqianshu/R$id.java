/*
 * Defines the integer IDs that name the views, menu items and other ID resources of this Android
 * app. Java code passes them to findViewById to reach a view, or compares them with View.getId or
 * MenuItem.getItemId to tell which element fired an event. Each value packs three parts: the
 * package byte 0x7f, the type byte 0x0c and a 16-bit entry index, and every constant here shares
 * the 0x7f0c prefix. Each field is a static final int set from a literal, so javac copies the
 * number into every class that reads it. A changed value therefore only reaches callers that are
 * recompiled.
 */
package com.sellavik.yaoqianshu;

/**
 * The class is final and holds only static constants, so it cannot be subclassed and has no
 * instance state. Fields are sorted by name in character-code order, with capitals before lower
 * case. That is why Activation_page through Supported_bank come before acceptLoanCountTextView,
 * and why Bank_Type_TextView precedes Bank_card_Image. The numeric values follow no such order.
 */
public final class R$id {
  /**
   * A worked split of the layout: 0x7f0c0123 gives package 0x7f, type 0x0c and entry 0x0123, which
   * is 291 in decimal. A field's place in this sorted list says nothing about its entry index.
   */
  public static final int Activation_page = 0x7f0c0123;
  public static final int Bank_Card = 0x7f0c00d5;
  public static final int Bank_Icon = 0x7f0c00d3;
  public static final int Bank_Name = 0x7f0c00d4;
  public static final int Bank_Type_TextView = 0x7f0c0131;
  public static final int Bank_card_Image = 0x7f0c0129;
  /**
   * This field and the next hold adjacent values, 0x016b and 0x016c. Adjacency carries no meaning
   * a caller can rely on, so code must name each field rather than derive one by adding 1 to
   * another.
   */
  public static final int Bank_qpaylimitvaleveryday = 0x7f0c016b;
  public static final int Bank_qpaylimitvaleverytrans = 0x7f0c016c;
  public static final int Bank_reservation_information = 0x7f0c0132;
  public static final int CancelLinear = 0x7f0c01b8;
  public static final int Cannot = 0x7f0c0130;
  public static final int Card_Detail_list = 0x7f0c005a;
  public static final int Card_holder = 0x7f0c0124;
  public static final int Card_id = 0x7f0c0127;
  public static final int Day_limit = 0x7f0c00d9;
  public static final int Dividing_line = 0x7f0c0126;
  /**
   * ID_EditText (0x0135) and idEditText (0x00e8) are separate fields with separate values. Java
   * names are case-sensitive, so choosing the wrong spelling still compiles and simply finds a
   * different view, or null from findViewById if that ID is absent from the inflated layout.
   */
  public static final int ID_EditText = 0x7f0c0135;
  public static final int ID_card_image = 0x7f0c0134;
  public static final int Ipone = 0x7f0c012c;
  public static final int OCR_bank_cardEditText = 0x7f0c011d;
  /**
   * OCR_name_EditText, name_EditText and nameEditText are three distinct IDs (0x0133, 0x0125,
   * 0x00e7). Code that looks up a name field must use the exact one declared in the layout it
   * inflated.
   */
  public static final int OCR_name_EditText = 0x7f0c0133;
  public static final int Recharge_code_EditText = 0x7f0c012d;
  public static final int Recharge_tips = 0x7f0c011f;
  public static final int Single_limits = 0x7f0c00d8;
  public static final int Supported_bank = 0x7f0c012a;
  public static final int acceptLoanCountTextView = 0x7f0c0159;
  public static final int accountBalanceTextView = 0x7f0c011a;
  public static final int action_bar = 0x7f0c0044;
  /**
   * This holds entry index 0, the lowest value in the class. The top byte 0x7f is below 0x80, so
   * every constant here is a positive int. None can equal 0 or View.NO_ID (-1), which code may use
   * to mean no view.
   */
  public static final int action_bar_activity_content = 0x7f0c0000;
  public static final int action_bar_container = 0x7f0c0043;
  public static final int action_bar_root = 0x7f0c003f;
  public static final int action_bar_spinner = 0x7f0c0001;
  public static final int action_bar_subtitle = 0x7f0c0028;
  public static final int action_bar_title = 0x7f0c0027;
  public static final int action_context_bar = 0x7f0c0045;
  public static final int action_menu_divider = 0x7f0c0002;
  public static final int action_menu_presenter = 0x7f0c0003;
  public static final int action_mode_bar = 0x7f0c0041;
  public static final int action_mode_bar_stub = 0x7f0c0040;
  public static final int action_mode_close_button = 0x7f0c0029;
  /**
   * At 0x7f0c01e0 (entry 480) this is the largest value in the class, even though the field sorts
   * near the top by name.
   */
  public static final int action_settings = 0x7f0c01e0;
  public static final int active = 0x7f0c00d6;
  public static final int activity_chooser_view_content = 0x7f0c002a;
  public static final int addBank = 0x7f0c00d1;
  public static final int addFriend = 0x7f0c009b;
  public static final int addImageView = 0x7f0c01d4;
  public static final int address = 0x7f0c0089;
  public static final int addressEditText = 0x7f0c0115;
  public static final int addressTextView = 0x7f0c008a;
  public static final int agreeTextView = 0x7f0c00a3;
  public static final int agreement = 0x7f0c010a;
  public static final int alertTitle = 0x7f0c0034;
  public static final int all = 0x7f0c01a1;
  public static final int alreadyLoanTextView = 0x7f0c01c9;
  public static final int alreadySendTextView = 0x7f0c008f;
  public static final int alreadyVerify = 0x7f0c01c2;
  /**
   * always, collapseActionView, ifRoom, never and withText match the option words of a menu item's
   * showAsAction attribute. As fields here they are only resource IDs with unrelated values, not
   * the bit flags those words select.
   */
  public static final int always = 0x7f0c0018;
  public static final int annualInterestTextView = 0x7f0c00b1;
  public static final int arrowImageView = 0x7f0c0112;
  public static final int askCountTextView = 0x7f0c01bf;
  public static final int askPoint = 0x7f0c01be;
  public static final int askVerify = 0x7f0c01bd;
  public static final int askVerifyTextView = 0x7f0c0173;
  public static final int attachment = 0x7f0c01cd;
  public static final int attachmentView = 0x7f0c01ce;
  public static final int avatar = 0x7f0c0086;
  public static final int avatarImageView = 0x7f0c005e;
  public static final int back = 0x7f0c01d2;
  public static final int backModify = 0x7f0c00ce;
  public static final int backView = 0x7f0c0075;
  public static final int balanceTextView = 0x7f0c019d;
  public static final int bank = 0x7f0c015a;
  public static final int bankEditText = 0x7f0c013c;
  public static final int bankLimit = 0x7f0c00d7;
  public static final int bankTableLayout = 0x7f0c013b;
  public static final int bankTextView = 0x7f0c0054;
  public static final int bankUnbundling = 0x7f0c01b7;
  public static final int bankView = 0x7f0c00d2;
  public static final int bank_wheelView = 0x7f0c0137;
  /**
   * beginning, middle, end and none also appear as value words in Android XML, for example for
   * showDividers. Here each is just a 0x7f0c ID, so its number has no bit meaning and cannot stand
   * in for those attribute values.
   */
  public static final int beginning = 0x7f0c0015;
  public static final int belongTextView = 0x7f0c013d;
  public static final int btnGalleryOk = 0x7f0c0163;
  public static final int button = 0x7f0c00c3;
  public static final int buttonPanel = 0x7f0c003a;
  public static final int call = 0x7f0c01d6;
  public static final int cancelVerifyTextView = 0x7f0c016f;
  public static final int card_EditText = 0x7f0c0128;
  /**
   * center1, center2 and center3 run 0x00dd, 0x00e0 and 0x00e3. checkOne, checkTwo and checkThree
   * sit one above each, at 0x00de, 0x00e1 and 0x00e4. That pattern holds only in this table, so
   * code should reference each name rather than compute a check ID from a center ID.
   */
  public static final int center1 = 0x7f0c00dd;
  public static final int center2 = 0x7f0c00e0;
  public static final int center3 = 0x7f0c00e3;
  public static final int changeCountTextView = 0x7f0c0172;
  /**
   * checkBox (0x0198) and checkbox (0x003c) differ only in one letter's case but are separate IDs.
   * In a switch over view IDs each needs its own case label. Two fields sharing a value would make
   * such a switch fail to compile with a duplicate label.
   */
  public static final int checkBox = 0x7f0c0198;
  public static final int checkImageView = 0x7f0c00a2;
  public static final int checkOne = 0x7f0c00de;
  public static final int checkThree = 0x7f0c00e4;
  public static final int checkTwo = 0x7f0c00e1;
  public static final int checkbox = 0x7f0c003c;
  public static final int clear = 0x7f0c0108;
  public static final int close = 0x7f0c0081;
  public static final int closeNewYear = 0x7f0c0084;
  /**
   * codeEditText (0x007b), code_EditText (0x0120), codeOneEditText (0x0143) and codeTwoEditText
   * (0x0141) are four separate IDs. codeTwoEditText has the smaller value of the numbered pair, so
   * ordering by value does not match One/Two.
   */
  public static final int codeEditText = 0x7f0c007b;
  public static final int codeOneEditText = 0x7f0c0143;
  public static final int codeTwoEditText = 0x7f0c0141;
  public static final int code_EditText = 0x7f0c0120;
  public static final int collapseActionView = 0x7f0c0019;
  public static final int company = 0x7f0c010b;
  public static final int companyEditText = 0x7f0c0113;
  public static final int companyTextView = 0x7f0c016d;
  public static final int contentPanel = 0x7f0c0035;
  public static final int contentTextView = 0x7f0c014b;
  public static final int continueInvest = 0x7f0c018d;
  public static final int continueUpload = 0x7f0c0148;
  public static final int countTextView = 0x7f0c0060;
  public static final int countedTextView = 0x7f0c0175;
  public static final int coverImageView = 0x7f0c0093;
  public static final int credit = 0x7f0c0097;
  public static final int creditCountTextView = 0x7f0c0174;
  public static final int creditNumTextView = 0x7f0c0098;
  public static final int creditNumberTextView = 0x7f0c0182;
  public static final int creditTextView = 0x7f0c0099;
  public static final int creditView = 0x7f0c0188;
  public static final int creditedTextView = 0x7f0c009a;
  public static final int creditor = 0x7f0c00c0;
  public static final int creditorCountTextView = 0x7f0c00c1;
  public static final int cropImageView = 0x7f0c0076;
  public static final int cropOverlayView = 0x7f0c0077;
  public static final int custom = 0x7f0c0039;
  public static final int customPanel = 0x7f0c0038;
  public static final int dateEditText = 0x7f0c01b6;
  public static final int day = 0x7f0c01c7;
  public static final int dayTextView = 0x7f0c0160;
  public static final int deadline = 0x7f0c00ba;
  public static final int deadlineTextView = 0x7f0c00bc;
  public static final int decor_content_parent = 0x7f0c0042;
  public static final int default_activity_button = 0x7f0c002d;
  public static final int delete = 0x7f0c00eb;
  public static final int deleteFriend = 0x7f0c009c;
  public static final int deleteView = 0x7f0c00ed;
  public static final int deposit = 0x7f0c0151;
  public static final int depositNumTextView = 0x7f0c007e;
  public static final int depositTextView = 0x7f0c0140;
  public static final int depositTimeTextView = 0x7f0c007f;
  /**
   * dialog and dropdown match the value words of a Spinner's spinnerMode attribute. Here they are
   * ordinary ID constants and do not select a mode.
   */
  public static final int dialog = 0x7f0c001d;
  public static final int dialog_view = 0x7f0c019e;
  public static final int disableHome = 0x7f0c000c;
  public static final int dropdown = 0x7f0c001e;
  public static final int eachOtherCountTextView = 0x7f0c01c5;
  public static final int edit = 0x7f0c014d;
  public static final int editText = 0x7f0c00a0;
  public static final int edit_query = 0x7f0c0046;
  public static final int emailEditText = 0x7f0c008d;
  public static final int end = 0x7f0c0016;
  public static final int endDate = 0x7f0c005c;
  public static final int exit = 0x7f0c010d;
  public static final int expand_activities_button = 0x7f0c002b;
  public static final int expanded_menu = 0x7f0c003b;
  public static final int finish = 0x7f0c00ae;
  public static final int firstTextView = 0x7f0c0068;
  public static final int five = 0x7f0c0072;
  public static final int forthView = 0x7f0c006e;
  public static final int friends = 0x7f0c0095;
  public static final int friendsTextView = 0x7f0c0096;
  public static final int getDate = 0x7f0c017a;
  public static final int getDateTextView = 0x7f0c017b;
  public static final int gridGallery = 0x7f0c0162;
  /**
   * home (0x7f0c0004) differs in value from the platform constant android.R.id.home, whose package
   * byte is 0x01. Comparing a menu item ID with one cannot match the other.
   */
  public static final int home = 0x7f0c0004;
  public static final int homeAsUp = 0x7f0c000d;
  public static final int icon = 0x7f0c002f;
  public static final int id = 0x7f0c00df;
  public static final int idEditText = 0x7f0c00e8;
  public static final int ifRoom = 0x7f0c001a;
  public static final int image = 0x7f0c002c;
  public static final int imageView = 0x7f0c00db;
  public static final int imgQueue = 0x7f0c0164;
  public static final int imgQueueMultiSelected = 0x7f0c0165;
  public static final int income = 0x7f0c0176;
  public static final int incomeTextView = 0x7f0c0177;
  public static final int indeedCountTextView = 0x7f0c0180;
  public static final int interest = 0x7f0c00b4;
  public static final int interestEditText = 0x7f0c01b3;
  public static final int interestRateTextView = 0x7f0c017d;
  public static final int interestTextView = 0x7f0c00a1;
  public static final int invest = 0x7f0c00a5;
  public static final int investCountTextView = 0x7f0c0155;
  public static final int investDateTextView = 0x7f0c017e;
  public static final int investIncomeTextView = 0x7f0c01bb;
  public static final int investMoneyTextView = 0x7f0c0147;
  public static final int investNumTextView = 0x7f0c0179;
  public static final int investStatusTextView = 0x7f0c018c;
  public static final int investTimeTextView = 0x7f0c0178;
  public static final int investorCountTextView = 0x7f0c00c2;
  public static final int invisible = 0x7f0c0013;
  public static final int inviteFriend = 0x7f0c0106;
  public static final int inviteHistory = 0x7f0c009e;
  public static final int inviteIncomeTextView = 0x7f0c01bc;
  public static final int item = 0x7f0c0197;
  public static final int jobEditText = 0x7f0c0114;
  public static final int jobTextView = 0x7f0c0094;
  public static final int left = 0x7f0c0185;
  public static final int leftCreditLineTextView = 0x7f0c0073;
  public static final int leftLoanLineTextView = 0x7f0c01ae;
  public static final int leftLoanTextView = 0x7f0c015e;
  public static final int leftMoneyTextView = 0x7f0c009f;
  public static final int leftTextView = 0x7f0c0186;
  public static final int level = 0x7f0c014e;
  public static final int limitTextView = 0x7f0c007a;
  public static final int line1 = 0x7f0c00e9;
  public static final int lineView = 0x7f0c014c;
  public static final int linearLayout = 0x7f0c0199;
  public static final int list = 0x7f0c00a9;
  public static final int listMode = 0x7f0c0009;
  public static final int listView = 0x7f0c005d;
  public static final int list_item = 0x7f0c002e;
  public static final int loading = 0x7f0c00a6;
  public static final int loan = 0x7f0c00af;
  public static final int loanCountTextView = 0x7f0c0157;
  public static final int loanMoneyTextView = 0x7f0c00b0;
  public static final int loanNum = 0x7f0c01ca;
  public static final int loanNumTextView = 0x7f0c00ad;
  public static final int loanPurposeTextView = 0x7f0c01cc;
  public static final int loanSumEditText = 0x7f0c015f;
  public static final int loanSumTextView = 0x7f0c0183;
  public static final int loanTimeTextView = 0x7f0c00ac;
  public static final int loanTitleTextView = 0x7f0c00ab;
  public static final int loaned = 0x7f0c00b3;
  public static final int loanedDayTextView = 0x7f0c00b6;
  public static final int loanedMoneyTextView = 0x7f0c00b5;
  public static final int loaningDayTextView = 0x7f0c00b7;
  public static final int lookAllTextView = 0x7f0c01a0;
  public static final int lookIncomeTextView = 0x7f0c018b;
  public static final int material = 0x7f0c0025;
  public static final int meToCountTextView = 0x7f0c01c1;
  public static final int meToCredit = 0x7f0c016e;
  public static final int middle = 0x7f0c0017;
  public static final int moneyEditText = 0x7f0c0079;
  public static final int moneyTextView = 0x7f0c00aa;
  /**
   * multiply, screen, src_atop, src_in and src_over share names with PorterDuff blend modes used
   * in tint attributes. As fields they are resource IDs, not PorterDuff.Mode values, and cannot be
   * passed where a mode is expected.
   */
  public static final int multiply = 0x7f0c0020;
  public static final int myBill = 0x7f0c015c;
  public static final int myCreditLoan = 0x7f0c0158;
  public static final int myCreditNumTextView = 0x7f0c0189;
  public static final int myInfo = 0x7f0c015b;
  public static final int myInvest = 0x7f0c0154;
  public static final int myLoan = 0x7f0c0156;
  public static final int nameEditText = 0x7f0c00e7;
  public static final int nameTextView = 0x7f0c005f;
  public static final int nameView = 0x7f0c0184;
  /**
   * name_EditText (0x0125) is not the same ID as nameEditText (0x00e7). The underscore is part of
   * the field name and selects a different constant.
   */
  public static final int name_EditText = 0x7f0c0125;
  public static final int negativeButton = 0x7f0c0139;
  public static final int never = 0x7f0c001b;
  public static final int newGuide = 0x7f0c0109;
  /**
   * nextOne is 0x013f, nextThree 0x013a and nextTwo 0x0145, so the numbering words in these names
   * do not follow the numeric order of their values.
   */
  public static final int nextOne = 0x7f0c013f;
  public static final int nextThree = 0x7f0c013a;
  public static final int nextTwo = 0x7f0c0145;
  public static final int nickname = 0x7f0c0087;
  public static final int nicknameTextView = 0x7f0c0088;
  public static final int noEmailTextView = 0x7f0c0091;
  public static final int noResult = 0x7f0c0105;
  public static final int noTextView = 0x7f0c00c5;
  public static final int none = 0x7f0c000e;
  public static final int normal = 0x7f0c000a;
  public static final int notVerify = 0x7f0c01c0;
  public static final int noticePoint = 0x7f0c01d7;
  public static final int noticeSetting = 0x7f0c0107;
  public static final int numberTextView = 0x7f0c0167;
  public static final int ocr_FragmenLeft = 0x7f0c00f1;
  public static final int ocr_FragmentRight = 0x7f0c00f7;
  public static final int ocr_bnt_cancel = 0x7f0c00ff;
  public static final int ocr_bnt_enter = 0x7f0c00fd;
  public static final int ocr_bnt_takepicture = 0x7f0c00fe;
  public static final int ocr_buttonLayout = 0x7f0c00ef;
  public static final int ocr_fra_shade_bottom = 0x7f0c00f2;
  public static final int ocr_fra_shade_top = 0x7f0c00f0;
  /**
   * Together the ocr_ fields span 0x00ee (ocr_surfaceView) to 0x00ff (ocr_bnt_cancel). textView3
   * through textView11 fall inside that span at 0x00f3–0x00fb, but the shared value range alone
   * does not tie any of them to one layout.
   */
  public static final int ocr_surfaceView = 0x7f0c00ee;
  public static final int ocr_table1 = 0x7f0c00fc;
  public static final int one = 0x7f0c0071;
  public static final int orderDetailTextView = 0x7f0c018e;
  public static final int orderNum = 0x7f0c018a;
  public static final int orderNumTextView = 0x7f0c0181;
  public static final int pager = 0x7f0c0092;
  public static final int parentPanel = 0x7f0c0031;
  public static final int pay = 0x7f0c00c6;
  public static final int payHint = 0x7f0c00c7;
  public static final int payInterest = 0x7f0c0196;
  public static final int payTextView = 0x7f0c0102;
  public static final int payTime = 0x7f0c00bb;
  public static final int payTimeTextView = 0x7f0c00be;
  public static final int payTypeTextView = 0x7f0c0063;
  public static final int payment = 0x7f0c01a3;
  public static final int percent = 0x7f0c01b4;
  public static final int phone = 0x7f0c00dc;
  public static final int phoneEditText = 0x7f0c0100;
  public static final int phoneLogin = 0x7f0c0117;
  public static final int phoneTextView = 0x7f0c0111;
  public static final int point = 0x7f0c019c;
  /**
   * positiveButton (0x0138) and negativeButton (0x0139) are adjacent but distinct. A click handler
   * that branches on them must test each value, not a range.
   */
  public static final int positiveButton = 0x7f0c0138;
  public static final int poundage = 0x7f0c0193;
  public static final int poundageTextView = 0x7f0c00ca;
  public static final int preview = 0x7f0c0149;
  public static final int profit = 0x7f0c01a2;
  public static final int progress = 0x7f0c00b8;
  public static final int progressBar = 0x7f0c01c8;
  public static final int progressTextView = 0x7f0c0187;
  public static final int progress_circular = 0x7f0c0005;
  public static final int progress_horizontal = 0x7f0c0006;
  public static final int prompts_button = 0x7f0c01ac;
  /**
   * prompts_dialog_Title (0x01a6), prompts_context_one to five (0x01a7–0x01ab) and prompts_button
   * (0x01ac) form an unbroken run here. Even so, each field should be referenced by name, since
   * the run is not guaranteed by anything in this class.
   */
  public static final int prompts_context_five = 0x7f0c01ab;
  public static final int prompts_context_four = 0x7f0c01aa;
  public static final int prompts_context_one = 0x7f0c01a7;
  public static final int prompts_context_three = 0x7f0c01a9;
  public static final int prompts_context_two = 0x7f0c01a8;
  public static final int prompts_dialog_Title = 0x7f0c01a6;
  public static final int publicInterestTextView = 0x7f0c01b5;
  public static final int publishTimeTextView = 0x7f0c00bd;
  public static final int pullRefreshLayout = 0x7f0c00d0;
  public static final int purpose = 0x7f0c01cb;
  public static final int purposeEditText = 0x7f0c01b2;
  public static final int radio = 0x7f0c003e;
  public static final int radioGroup = 0x7f0c0070;
  public static final int radioGroupOne = 0x7f0c01af;
  public static final int reVerify = 0x7f0c00cf;
  public static final int rechargeDayTextView = 0x7f0c0056;
  public static final int rechargeOnceTextView = 0x7f0c0055;
  public static final int recyclerView = 0x7f0c00a8;
  public static final int refresh = 0x7f0c0110;
  public static final int refreshLayout = 0x7f0c00a7;
  public static final int refundDateTextView = 0x7f0c017f;
  public static final int release = 0x7f0c00cd;
  public static final int releaseLoan = 0x7f0c01a5;
  public static final int remarkTextView = 0x7f0c0062;
  public static final int repayment = 0x7f0c0103;
  public static final int reset = 0x7f0c00e6;
  public static final int resultTextView = 0x7f0c01b9;
  public static final int rightTextView = 0x7f0c01d3;
  public static final int ring = 0x7f0c0026;
  public static final int sameTextView = 0x7f0c01d0;
  public static final int save = 0x7f0c0078;
  public static final int screen = 0x7f0c0021;
  public static final int scrollView = 0x7f0c0036;
  public static final int search = 0x7f0c010f;
  public static final int searchImageView = 0x7f0c0104;
  public static final int search_badge = 0x7f0c0048;
  public static final int search_bar = 0x7f0c0047;
  public static final int search_button = 0x7f0c0049;
  public static final int search_close_btn = 0x7f0c004e;
  public static final int search_edit_frame = 0x7f0c004a;
  public static final int search_go_btn = 0x7f0c0050;
  public static final int search_mag_icon = 0x7f0c004b;
  public static final int search_plate = 0x7f0c004c;
  public static final int search_src_text = 0x7f0c004d;
  public static final int search_voice_btn = 0x7f0c0051;
  public static final int second = 0x7f0c0069;
  public static final int secondTextView = 0x7f0c006a;
  public static final int secondView = 0x7f0c006b;
  public static final int select = 0x7f0c006f;
  public static final int selectImageView = 0x7f0c019b;
  public static final int select_dialog_listview = 0x7f0c0052;
  public static final int selectedTextView = 0x7f0c00ec;
  public static final int send = 0x7f0c008e;
  public static final int sendCode = 0x7f0c007c;
  public static final int sendCodeOne = 0x7f0c0144;
  public static final int sendCodeTwo = 0x7f0c0142;
  /**
   * send_Code_one (0x012e) and sendCodeOne (0x0144) are different IDs. The same holds for
   * send_Code_two (0x0121) and sendCodeTwo (0x0142), so the underscore spelling decides which view
   * is found.
   */
  public static final int send_Code_one = 0x7f0c012e;
  public static final int send_Code_two = 0x7f0c0121;
  public static final int service = 0x7f0c00a4;
  public static final int setting = 0x7f0c015d;
  public static final int seven = 0x7f0c01b1;
  public static final int share = 0x7f0c0080;
  public static final int shareBtn = 0x7f0c0082;
  public static final int shareBtnNewYear = 0x7f0c0085;
  public static final int shareNewYear = 0x7f0c0083;
  public static final int shortcut = 0x7f0c003d;
  public static final int shouldInterest = 0x7f0c0192;
  public static final int shouldInterestTextView = 0x7f0c00c9;
  public static final int shouldPrinciple = 0x7f0c0191;
  public static final int shouldPrincipleTextView = 0x7f0c00c8;
  public static final int shouldSumTextView = 0x7f0c0195;
  /**
   * showCustom, showHome, showTitle, useLogo, disableHome and homeAsUp match the option words of
   * an action bar's displayOptions attribute. Here they are independent ID values, so OR-ing them
   * together yields no meaningful display flags.
   */
  public static final int showCustom = 0x7f0c000f;
  public static final int showHome = 0x7f0c0010;
  public static final int showTitle = 0x7f0c0011;
  public static final int signature = 0x7f0c008b;
  public static final int signatureEditText = 0x7f0c00da;
  public static final int signatureTextView = 0x7f0c008c;
  public static final int sizeTextView = 0x7f0c019a;
  public static final int social = 0x7f0c00e2;
  public static final int socialTextView = 0x7f0c0116;
  public static final int split_action_bar = 0x7f0c0007;
  public static final int src_atop = 0x7f0c0022;
  public static final int src_in = 0x7f0c0023;
  public static final int src_over = 0x7f0c0024;
  public static final int startDate = 0x7f0c005b;
  public static final int stateTextView = 0x7f0c018f;
  public static final int statusTextView = 0x7f0c017c;
  public static final int submit = 0x7f0c0090;
  public static final int submitTextView = 0x7f0c0101;
  public static final int submit_area = 0x7f0c004f;
  /**
   * By value the submit_ fields run five (0x011e), four (0x0122), one (0x012b), three (0x012f),
   * two (0x0136). Their numbering words bear no relation to numeric order.
   */
  public static final int submit_five = 0x7f0c011e;
  public static final int submit_four = 0x7f0c0122;
  public static final int submit_one = 0x7f0c012b;
  public static final int submit_three = 0x7f0c012f;
  public static final int submit_two = 0x7f0c0136;
  public static final int sure = 0x7f0c0074;
  public static final int tabMode = 0x7f0c000b;
  public static final int table = 0x7f0c0190;
  public static final int tableLayout = 0x7f0c0146;
  public static final int takeBack = 0x7f0c01a4;
  public static final int text = 0x7f0c00bf;
  public static final int textSpacerNoButtons = 0x7f0c0037;
  public static final int textView = 0x7f0c0061;
  public static final int textView1 = 0x7f0c0168;
  /**
   * textView11 is 0x00f5, textView7 0x00fa and textView8 0x00f9, so a higher number in the name
   * does not mean a higher ID. Character-code sorting also places textView11 right after
   * textView1, before textView2.
   */
  public static final int textView11 = 0x7f0c00f5;
  public static final int textView2 = 0x7f0c0169;
  public static final int textView3 = 0x7f0c00f3;
  public static final int textView4 = 0x7f0c00f4;
  public static final int textView5 = 0x7f0c00f6;
  public static final int textView6 = 0x7f0c00f8;
  public static final int textView7 = 0x7f0c00fa;
  public static final int textView8 = 0x7f0c00f9;
  public static final int textView9 = 0x7f0c00fb;
  public static final int thirdTextView = 0x7f0c006c;
  public static final int thirdView = 0x7f0c006d;
  public static final int three = 0x7f0c01b0;
  public static final int time = 0x7f0c00b2;
  public static final int time1 = 0x7f0c00b9;
  public static final int timeTextView = 0x7f0c0166;
  public static final int tipTextView = 0x7f0c019f;
  public static final int title = 0x7f0c0030;
  public static final int titleEditText = 0x7f0c01ad;
  public static final int titleTextView = 0x7f0c014a;
  public static final int title_template = 0x7f0c0033;
  public static final int toCountTextView = 0x7f0c0171;
  public static final int toMeCountTextView = 0x7f0c01c3;
  public static final int toMeCredit = 0x7f0c0170;
  public static final int toggleButton = 0x7f0c010e;
  public static final int top = 0x7f0c007d;
  public static final int topPanel = 0x7f0c0032;
  public static final int total = 0x7f0c014f;
  public static final int totalIncomeTextView = 0x7f0c01ba;
  public static final int totalLineTextView = 0x7f0c0150;
  public static final int totalTextView = 0x7f0c00cc;
  public static final int tradeNumTextView = 0x7f0c0066;
  public static final int tradeStatusTextView = 0x7f0c0067;
  public static final int tradeTimeTextView = 0x7f0c0065;
  public static final int tradeTypeTextView = 0x7f0c0064;
  public static final int typeTextView = 0x7f0c016a;
  public static final int unBind = 0x7f0c0059;
  public static final int unwrapImageView = 0x7f0c01d5;
  /**
   * up (0x7f0c0008), like home, lives in this app's ID space. Its value cannot equal a platform
   * android.R.id constant with package byte 0x01.
   */
  public static final int up = 0x7f0c0008;
  public static final int upload = 0x7f0c00ea;
  public static final int useLogo = 0x7f0c0012;
  public static final int verified = 0x7f0c01c4;
  public static final int versionTextView = 0x7f0c010c;
  public static final int view = 0x7f0c00c4;
  public static final int viewPager = 0x7f0c00e5;
  /**
   * view_flipper (0x0053) and the search_ fields (0x0047–0x0051) sit in the low part of the range
   * next to the action_bar IDs. They are still plain ints like the rest, read the same way through
   * findViewById.
   */
  public static final int view_flipper = 0x7f0c0053;
  public static final int views = 0x7f0c01cf;
  public static final int visible = 0x7f0c0014;
  public static final int weChatInvite = 0x7f0c009d;
  public static final int weChatLogin = 0x7f0c0118;
  public static final int webGive = 0x7f0c0194;
  public static final int webGiveTextView = 0x7f0c00cb;
  public static final int webView = 0x7f0c0119;
  public static final int wheelView = 0x7f0c013e;
  public static final int willIncomeTextView = 0x7f0c01c6;
  public static final int willInterestTextView = 0x7f0c01d1;
  public static final int willPayTextView = 0x7f0c0161;
  public static final int withText = 0x7f0c001c;
  public static final int withdrawCash = 0x7f0c0152;
  public static final int withdrawCashProgress = 0x7f0c0153;
  public static final int withdrawDayTextView = 0x7f0c0058;
  public static final int withdrawNumTextView = 0x7f0c011b;
  public static final int withdrawOnceTextView = 0x7f0c0057;
  public static final int withdrawTimeTextView = 0x7f0c011c;
  public static final int wrap_content = 0x7f0c001f;
  /**
   * The xlistview_ fields occupy 0x01d8–0x01df. Inside the footer group the progressbar (0x01d9)
   * comes before the hint text (0x01da) by value, though the name sort puts the hint first.
   */
  public static final int xlistview_footer_content = 0x7f0c01d8;
  public static final int xlistview_footer_hint_textview = 0x7f0c01da;
  public static final int xlistview_footer_progressbar = 0x7f0c01d9;
  public static final int xlistview_header_arrow = 0x7f0c01dc;
  public static final int xlistview_header_content = 0x7f0c01db;
  public static final int xlistview_header_hint_textview = 0x7f0c01df;
  public static final int xlistview_header_progressbar = 0x7f0c01dd;
  /**
   * This is the last field by name, yet its value 0x01de is not the largest. That belongs to
   * action_settings at 0x01e0, so the maximum ID cannot be read off the end of the list.
   */
  public static final int xlistview_header_text = 0x7f0c01de;
}
