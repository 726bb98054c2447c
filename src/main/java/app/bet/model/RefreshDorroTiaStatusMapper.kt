/*
 * Converts a refreshed selection from the API; a missing identifier gives id 0, and each flag
 * passes through isTrue.
 */
package app.bet.model

import com.jaldavex.galsavex.api.RefreshDorroTiaStatusDto
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.zero
import java.math.BigDecimal

fun RefreshDorroTiaStatusDto.toRefreshDorroTiaStatus(): RefreshDorroTiaStatus = RefreshDorroTiaStatus(
    id = identifier?.id ?: 0L,
    isLive = identifier?.isLive.isTrue(),
    odds = odds?.let { BigDecimal(it.toString()) } ?: zero,
    status = getSelectionStatus(),
    isBoostedOdd = isBoostedOdd.isTrue(),
    isAvailableForCashout = isAvailableForCashout.isTrue(),
    isAvailableForMultiplus = isAvailableForMultiplus.isTrue(),
    isAvailableForBetBuilder = isAvailableForBetBuilder.isTrue(),
    isSingleOnly = isSingleOnly.isTrue()
)
