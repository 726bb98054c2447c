/*
 * Declares the navigation entry points of the mission feature. Leaderboard, master mission, web
 * page, login, documents, deeplink and Zenvaza navigation are left to implementers, while the
 * onboarding screens and the full-screen in-app message screens have default bodies. Each default
 * body builds an Intent for one fixed activity class and starts it from the supplied Activity or
 * Context. The in-app message methods all follow the same two steps: the target activity's
 * createIntent packs the InAppMessage, then the Context starts that intent. Implementers may
 * override any default to send the user elsewhere.
 */
package com.jaldavex.mission

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.accountactivationreminder.AccountActivationReminderFullscreenActivity
import com.jaldavex.inappmessage.ui.accountactivationreminderv2.AccountActivationReminderV2FullscreenActivity
import com.jaldavex.inappmessage.ui.birthday.BirthdayFullscreenActivity
import com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusDepositFullscreenActivity
import com.jaldavex.inappmessage.ui.casinobonus.CasinoBonusImmediateFullscreenActivity
import com.jaldavex.inappmessage.ui.casinobonus.melsatra.RewardGameFullscreenActivity
import com.jaldavex.inappmessage.ui.freespins.FreespinDepositFullscreenActivity
import com.jaldavex.inappmessage.ui.freespins.FreespinImmediateFullscreenActivity
import com.jaldavex.inappmessage.ui.generic.GenericFullscreenActivity
import com.jaldavex.inappmessage.ui.godfathereligible.GodfatherEligibleFullscreenActivity
import com.jaldavex.inappmessage.ui.html.HtmlFullscreenActivity
import com.jaldavex.inappmessage.ui.image.ImageFullscreenActivity
import com.jaldavex.inappmessage.ui.welcomerecap.WelcomeRecapFullscreenActivity
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.ui.onboarding.MissionOnboardingActivity
import com.jaldavex.mission.ui.onboarding.MissionOnboardingPopinActivity

interface MissionNavigator {
    fun openLeaderboard(activity: Activity, leaderboardId: String)
    fun openMasterMission(activity: Activity, missionId: String)
    fun openPublicWebPage(activity: Activity, url: String)
    /**
     * Only this method and openLogin accept a plain Context; the other mission entry
     * points require an Activity.
     */
    fun openPublicWebPage(context: Context, url: String)
    fun openLogin(context: Context)
    fun openDocumentsHomeWithNotice(activity: Activity)
    /**
     * Takes the whole Mission rather than an identifier, so implementations can read any of its
     * fields when resolving the deeplink.
     */
    fun openMissionDeeplink(activity: Activity, mission: Mission)
    fun openZenvaza(activity: Activity, zenvazaInputs: ZenvazaInputs)

    /**
     * Starts MissionOnboardingActivity with an explicit Intent and no extras; the same Activity
     * builds and launches it.
     */
    fun openMissionOnboarding(activity: Activity) {
        activity.startActivity(
            Intent(activity, MissionOnboardingActivity::class.java)
        )
    }

    /**
     * Same launch as openMissionOnboarding but targets MissionOnboardingPopinActivity; neither
     * method calls the other, so callers choose one.
     */
    fun openMissionOnboardingPopin(activity: Activity) {
        activity.startActivity(
            Intent(activity, MissionOnboardingPopinActivity::class.java)
        )
    }

    //IAM
    fun openWelcomeRecap(context: Context, inAppMessage: InAppMessage) {
        // also passes the built Intent to startActivity and returns it unchanged; the returned
        // value is discarded, so this behaves exactly like the nested form used below.
        WelcomeRecapFullscreenActivity.createIntent(context, inAppMessage)
            .also { context.startActivity(it) }
    }

    /**
     * On Android, starting an activity from a Context that is not an Activity fails unless the
     * intent carries FLAG_ACTIVITY_NEW_TASK, so callers passing an application Context depend on
     * the flags createIntent sets.
     */
    fun openBirthday(context: Context, inAppMessage: InAppMessage) {
        context.startActivity(
            BirthdayFullscreenActivity.createIntent(
                context,
                inAppMessage
            )
        )
    }

    fun openImage(context: Context, inAppMessage: InAppMessage) {
        context.startActivity(
            ImageFullscreenActivity.createIntent(
                context,
                inAppMessage
            )
        )
    }

    fun openHtml(context: Context, inAppMessage: InAppMessage) {
        context.startActivity(
            HtmlFullscreenActivity.createIntent(
                context,
                inAppMessage
            )
        )
    }

    fun openGeneric(context: Context, inAppMessage: InAppMessage) {
        context.startActivity(
            GenericFullscreenActivity.createIntent(
                context,
                inAppMessage
            )
        )
    }

    fun openGodfatherEligible(context: Context, inAppMessage: InAppMessage) {
        context.startActivity(
            GodfatherEligibleFullscreenActivity.createIntent(
                context,
                inAppMessage
            )
        )
    }

    fun openAccountActivationReminder(context: Context, inAppMessage: InAppMessage) {
        context.startActivity(
            AccountActivationReminderFullscreenActivity.createIntent(
                context,
                inAppMessage
            )
        )
    }

    /**
     * Targets a separate activity class from openAccountActivationReminder; both take the same
     * InAppMessage, so the caller decides which screen version is shown.
     */
    fun openAccountActivationReminderV2(context: Context, inAppMessage: InAppMessage) {
        AccountActivationReminderV2FullscreenActivity.createIntent(context, inAppMessage)
            .also { context.startActivity(it) }
    }

    /**
     * Immediate and deposit variants differ only in the activity class they launch; the
     * InAppMessage is passed through unchanged in both.
     */
    fun openCasinoBonusImmediate(context: Context, inAppMessage: InAppMessage) {
        CasinoBonusImmediateFullscreenActivity.createIntent(context, inAppMessage)
            .also { context.startActivity(it) }
    }

    fun openCasinoBonusDeposit(context: Context, inAppMessage: InAppMessage) {
        CasinoBonusDepositFullscreenActivity.createIntent(context, inAppMessage)
            .also { context.startActivity(it) }
    }

    /**
     * Nested form of the same launch as openFreespinDeposit, with identical effect.
     */
    fun openFreespinImmediate(context: Context, inAppMessage: InAppMessage) {
        context.startActivity(FreespinImmediateFullscreenActivity.createIntent(context, inAppMessage))
    }

    fun openFreespinDeposit(context: Context, inAppMessage: InAppMessage) {
        FreespinDepositFullscreenActivity.createIntent(context, inAppMessage)
            .also { context.startActivity(it) }
    }

    /**
     * Same two-step launch for RewardGameFullscreenActivity, with the Context both building and
     * starting the intent.
     */
    fun openRewardGame(context: Context, inAppMessage: InAppMessage) {
        context.startActivity(
            RewardGameFullscreenActivity.createIntent(context, inAppMessage)
        )
    }
}
