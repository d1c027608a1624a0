/*
 * Lets code that expects OneSignal's OSSharedPreferences read values from the app's own
 * SharedPreferences. Each getString call asks the stored Context for the named file and reads one
 * key. Nothing is cached and nothing is written back. getPreferencesName tells callers which file
 * name to pass as prefsName.
 */
package app.language;

import android.content.Context;

import com.onesignal.OSSharedPreferences;

import java.util.Set;

/**
 * Reads the OneSignal SDK's preferences file from the app's private SharedPreferences. Only the
 * string lookup and the file's name are used here; the other members are not supported.
 */
public class OneSignalPreferences implements OSSharedPreferences {
    /**
     * Kept for the object's lifetime, because every read opens the preferences file again through
     * it.
     */
    private final Context context;

    public OneSignalPreferences(Context context) {
        this.context = context;
    }

    @Override
    public String getPreferencesName() {
        // The test writes PREFS_OS_LANGUAGE into a file with this name, and a started app then
        // reports that value as its language.
        return "OneSignal";
    }

    @Override
    public String getString(String prefsName, String key, String defValue) {
        // Opens the file in private mode on each call. If the key is absent, or the file holds
        // nothing yet, the caller's defValue comes back rather than an error.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    @Override
    public String getOutcomesV2KeyName() {
        // From here on every member throws, so a caller that reaches one fails at run time instead
        // of getting a default value.
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveString(String prefsName, String key, String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean getBool(String prefsName, String key, boolean defValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveBool(String prefsName, String key, boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getInt(String prefsName, String key, int defValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveInt(String prefsName, String key, int value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getLong(String prefsName, String key, long defValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveLong(String prefsName, String key, long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<String> getStringSet(String prefsName, String key, Set<String> defValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveStringSet(String prefsName, String key, Set<String> value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getObject(String prefsName, String key, Object defValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveObject(String prefsName, String key, Object value) {
        throw new UnsupportedOperationException();
    }
}
