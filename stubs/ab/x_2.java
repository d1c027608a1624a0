package ab;

import okhttp3.MediaType;

/**
 * Stand-in for OkHttp's MediaType, under the name the app's shrunk build gave it; hands on to
 * okhttp3.
 */
public final class x_2 {
    final MediaType type;

    x_2(MediaType type) {
        this.type = type;
    }

    /**
     * Parses a media type such as "image/*".
     */
    public static x_2 f(String mediaType) {
        return new x_2(MediaType.parse(mediaType));
    }
}
