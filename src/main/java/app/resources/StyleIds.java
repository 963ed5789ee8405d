/*
 * Holds integer identifiers for styles and themes as public static int fields under a 0x7f11
 * prefix, in a class that has no methods and cannot be instantiated, so callers read the fields by
 * name with no setup.
 */
package app.resources;

public final class StyleIds {
    private StyleIds() {
    }

    /**
     * Not final, so these values are read at run time rather than inlined, and a switch case label
     * cannot name them.
     */
    public static int AppDefaultTheme = 0x7f11000c;

    public static int CheckBoxTheme = 0x7f11012d;

    public static int DialogTheme = 0x7f11012e;

    public static int MyDialog = 0x7f110143;

    public static int MySwitchTheme = 0x7f110144;

    public static int NavPage = 0x7f110145;

    public static int RadioButtonTheme = 0x7f11015b;

    /**
     * File order does not match value order here: Theme_AudioDialog is 0x7f1102ff yet sits before
     * Theme_Starting at 0x7f11028c, so neighbouring fields do not bound each other's values.
     */
    public static int Theme_AudioDialog = 0x7f1102ff;

    public static int Theme_Starting = 0x7f11028c;

    /**
     * From dialogWindowAnim on, the lowercase names take consecutive values, 0x7f110479 through
     * 0x7f11048f for textview_style.
     */
    public static int dialogWindowAnim = 0x7f110479;

    public static int disease_subtitle_style = 0x7f11047a;

    public static int edit_input_style = 0x7f11047b;

    public static int introduction_button_style = 0x7f11047c;

    public static int introduction_image_style = 0x7f11047d;

    public static int introduction_subtitle_style = 0x7f11047e;

    public static int introduction_title_style = 0x7f11047f;

    public static int left_radio_button_style = 0x7f110480;

    public static int like_toast_dialog_style = 0x7f110481;

    public static int middle_radio_button_style = 0x7f110482;

    public static int monitor_content_text_style = 0x7f110483;

    public static int monitor_subtitle_style = 0x7f110484;

    public static int radio_button_style = 0x7f110485;

    public static int radio_group_style = 0x7f110486;

    public static int record_input_text = 0x7f110487;

    public static int record_item_style = 0x7f110488;

    public static int record_label = 0x7f110489;

    public static int record_subtitle = 0x7f11048a;

    public static int right_radio_button_style = 0x7f11048b;

    public static int subtitle_style = 0x7f11048c;

    public static int syncData = 0x7f11048d;

    public static int takePhoto = 0x7f11048e;

    public static int textview_style = 0x7f11048f;
}
