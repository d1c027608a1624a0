/*
 * Supplies the language code stored in OneSignal preferences under the PREFS_OS_LANGUAGE key.
 */
package app.language;

import com.onesignal.OSSharedPreferences;

/**
 * Obtient la langue depuis les préférences OneSignal.
 */
public class PrefsLanguageProvider implements LanguageProvider {

    private final OSSharedPreferences prefs;

    public PrefsLanguageProvider(OSSharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getLanguageCode() {
        // The preferences are read on each call rather than cached, and "en" is returned when no
        // value is stored.
        return prefs.getString(prefs.getPreferencesName(), "PREFS_OS_LANGUAGE", "en");
    }
}
