/*
 * Pairs arrays of attribute identifiers with int index constants that name positions in those
 * arrays: for a group X, the array X holds the ids and each X_name field gives the position of one
 * attribute in X. The fields are public, static and not final, and the class has no methods, so
 * readers use them by name, and the pairing holds only while both sides stay in step. Each group's
 * indexes run from 0 to the array length minus one, in the same order as the attribute names sort.
 */
package app.resources;

public final class StyleableIds {
    private StyleableIds() {
    }

    /**
     * Array elements rise in value, and an index picks one: ArrowTextView[ArrowTextView_radius1]
     * is ArrowTextView[3], which is 0x7f0303bf.
     */
    public static int[] ArrowTextView = { 0x7f03003b, 0x7f03003d, 0x7f03007a,
            0x7f0303bf };

    /**
     * Reordering the array without updating these indexes would make each lookup read a different
     * attribute's id.
     */
    public static int ArrowTextView_arrowHeight = 0;

    public static int ArrowTextView_arrowWidth = 1;

    public static int ArrowTextView_bg = 2;

    public static int ArrowTextView_radius1 = 3;

    /**
     * Three attributes, so the valid indexes are 0, 1 and 2; any other index on CircleImageView
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int[] CircleImageView = { 0x7f03007f, 0x7f030080, 0x7f030081 };

    public static int CircleImageView_border_color = 0;

    public static int CircleImageView_border_overlay = 1;

    public static int CircleImageView_border_width = 2;

    public static int[] PagerSlidingTabStrip = { 0x7f0303ab, 0x7f0303ac, 0x7f0303ad,
            0x7f0303ae, 0x7f0303af, 0x7f0303b0, 0x7f0303b1, 0x7f0303b2, 0x7f0303b3,
            0x7f0303b4, 0x7f0303b5 };

    public static int PagerSlidingTabStrip_pstsDividerColor = 0;

    public static int PagerSlidingTabStrip_pstsDividerPadding = 1;

    public static int PagerSlidingTabStrip_pstsIndicatorColor = 2;

    public static int PagerSlidingTabStrip_pstsIndicatorHeight = 3;

    public static int PagerSlidingTabStrip_pstsScrollOffset = 4;

    public static int PagerSlidingTabStrip_pstsShouldExpand = 5;

    public static int PagerSlidingTabStrip_pstsTabBackground = 6;

    public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;

    public static int PagerSlidingTabStrip_pstsTextAllCaps = 8;

    public static int PagerSlidingTabStrip_pstsUnderlineColor = 9;

    public static int PagerSlidingTabStrip_pstsUnderlineHeight = 10;

    /**
     * Sixteen entries, matched by indexes 0 to 15; StateButton_radius = 9 selects 0x7f0303be.
     */
    public static int[] StateButton = { 0x7f030035, 0x7f030369, 0x7f03036a,
            0x7f03036b, 0x7f03036c, 0x7f0303a1, 0x7f0303a2, 0x7f0303a3, 0x7f0303a4,
            0x7f0303be, 0x7f03042a, 0x7f03042b, 0x7f0304f6, 0x7f0304f7, 0x7f0304f8,
            0x7f0304f9 };

    public static int StateButton_animationDuration = 0;

    public static int StateButton_normalBackgroundColor = 1;

    public static int StateButton_normalStrokeColor = 2;

    public static int StateButton_normalStrokeWidth = 3;

    public static int StateButton_normalTextColor = 4;

    public static int StateButton_pressedBackgroundColor = 5;

    public static int StateButton_pressedStrokeColor = 6;

    public static int StateButton_pressedStrokeWidth = 7;

    public static int StateButton_pressedTextColor = 8;

    public static int StateButton_radius = 9;

    public static int StateButton_strokeDashGap = 10;

    public static int StateButton_strokeDashWidth = 11;

    public static int StateButton_unableBackgroundColor = 12;

    public static int StateButton_unableStrokeColor = 13;

    public static int StateButton_unableStrokeWidth = 14;

    public static int StateButton_unableTextColor = 15;

    /**
     * barInterval and barWidth sort before bar_color because capital letters come before the
     * underscore in character order, so bar_color takes index 2.
     */
    public static int[] barchar_style = { 0x7f030067, 0x7f030069, 0x7f03006a,
            0x7f030089, 0x7f03008a, 0x7f03008b, 0x7f0304db, 0x7f0304dc };

    public static int barchar_style_barInterval = 0;

    public static int barchar_style_barWidth = 1;

    public static int barchar_style_bar_color = 2;

    public static int barchar_style_bottom_line_color = 3;

    public static int barchar_style_bottom_text_color = 4;

    public static int barchar_style_bottom_text_size = 5;

    public static int barchar_style_top_text_color = 6;

    public static int barchar_style_top_text_size = 7;

    public static int[] mRippleView = { 0x7f0300a8, 0x7f0300a9, 0x7f0300aa, 0x7f0300ab,
            0x7f0300ac };

    public static int mRippleView_cColor = 0;

    public static int mRippleView_cDensity = 1;

    public static int mRippleView_cIsAlpha = 2;

    public static int mRippleView_cIsFill = 3;

    public static int mRippleView_cSpeed = 4;

    /**
     * The arrays are mutable too: a write such as wheelview[5] = 0 changes what wheelview_textSize
     * selects for every reader.
     */
    public static int[] wheelview = { 0x7f030190, 0x7f030221, 0x7f03027c, 0x7f03048f,
            0x7f030490, 0x7f0304a1 };

    public static int wheelview_dividerColor = 0;

    public static int wheelview_gravity = 1;

    public static int wheelview_labelTextSize = 2;

    public static int wheelview_textColorCenter = 3;

    public static int wheelview_textColorOut = 4;

    /**
     * wheelview_textSize = 5 is the last valid index of the six-entry wheelview array and selects
     * 0x7f0304a1.
     */
    public static int wheelview_textSize = 5;
}
