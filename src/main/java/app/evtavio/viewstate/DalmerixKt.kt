/*
 * Extension functions on BetDalmerix that read its eligibleMissions list. One checks whether any
 * mission is REGULAR or STAR. The other two each take the first mission of a given bonus type and
 * turn it into a SafebetEligibilityViewState, with reward text from formatRewardText and the
 * mission's myBets status.
 */
package app.evtavio.viewstate

import app.mission.mapping.BetStatus
import bonus.BonusType
import com.jaldavex.galsavex.feature.formatRewardText
import com.jaldavex.match.domain.model.bet.BetDalmerix
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState
import com.jaldavex.sdk.helpers.CurrencyFormatter
import config.ResourceIds
import state.ImageSource

fun BetDalmerix.hasRegularOrStarEligibility(): Boolean {
    // A null eligibleMissions list yields false, and so does an empty one.
    return eligibleMissions?.any {
        it.type == BonusType.REGULAR || it.type == BonusType.STAR
    } ?: false
}

fun BetDalmerix.createSafeBetsState(currencyFormatter: CurrencyFormatter): SafebetEligibilityViewState {
    val safeBetBonus = eligibleMissions.firstOrNull {
        it.type == BonusType.SAFEBET
    }

    // With no SAFEBET mission, a state is still returned rather than null. It is invisible, not
    // succeeded, has an Empty icon, and carries text formatted from null inputs.
    val isVisible = safeBetBonus != null
    // This is false when the mission or its myBets is missing, not only when the status differs.
    val isSucceeded = safeBetBonus?.myBets?.status == BetStatus.Succeeded
    val icon = when {
        safeBetBonus != null -> ImageSource.Resource(ResourceIds.safebetIcon)
        else -> ImageSource.Empty
    }

    val text = formatRewardText(
        currencyFormatter,
        rewardText = safeBetBonus?.myBets?.body,
        reward = safeBetBonus?.rewardAmount
    )

    // isBronze keeps its default value
    return SafebetEligibilityViewState(isVisible, icon, isSucceeded, text = text)
}

fun BetDalmerix.createWelcomeOfferState(currencyFormatter: CurrencyFormatter): SafebetEligibilityViewState? {
    // Unlike the safebet state, this returns null when there is no WELCOME_OFFER mission.
    val welcomeOfferBonus = eligibleMissions.firstOrNull {
        it.type == BonusType.WELCOME_OFFER
    } ?: return null

    val isSucceeded = welcomeOfferBonus.myBets?.status == BetStatus.Succeeded
    val icon = when {
        // The icon switches to the succeeded variant once myBets reports Succeeded.
        isSucceeded -> ImageSource.Resource(ResourceIds.welcomeOfferSucceededIcon)
        else -> ImageSource.Resource(ResourceIds.welcomeOfferIcon)
    }

    val text = formatRewardText(
        currencyFormatter,
        rewardText = welcomeOfferBonus.myBets?.body,
        reward = welcomeOfferBonus.rewardAmount
    )
    // The state is always visible here and flagged gold; the remaining flags keep their defaults.
    return SafebetEligibilityViewState(true, icon, isSucceeded, isGold = true, text = text)
}
