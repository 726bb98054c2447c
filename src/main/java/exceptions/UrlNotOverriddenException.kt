package exceptions

/**
 * Reported when a web screen's presenter does not override the page url it should load.
 */
class UrlNotOverriddenException(message: String) : Exception(message)
