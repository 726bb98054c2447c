package bannerregulation

/**
 * Whether the regulation shows the no-tax banner.
 */
interface BannerRegulationBehavior {
    fun isEnabled(): Boolean
}
