package regulation6

/**
 * How the app names itself to the backend APIs.
 */
data class ApiConstants(
    val appId: String,
    val appName: String,
    val channel: String,
    val channelId: String,
    val universe: String,
    val chatSource: String,
)
