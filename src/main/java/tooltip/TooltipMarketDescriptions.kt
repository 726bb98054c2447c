/*
 * Exposes a tooltip description by id as a flow of nullable strings, delegating straight to the
 * repository.
 */
package tooltip

import kotlinx.coroutines.flow.Flow

class TooltipMarketDescriptions(
    private val tooltipMarketDescriptionRepository: TooltipRepository
) {

    fun observeDescription(descriptionId: Long): Flow<String?> {
        return tooltipMarketDescriptionRepository.observeTooltip(descriptionId)
    }
}
