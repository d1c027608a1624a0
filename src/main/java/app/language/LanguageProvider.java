/*
 * Declares one lookup that yields a language code string.
 */
package app.language;

/**
 * Source of the application's language code.
 */
public interface LanguageProvider {
    String getLanguageCode();
}
