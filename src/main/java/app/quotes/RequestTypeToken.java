/*
 * Holds the encoder for the request's data field.
 */
package app.quotes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base of every API request: Gson turns an instance into the JSON object that buildRequest fills.
 */
public class RequestTypeToken {

    /**
     * The value of the "data" form field: the JSON text in Base64 of its UTF-8 bytes.
     */
    public static String encode(String json) {
        // NO_WRAP keeps the value on one line. For example, "{}" becomes "e30=".
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
