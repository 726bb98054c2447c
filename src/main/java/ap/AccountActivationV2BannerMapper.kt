/*
 * Builds the version-two account-activation banner view state; its remaining text shows a mission
 * count with its plural label, or a fallback string when no count is known, and resources are read
 * through the application context on each access.
 */
package ap

import android.content.Context
import com.jaldavex.inappmessage.model.AccountActivationV2BannerTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.mission.MissionStringRes
import com.jaldavex.mission.MissionStrings
import com.jaldavex.offer.banner.ui.accountactivationbanner.AccountActivationV2BannerViewState

class AccountActivationV2BannerMapper(private val appContext: Context) {
    private val resources
        get() = appContext.resources

    fun mapBanner(
        template: AccountActivationV2BannerTemplate,
        accountActivationMessage: InAppMessage,
        missionsCount: Int?,
    ): AccountActivationV2BannerViewState {
        val missionsText =
            missionsCount?.let { resources.getQuantityString(MissionStringRes.FIRST, it) }

        // For 3 missions this yields "3 " followed by the plural label chosen for quantity 3,
        // while a null count skips the plural lookup and uses the fallback string.
        val formattedMissions =
            if (missionsCount != null && missionsText != null) "$missionsCount $missionsText"
            else resources.getString(MissionStrings.FALLBACK)

        return AccountActivationV2BannerViewState(
            remainingText = formattedMissions,
            descriptionText = template.actionText,
            ctaText = template.actionCta,
            ctaLink = template.actionCtaLink,
            messageIdentifier = accountActivationMessage.identifier,
        )
    }
}
