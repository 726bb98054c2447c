package regulation6

/**
 * Values fixed when the app is built.
 */
data class AppBuildConstants(
    val applicationId: String,
    val versionName: String,
    val buildNumber: Int,
    val releaseLabel: String,
    val firebaseSenderId: String,
)
