/*
 * Holds one stream's playback details: URLs for each format, provider, availability and
 * eligibility flags, auth token, timestamp and operator id.
 */
package error

data class Streaming(
    val externalId: String,
    val hlsUrl: String?,
    val provider: StreamingSource?,
    val isAvailable: Boolean,
    val isUserEligible: Boolean,
    val authToken: String?,
    val timestamp: Long?,
    val drmUrl: String?,
    val dashUrl: String?,
    val twitchUrl: String?,
    val operatorId: String?,
    val url: String?
)
