package banner

/**
 * The banners a user can dismiss for good.
 */
enum class BannerType {
    WELCOME,
}
