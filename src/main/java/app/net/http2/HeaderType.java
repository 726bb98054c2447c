/*
 * Names the frame kind that carried a header block: three SPDY variants and HTTP/2 HEADERS.
 */
package app.net.http2;

public enum HeaderType {
  SPDY_SYN_STREAM,
  SPDY_REPLY,
  SPDY_HEADERS,
  HTTP_20_HEADERS
}
