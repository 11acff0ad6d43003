/*
 * Shared string constants and two date formatters. Most strings are keys for the SharedPreferences
 * file read and written by PreferencesManager; the rest are rotation labels and file name parts. A
 * stored key string, not the Java field name, is what locates a saved value, so editing a string
 * leaves any value already saved under the old text unread.
 */
package com.daltalor.CaptureScreen.Utils;

import java.text.SimpleDateFormat;

public class AppConstants {
    public static final String ROTATE_KEY = "ROTATE";
    public static final String IMAGE_TYPE_KEY = "IMAGETYPE";
    /**
     * The rotation labels end in the degree sign, so any text compared against them must contain
     * that exact character.
     */
    public static final String ROTATION_0 = "0°";
    public static final String ROTATION_90 = "90°";
    public static final String ROTATION_180 = "180°";
    public static final String ROTATION_270 = "270°";
    public static final String PREFERENCES_NAME = "MyAppPreferences";
    public static final String IS_NEW_USER_KEY = "isNewUser";
    public static final String IS_NEW_HISTORY_KEY = "isNewHistory";
    public static final String ICON_KEY = "ICON";
    public static final String NOTY_KEY = "NOTY";
    public static final String SHAKE_KEY = "SHAKE";
    public static final String CAMERA_KEY = "CAMERA";
    public static final String COMBO_KEY = "COMBO";
    public static final String POW_KEY = "POW";

    public static final String RUNNING_KEY = "RUNNING";
    public static final String POSITION_KEY = "POSITION";
    public static final String INTENT_KEY = "INTENT";
    public static final String IMAGE_FILE_PREFIX = "IMG_MYCAPTURE_";
    public static final String JPG_EXTENSION = ".jpg";
    public static final String PNG_EXTENSION = ".png";

    public static final String SETTING_KEY = "SETTING";
    public static final String OPEN_KEY = "OPEN";
    public static final String SAVE_KEY = "SAVE";
    public static final String MAIN_KEY = "MAIN";

    public static final String SHOW_COMBO_KEY = "SHOW_COMBO";
    /**
     * Keep the literal as it stands: the field name and the stored text differ, and the stored
     * text is what identifies the saved value.
     */
    public static final String BOARD_KEY = "BORAD";
    public static final String SHAKE_VOLUME_KEY = "SHAKEVOLUM";
    public static final String SHOW_NOTY_KEY = "SHOWNOTY";
    public static final String SHOW_IMAGE_KEY = "SHOWIMAGE";
    /**
     * Unlike the other keys this one is lower case; SharedPreferences keys are case-sensitive, so
     * "VIBRATE" would be a different entry.
     */
    public static final String VIBRATE_KEY = "vibrate";
    public static final String LANGUAGE_KEY = "LANGUAGE";
    public static final String CHANGE_COLOR_KEY = "CHANGECOLOR";
    /**
     * Both formatters use HH, a 24-hour clock, and take the device's default locale and time zone
     * from the one-argument constructor.
     */
    public static final SimpleDateFormat DATE_FORMAT_DISPLAY = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    /**
     * Unlike the display pattern, this one uses only underscores as separators, with no '/' or
     * ':'.
     */
    public static final SimpleDateFormat FILE_TIME_FORMAT = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
}
