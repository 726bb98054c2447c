/*
 * Closeable source contract that reads into a Buffer, given a byte count, and exposes a Timeout.
 */
package streams;

import java.io.Closeable;
import java.io.IOException;

public interface ExclusionStatus extends Closeable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close() throws IOException;

    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
