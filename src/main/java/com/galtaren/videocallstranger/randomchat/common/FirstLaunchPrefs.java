/*
 * Keeps a single "first launch" flag in a private SharedPreferences file. isFirstTimeLaunch reads
 * true until setFirstTimeLaunch stores another value.
 */
package com.galtaren.videocallstranger.randomchat.common;

import android.content.Context;
import android.content.SharedPreferences;

public class  FirstLaunchPrefs {

    int counter = 0;
    // Shared Preferences
    SharedPreferences prefs;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context context;


    public FirstLaunchPrefs(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences(
                "androidhive-welcome", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }



    public boolean isFirstTimeLaunch() {
        // The default of true covers a missing key, as on a fresh install or after app data is
        // cleared.
        return prefs.getBoolean("IsFirstTimeLaunch", true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean("IsFirstTimeLaunch", isFirstTime);
        // commit writes synchronously, blocking the calling thread until the value is on disk.
        editor.commit();
    }


}
