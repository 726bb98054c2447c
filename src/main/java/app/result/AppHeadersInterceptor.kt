/*
 * Adds app identity headers to every outgoing OkHttp request and rewrites certain headers that the
 * caller already set. The User-Agent is built from the build mode, the telroTra code, the version
 * name and, when it is non-empty, the roxId value. The correlation header gets a new random UUID
 * on each request. The requester and fingerprint headers get the roxId value. These four are
 * replaced only when the incoming request already has them, so a caller opts in by adding the
 * header with any value.
 */
package app.result

import okhttp3.Interceptor
import okhttp3.Response
import regulation6.ApiConstants
import regulation6.AppBuildConstants
import regulation6.AppBuildMode
import regulation6.TelroTra
import java.util.UUID

class AppHeadersInterceptor(
    private val apiConstants: ApiConstants,
    private val appBuildConstants: AppBuildConstants,
    private val telroTra: TelroTra,
    private val buildMode: AppBuildMode,
    private val roxId: Lazy<String>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The `when` covers both build modes, so adding a mode requires a new branch here.
        val mode = when (buildMode) {
            AppBuildMode.DEBUG -> "Debug"
            AppBuildMode.RELEASE -> appBuildConstants.releaseLabel
        }
        // When roxId is empty, the User-Agent ends in "okhttp " with a trailing space. Example:
        // code C, version 1.2, label L and rox "ab" give "Android ExampleAppC/1.2 (L) okhttp
        // rox-id:ab".
        val roxIdInfo = if (roxId.value.isNotEmpty()) "rox-id:${roxId.value}" else ""

        val appName = "Android ExampleApp${telroTra.code}/${appBuildConstants.versionName}"
        val userAgent = "$appName ($mode) okhttp $roxIdInfo"

        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
            .addHeader(HttpHeader.USER_AGENT.value, userAgent)
            .addHeader(HttpHeader.APP_ID.value, apiConstants.appId)
            .addHeader(HttpHeader.CHANNEL_ID.value, apiConstants.channelId)
            .addHeader(HttpHeader.ACCEPT.value, "application/json")
            .addHeader(HttpHeader.APP_VERSION.value, appBuildConstants.versionName)

        val currentHeaders = originalRequest.headers.toMultimap()

        // Only the presence of the header matters, because removeHeader discards the caller's
        // value before the new one is added. This keeps exactly one instance of the header.
        if (currentHeaders.containsKey(HttpHeader.X_CORRELATION_ID.value)) {
            builder.removeHeader(HttpHeader.X_CORRELATION_ID.value)
            builder.addHeader(HttpHeader.X_CORRELATION_ID.value, UUID.randomUUID().toString())
        }

        // This header and the two fingerprint headers below all receive the same roxId value.
        if (currentHeaders.containsKey(HttpHeader.X_BG_REQUESTER_CORRELATION_ID.value)) {
            builder.removeHeader(HttpHeader.X_BG_REQUESTER_CORRELATION_ID.value)
            builder.addHeader(HttpHeader.X_BG_REQUESTER_CORRELATION_ID.value, roxId.value)
        }

        if (currentHeaders.containsKey(HttpHeader.X_BG_FINGERPRINT.value)) {
            builder.removeHeader(HttpHeader.X_BG_FINGERPRINT.value)
            builder.addHeader(HttpHeader.X_BG_FINGERPRINT.value, roxId.value)
        }

        if (currentHeaders.containsKey(HttpHeader.X_TMP_FINGERPRINT.value)) {
            builder.removeHeader(HttpHeader.X_TMP_FINGERPRINT.value)
            builder.addHeader(HttpHeader.X_TMP_FINGERPRINT.value, roxId.value)
        }

        return chain.proceed(builder.build())
    }
}
