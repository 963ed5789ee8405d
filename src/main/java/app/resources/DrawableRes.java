/*
 * Names drawable int values as public static fields of a final class with a private constructor,
 * ordered so each value is higher than the one above it. Runs of related names, such as numbered
 * frames and base/selected pairs, hold consecutive values, while unrelated neighbours can be far
 * apart, as at message_shap_chat_bg (2131165444) and pay_btn_sel (2131165496). The fields are not
 * final, so they are not constant expressions and any assignment changes them for every reader.
 */
package app.resources;

public final class DrawableRes {
  /**
   * Private and empty, so no instance can be made outside this class; fields are read through the
   * class name only.
   */
  private DrawableRes() {
  }

  public static int anim_mic = 2131165303;

  public static int arrow_white = 2131165304;

  public static int audio_animation_left_list = 2131165305;

  public static int audio_animation_right_list = 2131165306;

  public static int basic_info_blue = 2131165309;

  public static int bg_common_button_white = 2131165310;

  public static int bg_index_checked = 2131165311;

  public static int bg_index_unchecked = 2131165312;

  public static int bg_line_green = 2131165313;

  public static int bg_line_red = 2131165314;

  public static int bg_oval_blue_button = 2131165315;

  public static int bg_score_four = 2131165316;

  public static int bg_score_one = 2131165317;

  public static int bg_score_three = 2131165318;

  public static int bg_score_two = 2131165319;

  public static int bg_voice_popup = 2131165320;

  public static int blue_oval_background = 2131165321;

  /**
   * Jumps from 2131165321 to 2131165328; the input and uninput shapes then sit at consecutive
   * values.
   */
  public static int btn_getverification_code_input_shape = 2131165328;

  public static int btn_getverification_code_uninput_shape = 2131165329;

  /**
   * Starts after another gap (2131165329 to 2131165334); clickable and unclickable are
   * consecutive.
   */
  public static int btn_voliatcode_clickable = 2131165334;

  public static int btn_voliatcode_unclickable = 2131165335;

  public static int chat_pic_fail = 2131165336;

  public static int chat_pic_loading = 2131165337;

  public static int chat_shape = 2131165338;

  public static int consult_dialogue_btn_archives = 2131165341;

  public static int cursor = 2131165342;

  public static int doctor_btn_addpic = 2131165348;

  public static int doctor_btn_pic = 2131165349;

  public static int doctor_btn_right_gray = 2131165350;

  public static int doctor_btn_right_green = 2131165351;

  public static int doctor_icon_nomsg = 2131165352;

  public static int doctor_icon_search = 2131165353;

  public static int edittext_shape = 2131165354;

  public static int global_arrow_right = 2131165355;

  public static int global_btn_back = 2131165356;

  public static int global_btn_back_white = 2131165357;

  public static int global_btn_right = 2131165358;

  public static int global_ic_right_white = 2131165359;

  public static int head_patient_default = 2131165360;

  public static int home_avss_shape = 2131165361;

  /**
   * home_content_btn01 and home_content_btn03 are consecutive (2131165362, 2131165363) even though
   * the digits in their names skip 02, so name digits do not give offsets.
   */
  public static int home_content_btn01 = 2131165362;

  public static int home_content_btn03 = 2131165363;

  public static int home_icon_avss = 2131165364;

  public static int home_icon_npt = 2131165365;

  public static int home_npt_shape = 2131165366;

  /**
   * ic_empty is 2131165376 and ic_launcher_background is 2131165378, leaving one value between
   * them unused here.
   */
  public static int ic_empty = 2131165376;

  public static int ic_launcher_background = 2131165378;

  public static int ic_launcher_foreground = 2131165379;

  /**
   * ic_volume_0 to ic_volume_8 are nine consecutive values from 2131165388 to 2131165396, so
   * ic_volume_0 plus 5 equals ic_volume_5 (2131165393); ic_volume_cancel and ic_volume_wraning
   * follow at 2131165397 and 2131165398, so an offset of 9 or 10 lands on those.
   */
  public static int ic_volume_0 = 2131165388;

  public static int ic_volume_1 = 2131165389;

  public static int ic_volume_2 = 2131165390;

  public static int ic_volume_3 = 2131165391;

  public static int ic_volume_4 = 2131165392;

  public static int ic_volume_5 = 2131165393;

  public static int ic_volume_6 = 2131165394;

  public static int ic_volume_7 = 2131165395;

  public static int ic_volume_8 = 2131165396;

  public static int ic_volume_cancel = 2131165397;

  public static int ic_volume_wraning = 2131165398;

  /**
   * The select and select_no values are consecutive, 2131165400 and 2131165401.
   */
  public static int iief_btn_select = 2131165400;

  public static int iief_btn_select_no = 2131165401;

  public static int kprogresshud_spinner = 2131165402;

  public static int license_blue = 2131165403;

  public static int license_white = 2131165404;

  /**
   * loading_logo at 2131165405 sits directly before loading_pic01 to loading_pic03, which run from
   * 2131165406 to 2131165408.
   */
  public static int loading_logo = 2131165405;

  public static int loading_pic01 = 2131165406;

  public static int loading_pic02 = 2131165407;

  public static int loading_pic03 = 2131165408;

  public static int login_btn_agreemen_no = 2131165409;

  public static int login_btn_agreement = 2131165410;

  public static int login_btn_clear = 2131165411;

  public static int login_ic_step_fail = 2131165412;

  /**
   * login_pic01 to login_pic03 are consecutive, 2131165413 to 2131165415.
   */
  public static int login_pic01 = 2131165413;

  public static int login_pic02 = 2131165414;

  public static int login_pic03 = 2131165415;

  public static int me_about_logo = 2131165437;

  /**
   * me_ic_01 to me_ic_04 run consecutively from 2131165438 to 2131165441.
   */
  public static int me_ic_01 = 2131165438;

  public static int me_ic_02 = 2131165439;

  public static int me_ic_03 = 2131165440;

  public static int me_ic_04 = 2131165441;

  public static int me_money_gray = 2131165442;

  public static int me_money_green = 2131165443;

  public static int message_shap_chat_bg = 2131165444;

  /**
   * pay_btn_sel and pay_btn_sel_no are consecutive, 2131165496 and 2131165497, like the iief pair.
   */
  public static int pay_btn_sel = 2131165496;

  public static int pay_btn_sel_no = 2131165497;

  public static int pay_icon_wechat = 2131165498;

  public static int progress_upgrade_bg = 2131165499;

  public static int red_dot = 2131165562;

  public static int result_radius_shape = 2131165563;

  public static int result_radius_shape2 = 2131165564;

  public static int selector_main_tab_chat = 2131165565;

  public static int selector_main_tab_mine = 2131165566;

  public static int selector_main_tab_text = 2131165567;

  public static int setting_icon = 2131165568;

  public static int shape_btn_main = 2131165569;

  public static int shape_button_gray = 2131165570;

  public static int shape_button_main = 2131165571;

  public static int shape_divider_income_records = 2131165572;

  public static int shape_divider_select_city = 2131165573;

  public static int shape_hardness_remark_bg = 2131165574;

  public static int shape_session_btn_voice = 2131165575;

  public static int shape_session_btn_voice_normal = 2131165576;

  public static int shape_session_btn_voice_press = 2131165577;

  /**
   * sick_detail_btn01 and sick_detail_btn03 are consecutive, 2131165578 and 2131165579, as with
   * the home_content pair.
   */
  public static int sick_detail_btn01 = 2131165578;

  public static int sick_detail_btn03 = 2131165579;

  public static int sl_health_record_button = 2131165580;

  public static int sl_health_record_button_text_color = 2131165581;

  public static int sl_index = 2131165582;

  public static int sl_pickerview_btn = 2131165583;

  public static int sl_radiobutton_left = 2131165584;

  public static int sl_radiobutton_middle = 2131165585;

  public static int sl_radiobutton_right = 2131165586;

  public static int sl_white_blue_text_color = 2131165587;

  public static int submit_blue = 2131165588;

  public static int submit_white = 2131165589;

  /**
   * Each _sel value is one above its base: tabbar_btn01 is 2131165590 with its _sel at 2131165591,
   * and tabbar_btn04 is 2131165592 with its _sel at 2131165593.
   */
  public static int tabbar_btn01 = 2131165590;

  public static int tabbar_btn01_sel = 2131165591;

  public static int tabbar_btn04 = 2131165592;

  public static int tabbar_btn04_sel = 2131165593;

  public static int take_photo_background = 2131165594;

  public static int talk_bg_black = 2131165595;

  public static int talk_bg_white = 2131165596;

  public static int talk_btn_add = 2131165597;

  public static int talk_btn_keyboard = 2131165598;

  public static int talk_btn_voice = 2131165599;

  public static int talk_icon_red = 2131165600;

  /**
   * talk_voice_left01 to left03 are 2131165601 to 2131165603, and the right set continues at
   * 2131165604 to 2131165606.
   */
  public static int talk_voice_left01 = 2131165601;

  public static int talk_voice_left02 = 2131165602;

  public static int talk_voice_left03 = 2131165603;

  public static int talk_voice_right01 = 2131165604;

  public static int talk_voice_right02 = 2131165605;

  public static int talk_voice_right03 = 2131165606;

  /**
   * Last and highest value in the class, 2131165608, two above talk_voice_right03, with 2131165607
   * unused here.
   */
  public static int tips_shape = 2131165608;
}
