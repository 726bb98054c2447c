package registration

/**
 * A partner's welcome offer for one universe, shown before registration (the acquisition bonus
 * reply): the banner of the first register step and the banner over the top bets.
 */
data class PreRegistrationInfo(
    val images: Banner?,
    val banner: Banner?,
    val cta: Cta? = null,
) {
    /** The call to action of the offer; the acquisition reply carries none yet. */
    data class Cta(val deeplink: String?)

    /**
     * A banner's picture and background URLs, and the URL of the tooltip it opens.
     */
    data class Banner(
        val image: String?,
        val background: String?,
        val tooltipUrl: String,
    )
}
