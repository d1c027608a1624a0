package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal SDK's preferences class, under the name the app's shrunk build gave
 * it. It reads the app's own SharedPreferences.
 */
public class n2_2 {
    private final Context context;

    public n2_2(Context context) {
        this.context = context;
    }

    /**
     * The preferences file's name.
     */
    public String f() {
        return "OneSignal";
    }

    /**
     * The string stored under key in file, or defValue.
     */
    public String e(String file, String key, String defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
