package winnings

import com.jaldavex.feature.winnings.data.repository.WinningsRepository

/**
 * The first winnings result after login or foreground; an Err when there are none.
 */
class GetInitialWinningsUseCase(private val winningsRepository: WinningsRepository) {

    fun execute() = winningsRepository.fetchItemCount()
}
