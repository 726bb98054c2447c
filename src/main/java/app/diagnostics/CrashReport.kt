/*
 * Describes a captured crash in one of two shapes, each holding a throwable, a message and thread
 * dumps.
 */
package app.diagnostics

sealed class CrashReport {

    /**
     * Logs also records the thread name, timestamp and logger name.
     */
    data class Logs(val threadName: String,
                    val throwable: Throwable,
                    val timestamp: Long,
                    val message: String,
                    val loggerName: String,
                    val threads: List<ThreadDump>) : CrashReport()

    data class Rum(val throwable: Throwable,
                   val message: String,
                   val threads: List<ThreadDump>) : CrashReport()
}
