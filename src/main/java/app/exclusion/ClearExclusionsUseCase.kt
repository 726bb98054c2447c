/*
 * Deactivates exclusions through the repository and, only after that finishes successfully, clears
 * the stored login.
 */
package app.exclusion

import com.jaldavex.user.LoginCredentialsStore
import exclusion.ExclusionRepository
import io.reactivex.Completable

class ClearExclusionsUseCase constructor(
    private val exclusionRepository: ExclusionRepository,
    private val userRepository: LoginCredentialsStore
) {
    private fun clearStoredLogin() {
        userRepository.clearLogin()
    }

    fun execute(): Completable {
        // doOnComplete skips the clearing if deactivate errors, and nothing runs until the
        // returned Completable is subscribed.
        return exclusionRepository.deactivate()
            .doOnComplete { clearStoredLogin() }
    }
}
