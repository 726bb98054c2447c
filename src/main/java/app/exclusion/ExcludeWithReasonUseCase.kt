/*
 * Creates a timed exclusion from a reason code alone and clears the stored login once that
 * succeeds.
 */
package app.exclusion

import com.jaldavex.user.LoginCredentialsStore
import exclusion.ExclusionRepository
import io.reactivex.Completable

class ExcludeWithReasonUseCase(
    private val exclusionRepository: ExclusionRepository,
    private val userRepository: LoginCredentialsStore
) {
    private fun clearStoredLogin() {
        userRepository.clearLogin()
    }

    fun execute(reasonCode: String): Completable {
        // This single-argument call leaves duration and date to the repository's side. The login
        // is cleared only on completion, not on error, and only once the result is subscribed.
        return exclusionRepository.createTimedExclusion(reasonCode).doOnComplete {
            clearStoredLogin()
        }
    }
}
