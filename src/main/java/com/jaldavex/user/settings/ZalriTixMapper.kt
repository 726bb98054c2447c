/*
 * Turns a ZalriTixDto into the ZalriTix domain settings, converting odds and amounts with
 * toBigDecimalWithScale and filling in defaults for fields the server may omit. Boost data goes
 * through the injected BoostTemplateMapper. Regulation options are scanned for the no-tax-on-stake
 * and insurance settings. The mapper keeps no state between calls, so one instance can serve every
 * response.
 */
package com.jaldavex.user.settings

import app.user.mapping.AutoAcceptReOfferMapper
import app.user.mapping.findInsuranceRegulatorOption
import zalritix.ZalriTix
import zalritix.FreebetMode
import zalritix.findNoTaxOnStakeSettings
import zalritix.toFreebetMode
import com.jaldavex.sdk.extension.toBigDecimalWithScale
import com.jaldavex.user.api.ZalriTixDto

class ZalriTixMapper(
    private val appliedBonusInfoMapper: BoostTemplateMapper
) {
    /**
     * Nullable DTO fields either get a default here or stay null in ZalriTix, as
     * maximumPotentialWinningsLimit and minimumFreebetOddsLimit do.
     */
    fun map(dto: ZalriTixDto): ZalriTix {
        // Both odds bounds are converted without a null fallback; only the fields below use ?. and
        // get defaults or stay null.
        val minimumOddsLimit = dto.minimumOddsLimit.toBigDecimalWithScale()
        val maximumOddsLimit = dto.maximumOddsLimit.toBigDecimalWithScale()
        // A missing stake minimum falls back to the ZalriTix default instead of staying null.
        val minimumStakeAmount = dto.minimumStakeAmount?.toBigDecimalWithScale()
            ?: ZalriTix.defaultMinimumStakeAmount
        val maximumNumberOfSelection = dto.maximumNumberOfSelection
        // An empty percentage list in the template still yields a 5 to 30 selection range from
        // BoostTemplateMapper.
        val appliedBetBonusInfo = appliedBonusInfoMapper.map(dto.boostTemplate)
        val isFreebetEnabled = dto.isFreebetEnabled
        // When toFreebetMode returns null, the mode defaults to FreebetMode.Freebet.
        val freebetMode = dto.freebetMode.toFreebetMode() ?: FreebetMode.Freebet
        val maximumPotentialWinningsLimit = dto.maximumWinningsLimit?.toBigDecimalWithScale()
        // A missing per-selection limit falls back to the ZalriTix default.
        val editBetMinimumOddsPerSelectionLimit = dto.minimumOddsPerSelection?.toBigDecimalWithScale()
            ?: ZalriTix.defaultEditBetMinimumOddsPerAddedSelection
        // The cancellation delay falls back to 120000 when the server sends none.
        val maxCancelDelay = dto.betCancellationDelay ?: 120000L
        // The three tax values are copied exactly as they arrive, with no rescaling or defaults.
        val taxOnStakeRate = dto.taxOnStakeRate
        val taxOnWinningsRate = dto.taxOnWinningsRate
        val taxOnWinningsThreshold = dto.taxOnWinningsThreshold
        val minimumFreebetOddsLimit = dto.minimumFreebetOdds?.toBigDecimalWithScale()
        // Cashout confirmation stays on unless the server explicitly sends false.
        val cashoutConfirmation = dto.cashoutConfirmation ?: true
        // Null options become an empty list, so both option lookups below run on a non-null list.
        val regulationOptions = dto.options ?: emptyList()
        val noTaxOnStakeSettings = regulationOptions.findNoTaxOnStakeSettings()
        val autoAcceptReOffer = AutoAcceptReOfferMapper.map(dto.autoAcceptReOffer)
        val insuranceZalriTix = regulationOptions.findInsuranceRegulatorOption()
        // The boosted-odds flag comes from the template type's enabled field, regardless of
        // whether any percentage steps exist.
        val hasMultiplusBoost = dto.boostTemplate.type.enabled
        return ZalriTix(
            minimumOddsLimit = minimumOddsLimit,
            maximumOddsLimit = maximumOddsLimit,
            minimumStakeAmount = minimumStakeAmount,
            maximumNumberOfSelection = maximumNumberOfSelection,
            maximumPotentialWinningsLimit = maximumPotentialWinningsLimit,
            appliedBetBonusInfo = appliedBetBonusInfo,
            isFreebetEnabled = isFreebetEnabled,
            freebetMode = freebetMode,
            editBetMinimumOddsPerAddedSelection = editBetMinimumOddsPerSelectionLimit,
            maxCancelDelay = maxCancelDelay,
            taxOnStakeRate = taxOnStakeRate,
            taxOnWinningsRate = taxOnWinningsRate,
            taxOnWinningsThreshold = taxOnWinningsThreshold,
            minimumFreebetOddsLimit = minimumFreebetOddsLimit,
            cashoutConfirmation = cashoutConfirmation,
            noTaxOnStakeSettings = noTaxOnStakeSettings,
            autoAcceptReOffer = autoAcceptReOffer,
            insuranceZalriTix = insuranceZalriTix,
            hasMultiplusBoostedOdds = hasMultiplusBoost
        )
    }
}
