/*
 * generateKey creates a random AES key of the provider's default size and stores it. getKey
 * rebuilds a key from the stored bytes, so a later start gets the key an earlier one made. hasKey
 * lets callers choose between the two calls.
 */
package security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps AES keys in the app's private preferences, each key's encoded bytes in Base64 under its
 * alias. The password is not used; callers pass null.
 */
public class SecurePrefs {
    private final SharedPreferences preferences;

    public SecurePrefs(Context context) {
        // Every alias shares the single file named secure_prefs.
        preferences = context.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE);
    }

    public boolean hasKey(String alias) {
        return preferences.contains(alias);
    }

    /**
     * Makes a new key, stores it under alias and returns it.
     */
    public SecretKey generateKey(String alias, char[] password) {
        SecretKey key;
        try {
            key = KeyGenerator.getInstance("AES").generateKey();
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one, so callers need no try block.
            throw new IllegalStateException(e);
        }
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a getKey right afterwards already sees the new key.
        preferences.edit().putString(alias, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
        return key;
    }

    /**
     * Loads the key stored under alias.
     */
    public SecretKey getKey(String alias, char[] password) {
        // Precondition: the alias must already be stored (check with hasKey), because the lookup's
        // default here is null.
        return new SecretKeySpec(Base64.decode(preferences.getString(alias, null), Base64.NO_WRAP), "AES");
    }
}
