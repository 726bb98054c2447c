/*
 * Builds a Twitch embedded-player URL for one channel by appending fixed query parameters to the
 * base URL.
 */
package error

data class TwitchStreamingConfiguration(private val externalId: String) {

    private val baseUrl = "https://player.twitch.tv/?"

    private fun queryParams() = mapOf(
        "autoplay" to "true",
        "channel" to externalId,
        "controls" to "false",
        "layout" to "video",
        "muted" to "false",
        "parent" to "m.acmeplay.example"
    )

    /**
     * Computed once at construction, with parameters in the order they are listed in mapOf.
     * baseUrl must be declared above this line so it is already set when this runs.
     */
    val url = baseUrl + queryParams().toList().joinToString(separator = "&") { "${it.first}=${it.second}" }
}
