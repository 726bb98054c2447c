/*
 * Maps start-up failures with a real SplashErrorMapper, whose reporter is built over an empty set,
 * and captures through a Timber tree whatever the mapper logs. Known failures must map to a
 * connection error and leave the tree empty; only an unknown exception is logged.
 */
package app.errors

import android.util.Log
import com.jaldavex.network.interceptor.HandshakeTokenException
import errorreporting.ExceptionReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import timber.log.Timber
import java.io.IOException
import java.net.UnknownHostException

/** What the splash screen shows when its start-up calls fail, and which failures are reported. */
class SplashErrorMapperTest {
    /**
     * Pairs of log priority and the message of the logged throwable.
     */
    private val reported = mutableListOf<Pair<Int, String?>>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            reported += priority to t?.message
        }
    }

    /**
     * Uprooting after each test stops the tree collecting logs from other tests.
     */
    @After fun uproot() = Timber.uproot(tree)

    @Test
    fun mapsFailuresAndReportsOnlyUnknownOnes() {
        Timber.plant(tree)
        val mapper = SplashErrorMapper(ExceptionReporter(emptySet()))
        // The HTTP code inside HandshakeTokenException picks the error: 429 is too many requests,
        // 403 is a localization restriction.
        assertEquals(ConnectionError.SERVER_TOO_MANY_REQUESTS, mapper.toErrorType(HandshakeTokenException(IOException(), 429)))
        assertEquals(ConnectionError.LOCALIZATION_RESTRICTED, mapper.toErrorType(HandshakeTokenException(IOException(), 403)))
        // No host found maps to NONE and is not logged.
        assertEquals(ConnectionError.NONE, mapper.toErrorType(UnknownHostException()))
        assertEquals(emptyList<Pair<Int, String?>>(), reported)

        // An unknown exception falls back to no server connection and is logged once at ERROR
        // level with its message.
        assertEquals(ConnectionError.SERVER_NO_CONNECTION, mapper.toErrorType(IllegalStateException("boom")))
        assertEquals(listOf(Log.ERROR to "boom"), reported)
    }
}
