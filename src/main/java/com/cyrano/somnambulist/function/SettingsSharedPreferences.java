package com.cyrano.somnambulist.function;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in the private "Settings" preferences file.
 */
public class SettingsSharedPreferences {
    private SharedPreferences sp;

    public SettingsSharedPreferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    /**
     * @return true until setIsfirst(false) was called (first launch)
     */
    public boolean getIsfirst() {
        return sp.getBoolean("isFirst", true);
    }

    public void setIsfirst(boolean isFirst) {
        // commit, so the flag is on disk before the guide shows
        sp.edit().putBoolean("isFirst", isFirst).commit();
    }

    /**
     * @return 1 day mode (default), 5 night mode
     */
    public int getBackgroundReadMode() {
        return sp.getInt("backgroundReadMode", 1);
    }

    public void setBackgroundReadMode(int mode) {
        sp.edit().putInt("backgroundReadMode", mode).apply();
    }
}
