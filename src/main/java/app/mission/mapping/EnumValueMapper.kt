package app.mission.mapping

import app.errors2.reportThrowable
import com.jaldavex.sdk.extension.IllegalEnumValueException

// Unknown values are reported and mapped to null.
fun String.toEnum(): BetStatus? =
    BetStatus.values().find { this == it.value }.also {
        // Reports only on a miss; matching against BetStatus.value is exact and case-sensitive.
        if (it == null) {
            IllegalEnumValueException("Unkown value -> $this without default value").reportThrowable()
        }
    }
