package app.user.mapping

/**
 * The kind of boost template the settings API sends; enabled tells whether the multiple boost
 * applies.
 */
enum class BoostType(val enabled: Boolean) {
    MULTIPLUS(true),
    NONE(false),
}
