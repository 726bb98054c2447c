/*
 * Converts a streaming API DTO into the app's Streaming model. A missing external id becomes an
 * empty string, and a missing DRM entry or widevine value gives an empty drmUrl. findProvider
 * matches a raw provider string to a StreamingSource by its value.
 */
package error

import android.net.Uri
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.streaming.api.StreamingDto

fun StreamingDto.toStreamingInfo(): Streaming = Streaming(
    externalId = this.externalId ?: "",
    hlsUrl = this.hlsUrl,
    provider = provider?.findProvider(),
    twitchUrl = TwitchStreamingConfiguration(externalId ?: "").url,
    isAvailable = isAvailable.isTrue(),
    isUserEligible = isUserEligible.isTrue(),
    authToken = authToken,
    timestamp = timestamp,
    drmUrl = drm?.widevine ?: "",
    dashUrl = dashUrl,
    operatorId = (url ?: hlsUrl)?.let { Uri.parse(it).getQueryParameter("operatorId") },
    url = url
)

/**
 * Uses exact string equality and returns null for an unknown provider.
 */
fun String.findProvider(): StreamingSource? =
    StreamingSource.values().find { streamingSource: StreamingSource ->
        this == streamingSource.value
    }
