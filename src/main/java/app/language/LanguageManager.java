/*
 * Chooses a language source once, when built, from OneSignal shared preferences. getLanguage then
 * asks that source for the current code.
 */
package app.language;

import com.onesignal.OSSharedPreferences;

/**
 * Gère la langue courante de l'application.
 */
public class LanguageManager {

    /**
     * Holds the most recently constructed manager. It is null until a constructor runs.
     */
    private static LanguageManager instance;
    private LanguageProvider provider;

    public LanguageManager(OSSharedPreferences prefs) {
        // Each construction replaces the static instance that getInstance returns.
        instance = this;
        String prefsLang = prefs.getString(prefs.getPreferencesName(), "PREFS_OS_LANGUAGE", null);
        // The provider is fixed here. If nothing is stored yet, the default provider stays in use
        // even after a language is saved later.
        if (prefsLang != null) {
            this.provider = new PrefsLanguageProvider(prefs);
        } else {
            this.provider = new DefaultLanguageProvider();
        }
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    public String getLanguage() {
        return provider.getLanguageCode();
    }
}
