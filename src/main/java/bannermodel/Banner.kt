package bannermodel

/**
 * A banner whose dismissal is remembered for the session (BannerRepository holds the added ones).
 */
enum class Banner {
    WELCOME,
}
