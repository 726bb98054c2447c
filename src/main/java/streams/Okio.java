/*
 * Gathers sink, source and buffer factories behind static methods. File, stream and socket
 * endpoints come from JvmOkio, while blackhole and both buffer overloads come from
 * BetSlipViewState. buffer turns an ExclusionStatus into a FrameSource and a Sink into
 * BetSlipFactories, so the raw endpoints here can be wrapped for richer reads and writes.
 */
package streams;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static facade: each method forwards its arguments unchanged to JvmOkio or BetSlipViewState.
 */
public abstract class Okio {
    public static final Sink appendingSink(File file) {
        return JvmOkio.appendingSink(file);
    }

    public static final Sink blackhole() {
        return BetSlipViewState.blackhole();
    }

    public static final BetSlipFactories buffer(Sink sink) {
        return BetSlipViewState.buffer(sink);
    }

    public static final FrameSource buffer(ExclusionStatus source) {
        return BetSlipViewState.buffer(source);
    }

    public static final boolean isAndroidGetsocknameError(AssertionError assertionError) {
        return JvmOkio.isAndroidGetsocknameError(assertionError);
    }

    public static final Sink fileSink(File file, boolean append) {
        return JvmOkio.fileSink(file, append);
    }

    public static final Sink sink(OutputStream outputStream) {
        return JvmOkio.sink(outputStream);
    }

    public static final Sink sink(Socket socket) throws IOException {
        return JvmOkio.sink(socket);
    }

    /**
     * Kotlin default-argument bridge: mask and marker are passed on as given. By Kotlin's
     * convention, the set bits in mask choose which parameters take their default values.
     */
    public static Sink fileSink$default(File file, boolean append, int mask, Object marker) {
        return JvmOkio.fileSink$default(file, append, mask, marker);
    }

    /**
     * Named fileSource here, but it forwards to JvmOkio.source with the File overload.
     */
    public static final ExclusionStatus fileSource(File file) {
        return JvmOkio.source(file);
    }

    public static final ExclusionStatus source(InputStream inputStream) {
        return JvmOkio.source(inputStream);
    }

    /**
     * Only the socket overloads declare IOException, so only those two calls must handle it.
     */
    public static final ExclusionStatus source(Socket socket) throws IOException {
        return JvmOkio.source(socket);
    }
}
