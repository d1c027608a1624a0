/*
 * Returns the language part of the JVM default locale, such as "de".
 */
package app.language;

import java.util.Locale;

/**
 * Obtient la langue de l'appareil.
 */
public class DefaultLanguageProvider implements LanguageProvider {

    @Override
    public String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }
}
