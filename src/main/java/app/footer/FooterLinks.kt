package app.footer

/**
 * The footer's links, as the footer API sends them (see FooterLinkMapper).
 */
data class FooterLinks(
    val links: List<FooterDynamicLink>,
)
