/*
 * Forwards a reason code, reactivation date and chosen day count to the repository's
 * timed-exclusion call, passing them on as date and durationDays.
 */
package app.exclusion

import exclusion.ExclusionRepository
import io.reactivex.Completable
import java.util.Date

class ExcludeForPeriodUseCase(
    private val exclusionRepository: ExclusionRepository
) {
    /**
     * The repository's Completable is returned untouched, and durationSelected reaches it without
     * any check here.
     */
    fun execute(
        reasonCode: String,
        reactivationDate: Date,
        durationSelected: Int
    ): Completable = exclusionRepository.createTimedExclusion(
        reasonCode = reasonCode,
        date = reactivationDate,
        durationDays = durationSelected
    )
}
