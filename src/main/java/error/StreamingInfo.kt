package error

/** A match's stream as the streaming screens name it. */
typealias StreamingInfo = Streaming
