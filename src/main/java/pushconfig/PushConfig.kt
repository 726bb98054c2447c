package pushconfig

/** What the push service is started with: the app's key at that service. */
data class PushConfig(
    val apiKey: String,
)
