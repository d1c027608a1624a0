/*
 * Reads the night-mode choice saved under the key "nightmode" in the private "setting" preferences
 * and returns "system" when nothing is stored. Constructing it also builds an AppHelper, which
 * creates or loads its key.
 */
package app.quotes;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeSettings {
    private AppHelper appHelper;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private static String modeKey = "nightmode";

    public ThemeSettings(Context context) {
        appHelper = new AppHelper(context);
        preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getNightMode() {
        return preferences.getString(modeKey, "system");
    }

}
