/*
 * Picks the AppEnvironment from a lowercased raw name. The raw value is the literal "prod", so the
 * PROD branch is the one taken.
 */
package app.config

import app.errors2.reportThrowable
import regulation6.AppEnvironment

internal fun resolveEnvironment(): AppEnvironment {
    val rawValue = "prod".lowercase()

    return when (rawValue) {
        "stub" -> AppEnvironment.STUB
        "dev" -> AppEnvironment.DEV
        "stage1" -> AppEnvironment.STAGE1
        "stage2" -> AppEnvironment.STAGE2
        "prod" -> AppEnvironment.PROD
        else -> {
            // An unknown name is reported, not thrown, and the app falls back to PROD.
            IllegalStateException("Unknown environment prod").reportThrowable()
            AppEnvironment.PROD
        }
    }
}
