/*
 * Decides whether an in-app message can be shown by matching its template type, and opens the
 * matching screen through the navigator as part of that decision. Most template types open at once
 * and return true. The two account-activation reminder types first read the experience assigned
 * for the activation workflow A/B test, and open only when it equals one specific experience name.
 */
package com.jaldavex.inappmessage

import app.abtest2.AbTestStorage
import android.content.Context
import com.jaldavex.inappmessage.model.AccountActivationReminderFullscreenTemplate
import com.jaldavex.inappmessage.model.AccountActivationReminderV2FullscreenTemplate
import com.jaldavex.inappmessage.model.BirthdayFullscreenTemplate
import com.jaldavex.inappmessage.model.CasinoBonusFullscreenTemplate
import com.jaldavex.inappmessage.model.CasinoBonusImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.FreespinFullscreenTemplate
import com.jaldavex.inappmessage.model.FreespinImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.GenericFullscreenTemplate
import com.jaldavex.inappmessage.model.GodfatherEligibleFullscreenTemplate
import com.jaldavex.inappmessage.model.HtmlFullscreenTemplate
import com.jaldavex.inappmessage.model.ImageFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.RewardGameFullscreenTemplate
import com.jaldavex.inappmessage.model.WelcomeRecapFullscreenTemplate
import com.jaldavex.mission.MissionNavigator
import app.experiments.AccountActivationWorkflow
import app.experiments.AccountActivationDisabledExperience
import app.experiments.AccountActivationEnabledExperience
import missions.MissionsTracker

/**
 * The navigator opens screens, the tracker records display outcomes for the reminder templates,
 * and the A/B storage supplies the experience name.
 */
class InAppMessageHandlerImpl(private val navigator: MissionNavigator, private val analyticsManager: MissionsTracker, private val abTestRepository: AbTestStorage) : InAppMessageDisplayRule {
    /**
     * canShow has side effects: a true result means the screen has already been requested from the
     * navigator. The template is bound once, so every branch tests the same value.
     */
    override fun canShow(context: Context, inAppMessage: InAppMessage) = when (val template = inAppMessage.template) {
        is HtmlFullscreenTemplate -> {navigator.openHtml(context, inAppMessage)
            true}
        is ImageFullscreenTemplate -> {navigator.openImage(context, inAppMessage)
            true}
        is FreespinFullscreenTemplate -> {navigator.openFreespinDeposit(context, inAppMessage)
            true}
        is FreespinImmediateFullscreenTemplate -> {navigator.openFreespinImmediate(context, inAppMessage)
            true}
        is RewardGameFullscreenTemplate -> {navigator.openRewardGame(context, inAppMessage)
            true}
        is GenericFullscreenTemplate -> {navigator.openGeneric(context, inAppMessage)
            true}
        is CasinoBonusFullscreenTemplate -> {navigator.openCasinoBonusDeposit(context, inAppMessage)
            true}
        is CasinoBonusImmediateFullscreenTemplate -> {navigator.openCasinoBonusImmediate(context, inAppMessage)
            true}
        is BirthdayFullscreenTemplate -> {navigator.openBirthday(context, inAppMessage)
            true}
        is GodfatherEligibleFullscreenTemplate -> {navigator.openGodfatherEligible(context, inAppMessage)
            true}
        is WelcomeRecapFullscreenTemplate -> {navigator.openWelcomeRecap(context, inAppMessage)
            true}
        // Activation reminders are only shown to users in the matching experience of the A/B test
        is AccountActivationReminderFullscreenTemplate -> {
            // The V1 reminder opens only when the assigned experience name equals the disabled
            // experience's name. For example, a user placed in AccountActivationEnabledExperience
            // gets false here, and a not-shown display event is recorded.
            if (abTestRepository.getExperienceName(AccountActivationWorkflow.INSTANCE)
                != AccountActivationDisabledExperience.INSTANCE.name) {
                analyticsManager.trackInAppMessageDisplay(inAppMessage, false)
                false
            } else {
                // Tracking runs before navigation, so the display event is already recorded if
                // opening the screen throws.
                analyticsManager.trackInAppMessageDisplay(inAppMessage, true)
                navigator.openAccountActivationReminder(context, inAppMessage)
                true
            }
        }
        is AccountActivationReminderV2FullscreenTemplate -> {
            // The V2 reminder opens only when the assigned experience name equals the enabled
            // experience's name, which is the opposite experience from the V1 branch.
            if (abTestRepository.getExperienceName(AccountActivationWorkflow.INSTANCE)
                != AccountActivationEnabledExperience.INSTANCE.name) {
                analyticsManager.trackInAppMessageDisplay(inAppMessage, false)
                false
            } else {
                // This path records no display event, unlike the shown path of the V1 reminder.
                navigator.openAccountActivationReminderV2(context, inAppMessage)
                true
            }
        }
        else -> {false}
    }
}
