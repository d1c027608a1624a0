/*
 * Robolectric tests for what starting MainActivity leaves behind: the window styling, a
 * LanguageManager instance, and a stored AES key that later AppHelper instances load. Each start
 * runs the full create, start and resume cycle on a fresh activity.
 */
package app.quotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import app.language.LanguageManager;

import java.lang.reflect.Field;
import java.util.Locale;

import javax.crypto.SecretKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import security.SecurePrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startStylesTheWindowAndSetsTheLanguageGoing() {
        Window window = start().getWindow();
        // The status bar is transparent and content lays out beneath it, while the layout
        // direction stays left to right for the default locale.
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        assertTrue((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        assertEquals(View.LAYOUT_DIRECTION_LTR, window.getDecorView().getLayoutDirection());
        assertNotNull(LanguageManager.getInstance());
    }

    @Test
    public void laterAppHelperLoadsTheKeyTheStartCreated() throws Exception {
        MainActivity activity = start();
        // Startup has stored a key under quotesdiary. Reflection then reads AppHelper's private
        // secretKey from both constructors to show that each loads that key rather than making a
        // new one.
        byte[] stored = new SecurePrefs(activity).getKey("quotesdiary", null).getEncoded();
        Field secretKey = AppHelper.class.getDeclaredField("secretKey");
        secretKey.setAccessible(true);
        assertArrayEquals(stored, ((SecretKey) secretKey.get(new AppHelper(activity, null))).getEncoded());
        assertArrayEquals(stored, ((SecretKey) secretKey.get(new AppHelper(activity))).getEncoded());
    }

    @Test
    public void languageIsTheDevicesUnlessOneSignalStoredOne() {
        // The default locale is set before start, so with nothing in OneSignal's file the language
        // falls back to de.
        Locale.setDefault(Locale.GERMAN);
        start();
        assertEquals("de", LanguageManager.getInstance().getLanguage());

        MainActivity activity = start();
        // Once PREFS_OS_LANGUAGE is written to the OneSignal file, the next start builds a manager
        // that reports fr instead of the device language.
        activity.getSharedPreferences("OneSignal", Context.MODE_PRIVATE).edit()
                .putString("PREFS_OS_LANGUAGE", "fr").commit();
        start();
        assertEquals("fr", LanguageManager.getInstance().getLanguage());
    }
}
