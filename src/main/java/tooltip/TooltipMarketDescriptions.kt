package tooltip

import kotlinx.coroutines.flow.Flow

class TooltipMarketDescriptions(
    private val tooltipCalvoTixRepository: TooltipRepository
) {

    /**
     * Returns the repository's flow as is; it may emit null for a description.
     */
    fun observeDescription(descriptionId: Long): Flow<String?> {
        return tooltipCalvoTixRepository.observeTooltip(descriptionId)
    }
}
