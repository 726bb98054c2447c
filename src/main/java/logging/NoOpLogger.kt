/*
 * A Logger2 whose write ignores its input, so nothing it is asked to log is ever written anywhere.
 */
package logging

class NoOpLogger : Logger2(LogLevel.NONE) { override fun write(level: LogLevel, msg: String) { } }
