/*
 * Finds the BetCashoutStatus whose value equals the string exactly; unknown strings are reported
 * and map to null.
 */
package com.jaldavex.match.data.api.bet

import com.jaldavex.sdk.extension.IllegalEnumValueException
import app.errors2.reportThrowable

fun String.toBetCashoutStatus(): BetCashoutStatus? {
    val status = BetCashoutStatus.values().firstOrNull { it.value == this }
    if (status == null) {
        IllegalEnumValueException("Unkown value -> $this without default value").reportThrowable()
    }
    return status
}
