package ab;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Stand-in for OkHttp's RequestBody, under the name the app's shrunk build gave it: a real
 * okhttp3 request body that hands all its work on to the one it wraps.
 */
public class d0_2 extends RequestBody {
    final RequestBody body;

    d0_2(RequestBody body) {
        this.body = body;
    }

    /**
     * A body holding the file's content.
     */
    public static d0_2 c(x_2 type, File file) {
        return new d0_2(RequestBody.create(type.type, file));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
