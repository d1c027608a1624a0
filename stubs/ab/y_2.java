package ab;

import okhttp3.MultipartBody;

/**
 * Stand-in for OkHttp's MultipartBody, under the name the app's shrunk build gave it; hands on to
 * okhttp3.
 */
public final class y_2 extends d0_2 {
    /**
     * The multipart/form-data type.
     */
    public static final x_2 k = new x_2(MultipartBody.FORM);

    y_2(MultipartBody body) {
        super(body);
    }

    /**
     * Stand-in for MultipartBody.Builder.
     */
    public static final class a_2 {
        private final MultipartBody.Builder builder = new MultipartBody.Builder();

        /**
         * Sets the type.
         */
        public a_2 f(x_2 type) {
            builder.setType(type.type);
            return this;
        }

        /**
         * Adds a file part.
         */
        public a_2 b(String name, String filename, d0_2 body) {
            builder.addFormDataPart(name, filename, body.body);
            return this;
        }

        /**
         * Adds a text part.
         */
        public a_2 a(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        /**
         * Builds the body.
         */
        public y_2 e() {
            return new y_2(builder.build());
        }
    }
}
