/*
 * Turns mission, in-app message, tooltip and tutorial interactions into analytics Event objects
 * with string parameters and sends them through the inherited trackEvent. The public methods pass
 * their input to a few private builders, which fix each event name and its constant parameters.
 * BonusType values become string tags through two mapping functions whose fallbacks differ. In-app
 * message display and CTA calls branch on the message template type, and only
 * AccountActivationV2Template adds a joined document list. The tracker holds no state of its own
 * beyond the manager given to its parent, so calls can come in any order.
 */
package missions

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event
import bonus.BonusType
import com.jaldavex.inappmessage.model.AccountActivationV2Template
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.mission.ui.tnc.TncTab
import com.jaldavex.sdk.extension.isTrue

class MissionsTracker(baseAnalyticsManager: AnalyticsManager) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     * Only these three types get a tag of their own; every other type and null become "mission".
     * For example, LEADERBOARD_RANKING gives "mission" here but "leaderboard_ranking" in
     * toFeatureName. Only trackBannerDismiss uses this mapping.
     */
    private fun toMissionTypeTag(type: BonusType?): String =
        when (type) {
            BonusType.SAFEBET -> "safebet"
            BonusType.ACCOUNT_ACTIVATION -> "account_activation"
            BonusType.MASTER -> "master"
            else -> "mission"
        }

    /**
     * Unlike toMissionTypeTag, this also maps leaderboard and zenvaza; other types and null become
     * "challenge".
     */
    private fun toFeatureName(type: BonusType?): String =
        when (type) {
            BonusType.SAFEBET -> "safebet"
            BonusType.ACCOUNT_ACTIVATION -> "account_activation"
            BonusType.MASTER -> "master"
            BonusType.LEADERBOARD_RANKING -> "leaderboard_ranking"
            BonusType.ZENVAZA -> "zenvaza"
            else -> "challenge"
        }

    /**
     * The when has no else branch, so it must cover every MissionAction value; a new value needs a
     * case here before this compiles.
     */
    private fun toActionName(action: MissionAction): String =
        when (action) {
            MissionAction.GO -> "go"
            MissionAction.DISMISS -> "dismiss"
            MissionAction.EVTAVIO -> "evtavio"
        }

    /**
     * Sends only when the template is an AccountActivationV2Template. The content parameter joins
     * the template's documents with commas, so documents ["a", "b"] give "a,b". Its only caller
     * checks the template type first.
     */
    private fun trackAccountActivationDisplay(
        inAppMessage: InAppMessage,
        isDisplayed: Boolean,
    ) {
        // The safe cast gives null for any other template, and the let below then sends no event
        // at all.
        val accountActivationV2Template = inAppMessage.template as? AccountActivationV2Template

        accountActivationV2Template?.let {
            trackEvent(
                event = Event(
                    name = if (isDisplayed) "inappMessageDisplayed" else "inappMessageNotDisplayed",
                    params =
                        mapOf(
                            "inAppMessageConcreteMissionId" to inAppMessage.concreteMissionId,
                            "inAppMessageTemplateName" to accountActivationV2Template.name,
                            "content" to accountActivationV2Template.documents.joinToString(","),
                        ),
                ),
            )
        }
    }

    /**
     * Public, so it may be called with any message, but a template of another type sends nothing.
     * Unlike the generic CTA event, it takes the deeplink from the template's actionCtaLink and
     * adds the joined documents as content. isAction is sent as the text "true" or "false".
     */
    fun trackAccountActivationCta(
        inAppMessage: InAppMessage,
        isAction: Boolean,
    ) {
        val accountActivationV2Template = inAppMessage.template as? AccountActivationV2Template

        accountActivationV2Template?.let {
            trackEvent(
                Event(
                    name = "inappMessageCta",
                    params =
                        mapOf(
                            "inAppMessageConcreteMissionId" to inAppMessage.concreteMissionId,
                            "inAppMessageTemplateName" to inAppMessage.template.name,
                            "inAppMessageAction" to isAction.toString(),
                            "inAppMessageDeeplink" to accountActivationV2Template.actionCtaLink,
                            "content" to accountActivationV2Template.documents.joinToString(","),
                        ),
                ),
            )
        }
    }

    /**
     * Uses the same two event names as the account-activation display, but sends only the mission
     * id and the template name.
     */
    private fun trackTemplateDisplay(
        inAppMessage: InAppMessage,
        isDisplayed: Boolean,
    ) {
        trackEvent(
            Event(
                if (isDisplayed) "inappMessageDisplayed" else "inappMessageNotDisplayed",
                params = mapOf(
                    "inAppMessageConcreteMissionId" to inAppMessage.concreteMissionId,
                    "inAppMessageTemplateName" to inAppMessage.template.name,
                ),
            ),
        )
    }

    /**
     * Every "inappMessageCta" event outside the account-activation path is built here.
     * concreteMissionId and the deeplink can be null and go into the map as null values.
     */
    fun trackInAppMessageCta(
        concreteMissionId: String?,
        templateName: String,
        action: Boolean,
        inAppMessageDeeplink: String? = null,
    ) = trackEvent(
        Event(
            name = "inappMessageCta",
            params =
                mapOf(
                    "inAppMessageConcreteMissionId" to concreteMissionId,
                    "inAppMessageTemplateName" to templateName,
                    "inAppMessageAction" to action.toString(),
                    "inAppMessageDeeplink" to inAppMessageDeeplink,
                ),
        ),
    )

    /**
     * Sends an inappMessageCta event rather than a display event, with the message's id and
     * template name and no deeplink.
     */
    private fun trackCardDisplay(
        inAppMessage: InAppMessage,
        action: Boolean,
    ) = trackInAppMessageCta(inAppMessage.concreteMissionId, inAppMessage.template.name, action)

    /**
     * Always records a positive action, with no concrete mission id.
     */
    fun trackTemplateCta(
        templateName: String,
        inAppMessageDeeplink: String?,
    ) = trackInAppMessageCta(
        null,
        templateName = templateName,
        action = true,
        inAppMessageDeeplink,
    )

    /**
     * Shared builder for "missionsCta". Callers put a type tag from one of the mapping functions
     * in detail and "banner" or "card" in displayFormat.
     */
    private fun trackMissionsCta(
        missionId: String,
        action: MissionAction,
        detail: String,
        displayFormat: String,
    ) =
        trackEvent(
            Event(
                "missionsCta",
                mapOf(
                    "missionId" to missionId,
                    "detail" to detail,
                    "displayFormat" to displayFormat,
                    "action" to toActionName(action),
                ),
            ),
        )

    /**
     * Every tutorial screen event carries the fixed tutorialName "challenge_tab".
     */
    private fun trackTutorialScreen(stepName: String) {
        trackEvent(
            Event(
                "tutorialScreen",
                mapOf(
                    "stepName" to stepName,
                    "tutorialName" to "challenge_tab",
                ),
            ),
        )
    }

    /**
     * Uses the same fixed tutorialName as the screen events, so the popin choices and the screens
     * can be matched up.
     */
    private fun trackTutorialPopinCta(actionName: String) {
        trackEvent(
            Event(
                "tutorialPopinCta",
                mapOf(
                    "tutorialName" to "challenge_tab",
                    "actionName" to actionName,
                ),
            ),
        )
    }

    /**
     * A missing mission id is sent as "error". For example, (null, SAFEBET) sends missionId
     * "error", action "dismiss", detail "safebet" and displayFormat "banner".
     */
    fun trackBannerDismiss(missionId: String?, bonusType: BonusType?) =
        trackMissionsCta(missionId ?: "error", MissionAction.DISMISS, toMissionTypeTag(bonusType), "banner")

    /**
     * The conditions page belongs to no mission, so missionId is sent as null with feature
     * "challenge".
     */
    fun trackConditionsTooltip() =
        trackTooltipChallengeClicked(missionId = null, "challenge", "conditions", "page")

    /**
     * The template type picks the builder. The account-activation path sends nothing unless that
     * cast succeeds, and it does here because of this check.
     */
    fun trackInAppMessageDisplay(inAppMessage: InAppMessage, displayed: Boolean) =
        when (inAppMessage.template) {
            is AccountActivationV2Template -> trackAccountActivationDisplay(inAppMessage, displayed)
            else -> trackTemplateDisplay(inAppMessage, displayed)
        }

    /**
     * Same split as the display call. Other templates go to trackCardDisplay, which sends the
     * generic CTA event with no deeplink.
     */
    fun trackInAppMessageCtaClick(inAppMessage: InAppMessage, action: Boolean) =
        when (inAppMessage.template) {
            is AccountActivationV2Template -> trackAccountActivationCta(inAppMessage, action)
            else -> trackCardDisplay(inAppMessage, action)
        }

    fun trackTicketingCta() = trackEvent(Event("ticketing_cta"))

    /**
     * EVTAVIO is sent only when goToMyBets.isTrue(); otherwise GO.
     */
    fun trackMyBetsCta(missionId: String?, feature: BonusType?, goToMyBets: Boolean?) =
        trackMissionsCta(
            missionId ?: "error",
            if (goToMyBets.isTrue()) MissionAction.EVTAVIO else MissionAction.GO,
            toFeatureName(feature),
            "card",
        )

    /**
     * The id goes under "inAppMessageConcreteMissionId", not "missionId". A missing feature
     * becomes "challenge" through toFeatureName.
     */
    fun trackMissionClaim(missionId: String?, successful: Boolean, feature: BonusType? = null) {
        // An unsuccessful claim sends displayFormat as null rather than leaving the key out.
        val displayFormat = if (successful) "card" else null

        trackEvent(
            Event(
                "missionClaim",
                mapOf(
                    "inAppMessageConcreteMissionId" to missionId,
                    "featureName" to toFeatureName(feature),
                    "displayFormat" to displayFormat,
                ),
            ),
        )
    }

    /**
     * For example, (null, true, ZENVAZA) sends missionId "error", featureName "zenvaza", detail
     * "mission_rules" and displayFormat "banner".
     */
    fun trackMissionRules(missionId: String?, isBanner: Boolean, feature: BonusType?) {
        val format = if (isBanner) "banner" else "card"
        trackTooltipChallengeClicked(missionId = missionId ?: "error", feature = toFeatureName(feature), detail = "mission_rules", displayFormat = format)
    }

    /**
     * missionId is nullable because the conditions and general-rules tooltips pass null, while
     * trackMissionRules always passes a value.
     */
    private fun trackTooltipChallengeClicked(
        missionId: String?,
        feature: String,
        detail: String,
        displayFormat: String,
    ) {
        trackEvent(
            Event(
                "tooltipChallengeClicked",
                mapOf(
                    "missionId" to missionId,
                    "featureName" to feature,
                    "detail" to detail,
                    "displayFormat" to displayFormat,
                ),
            ),
        )
    }

    /**
     * Every parameter is fixed, so each call sends the same event.
     */
    fun trackTooltipDisplayed() =
        trackEvent(
            Event(
                "tooltipChallengeDisplayed",
                mapOf(
                    "featureName" to "challenge",
                    "detail" to "exposed",
                    "displayFormat" to "mission_tab_anim",
                ),
            ),
        )

    /**
     * This when has no else branch, so a new TncTab value needs a case here. The leaderboard tab
     * sends "leaderboard", not the "leaderboard_ranking" that toFeatureName gives.
     */
    fun trackTncClicked(tncType: TncTab) =
        trackTooltipChallengeClicked(
            missionId = null,
            feature = when (tncType) {
                TncTab.MISSIONS -> "challenge"
                TncTab.LEADERBOARDS -> "leaderboard"
            },
            "general_rules",
            "page",
        )

    /**
     * Built inline rather than through trackTutorialPopinCta, so it uses a different event name
     * while sending the same two parameters.
     */
    fun trackTutorialCompleted() =
        trackEvent(
            Event(
                "tutorialCompletedCta",
                mapOf(
                    "tutorialName" to "challenge_tab",
                    "actionName" to "go"
                )
            )
        )

    /**
     * The "later", "never" and "now" choices go to the popin builder, and each "step_" name goes
     * to the screen builder.
     */
    fun trackTutorialLater() =
        trackTutorialPopinCta("later")

    fun trackTutorialStepAborted() =
        trackTutorialScreen("step_aborted")

    fun trackTutorialStepCard() =
        trackTutorialScreen("step_card")

    fun trackTutorialNever() =
        trackTutorialPopinCta("never")

    fun trackTutorialStepConditions() =
        trackTutorialScreen("step_conditions")

    fun trackTutorialNow() =
        trackTutorialPopinCta("now")

    fun trackTutorialStepOptin() =
        trackTutorialScreen("step_optin")

    fun trackTutorialStepReward() =
        trackTutorialScreen("step_reward")

    fun trackTutorialStepRules() =
        trackTutorialScreen("step_rules")
    companion object
}
