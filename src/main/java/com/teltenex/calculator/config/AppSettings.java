/*
 * Wraps the private "Preferences" store with typed getters and setters for the voice, shake and
 * function switches, two first-launch flags, the theme index and two recommendation strings. Each
 * setter writes one key and each getter reads it back with its own default, so a key never written
 * reads as true, 0 or an empty string.
 */
package com.teltenex.calculator.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {

    private SharedPreferences pref;

    public AppSettings(Context context) {
        pref = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    public void setVoiceEnabled(boolean enabled) {
        // commit writes to disk before it returns, while the shake setter's apply returns at once
        // and writes in the background; both make the new value visible to later getters straight
        // away.
        pref.edit().putBoolean("voice", enabled).commit();
    }

    public boolean isVoiceEnabled() {
        return pref.getBoolean("voice", true);
    }

    public void setShakeEnabled(boolean enabled) {
        pref.edit().putBoolean("shake", enabled).apply();
    }

    public boolean isShakeEnabled() {
        return pref.getBoolean("shake", true);
    }

    public boolean isFunctionEnabled() {
        return pref.getBoolean("function", true);
    }

    public void setFunctionEnabled(boolean enabled) {
        pref.edit().putBoolean("function", enabled).commit();
    }

    public void setFirstConvert(boolean first) {
        pref.edit().putBoolean("is_first_convert", first).commit();
    }

    public boolean isFirstConvert() {
        return pref.getBoolean("is_first_convert", true);
    }

    public void setFirstIn(boolean first) {
        pref.edit().putBoolean("is_first_in", first).commit();
    }

    public boolean isFirstIn() {
        return pref.getBoolean("is_first_in", true);
    }

    /**
     * The loan fragments inflate their first layout only when this is 0; any other value picks the
     * second.
     */
    public int getThemePos() {
        return pref.getInt("theme_pos", 0);
    }

    public void setThemePos(int pos) {
        pref.edit().putInt("theme_pos", pos).commit();
    }

    public void setRecommendInfo(String info) {
        pref.edit().putString("recommend_info", info).commit();
    }

    public String getRecommendInfo() {
        return pref.getString("recommend_info", "");
    }

    public void setRecommendApp(String json) {
        pref.edit().putString("recommend_app", json).commit();
    }

    public String getRecommendApp() {
        return pref.getString("recommend_app", "");
    }
}
