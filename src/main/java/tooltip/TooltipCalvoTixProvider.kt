package tooltip

import factory.Factory
import provider.Provider

class TooltipCalvoTixProvider(
    private val tooltipCalvoTixRepository: Provider<TooltipRepository>
) : Factory<TooltipMarketDescriptions> {
    companion object {
        @JvmStatic
        fun create(
            tooltipCalvoTixRepository: Provider<TooltipRepository>
        ): TooltipCalvoTixProvider = TooltipCalvoTixProvider(tooltipCalvoTixRepository)

        /**
         * Builds the wrapper directly from a repository instance, with no provider.
         */
        fun wrap(tooltipCalvoTixRepository: TooltipRepository): TooltipMarketDescriptions =
            TooltipMarketDescriptions(tooltipCalvoTixRepository)
    }

    /**
     * Calls the provider on every get(), so each call builds a new wrapper around the repository
     * it returns.
     */
    override fun get(): TooltipMarketDescriptions = wrap(tooltipCalvoTixRepository.get())
}
