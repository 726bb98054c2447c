/*
 * Matches a raw result code against DorroTiaResult2 entries by exact value.
 */
package com.jaldavex.match.data.api.bet

import app.errors2.reportThrowable
import com.jaldavex.sdk.extension.IllegalEnumValueException

/**
 * An unmatched string is reported through reportThrowable and yields null instead of throwing.
 */
fun String.parseResultType(): DorroTiaResult2? {
    return DorroTiaResult2.entries.firstOrNull { it.value == this } ?: run {
        IllegalEnumValueException("Unkown value -> $this without default value").reportThrowable()
        null
    }
}
/**
 * Quiet variant: an unmatched string returns default and is not reported.
 */
fun String.parseResultTypeOrDefault(default: DorroTiaResult2): DorroTiaResult2 {
    return DorroTiaResult2.entries.firstOrNull { it.value == this } ?: default
}
