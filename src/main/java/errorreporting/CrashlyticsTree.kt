/*
 * Forwards Timber log calls to Firebase Crashlytics and holds a shared ExceptionReporter that
 * report calls into. The reporter lives in one static field, so report does nothing until
 * setReporter has run. If reporting throws OutOfMemoryError, report retries once with unwrapRoot,
 * which drops the top levels of a deep cause chain.
 */
package errorreporting

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.exceptions.CompositeException
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        val crashlytics = FirebaseCrashlytics.getInstance()

        // VERBOSE and DEBUG are dropped here; the else branch only catches priorities above
        // ASSERT.
        if (priority >= Log.INFO) {
            val level = when (priority) {
                Log.ASSERT -> "A"
                Log.ERROR -> "E"
                Log.WARN -> "W"
                Log.INFO -> "I"
                else -> "?"
            }
            crashlytics.log("$level/$tag: $message")
        }

        // Only WARN or higher with a throwable is recorded as a non-fatal exception; lower
        // priorities stay as log lines only.
        if (priority >= Log.WARN && t != null) {
            crashlytics.recordException(t)
        }
    }

    companion object {

        private var reporter: ExceptionReporter? = null

        fun getReporter() = reporter

        fun setReporter(exceptionReporter: ExceptionReporter?) {
            CrashlyticsTree.reporter = exceptionReporter
        }

        // Steps one level down: the first inner exception of a non-empty composite, otherwise the cause
        private fun unwrapComposite(e: Throwable, log:Boolean): Throwable? {
            if (e is CompositeException) {
                val compositeException = e
                if (compositeException.exceptions.size > 0) {
                    val c = FirebaseCrashlytics.getInstance()
                    if (log) {
                        compositeException.exceptions.forEachIndexed { index, throwable ->
                            c.log("Reduce Composite [$index] ${throwable.message}")
                            c.log("Localized message= ${throwable.localizedMessage}")
                        }
                    }
                    return compositeException.exceptions[0]
                }
            }
            return e.cause
        }

        fun report(throwable: Throwable) {
            try {
                getReporter()?.log(throwable)
            } catch (e: OutOfMemoryError) {
                getReporter()?.log(unwrapRoot(throwable))
            }
        }

        /**
         * Counts the chain depth n first; for n above 5 it steps down n - 5 levels and returns
         * that node, so five levels remain below it. Example: with depth 7 the loop runs twice and
         * returns the second cause. A depth of 5 or less returns the input unchanged.
         */
        fun unwrapRoot(throwable: Throwable): Throwable {

            var cause = unwrapComposite(throwable, false)
            var n = 0

            while (cause != null) {
                cause = unwrapComposite(cause, false)
                n += 1
            }


            // Replay for full report
            if (n > 5) {
                var causeFull = throwable
                cause = unwrapComposite(throwable, false)

                while (cause != null && n > 5) {
                    causeFull = cause
                    // The replay passes true, so any composite visited here has the messages of
                    // its inner exceptions written to the Crashlytics log.
                    cause = unwrapComposite(cause, true)
                    n -= 1
                }

                return causeFull
            }

            return throwable
        }

    }
}
