package app.media

/**
 * One content-center article as the screen shows it: imageUrl is the small icon, videoUrl the
 * banner (a picture or a video, as mediaType says), linkAction the link's label and linkRoute
 * where it leads.
 */
data class ContentCenterArticle(
    val id: String,
    val mediaType: MediaSourceType?,
    val startDate: String?,
    val title: String?,
    val text: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    val linkType: LinkType?,
    val linkAction: String?,
    val linkRoute: String?,
)
