package winnings

import com.github.michaelbull.result.Result
import data.session.SessionService
import io.reactivex.Single
import winnings.domain.Winnings

/**
 * The first winnings result after login or foreground; an Err when there are none.
 */
class GetInitialWinningsUseCase(private val winningsRepository: SessionService) {

    @Suppress("UNCHECKED_CAST")
    fun execute() = winningsRepository.fetchItemCount() as Single<Result<Winnings, *>>
}
