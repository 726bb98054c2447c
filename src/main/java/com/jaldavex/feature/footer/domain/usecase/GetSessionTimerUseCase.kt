/*
 * Maps each user status emission to a countdown. A logged-in status yields its temporary lock
 * remaining time converted to seconds, and any other status yields Empty.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.feature.footer.domain.usecase.FooterCountdown.Empty
import com.jaldavex.feature.footer.domain.usecase.FooterCountdown.Seconds
import com.jaldavex.user.status.UserStatusMonitor
import io.reactivex.Observable
import javax.inject.Inject
import userstatus.LoggedUserStatus

class GetSessionTimerUseCase @Inject constructor(
  private val userStatusManager: UserStatusMonitor
) {
  fun observeRemainingTime(): Observable<FooterCountdown> {
    return userStatusManager.statuses
      .map { if (it is LoggedUserStatus) Seconds(it.temporaryLockRemainingTimeInMin.minutesToSeconds()) else Empty }
  }

  /**
   * Widens the result to Long, so 5 minutes becomes 300L.
   */
  private fun Int.minutesToSeconds() = this * 60L
}
