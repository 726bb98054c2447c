package error

/** Who delivers a match's stream, by the provider name the streaming service sends. */
enum class StreamingSource(val value: String) {
    SPORT_RADAR("sportradar"),
    BETGENIUS("betgenius"),
    PERFORM("perform"),
    TWITCH("twitch"),
    IMG("img"),
}
