/*
 * Display data for one article card, built by ContentCenterViewModel; linkText is empty and
 * linkVisible false when the article lacks a link action or route.
 */
package com.jaldavex.contentcenter.ui

import app.media.LinkType
import app.media.MediaSourceType

data class ContentCenterCardViewState(
    val identifier: String,
    val type: MediaSourceType?,

    val startDate: String?,
    val title: String?,
    val text: String?,

    val badgeUrl: String?,
    val bannerUrl: String?,

    val linkType: LinkType?,
    val linkText: String,
    val linkUrl: String?,
    val linkVisible: Boolean
)
