/*
 * Reads the logged-in user's last login time from login storage and turns it into a formatted
 * footer date. The lookup runs on the RxJava io scheduler once the returned Single is subscribed.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.feature.footer.domain.usecase.FooterCountdown.FormattedDate
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.user.SessionManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import app.login.LoginStorage

class GetLastLoginDateUseCase @Inject constructor(
  private val userManager: SessionManager,
  private val loginMetricsRepository: LoginStorage,
  private val dateFormatter: DateFormatUtils
) {

  fun execute(): Single<FooterCountdown.FormattedDate> {
    return Single.fromCallable {
      loadLastLoginDate()
    }.subscribeOn(Schedulers.io())
  }

  private fun loadLastLoginDate(): FormattedDate {
    // With no session or user, an empty FormattedDate is returned and storage is never read.
    val userId = userManager.loggedInSession?.user?.userId ?: return FormattedDate("")
    // Only the first stored value is used, as epoch milliseconds for Date; a null or empty result
    // gives an empty string.
    val lastLoginDate = loginMetricsRepository.getDateLastLogin(userId)?.toList()?.let {
      if (it.isEmpty()) ""
      else it[0].toLong().let { date ->
        dateFormatter.formatWithPattern(Date(date), DATE_TIME_FORMAT)
      }
    } ?: ""
    return FormattedDate(lastLoginDate)
  }

  private companion object {
    const val DATE_TIME_FORMAT = "dd/MM/yy, HH:mm"
  }

}
