package app.exclusion

import exclusion.ExclusionRepository
import io.reactivex.b_2
import java.util.Date

class ExcludeForPeriodUseCase(
    private val exclusionRepository: ExclusionRepository
) {
    /**
     * The date and duration pass through unchanged, and no days are computed or login cleared
     * here.
     */
    fun execute(
        reasonCode: String,
        reactivationDate: Date,
        durationSelected: Int
    ): b_2 = exclusionRepository.createTimedExclusion(
        reasonCode = reasonCode,
        date = reactivationDate,
        durationDays = durationSelected
    )
}
