/*
 * Turns a Throwable from splash loading into a ConnectionError. The when branches are checked top
 * to bottom, so HandshakeTokenException is matched before any of the later types. Its code picks
 * between two errors. The listed parsing, HTTP, socket, null-pointer and cancellation failures all
 * map to NONE without being reported. Any other throwable is sent to the exception reporter and
 * becomes SERVER_NO_CONNECTION.
 */
package app.errors

import com.jaldavex.network.interceptor.HandshakeTokenException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import errorreporting.ExceptionReporter
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject

class SplashErrorMapper @Inject constructor(
    private val exceptionLogger: ExceptionReporter
) {

    fun toErrorType(throwable: Throwable): ConnectionError {
        return when (throwable) {
            is HandshakeTokenException -> {
                // HTTP 429 means too many requests; every other handshake code is treated as a
                // localisation restriction.
                if (throwable.code == 429) {
                    ConnectionError.SERVER_TOO_MANY_REQUESTS
                } else {
                    ConnectionError.LOCALIZATION_RESTRICTED
                }
            }
            is JSONException,
            is JsonDataException,
            is JsonEncodingException,
            is ProtocolException,
            is NullPointerException,
            is HttpException,
            is ConnectException,
            is SocketException,
            is UnknownHostException -> ConnectionError.NONE
            is CancellationException -> ConnectionError.NONE
            else -> {
                // Only unmatched throwables reach the reporter, tagged with this fixed
                // splash-screen label.
                exceptionLogger.log(throwable, "SplashScreen - GlobalNoConnection")
                ConnectionError.SERVER_NO_CONNECTION
            }
        }
    }

    companion object
}
