package com.lanlatix.app.utils.file;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers for the loaders.
 */
class IOHelper {

    /** Closes the stream, ignoring null and any error on closing. */
    static void closeQuietly(Closeable closeable) {
        // Only an IOException from close is swallowed; a runtime exception still reaches the
        // caller.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** Copies everything from in to out and flushes out. */
    static void copy(InputStream in, OutputStream out) throws IOException {
        // Neither stream is closed here; the caller owns both.
        byte[] buffer = new byte[8 * 1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }
}
