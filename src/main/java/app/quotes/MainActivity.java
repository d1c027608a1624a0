/*
 * Runs at startup: it builds a LanguageManager over OneSignal's stored preferences, then has an
 * AppHelper set the window's layout direction and a transparent status bar.
 */
package app.quotes;

import android.app.Activity;
import android.os.Bundle;

import app.language.LanguageManager;
import app.language.OneSignalPreferences;

/**
 * The launcher: sets the app's language source going, then styles its window.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is not kept here; the tests read it back through
        // LanguageManager.getInstance().
        new LanguageManager(new OneSignalPreferences(this));
        AppHelper appHelper = new AppHelper(this);
        appHelper.applyRtlLayout(getWindow());
        appHelper.makeStatusBarTransparent(getWindow());
    }
}
