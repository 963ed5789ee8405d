/*
 * Holds integer identifiers for individual views as public static int fields in a class with a
 * private constructor, read by name with no methods, setup or call order. Values run from
 * add_beizhu at 0x7f08004b up to year at 0x7f08038d and rise in the order the names sort by
 * character code, so capital letters precede the underscore and both precede lowercase letters.
 * Similar names such as tvCancel and tv_cancel are separate fields with separate values, and since
 * the fields are not final, any code may reassign them for every reader.
 */
package app.resources;

public final class ViewIds {
    /**
     * No outside code can create an instance; the class serves only as a namespace for the fields.
     */
    private ViewIds() {
    }

    /**
     * Non-final static fields are not constant expressions, so add_beizhu or any other field here
     * cannot appear as a switch case label; comparisons go through if or else-if chains instead.
     */
    public static int add_beizhu = 0x7f08004b;

    public static int appBar = 0x7f080055;

    public static int avss_retangle = 0x7f08005d;

    public static int barchart = 0x7f08005e;

    public static int basic = 0x7f080061;

    public static int bt_experience = 0x7f08006d;

    /**
     * btnAudio at 0x7f08006e sorts before btn_getCode at 0x7f080075 because 'A' comes before '_'.
     */
    public static int btnAudio = 0x7f08006e;

    public static int btnCancel = 0x7f08006f;

    public static int btnSubmit = 0x7f080072;

    public static int btn_getCode = 0x7f080075;

    /**
     * btn_getCode and btn_getverification_code differ, 0x7f080075 and 0x7f080076, so choosing one
     * of them finds a different view than the other.
     */
    public static int btn_getverification_code = 0x7f080076;

    public static int btn_login = 0x7f080077;

    public static int center = 0x7f08007e;

    /**
     * clChat, clMine, clPrice, clSubmit and clTab take 0x7f08008a to 0x7f08008e in a row, ahead of
     * cl_audio at 0x7f08008f.
     */
    public static int clChat = 0x7f08008a;

    public static int clMine = 0x7f08008b;

    public static int clPrice = 0x7f08008c;

    public static int clSubmit = 0x7f08008d;

    public static int clTab = 0x7f08008e;

    public static int cl_audio = 0x7f08008f;

    public static int cl_greet = 0x7f080090;

    public static int content_container = 0x7f08009e;

    /**
     * day 0x7f0800ab, hour 0x7f080110, min 0x7f080195, month 0x7f080197 and year 0x7f08038d lie
     * far apart because each sits where its own name sorts, not beside one another.
     */
    public static int day = 0x7f0800ab;

    public static int dragHandle = 0x7f0800c3;

    public static int editContent = 0x7f0800ce;

    public static int editPhone = 0x7f0800cf;

    public static int error_msg = 0x7f0800d9;

    /**
     * etAccount through etWorkplace fill 0x7f0800da to 0x7f0800e1, then et_code, et_content and
     * et_input_phone_num continue at 0x7f0800e2 to 0x7f0800e4.
     */
    public static int etAccount = 0x7f0800da;

    public static int etGoodAt = 0x7f0800db;

    public static int etInput = 0x7f0800dc;

    public static int etIntro = 0x7f0800dd;

    public static int etName = 0x7f0800de;

    public static int etPrice = 0x7f0800df;

    public static int etSearch = 0x7f0800e0;

    public static int etWorkplace = 0x7f0800e1;

    public static int et_code = 0x7f0800e2;

    public static int et_content = 0x7f0800e3;

    public static int et_input_phone_num = 0x7f0800e4;

    public static int flLevel = 0x7f0800f4;

    public static int flLoading = 0x7f0800f5;

    public static int fl_container = 0x7f0800f6;

    public static int fl_image = 0x7f0800f7;

    public static int hour = 0x7f080110;

    public static int ivAddressRight = 0x7f08011f;

    public static int ivAudio = 0x7f080120;

    public static int ivBasic = 0x7f080121;

    public static int ivChat = 0x7f080122;

    public static int ivData = 0x7f080123;

    /**
     * ivHead at 0x7f080125 and iv_head at 0x7f08013d are different values, so swapping one for the
     * other selects a different view.
     */
    public static int ivHead = 0x7f080125;

    public static int ivIcon = 0x7f080126;

    public static int ivImage = 0x7f080127;

    public static int ivInputClose = 0x7f080128;

    public static int ivLicense = 0x7f080129;

    /**
     * ivLicenseTitleExample and ivLicenseTitleExample2 sit at 0x7f08012b and 0x7f08012c; the name
     * with the trailing 2 sorts directly after the shorter name.
     */
    public static int ivLicenseTitle = 0x7f08012a;

    public static int ivLicenseTitleExample = 0x7f08012b;

    public static int ivLicenseTitleExample2 = 0x7f08012c;

    public static int ivLicenseWork = 0x7f08012d;

    public static int ivLicenseWorkExample = 0x7f08012e;

    public static int ivLogo = 0x7f08012f;

    public static int ivMine = 0x7f080130;

    public static int ivPriceIcon = 0x7f080133;

    public static int ivPriceIndicator = 0x7f080134;

    public static int ivStatus = 0x7f080135;

    public static int ivSubmit = 0x7f080136;

    public static int ivTitleRight = 0x7f080137;

    public static int iv_argeement = 0x7f080138;

    public static int iv_audio = 0x7f080139;

    public static int iv_audio_played = 0x7f08013a;

    public static int iv_avator = 0x7f08013b;

    public static int iv_back_monitor_result = 0x7f08013c;

    public static int iv_head = 0x7f08013d;

    public static int iv_image = 0x7f08013e;

    public static int iv_loading = 0x7f08013f;

    public static int iv_monitorrecord = 0x7f080140;

    public static int iv_preview = 0x7f080144;

    public static int iv_preview_head = 0x7f080145;

    public static int iv_title = 0x7f080146;

    public static int iv_user = 0x7f080147;

    /**
     * lc_monitorrecord 0x7f08014c and lc_monitorrecord2 0x7f08014d follow the same pattern of a
     * suffixed name taking the next value.
     */
    public static int lc_monitorrecord = 0x7f08014c;

    public static int lc_monitorrecord2 = 0x7f08014d;

    /**
     * left at 0x7f08014e, center at 0x7f08007e and right at 0x7f08021a are separate values placed
     * by name, so they form no arithmetic series.
     */
    public static int left = 0x7f08014e;

    public static int license = 0x7f080151;

    public static int line_separator = 0x7f080154;

    /**
     * llAboutUs to llWithdraw run from 0x7f080158 to 0x7f080164 with no gap, and ll_code follows
     * at 0x7f080165.
     */
    public static int llAboutUs = 0x7f080158;

    public static int llAccount = 0x7f080159;

    public static int llAmount = 0x7f08015a;

    public static int llBank = 0x7f08015b;

    public static int llBasic = 0x7f08015c;

    public static int llEmpty = 0x7f08015d;

    public static int llFeedback = 0x7f08015e;

    public static int llIncome = 0x7f08015f;

    public static int llLicense = 0x7f080160;

    public static int llMonitorLayout = 0x7f080161;

    public static int llName = 0x7f080162;

    public static int llSetting = 0x7f080163;

    public static int llWithdraw = 0x7f080164;

    public static int ll_code = 0x7f080165;

    public static int ll_feedback_content = 0x7f080166;

    public static int ll_push = 0x7f080168;

    /**
     * The ly_ fields run without a gap from ly_background 0x7f080170 to ly_photo 0x7f080177.
     */
    public static int ly_background = 0x7f080170;

    public static int ly_chat = 0x7f080171;

    public static int ly_ehs = 0x7f080172;

    public static int ly_iief = 0x7f080173;

    public static int ly_nomessage = 0x7f080174;

    public static int ly_phone = 0x7f080175;

    public static int ly_phonecode = 0x7f080176;

    public static int ly_photo = 0x7f080177;

    public static int min = 0x7f080195;

    public static int month = 0x7f080197;

    public static int npt_retangle = 0x7f0801ca;

    /**
     * options1, options2 and options3 are consecutive, 0x7f0801de to 0x7f0801e0, so options1 + 2
     * equals options3 here; that holds only for such runs.
     */
    public static int options1 = 0x7f0801de;

    public static int options2 = 0x7f0801df;

    public static int options3 = 0x7f0801e0;

    public static int optionspicker = 0x7f0801e1;

    public static int outmost_container = 0x7f0801e3;

    public static int phoneCodeView = 0x7f0801f1;

    public static int preview_viewpager = 0x7f0801f7;

    /**
     * progressBar 0x7f0801f9 and progress_bar 0x7f0801fa are two distinct ids.
     */
    public static int progressBar = 0x7f0801f9;

    public static int progress_bar = 0x7f0801fa;

    /**
     * rb_first_page, rb_second_page and rb_third_page sort alphabetically as first, second, third,
     * which matches their numbering: 0x7f08020f, 0x7f080210, 0x7f080211.
     */
    public static int rb_first_page = 0x7f08020f;

    public static int rb_second_page = 0x7f080210;

    public static int rb_third_page = 0x7f080211;

    public static int rc_audio_state_image = 0x7f080212;

    public static int rc_audio_state_text = 0x7f080213;

    public static int recyclerview_preview = 0x7f080216;

    public static int retry_button = 0x7f080218;

    public static int right = 0x7f08021a;

    public static int rlChat = 0x7f08021e;

    public static int rlSearch = 0x7f08021f;

    public static int rl_packet = 0x7f080220;

    public static int rl_preview = 0x7f080221;

    public static int rl_preview_head = 0x7f080222;

    public static int rl_tuwen = 0x7f080224;

    /**
     * The rv fields run from rvChat 0x7f08022a to rvWithDraw 0x7f080231 with no gap.
     */
    public static int rvChat = 0x7f08022a;

    public static int rvCity = 0x7f08022b;

    public static int rvContent = 0x7f08022c;

    public static int rvCurrent = 0x7f08022d;

    public static int rvIncome = 0x7f08022e;

    public static int rvProvince = 0x7f08022f;

    public static int rvRecord = 0x7f080230;

    public static int rvWithDraw = 0x7f080231;

    public static int sc_push = 0x7f080235;

    /**
     * standard_bottom_sheet 0x7f080267 sorts ahead of stickList_monitorRecord 0x7f08026e since 'a'
     * comes before 't'.
     */
    public static int standard_bottom_sheet = 0x7f080267;

    public static int stickList_monitorRecord = 0x7f08026e;

    public static int submit = 0x7f080272;

    /**
     * svMine, swipeLayout and swipeRefreshMine hold 0x7f080276, 0x7f080277 and 0x7f080278 in a
     * row.
     */
    public static int svMine = 0x7f080276;

    public static int swipeLayout = 0x7f080277;

    public static int swipeRefreshMine = 0x7f080278;

    public static int timepicker = 0x7f08029a;

    /**
     * tv at 0x7f0802ae is the lowest value among names starting with tv, since a name sorts before
     * any longer name it begins.
     */
    public static int tv = 0x7f0802ae;

    public static int tvAboutUs = 0x7f0802af;

    public static int tvAddress = 0x7f0802b0;

    public static int tvAddressTitle = 0x7f0802b1;

    public static int tvAll = 0x7f0802b2;

    public static int tvBank = 0x7f0802b3;

    public static int tvBasic = 0x7f0802b4;

    /**
     * tvCancel is 0x7f0802b6 while tv_cancel is 0x7f0802f7; the camel-case and underscore forms of
     * a name are not interchangeable.
     */
    public static int tvCancel = 0x7f0802b6;

    public static int tvChannel = 0x7f0802b7;

    public static int tvChat = 0x7f0802b8;

    public static int tvConfirm = 0x7f0802ba;

    public static int tvConnect = 0x7f0802bb;

    public static int tvConnectTitle = 0x7f0802bc;

    public static int tvContent = 0x7f0802bd;

    public static int tvCopyright = 0x7f0802be;

    public static int tvDate = 0x7f0802bf;

    public static int tvDescribe = 0x7f0802c0;

    public static int tvDivide1 = 0x7f0802c1;

    public static int tvDivide2 = 0x7f0802c2;

    public static int tvDoctorCount = 0x7f0802c3;

    public static int tvFeedback = 0x7f0802c4;

    public static int tvFirstName = 0x7f0802c5;

    public static int tvGoodAt = 0x7f0802c6;

    public static int tvIcp = 0x7f0802c7;

    public static int tvIncomeSum = 0x7f0802c8;

    public static int tvIncomeSumTitle = 0x7f0802c9;

    public static int tvIncomeToday = 0x7f0802ca;

    public static int tvIncomeTodayTitle = 0x7f0802cb;

    public static int tvIntro = 0x7f0802cc;

    public static int tvLicense = 0x7f0802cd;

    public static int tvLicenseBulletin = 0x7f0802ce;

    public static int tvLicenseTitleExample = 0x7f0802cf;

    public static int tvLicenseTitleHint = 0x7f0802d0;

    public static int tvLicenseTitleTitle = 0x7f0802d1;

    public static int tvLicenseWorkExample = 0x7f0802d2;

    public static int tvLicenseWorkHint = 0x7f0802d3;

    public static int tvLicenseWorkTitle = 0x7f0802d4;

    public static int tvLogOff = 0x7f0802d5;

    public static int tvLogo = 0x7f0802d6;

    public static int tvMine = 0x7f0802d7;

    public static int tvName = 0x7f0802d8;

    /**
     * tvNegative 0x7f0802d9 and tvPositive 0x7f0802dc are not adjacent, because tvNum and tvPhone
     * sort between them.
     */
    public static int tvNegative = 0x7f0802d9;

    public static int tvNum = 0x7f0802da;

    public static int tvPhone = 0x7f0802db;

    public static int tvPositive = 0x7f0802dc;

    public static int tvPrice = 0x7f0802dd;

    public static int tvPriceOne = 0x7f0802de;

    public static int tvPriceOneTitle = 0x7f0802df;

    public static int tvPricePack = 0x7f0802e0;

    public static int tvPricePackTitle = 0x7f0802e1;

    public static int tvProgress = 0x7f0802e2;

    public static int tvProtocolPrivacy = 0x7f0802e3;

    public static int tvProtocolUser = 0x7f0802e4;

    public static int tvResubmit = 0x7f0802e5;

    public static int tvResubmitTitle = 0x7f0802e6;

    public static int tvSecondName = 0x7f0802e7;

    public static int tvState = 0x7f0802e8;

    public static int tvStatus = 0x7f0802e9;

    public static int tvSubmit = 0x7f0802ea;

    public static int tvTime = 0x7f0802eb;

    public static int tvTitle = 0x7f0802ec;

    public static int tvTitleTitle = 0x7f0802ed;

    public static int tvUpgrade = 0x7f0802ee;

    public static int tvVersion = 0x7f0802ef;

    public static int tvWithdraw = 0x7f0802f0;

    public static int tvWorkplace = 0x7f0802f1;

    public static int tv_age = 0x7f0802f2;

    public static int tv_appname = 0x7f0802f3;

    public static int tv_back = 0x7f0802f5;

    public static int tv_boqi_duration = 0x7f0802f6;

    public static int tv_cancel = 0x7f0802f7;

    public static int tv_cankao = 0x7f0802f8;

    public static int tv_carema = 0x7f0802f9;

    /**
     * tv_code1 to tv_code4 form a consecutive run, 0x7f0802fa to 0x7f0802fd, so the nth is
     * tv_code1 + n - 1 within this run only.
     */
    public static int tv_code1 = 0x7f0802fa;

    public static int tv_code2 = 0x7f0802fb;

    public static int tv_code3 = 0x7f0802fc;

    public static int tv_code4 = 0x7f0802fd;

    public static int tv_concomitant_disease = 0x7f0802fe;

    public static int tv_content = 0x7f0802ff;

    public static int tv_desc = 0x7f080303;

    /**
     * tv_doctor_message_count 0x7f080304 is separate from tvDoctorCount 0x7f0802c3.
     */
    public static int tv_doctor_message_count = 0x7f080304;

    public static int tv_drinking_history = 0x7f080305;

    public static int tv_duration = 0x7f080306;

    public static int tv_ehs = 0x7f080307;

    public static int tv_exit = 0x7f080308;

    public static int tv_goodat = 0x7f08030a;

    public static int tv_header = 0x7f08030b;

    public static int tv_height = 0x7f08030c;

    public static int tv_iief = 0x7f08030d;

    public static int tv_image = 0x7f08030e;

    public static int tv_level = 0x7f08030f;

    public static int tv_line1 = 0x7f080310;

    public static int tv_line2 = 0x7f080311;

    public static int tv_line3 = 0x7f080312;

    public static int tv_line4 = 0x7f080313;

    public static int tv_login = 0x7f080314;

    public static int tv_marriage_condition = 0x7f080315;

    public static int tv_max_strength = 0x7f080316;

    public static int tv_medication_history = 0x7f080318;

    public static int tv_monitor_average = 0x7f080319;

    public static int tv_monitor_count = 0x7f08031a;

    /**
     * tv_monitor_tvTime1 to tv_monitor_tvTime4 run consecutively from 0x7f08031b to 0x7f08031e.
     */
    public static int tv_monitor_tvTime1 = 0x7f08031b;

    public static int tv_monitor_tvTime2 = 0x7f08031c;

    public static int tv_monitor_tvTime3 = 0x7f08031d;

    public static int tv_monitor_tvTime4 = 0x7f08031e;

    public static int tv_monitor_yinsu = 0x7f08031f;

    public static int tv_monitorecord_date = 0x7f080320;

    public static int tv_monitorecord_type = 0x7f080321;

    /**
     * tv_monitro_type 0x7f080322 sorts after tv_monitorecord_type 0x7f080321 because, after the
     * shared prefix, 'r' follows 'o'.
     */
    public static int tv_monitro_type = 0x7f080322;

    public static int tv_name = 0x7f080323;

    public static int tv_npt = 0x7f080324;

    public static int tv_number = 0x7f080325;

    public static int tv_operation_or_trauma = 0x7f080326;

    public static int tv_packet_price = 0x7f080327;

    public static int tv_phone = 0x7f080328;

    public static int tv_price = 0x7f080329;

    public static int tv_protocol_privacy = 0x7f08032b;

    public static int tv_protocol_user = 0x7f08032c;

    public static int tv_record = 0x7f08032d;

    public static int tv_record_date = 0x7f08032e;

    public static int tv_score = 0x7f08032f;

    public static int tv_search = 0x7f080330;

    public static int tv_send = 0x7f080332;

    public static int tv_sex_life_state = 0x7f080333;

    public static int tv_sick_time = 0x7f080334;

    public static int tv_smoking_history = 0x7f080335;

    public static int tv_state = 0x7f080336;

    public static int tv_text = 0x7f080337;

    /**
     * tv_text1 through tv_text5 interleave with their _score fields, so tv_text1 0x7f080338 + 1 is
     * tv_text1_score 0x7f080339, not tv_text2 0x7f08033a.
     */
    public static int tv_text1 = 0x7f080338;

    public static int tv_text1_score = 0x7f080339;

    public static int tv_text2 = 0x7f08033a;

    public static int tv_text2_score = 0x7f08033b;

    public static int tv_text3 = 0x7f08033c;

    public static int tv_text3_score = 0x7f08033d;

    public static int tv_text4 = 0x7f08033e;

    public static int tv_text4_score = 0x7f08033f;

    public static int tv_text5 = 0x7f080340;

    public static int tv_text5_score = 0x7f080341;

    /**
     * tv_text_price sorts after tv_text5_score because '_' follows the digits; it takes
     * 0x7f080342, with tv_text_price2 at 0x7f080343.
     */
    public static int tv_text_price = 0x7f080342;

    public static int tv_text_price2 = 0x7f080343;

    public static int tv_time = 0x7f080344;

    public static int tv_time_ehs = 0x7f080345;

    /**
     * tv_title at 0x7f080346 is followed by tv_title2 through tv_title5 at 0x7f080347 to
     * 0x7f08034a.
     */
    public static int tv_title = 0x7f080346;

    public static int tv_title2 = 0x7f080347;

    public static int tv_title3 = 0x7f080348;

    public static int tv_title4 = 0x7f080349;

    public static int tv_title5 = 0x7f08034a;

    public static int tv_toConsultion = 0x7f08034b;

    public static int tv_tuwen_price = 0x7f08034d;

    public static int tv_user_monitor = 0x7f08034e;

    public static int tv_userinfo = 0x7f08034f;

    public static int tv_username = 0x7f080350;

    public static int tv_weight = 0x7f080351;

    public static int tv_workplace = 0x7f080352;

    public static int tv_xiangce = 0x7f080353;

    public static int tv_zhicheng = 0x7f080354;

    public static int tv_zhiwei = 0x7f080355;

    /**
     * txtToastMessage at 0x7f080356 comes after every tv_ field because 'x' follows 'v'.
     */
    public static int txtToastMessage = 0x7f080356;

    public static int update_userinfo = 0x7f08035b;

    public static int user_head_image = 0x7f08035d;

    public static int user_jianjie = 0x7f08035e;

    /**
     * v1 to v4 are consecutive, 0x7f080363 to 0x7f080366.
     */
    public static int v1 = 0x7f080363;

    public static int v2 = 0x7f080364;

    public static int v3 = 0x7f080365;

    public static int v4 = 0x7f080366;

    public static int viewAll = 0x7f080369;

    public static int viewBar = 0x7f08036a;

    public static int viewBg = 0x7f08036b;

    /**
     * viewDivider through viewDivider5 take 0x7f08036d to 0x7f080371; view_divider and
     * view_divider2 sit later, at 0x7f080378 and 0x7f080379.
     */
    public static int viewDivider = 0x7f08036d;

    public static int viewDivider2 = 0x7f08036e;

    public static int viewDivider3 = 0x7f08036f;

    public static int viewDivider4 = 0x7f080370;

    public static int viewDivider5 = 0x7f080371;

    public static int viewLine1 = 0x7f080372;

    public static int viewLine2 = 0x7f080373;

    /**
     * viewMineBg, viewPlaceholder, viewPrice and viewStatusBar continue the run, 0x7f080374 to
     * 0x7f080377.
     */
    public static int viewMineBg = 0x7f080374;

    public static int viewPlaceholder = 0x7f080375;

    public static int viewPrice = 0x7f080376;

    public static int viewStatusBar = 0x7f080377;

    public static int view_divider = 0x7f080378;

    public static int view_divider2 = 0x7f080379;

    /**
     * vp_introduction 0x7f080382 and webView 0x7f080383 precede year, the highest value in the
     * class.
     */
    public static int vp_introduction = 0x7f080382;

    public static int webView = 0x7f080383;

    public static int year = 0x7f08038d;
}
