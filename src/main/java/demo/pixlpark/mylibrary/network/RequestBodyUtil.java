package demo.pixlpark.mylibrary.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSource;
import okio.Okio;

public class RequestBodyUtil {

    /**
     * Reads the whole stream and closes it, so the body has a known length and can be sent again
     * on a retry. A read failure is rethrown unchecked.
     */
    public static RequestBody create(final MediaType mediaType, final InputStream inputStream) {
        try (BufferedSource source = Okio.buffer(Okio.source(inputStream))) {
            return RequestBody.create(mediaType, source.readByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
