package banner

/**
 * What the slip banner remembers between two banners: three "animation already shown" flags and
 * the selection count of the last banner seen.
 */
interface BetBannerRepository {
    var count: Int
    var isEnabled: Boolean
    var isHighlighted: Boolean
    var isVisible: Boolean
}
