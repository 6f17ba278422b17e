package com.example.baiqiujie.baiqiujie.MyUtils;

/**
 * Colour strings for Color.parseColor.
 */
public class ColorString {
    /** 主色, the app's main colour (selected tabs, confirm buttons). */
    public static final String colormain = "#E53935";
    /** Grey for disabled or unselected text and buttons. */
    public static final String color1 = "#999999";
    /** Red for highlighted text. */
    public static final String color2 = "#FF0000";
    /** Near-black for body text. */
    public static final String color3 = "#333333";
    /** Dark grey for text on white. */
    public static final String color4 = "#666666";
    /** 白色 */
    public static final String baise = "#FFFFFF";
}
