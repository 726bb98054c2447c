/*
 * toLimits reads the API response into Limits. It sends each deposit, wager and loss entry through
 * toAmountLimit, each session through toTimeLimit, and the profiles through mapProfiles;
 * toRequestDto writes Limits back. Enum conversions use valueOf by name, so a constant with no
 * same-named partner throws IllegalArgumentException out of the call. Absent lists become empty
 * lists, and an absent automatic withdrawal becomes a threshold of 0. The class keeps no state
 * between calls.
 */
package limits.mapper

import app.limits.RegulationLimits
import app.limits2.GamingLimitLevel
import app.limits2.Period2
import app.limits2.ProductCategory
import com.jaldavex.feature.limits.data.api.dto.AmountLimitDto
import com.jaldavex.feature.limits.data.api.dto.AmountLimitRequestDto
import com.jaldavex.feature.limits.data.api.dto.AutomaticWithdrawalRequestDto
import com.jaldavex.feature.limits.data.api.dto.LimitsDto
import com.jaldavex.feature.limits.data.api.dto.LimitsRequestDto
import com.jaldavex.feature.limits.data.api.dto.ProfileAmountLimitDto
import com.jaldavex.feature.limits.data.api.dto.ProfileLimitsDto
import com.jaldavex.feature.limits.data.api.dto.ProfileTimeLimitDto
import com.jaldavex.feature.limits.data.api.dto.TimeLimitDto
import com.jaldavex.feature.limits.data.api.dto.TimeLimitRequestDto
import com.jaldavex.feature.limits.domain.model.AmountLimit
import com.jaldavex.feature.limits.domain.model.AutomaticWithdrawal
import com.jaldavex.feature.limits.domain.model.CustomLimitProfile
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.feature.limits.domain.model.PendingLimit
import com.jaldavex.feature.limits.domain.model.TimeLimit
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import limits.LimitFrequency
import limits.LimitUniverse

/**
 * Maps the limits API's DTOs to the domain limits and back. The DTO and domain enums share their
 * constant names, so they are matched by name. Amounts the API sends as decimals are whole
 * numbers in the domain; a missing amount or time counts as 0.
 */
class LimitsMapper @Inject constructor() {

    /**
     * The regulation decides which limits its screens show; all limits the API returns are kept.
     */
    fun toLimits(limitsRegulationBehavior: RegulationLimits, dto: LimitsDto): Limits = Limits(
        profiles = mapProfiles(dto.profiles.orEmpty()),
        deposits = dto.deposits.orEmpty().map { it.toAmountLimit() },
        withdrawalThreshold = AutomaticWithdrawal(dto.automaticWithdrawal?.amount?.toInt() ?: 0),
        wagers = dto.wagers.orEmpty().map { it.toAmountLimit() },
        loss = dto.loss.orEmpty().map { it.toAmountLimit() },
        times = dto.sessions.orEmpty().map { it.toTimeLimit() },
    )

    /**
     * Profiles keep the API's order; each one's level is the GamingLimitLevel with its index.
     */
    fun mapProfiles(profiles: List<ProfileLimitsDto>): List<CustomLimitProfile> = profiles.map { dto ->
        CustomLimitProfile(
            profile = GamingLimitLevel.values().firstOrNull { it.index == dto.index } ?: GamingLimitLevel.EMPTY,
            weeklyMaxDeposit = dto.deposits.orEmpty().amountOf(LimitFrequency.WEEKLY),
            withdrawalThreshold = dto.automaticWithdrawal?.amount?.toInt() ?: 0,
            weeklyMaxBetSport = dto.wagers.amountOf(LimitFrequency.WEEKLY, LimitUniverse.SPORT),
            weeklyMaxBetTurf = dto.wagers.amountOf(LimitFrequency.WEEKLY, LimitUniverse.TURF),
            weeklyMaxBetPoker = dto.wagers.amountOf(LimitFrequency.WEEKLY, LimitUniverse.POKER),
            dailyMaxBetSport = dto.wagers.amountOf(LimitFrequency.DAILY, LimitUniverse.SPORT),
            monthlyMaxBetSport = dto.wagers.amountOf(LimitFrequency.MONTHLY, LimitUniverse.SPORT),
            dailyMaxTime = dto.sessions.orEmpty().timeOf(LimitFrequency.DAILY),
            monthlyMaxTime = dto.sessions.orEmpty().timeOf(LimitFrequency.MONTHLY),
        )
    }

    /**
     * Each amount limit goes back as its frequency, universe and amount through
     * AmountLimit.toRequestDto. The withdrawal threshold is always sent, even when it is 0.
     * Ongoing amounts, forced flags and pending limits are not passed.
     */
    fun toRequestDto(limits: Limits): LimitsRequestDto = LimitsRequestDto(
        deposits = limits.deposits.map { it.toRequestDto() },
        automaticWithdrawal = AutomaticWithdrawalRequestDto(limits.withdrawalThreshold.amount),
        wagers = limits.wagers.map { it.toRequestDto() },
        loss = limits.loss.map { it.toRequestDto() },
        sessions = limits.times.map {
            // Time limits go back with frequency, universe and time only; the unit, ongoing time
            // and pending limit are left out, and a null universe stays null.
            TimeLimitRequestDto(
                frequency = LimitFrequency.valueOf(it.frequency.name),
                universe = it.universe?.let { universe -> LimitUniverse.valueOf(universe.name) },
                time = it.time,
            )
        },
    )

    /**
     * A missing amount becomes 0, a missing ongoing amount 0F and a missing isForced false. toInt
     * drops the fraction, so 49.99 becomes 49. A cooldown becomes a PendingLimit with its
     * truncated amount and activation date; with no cooldown there is no pending limit.
     */
    private fun AmountLimitDto.toAmountLimit() = AmountLimit(
        frequency = Period2.valueOf(frequency.name),
        universe = universe?.let { ProductCategory.valueOf(it.name) },
        amount = amount?.toInt() ?: 0,
        ongoingAmount = ongoing?.toFloat() ?: 0F,
        isForced = isForced ?: false,
        pendingLimit = cooldown?.let { PendingLimit(it.amount.toInt(), it.activationDate) },
    )

    /**
     * Times are kept as sent, with a missing time or ongoing time read as 0. A missing unit stays
     * null, and a present unit must match a java.util.concurrent.TimeUnit constant by name.
     */
    private fun TimeLimitDto.toTimeLimit() = TimeLimit(
        frequency = Period2.valueOf(frequency.name),
        universe = universe?.let { ProductCategory.valueOf(it.name) },
        time = time ?: 0,
        unit = unit?.let { TimeUnit.valueOf(it.name) },
        ongoingTime = ongoing ?: 0,
        pendingLimit = cooldown?.let { PendingLimit(it.time, it.activationDate) },
    )

    /**
     * The domain amount is already a whole number and goes out unchanged.
     */
    private fun AmountLimit.toRequestDto() = AmountLimitRequestDto(
        frequency = LimitFrequency.valueOf(frequency.name),
        universe = universe?.let { LimitUniverse.valueOf(it.name) },
        amount = amount,
    )

    /**
     * Takes the first entry with the frequency and, when a universe is given, also that universe;
     * with no universe, any universe matches. Example: for WEEKLY SPORT 100.0 then WEEKLY TURF
     * 50.0, (WEEKLY, TURF) gives 50, (WEEKLY) gives 100 as the first weekly entry, and (DAILY,
     * SPORT) finds nothing and gives 0.
     */
    private fun List<ProfileAmountLimitDto>.amountOf(frequency: LimitFrequency, universe: LimitUniverse? = null) =
        firstOrNull { it.frequency == frequency && (universe == null || it.universe == universe) }?.amount?.toInt() ?: 0

    /**
     * Uses the first entry of the frequency whatever its universe, and 0 when there is none.
     */
    private fun List<ProfileTimeLimitDto>.timeOf(frequency: LimitFrequency) =
        firstOrNull { it.frequency == frequency }?.time ?: 0
}
