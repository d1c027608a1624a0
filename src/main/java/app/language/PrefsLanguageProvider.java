package app.language;

import com.onesignal.n2_2;

/**
 * Obtient la langue depuis les préférences n2_2.
 */
public class PrefsLanguageProvider implements LanguageProvider {

    private final n2_2 prefs;

    public PrefsLanguageProvider(n2_2 prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getLanguageCode() {
        // Passes "en" where LanguageManager passes null for the same key.
        return prefs.e(prefs.f(), "PREFS_OS_LANGUAGE", "en");
    }
}
