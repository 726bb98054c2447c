package bet.banner

import repository.BetBannerRepository

class AlriTorToggle(
    private val alriTorRepository: BetBannerRepository,
) {
    /**
     * Forwards the flag unchanged, without reading the current state first.
     */
    fun setBannerEnabled(enabled: Boolean) = alriTorRepository.setBannerState(enabled)
}
