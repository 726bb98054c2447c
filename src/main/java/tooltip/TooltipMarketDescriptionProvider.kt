/*
 * A factory that defers to the repository provider. Each get call asks the provider for a
 * TooltipRepository and wraps it in a new TooltipMarketDescriptions through wrap. create is the
 * static entry point that Java callers see through JvmStatic.
 */
package tooltip

import factory.Factory
import provider.Provider

class TooltipMarketDescriptionProvider(
    private val tooltipMarketDescriptionRepository: Provider<TooltipRepository>
) : Factory<TooltipMarketDescriptions> {
    companion object {
        @JvmStatic
        fun create(
            tooltipMarketDescriptionRepository: Provider<TooltipRepository>
        ): TooltipMarketDescriptionProvider = TooltipMarketDescriptionProvider(tooltipMarketDescriptionRepository)

        fun wrap(tooltipMarketDescriptionRepository: TooltipRepository): TooltipMarketDescriptions =
            TooltipMarketDescriptions(tooltipMarketDescriptionRepository)
    }

    override fun get(): TooltipMarketDescriptions = wrap(tooltipMarketDescriptionRepository.get())
}
