package app.footer2

import app.actions.ActionSource
import app.footer.FooterDynamicLink
import app.footer.FooterLinks
import app.footer.NavigationTarget
import com.jaldavex.feature.data.model.FooterApiResponseDto

// Removes a single leading slash from a link value.
fun String.stripLeadingSlash(): String =
    removePrefix("/")

/**
 * Exhaustive `when` with no fallback, so a new ActionSource value needs its own NavigationTarget
 * here. A null links list maps to an empty list, not null.
 */
fun ActionSource.toLinkType(): NavigationTarget =
    when (this) {
        ActionSource.Internal -> NavigationTarget.Internal
        ActionSource.External -> NavigationTarget.External
        ActionSource.Action -> NavigationTarget.Action
    }

/**
 * Maps the footer API response to [FooterLinks]; missing texts and values become empty strings.
 */
fun FooterApiResponseDto.toFooterLinks(): FooterLinks = FooterLinks(
    links = links
        ?.map { link ->
            FooterDynamicLink(
                label = link.label.orEmpty(),
                url = link.value?.stripLeadingSlash().orEmpty(),
                type = link.type.toLinkType(),
                trackingTag = link.trackingTag,
            )
        }
        .orEmpty(),
)
