/*
 * Maps layout names to integer identifiers held in public static int fields of a class with a
 * private constructor, so code reads them by name, as in LayoutIds.activity_main, without an
 * instance. There are no methods, so there is no setup step or call order; each value is fixed by
 * its initializer when the class loads. Every value starts with 0x7f0b and they rise in the order
 * the names sort, from activity_about_us at 0x7f0b001c to view_permission at 0x7f0b00cd.
 */
package app.resources;

public final class LayoutIds {
    /**
     * The private constructor blocks instances, so all access goes through the static fields.
     */
    private LayoutIds() {
    }

    /**
     * The fields are not final, so they are not compile-time constants: a switch case label cannot
     * use them, and assigning one changes the id that every later reader sees.
     */
    public static int activity_about_us = 0x7f0b001c;

    public static int activity_browser = 0x7f0b001d;

    public static int activity_chat_message = 0x7f0b001e;

    public static int activity_chat_search = 0x7f0b001f;

    public static int activity_edit_text = 0x7f0b0020;

    /**
     * Ids are not contiguous: activity_edit_text is 0x7f0b0020 and the next field,
     * activity_feedback, is 0x7f0b0022, so an id cannot be found by adding one to a neighbour.
     */
    public static int activity_feedback = 0x7f0b0022;

    public static int activity_get_verify_code = 0x7f0b0023;

    public static int activity_identity = 0x7f0b0024;

    public static int activity_income_sum = 0x7f0b0025;

    public static int activity_income_today = 0x7f0b0026;

    public static int activity_introduce = 0x7f0b0027;

    public static int activity_login = 0x7f0b0028;

    public static int activity_main = 0x7f0b0029;

    public static int activity_my_info = 0x7f0b002a;

    public static int activity_patient_detail = 0x7f0b002b;

    public static int activity_patient_ehs = 0x7f0b002c;

    public static int activity_patient_health = 0x7f0b002d;

    public static int activity_patient_iief5 = 0x7f0b002e;

    public static int activity_preivew_head = 0x7f0b002f;

    public static int activity_preview_picture = 0x7f0b0030;

    public static int activity_price = 0x7f0b0031;

    public static int activity_record = 0x7f0b0032;

    public static int activity_record_detail = 0x7f0b0033;

    public static int activity_select_city = 0x7f0b0034;

    public static int activity_setting = 0x7f0b0035;

    public static int activity_splash = 0x7f0b0036;

    public static int activity_version = 0x7f0b0037;

    public static int activity_withdraw = 0x7f0b0038;

    public static int activity_withdraw_detail = 0x7f0b0039;

    public static int activity_withdraw_record = 0x7f0b003a;

    /**
     * The dialog_ entries continue the rising sequence after the activity_ ones, jumping from
     * 0x7f0b003a to 0x7f0b004c.
     */
    public static int dialog_protocol = 0x7f0b004c;

    public static int dialog_record = 0x7f0b004d;

    public static int fragment_chat = 0x7f0b004e;

    public static int fragment_mine = 0x7f0b004f;

    public static int include_pickerview_topbar = 0x7f0b0053;

    public static int include_separator = 0x7f0b0054;

    public static int item_bank = 0x7f0b0055;

    public static int item_chat = 0x7f0b0056;

    /**
     * Receive and send variants of a chat item hold separate ids, for example
     * item_chat_audio_receive 0x7f0b0057 and item_chat_audio_send 0x7f0b0058, so picking the wrong
     * one selects the other variant's layout.
     */
    public static int item_chat_audio_receive = 0x7f0b0057;

    public static int item_chat_audio_send = 0x7f0b0058;

    public static int item_chat_empty = 0x7f0b0059;

    public static int item_chat_greet_receive = 0x7f0b005a;

    public static int item_chat_greet_send = 0x7f0b005b;

    public static int item_chat_image_receive = 0x7f0b005c;

    public static int item_chat_image_send = 0x7f0b005d;

    public static int item_chat_text_receive = 0x7f0b005e;

    public static int item_chat_text_send = 0x7f0b005f;

    public static int item_income_records = 0x7f0b0060;

    public static int item_monitor_record = 0x7f0b0061;

    public static int item_preview_picture = 0x7f0b0062;

    public static int item_select_city = 0x7f0b0063;

    public static int item_withdraw_detail = 0x7f0b0064;

    public static int item_withdraw_record = 0x7f0b0065;

    public static int layout_basepickerview = 0x7f0b0066;

    public static int layout_introduction_first = 0x7f0b0067;

    public static int layout_introduction_second = 0x7f0b0068;

    public static int layout_introduction_third = 0x7f0b0069;

    public static int layout_pickerview_options = 0x7f0b006a;

    public static int layout_pickerview_time = 0x7f0b006b;

    /**
     * phone_code at 0x7f0b00a5 follows layout_pickerview_time at 0x7f0b006b with a wide gap, so
     * name order, not a fixed step, links neighbouring values.
     */
    public static int phone_code = 0x7f0b00a5;

    public static int preivew_head = 0x7f0b00a6;

    public static int take_photo_window = 0x7f0b00c2;

    public static int title_head_back = 0x7f0b00c3;

    public static int title_head_back2 = 0x7f0b00c4;

    public static int view_alert = 0x7f0b00c6;

    public static int view_bank = 0x7f0b00c7;

    public static int view_identity_basic = 0x7f0b00c8;

    public static int view_identity_license = 0x7f0b00c9;

    public static int view_identity_submit = 0x7f0b00ca;

    public static int view_load_state_footer = 0x7f0b00cb;

    public static int view_monitor_record_header = 0x7f0b00cc;

    /**
     * view_permission holds the highest layout value in the class, 0x7f0b00cd.
     */
    public static int view_permission = 0x7f0b00cd;
}
