/*
 * Maps a user status DTO to a LoggedUserStatus, returned as a SessionState. Most flags are copied
 * one to one.
 */
package app.user.mapping

import com.jaldavex.sdk.extension.isNullOrTrue
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.user.api.UserStatusDto
import userstatus.LoggedUserStatus
import userstatus.SessionState

fun UserStatusDto.toUserStatus(): SessionState {
    // hasAlreadyDeposited is negated, so true becomes isFirstDeposit = false. A null remainingTime
    // becomes 0 minutes of temporary lock.
    return LoggedUserStatus(
        hasToSetBankAccount = hasToSetBankAccount,
        hasToSetLimits = hasToSetLimits,
        isFirstDeposit = !hasAlreadyDeposited,
        canDeposit = canDeposit,
        canPlaceBet = canPlaceBet,
        canWithdraw = canWithdraw,
        areAllGamesAvailable = areAllGamesAvailable,
        canReactivate = canReactivate.isTrue(),
        isAccountValidationRequired = accountValidationRequirements?.isNotEmpty().isNullOrTrue(),
        temporaryLockRemainingTimeInMin = remainingTime ?: 0
    )
}
