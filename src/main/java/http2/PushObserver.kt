package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Processes HTTP/2 push promise streams.
 */
interface PushObserver {
  /**
   * Describes a stream that the server wants to push to the client.
   */
  fun onRequest(streamId: Int, requestHeaders: List<Header?>): Boolean

  /**
   * Describes a stream that the server wants to push to the client.
   * @param inFinished true if there will be no more data for this stream.
   */
  fun onHeaders(streamId: Int, responseHeaders: List<Header?>, inFinished: Boolean): Boolean

  /**
   * Describes data pushed from the server.
   */
  fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

  /**
   * Indicates that a pushed stream has been canceled.
   */
  fun onReset(streamId: Int, errorCode: ErrorCode)

  companion object {
    // Java callers read this as a static field rather than through a getter.
    @JvmField
    val ignoreObserver: PushObserver = object : PushObserver {
      override fun onReset(streamId: Int, errorCode: ErrorCode) {}

      // Hands byteCount to source as a Long before returning; this observer keeps none of the
      // pushed data.
      override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean {
        source.skip(byteCount.toLong())
        return true
      }

      // Every callback that reports a result returns true, whatever the headers.
      override fun onRequest(streamId: Int, requestHeaders: List<Header?>): Boolean {
        return true
      }

      override fun onHeaders(streamId: Int, responseHeaders: List<Header?>, inFinished: Boolean): Boolean {
        return true
      }
    }
  }
}
