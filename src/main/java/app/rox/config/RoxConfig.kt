package app.rox.config

import roxconfig.ProductType

/**
 * What every Rox event and push registration carries about this build: app, version, channel,
 * origin and product, plus the three values the norrovio string providers hand out.
 */
class RoxConfig(
    val app: String,
    val appVersion: String,
    val channel: String,
    val origin: String,
    val product: ProductType,
    val primaryValue: String,
    val secondaryValue: String,
    val tertiaryValue: String
)
