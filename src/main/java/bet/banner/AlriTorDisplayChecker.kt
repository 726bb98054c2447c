package bet.banner

import model.BetBanner
import repository.BetBannerRepository

class AlriTorDisplayChecker(private val alriTorRepository: BetBannerRepository) {
    fun shouldShow(alriTor: BetBanner): Boolean {
        // Short-circuits: when the repository reports the banner hidden, isDisplayable() is never
        // called.
        return !alriTorRepository.isBannerHidden() && alriTor.isDisplayable()
    }
}
