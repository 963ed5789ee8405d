/*
 * Names color int values as public static fields of a final class whose private constructor blocks
 * instances. Values rise in field order, which is case-sensitive name order, with gaps between
 * some neighbours, such as 2131034140 to 2131034143.
 */
package app.resources;

public final class ColorRes {
  private ColorRes() {
  }

  public static int alert_fail = 2131034139;

  public static int alert_success = 2131034140;

  public static int avss = 2131034143;

  public static int background = 2131034144;

  public static int bgColor_overlay = 2131034149;

  public static int black = 2131034150;

  public static int font_000000 = 2131034212;

  public static int font_333333 = 2131034213;

  public static int font_666666 = 2131034214;

  public static int font_999999 = 2131034215;

  public static int font_CCCCCC = 2131034216;

  public static int font_DDDDDD = 2131034217;

  public static int font_FFFFFF = 2131034218;

  public static int font_main = 2131034219;

  /**
   * Uppercase sorts before lowercase here, so gray_DDDDDD (2131034222) sits just below gray_c9c9c9
   * (2131034223).
   */
  public static int gray_DDDDDD = 2131034222;

  public static int gray_c9c9c9 = 2131034223;

  public static int main = 2131034658;

  /**
   * The score colors follow name order, not the count in the name: score_four is 2131034933 and
   * score_two is 2131034939, each with its _bg value one above it.
   */
  public static int score_four = 2131034933;

  public static int score_four_bg = 2131034934;

  public static int score_one = 2131034935;

  public static int score_one_bg = 2131034936;

  public static int score_three = 2131034937;

  public static int score_three_bg = 2131034938;

  public static int score_two = 2131034939;

  public static int score_two_bg = 2131034940;

  public static int separator = 2131034945;

  public static int translucent_white = 2131034954;

  public static int transparent = 2131034955;

  public static int white = 2131034956;
}
