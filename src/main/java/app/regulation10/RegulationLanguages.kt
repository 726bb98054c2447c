package app.regulation10

import regulation6.TelroTra

class RegulationLanguages(telroTra: TelroTra) {

    /**
     * Exhaustive over TelroTra, so a new regulation needs an entry here. Only COM lists
     * several languages.
     */
    val languages: List<String> =
        when (telroTra) {
            TelroTra.FR -> listOf("fr")
            TelroTra.PT -> listOf("pt")
            TelroTra.PL -> listOf("pl")
            TelroTra.COM -> listOf("en", "fr", "pt", "de", "hu")
            TelroTra.CI -> listOf("fr")
        }
}
