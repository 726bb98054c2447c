package app.media

import com.jaldavex.contentcenter.dto.ContentCenterArticleDto
import java.text.DateFormat
import java.util.Date

object ArticleMapper {
    /**
     * Types the server sends in another spelling, or not at all, stay null. The start date (epoch
     * milliseconds) is shown as the device's medium date.
     */
    fun fromDto(dto: ContentCenterArticleDto): ContentCenterArticle = ContentCenterArticle(
        id = dto.identifier,
        mediaType = MediaSourceType.values().firstOrNull { it.value == dto.bannerType },
        startDate = dto.startDate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it)) },
        title = dto.title,
        text = dto.text,
        imageUrl = dto.badgeUrl,
        videoUrl = dto.bannerUrl,
        linkType = LinkType.values().firstOrNull { it.value == dto.linkType },
        linkAction = dto.linkText,
        linkRoute = dto.linkUrl,
    )
}
