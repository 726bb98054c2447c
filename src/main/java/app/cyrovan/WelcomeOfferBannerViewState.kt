/*
 * Holds a welcome offer banner's state and its optional image URL.
 */
package app.cyrovan

data class WelcomeOfferBannerViewState(
    val type: BonusBannerState,
    val imageUrl: String?
)
