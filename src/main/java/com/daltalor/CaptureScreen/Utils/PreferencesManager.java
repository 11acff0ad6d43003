/*
 * Wraps one private SharedPreferences file, named by PREFERENCES_NAME, behind typed getters and
 * setters. Each reader supplies its own default for a missing key, so what a fresh install reports
 * depends on which method is called. Each writer opens an editor and ends with apply(), which
 * updates the in-memory values at once and writes to disk in the background. saveCheckboxes and
 * getCheckboxStates share one key order through CHECKBOX_KEYS, while saveSettings values are meant
 * to be read back key by key through getBooleanPref and getIntPref.
 */
package com.daltalor.CaptureScreen.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltalor.CaptureScreen.Model.CaptureSettings;

public class PreferencesManager {
    /**
     * Set once in the constructor; every read and write in this class goes through it.
     */
    private SharedPreferences preferences;

    private final boolean falseDefault = false;
    private final boolean trueDefault = true;
    private final int zeroDefault = 0;
    /**
     * Returned by getShakeVolume when no shake volume has been saved yet.
     */
    private final int defaultVolume = 10;

    // Chaves de SharedPreferences constantes
    private static final String[] CHECKBOX_KEYS = {
            AppConstants.ICON_KEY,
            AppConstants.NOTY_KEY,
            AppConstants.SHAKE_KEY,
            AppConstants.CAMERA_KEY,
            AppConstants.COMBO_KEY,
            AppConstants.POW_KEY,
            AppConstants.SHOW_COMBO_KEY,
            AppConstants.INTENT_KEY
    };

    public PreferencesManager(Context context) {
        // Within one process, every instance built with this name is backed by the same
        // SharedPreferences object, so a write through one is visible to the others.
        preferences = context.getSharedPreferences(AppConstants.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isNewUser() {
        // A missing key counts as a new user, so this stays true from first launch until
        // setNewUser(false) has been called.
        return preferences.getBoolean(AppConstants.IS_NEW_USER_KEY, true);
    }

    public boolean isNewHistory() {
        return preferences.getBoolean(AppConstants.IS_NEW_HISTORY_KEY, true);
    }

    public void setNewUser(boolean isNewUser) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AppConstants.IS_NEW_USER_KEY, isNewUser);
        editor.apply();
    }

    public void setNewHistory(boolean isNewHistory) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AppConstants.IS_NEW_HISTORY_KEY, isNewHistory);
        editor.apply();
    }

    /**
     * Salva os estados dos checkboxes e o volume de agitar no SharedPreferences.
     */
    public void saveCheckboxes(
            boolean icon,
            boolean noty,
            boolean shake,
            boolean camera,
            boolean combo,
            boolean pow,
            boolean showCombo,
            boolean intent,
            int shakeVolum) {

        // All nine values go into one editor and one apply(), so they are stored together and not
        // one at a time.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AppConstants.ICON_KEY, icon);
        editor.putBoolean(AppConstants.NOTY_KEY, noty);
        editor.putBoolean(AppConstants.SHAKE_KEY, shake);
        editor.putBoolean(AppConstants.CAMERA_KEY, camera);
        editor.putBoolean(AppConstants.COMBO_KEY, combo);
        editor.putBoolean(AppConstants.POW_KEY, pow);
        editor.putBoolean(AppConstants.SHOW_COMBO_KEY, showCombo);
        editor.putBoolean(AppConstants.INTENT_KEY, intent);
        editor.putInt(AppConstants.SHAKE_VOLUME_KEY, shakeVolum);
        editor.apply();
    }


    /**
     * Carrega os estados dos checkboxes do SharedPreferences.
     * Cada item é true ou false dependendo do estado salvo.
     */
    public boolean[] getCheckboxStates() {
        // The result follows CHECKBOX_KEYS order, index 0 ICON to index 7 INTENT, the same order
        // as the boolean parameters of saveCheckboxes; for example, when nothing is stored this
        // returns eight false values.
        boolean[] states = new boolean[CHECKBOX_KEYS.length];
        for (int i = 0; i < CHECKBOX_KEYS.length; i++) {
            states[i] = preferences.getBoolean(CHECKBOX_KEYS[i], false);
        }
        return states;
    }

    /**
     * Retorna o volume de agitar salvo no SharedPreferences.
     * Se nada estiver salvo, retorna o valor 10.
     */
    public int getShakeVolume() {
        return preferences.getInt(AppConstants.SHAKE_VOLUME_KEY, defaultVolume);
    }

    public boolean getBooleanPref(String key) {
        // A missing key reads as true here, while getCheckboxStates reads a missing key as false,
        // so the two disagree on the same unsaved key.
        return preferences.getBoolean(key, trueDefault);
    }

    public int getIntPref(String key) {
        // A missing key reads as 0, which is also what the int values written by saveSettings
        // return before the first save.
        return preferences.getInt(key, zeroDefault);
    }

    public void saveSettings(CaptureSettings settings) {
        // Writes three booleans and four ints under their own keys; any value not yet saved reads
        // back as true or 0 through the generic getters.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AppConstants.SHOW_NOTY_KEY, settings.isShowNotification());
        editor.putBoolean(AppConstants.SHOW_IMAGE_KEY, settings.isShowImage());
        editor.putBoolean(AppConstants.VIBRATE_KEY, settings.isVibrate());
        editor.putInt(AppConstants.LANGUAGE_KEY, settings.getLanguage());
        editor.putInt(AppConstants.CHANGE_COLOR_KEY, settings.getColor());
        editor.putInt(AppConstants.ROTATE_KEY, settings.getRotation());
        editor.putInt(AppConstants.IMAGE_TYPE_KEY, settings.getImageType());
        editor.apply();
    }
}
