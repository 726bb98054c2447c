/*
 * While a UserSession is active, emits on a timer the whole seconds elapsed since a value stored
 * for the user, and emits Empty otherwise.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.feature.footer.domain.usecase.FooterCountdown.Empty
import com.jaldavex.feature.footer.domain.usecase.FooterCountdown.Seconds
import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.user.SessionManager
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import app.login.LoginStorage
import session.UserSession

class SessionCountdownUseCase @Inject constructor(
  private val userManager: SessionManager,
  private val loginRepository: LoginStorage,
  private val nowProvider: Clock
) {
  fun observeRemainingSeconds(
    intervalConfiguration: IntervalConfiguration
  ): Observable<FooterCountdown> {
    // switchMap drops the previous timer whenever the session stream emits, so a new session
    // restarts the count and a non-session stops it.
    return userManager.sessionStream.switchMap { session ->
      when (session) {
        is UserSession -> Observable.interval(
          intervalConfiguration.initialDelay,
          intervalConfiguration.periodInSeconds, TimeUnit.SECONDS
        )
          .map {
            // The clock and storage are read afresh on each tick; for example, now 10,500 ms minus
            // a stored 4,000 ms gives 6,500 ms, which floors to Seconds(6), and a stored value
            // after now clamps to 0.
            val timeInMilliseconds = nowProvider.now().time
            (timeInMilliseconds - loginRepository.getLoginCount(session.user.userId, 0))
              .coerceAtLeast(0)
              .let { Seconds(it.floorDiv(1.seconds.inWholeMilliseconds)) }
          }

        else -> Observable.just(Empty)
      }
    }
  }

  private companion object

  /**
   * initialDelay is also in seconds, because interval applies a single TimeUnit to both values.
   */
  data class IntervalConfiguration(val initialDelay: Long = 0, val periodInSeconds: Long)
}
