/*
 * Names seven animation int values as public static fields of a class that cannot be instantiated;
 * each in/out or enter/exit pair holds consecutive values.
 */
package app.resources;

public final class AnimRes {
  private AnimRes() {
  }

  public static int dialog_enter_anim = 2130771996;

  public static int dialog_exit_anim = 2130771997;

  public static int dialog_top_in = 2130771998;

  public static int dialog_top_out = 2130771999;

  public static int push_bottom_in = 2130772032;

  public static int push_bottom_out = 2130772033;

  public static int roate_anim = 2130772034;
}
