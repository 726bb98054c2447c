package com.jaldavex.match.data.api.bet

import com.jaldavex.sdk.extension.IllegalEnumValueException
import errors.reportThrowable

fun String.toBetCashoutStatus(): BetCashoutStatus? {
    // Matching is exact; unknown values are reported and return null.
    val status = BetCashoutStatus.values().firstOrNull { it.value == this }
    if (status == null) {
        reportThrowable(IllegalEnumValueException("Unkown value -> $this without default value"))
    }
    return status
}
