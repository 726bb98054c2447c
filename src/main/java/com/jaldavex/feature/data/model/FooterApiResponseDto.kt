package com.jaldavex.feature.data.model

import app.actions.ActionSource
import com.squareup.moshi.JsonClass

/**
 * The footer API's answer: the footer links, each with its label, its target value (a path or an
 * address), how it is opened and an optional tracking tag. Any field may be absent.
 */
@JsonClass(generateAdapter = true)
data class FooterApiResponseDto(
    val links: List<Link>? = null,
) {
    data class Link(
        val label: String? = null,
        val value: String? = null,
        val type: ActionSource,
        val trackingTag: String? = null,
    )
}
