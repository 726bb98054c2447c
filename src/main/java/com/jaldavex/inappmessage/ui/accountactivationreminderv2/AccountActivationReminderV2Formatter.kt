/*
 * Builds the subtitle of the account activation reminder fullscreen message from its template.
 * With a start date, it asks the calculator for the remaining days and adds them on a new line
 * after the highlight text. With no start date, it returns a fixed fallback string.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import android.content.Context
import com.jaldavex.inappmessage.domain.usecase.ActivationDelayCalculator
import com.jaldavex.inappmessage.model.AccountActivationReminderV2FullscreenTemplate
import com.jaldavex.mission.MissionStringRes
import com.jaldavex.mission.MissionStrings
import java.util.Locale

class AccountActivationReminderV2Formatter(
    private val appContext: Context,
    private val getRemainingDaysUseCase: ActivationDelayCalculator
) {
    fun formatSubtitle(template: AccountActivationReminderV2FullscreenTemplate): String {
        val startDate = template.startDate
        return if (startDate != null) {
            val remainingDays = getRemainingDaysUseCase.remainingDays(
                startDate,
                template.delayMs
            )
            // The count both selects the plural form and is printed before it. Locale.ROOT keeps
            // the upper-casing the same whatever the device language.
            appContext.resources.getQuantityString(
                MissionStringRes.FIRST,
                remainingDays
            ).let {
                // Only the remaining-days line is upper-cased
                template.highlightText + "\n$remainingDays $it".uppercase(Locale.ROOT)
            }
        } else {
            appContext.getString(MissionStrings.fallbackSubtitle)
        }
    }

}
