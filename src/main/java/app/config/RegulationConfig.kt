/*
 * Resolves the regulation once from a lowercased raw code. With the literal "pl", this gives
 * TelroTra.PL.
 */
package app.config

import app.errors2.reportThrowable
import regulation6.TelroTra

public val regulation: TelroTra = run {
    val rawRegulation = "pl".lowercase()
    when (rawRegulation) {
        "ci" -> TelroTra.CI
        "fr" -> TelroTra.FR
        "pl" -> TelroTra.PL
        "pt" -> TelroTra.PT
        "com" -> TelroTra.COM
        else -> {
            // An unknown code is reported, then falls back to FR rather than PL.
            IllegalStateException("Unknown regulation pl").reportThrowable()
            TelroTra.FR
        }
    }
}
