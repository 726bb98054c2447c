/*
 * Wraps the bets settings manager and forwards the refresh flag, false by default, straight to
 * refreshSettings.
 */
package app.errors

import com.jaldavex.user.settings.BetsSettingsManager
import javax.inject.Inject

class FetchBetsSettingsUseCase @Inject constructor(
    private val betsSettingsManager: BetsSettingsManager
) {
    fun fetch(refresh: Boolean = false) = betsSettingsManager.refreshSettings(refresh)
}
