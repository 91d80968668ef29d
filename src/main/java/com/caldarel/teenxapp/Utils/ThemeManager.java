package com.caldarel.teenxapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the night-mode choice in preferences; the launcher applies it on the next start.
 */
public class ThemeManager {
    private static final String PREFS = "ThemePrefs";
    private static final String KEY_NIGHT = "NightMode";

    public static boolean isNightMode(Context context) {
        // Defaults to false, so a fresh install starts in day mode.
        return prefs(context).getBoolean(KEY_NIGHT, false);
    }

    public static void saveTheme(Context context, boolean nightMode) {
        // apply writes to disk in the background. A following isNightMode call already sees the
        // new value.
        prefs(context).edit().putBoolean(KEY_NIGHT, nightMode).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
