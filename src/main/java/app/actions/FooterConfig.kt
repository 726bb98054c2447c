package app.actions

/**
 * The query of a footer request: the regulation code (lower case) and the language code.
 */
data class FooterConfig(
    val regulation: String,
    val language: String,
)
