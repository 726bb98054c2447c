package fr

/**
 * The Rox build config (AppModule.provideRoxBuildConfig): the build's channel and the base URL of
 * the Rox platform, which RoxConfig hands to the Rox services' Retrofits.
 */
class FrService(
    val channel: String,
    val baseUrl: String,
)
