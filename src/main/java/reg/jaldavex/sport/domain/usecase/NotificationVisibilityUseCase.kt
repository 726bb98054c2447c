/*
 * Decides which notification state to show by combining the notification stream, the current
 * screen tag and the bet slip's expanded state. It passes the notification through only when all
 * of them allow it, and BetState.None otherwise. Each input drops repeated values, and
 * combineLatest emits only after all three have emitted at least once.
 */
package reg.jaldavex.sport.domain.usecase

import app.dorvelix.BetState
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipObserver
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaNotificationUseCase
import io.reactivex.Observable

class NotificationVisibilityUseCase(
	private val getZenvazaNotificationUseCase: ZenvazaNotificationUseCase,
	private val observeBetSlipExpandedUseCase: BetSlipObserver
) {

	fun observeVisibleNotification(
		lastScreenTagRelay: Observable<String>,
		isWinningsNotificationVisible: () -> Boolean
	): Observable<BetState> {
		val notification = getZenvazaNotificationUseCase.execute()
			.distinctUntilChanged()

		// Notifications are only shown on the popular bets and match screens
		val isNotificationAvailableOnCurrentScreen = lastScreenTagRelay
			.map { screenTag ->
				when (screenTag) {
					"POPULAR_BETS", "MatchFragment" -> true
					else -> false
				}
			}
			.distinctUntilChanged()

		val isBetSlipExpanded = observeBetSlipExpandedUseCase()
			.distinctUntilChanged()

		return Observable
			.combineLatest(
				notification,
				isNotificationAvailableOnCurrentScreen,
				isBetSlipExpanded,
				{ notification: BetState, isNotificationAvailableOnCurrentScreen: Boolean, isBetSlipExpanded: Boolean ->
					if (isNotificationAvailableOnCurrentScreen &&
						!isBetSlipExpanded &&
						!isWinningsNotificationVisible()
					) {
						notification
					} else {
						BetState.None
					}
				}
			)
	}
}
