/*
 * Builds a BonusStep that keeps the DTO's selection count and percentage unchanged.
 */
package zalritix

import com.jaldavex.user.api.PercentageTransfoDto

fun PercentageTransfoDto.toDomain() = BonusStep(
    numberOfSelection = numberOfSelection,
    percentage = percentage,
)
