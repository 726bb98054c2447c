/*
 * Defines the writing side of the HTTP/2 frame codec, with one method per outgoing frame kind plus
 * connectionPreface, flush and maxDataLength. HTTP/2 requires the connection preface before any
 * other frame on a connection.
 */
package app.net.http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Settings;
import okio.Buffer;

public interface FrameWriter extends Closeable {
  void connectionPreface() throws IOException;

  /**
   * HTTP/2 requires every received SETTINGS frame to be acknowledged, so the peer's settings are
   * passed in here.
   */
  void ackSettings(Settings peerSettings) throws IOException;

  void flush() throws IOException;

  void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
      List headerBlock) throws IOException;

  void rstStream(int streamId, ErrorCode errorCode) throws IOException;

  void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

  void settings(Settings settings) throws IOException;

  void ping(boolean ack, int payload1, int payload2) throws IOException;

  /**
   * lastGoodStreamId is the highest stream the sender may have processed. debugData is opaque
   * bytes carried in the GOAWAY frame.
   */
  void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;

  void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

  int maxDataLength();
}
