/*
 * Turns a reactivation date into a day count and asks the repository to create an exclusion of
 * that length.
 */
package app.exclusion

import com.jaldavex.sdk.extension.getDaysFromNow
import exclusion.ExclusionRepository
import io.reactivex.Completable
import java.util.Date

class ExcludeUntilDateUseCase(
    private val exclusionRepository: ExclusionRepository
) {
    fun execute(reasonCode: String, reactivationDate: Date): Completable {
        // Days until the reactivation date, counting that day too
        val daysOfExclusion = reactivationDate.getDaysFromNow() + 1
        // Only the count is sent, not the date itself. For example, if getDaysFromNow returns 3,
        // durationDays is 4.
        return exclusionRepository.createExclusion(
            reasonCode = reasonCode,
            durationDays = daysOfExclusion
        )
    }
}
