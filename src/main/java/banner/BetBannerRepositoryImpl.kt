package banner

/**
 * The slip banner's memory for the running app: no animation shown yet, no banner seen. GUESS: kept in
 * memory (nothing says it outlives the process).
 */
class BetBannerRepositoryImpl : BetBannerRepository {
    override var count: Int = 0
    override var isEnabled: Boolean = false
    override var isHighlighted: Boolean = false
    override var isVisible: Boolean = false
}
