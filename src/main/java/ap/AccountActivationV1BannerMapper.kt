/*
 * Builds the view state for a version-one account-activation banner from its template and message,
 * turning the time left until the message expires into a whole-day plural countdown; the clock is
 * injected, so the count follows its now().
 */
package ap

import app.providers2.Clock
import com.jaldavex.inappmessage.model.AccountActivationV1BannerTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.offer.banner.ui.accountactivationbanner.AccountActivationV1BannerViewState
import ro.AccountActivationStrings
import state.StringResource
import kotlin.math.ceil
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

class AccountActivationV1BannerMapper(
    private val systemWrapper: Clock
) {
    fun mapBanner(
        template: AccountActivationV1BannerTemplate,
        accountActivationMessage: InAppMessage,
    ): AccountActivationV1BannerViewState {
        // Rounds partial days up and floors the result at zero: 36 hours left is 1.5 days, which
        // gives 2, while an expired message gives a negative value that is clamped to 0.
        val remainingDaysQuantity =
            ceil(
                (accountActivationMessage.expirationLocalTimestampMs - systemWrapper.now()).milliseconds.toDouble(
                    DurationUnit.DAYS
                )
            ).toInt().coerceAtLeast(0)
        return AccountActivationV1BannerViewState(
            remainingText = StringResource.Plural(
                AccountActivationStrings.REMAINING_DAYS,
                remainingDaysQuantity,
                listOf(remainingDaysQuantity)
            ),
            descriptionText = template.actionText,
            ctaText = template.ctaText,
            ctaLink = template.appLink,
            messageIdentifier = accountActivationMessage.identifier
        )
    }
}
