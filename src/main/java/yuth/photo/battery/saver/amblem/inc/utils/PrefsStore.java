/*
 * Keeps four values in one preferences file: an int cell, a long time_check and two booleans,
 * fixed and rateapp. Every getter and setter reopens the file by name, so they all share one
 * store, and a value written by a setter is seen by the matching getter.
 */
package yuth.photo.battery.saver.amblem.inc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the private "battery" preferences file. Each setter uses commit(), which
 * writes to disk before it returns.
 */
public class PrefsStore {
    public static int getCell(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        // Returns 0 until setCell has stored a value.
        return preferences.getInt("cell", 0);
    }
    public static void setCell(Context context, int cell) {
        SharedPreferences preferences = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The key and int type must match getCell, since reading a key with another type throws
        // ClassCastException.
        editor.putInt("cell", cell);
        editor.commit();
    }
    public static void setTimeCheck(Context context, long time) {
        SharedPreferences preferences = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored as a long; getTimeCheck reads it back with getLong, which falls back to 0 when
        // unset.
        editor.putLong("time_check", time);
        editor.commit();
    }
    public static void setFixed(Context context, boolean fixed) {
        SharedPreferences preferences = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("fixed", fixed);
        editor.commit();
    }
    public static void setRateApp(Context context, boolean rate) {
        SharedPreferences preferences = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("rateapp", rate);
        editor.commit();
    }
    public static boolean isFixed(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        // Defaults to false until setFixed has written the key.
        return preferences.getBoolean("fixed", false);
    }
    public static boolean isRateApp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        // Same default of false until setRateApp stores a value.
        return preferences.getBoolean("rateapp", false);
    }
    public static long getTimeCheck(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        return preferences.getLong("time_check", 0);
    }
}
