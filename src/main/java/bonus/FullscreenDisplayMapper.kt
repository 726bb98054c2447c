/*
 * Converts a fullscreen display DTO into the FullscreenDisplay model, copying each field and
 * renaming the two multiline fields.
 */
package bonus

import com.jaldavex.mission.dto.FullscreenDisplayDto
import com.jaldavex.mission.model.display.FullscreenDisplay

fun FullscreenDisplayDto.toFullscreenDisplay(): FullscreenDisplay {
    return FullscreenDisplay(
        backgroundImage = backgroundImage,
        ctaLabel = ctaLabel,
        subtitle = subtitle,
        title = title,
        subtitleLines = subtitleMultiline,
        titleLines = titleMultiline
    )
}
