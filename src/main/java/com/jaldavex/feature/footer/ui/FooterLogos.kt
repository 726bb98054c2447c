package com.jaldavex.feature.footer.ui

/**
 * The footer's images: the regulators' logos, the responsible-gaming foundation's logo and the
 * self-exclusion banner with its blinking overlay.
 */
object FooterLogos {
    val comLogo = R.drawable.footer_com_logo
    val frLogo = R.drawable.footer_fr_logo
    val ptLogo = R.drawable.footer_pt_logo
    val ciLogo = R.drawable.footer_ci_logo
    val responsibleGamingFoundation = R.drawable.footer_responsible_gaming_foundation
    val exclusionBanner = R.drawable.footer_exclusion_banner
    val exclusionBannerOverlay = R.drawable.footer_exclusion_banner_overlay
}
