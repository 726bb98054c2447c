/*
 * Supplies retry counts per exception type at low priority. The IOException and SSLException
 * limits depend on the message of the throwable being handled.
 */
package app.retry

import errorreporting.BetSlipFactories
import errorreporting.OfferTracker
import errorreporting.messageContains
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass

class RetryPolicy : OfferTracker {

    override val priority: BetSlipFactories = BetSlipFactories.LOW

    /**
     * A match on either text lowers the SSLException limit from 5 to 2.
     */
    private fun Throwable.isConnectionTimeout() =
        messageContains("Connection timed out") ||
            messageContains("SSL handshake aborted")

    private fun Throwable.isUnexpectedEndOfStream() = messageContains("unexpected end of stream")

    /**
     * A new map is built for each throwable, and only two entries depend on t. A message
     * containing "unexpected end of stream" gives IOException 2 instead of 3.
     */
    override fun retryLimits(t: Throwable): Map<KClass<out Throwable>, Int> = mapOf(
        HttpException::class to 4,
        CancellationException::class to 2,
        InterruptedException::class to 2,
        NoSuchElementException::class to 5,

        SSLHandshakeException::class to 4,
        SSLPeerUnverifiedException::class to 4,

        SocketTimeoutException::class to 4,
        IOException::class to if(t.isUnexpectedEndOfStream()) 2 else 3,
        SSLException::class to if(t.isConnectionTimeout()) 2 else 5
    )
}
