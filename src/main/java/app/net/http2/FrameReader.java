/*
 * Defines the reading side of an HTTP/2 frame codec. A caller repeatedly invokes nextFrame with a
 * Handler, and each decoded frame is reported through the Handler callback for its frame kind.
 * Being Closeable, a reader can be used in try-with-resources.
 */
package app.net.http2;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.List;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Settings;
import okio.BufferedSource;
import okio.ByteString;

public interface FrameReader extends Closeable {

  boolean nextFrame(Handler handler) throws IOException;

  interface Handler {
    void data(boolean inFinished, int streamId, BufferedSource source, int length,
        int padding) throws EOFException;

    /**
     * headerType tells the handler which frame kind carried the header block, one of the
     * HeaderType constants.
     */
    void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
        List headerBlock, HeaderType headerType);

    void rstStream(int streamId, ErrorCode errorCode);

    void settings(boolean clearPrevious, Settings settings);

    void ackSettings();

    /**
     * The two ints together hold the 8-byte HTTP/2 ping payload. ack marks a reply to an earlier
     * ping.
     */
    void ping(boolean ack, int payload1, int payload2);

    void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString debugData);

    void windowUpdate(int streamId, long windowSizeIncrement);

    void priority(int streamId, int streamDependency, int weight,
        boolean exclusive);

    void pushPromise(int streamId, int promisedStreamId, List requestHeaders);
  }
}
