package com.jaldavex.galsavex.api

import autoaccept.AutoAcceptType
import app.bet.model.BetStatus
import zalritix.BetAcceptanceState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Absent keys keep the defaults below. The non-null fields fall back to 0, 0.0 or false instead of
 * failing.
 */
@JsonClass(generateAdapter = true)
data class PlaceBetsResponseDto(
    @Json(name = "stakeId")
    val stakeId: Long? = null,
    @Json(name = "reference")
    val reference: String? = null,
    @Json(name = "betIds")
    val betIds: List<String>? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "betError")
    val betError: BetErrorDto? = null,
    @Json(name = "systemBetInfo")
    val systemBetInfo: SystemBetInfoDto? = null,
    @Json(name = "betPlacedCount")
    val betPlacedCount: Int = 0,
    @Json(name = "betSelections")
    val betSelections: List<PlacedSelectionDto>? = null,
    @Json(name = "amount")
    val amount: Double = 0.toDouble(),
    @Json(name = "multipleBoostId")
    val multipleBoostId: Long? = null,
    @Json(name = "tokenDelay")
    val tokenDelay: String? = null,
    @Json(name = "placementDelay")
    val placementDelay: Long = 0,
    @Json(name = "isFreebet")
    val isFreebet: Boolean = false,
    @Json(name = "userSettings")
    val userSettings: PlaceBetsUserSettingsDto? = null,
    @Json(name = "comboSelections")
    val comboSelections: List<PlacedComboSelectionDto>? = null,
    @Json(name = "date")
    val betPlacedDate: Date? = null,
) {
    /**
     * A null userSettings, a null autoAcceptType or an unrecognised value all resolve to VOID.
     */
    val userAcceptance: BetAcceptanceState
        get() = resolveAcceptance(userSettings?.autoAcceptType)

    /**
     * A null or unmatched status maps to STATUS_NONE. All values are scanned on every access.
     */
    val statusType: BetStatus
        get() = BetStatus.values().firstOrNull { status == it.value } ?: BetStatus.STATUS_NONE

    private fun resolveAcceptance(autoAcceptType: kotlin.String?): zalritix.BetAcceptanceState {
        val match = AutoAcceptType.values().firstOrNull { autoAcceptType == it.value } ?: AutoAcceptType.VOID
        // The when is exhaustive, so any new AutoAcceptType entry has to be mapped here before
        // this compiles.
        return when (match) {
            AutoAcceptType.ACCEPT_ALL -> BetAcceptanceState.ACCEPTED
            AutoAcceptType.REFUSE_ALL -> BetAcceptanceState.REFUSED
            AutoAcceptType.VOID -> BetAcceptanceState.VOID
        }
    }
}
