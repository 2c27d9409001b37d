/*
 * Wraps one private SharedPreferences file. Every read falls back to 0 or false, so an unwritten
 * key looks the same as a cleared one.
 */
package brinoria.battery.charge.alarm.reminder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags and counters, in the same preferences file as the alarm switches.
 */
class PrefsHelper {
    private SharedPreferences prefs(Context context) {
        // The file is looked up on each call through the context passed in, so one instance serves
        // any context.
        return context.getSharedPreferences("brinoria.battery.charge.alarm.reminder", Context.MODE_PRIVATE);
    }

    int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    void putInt(Context context, String key, int value) {
        // apply writes to disk in the background, but the in-memory value updates at once, so a
        // read right after sees it.
        prefs(context).edit().putInt(key, value).apply();
    }

    boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
