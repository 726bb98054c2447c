package app.bet.types

/**
 * One share call-to-action for the share analytics: what was shared (a CTA or a screenshot), from
 * where (bet share or the betting slip) and as what (a picture or a link).
 */
data class AnalyticsEvent(
    val contentType: ContentType,
    val shareSource: ShareSource,
    val mediaType: MediaType,
)
