/*
 * Extends the base analytics tracker so deposit and screen events also report the in-app banner
 * cached for that screen. Login events gain bet and limit fields, and sport-list taps report which
 * category they came from. Banner data is read from InAppMessageManager.screenCache, keyed by
 * screen name, at the moment the params are built, so it reflects whatever the cache holds then.
 * Both category-tap methods go through one private helper, and every event is sent through the
 * inherited trackEvent.
 */
package analytics

import analytics6.AnalyticsData
import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event
import tracking.GenericEvent
import user.UserData
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.GenericInAppBannerTemplate
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate

class BettingAnalyticsTracker(baseAnalyticsManager: AnalyticsManager) :
    AnalyticsTracker(baseAnalyticsManager) {

    override fun buildDepositParams(
        amount: String,
        currencyCode: String,
        showBonuses: Boolean,
        paymentCategory: String?,
        step: String?
    ): Map<String, String?> {
        // Takes the first cached Deposit message whose template is a GenericInAppBannerTemplate.
        // The result is null if the screen has no cache entry or no message matches.
        val inAppMessage = InAppMessageManager.screenCache[ANALYTICS_SCREEN_NAME_DEPOSIT]
            ?.firstOrNull { it.template is GenericInAppBannerTemplate }

        // The base map is copied into a mutable one so the two banner keys can be added, replacing
        // any base entries with the same names.
        return super.buildDepositParams(
            amount,
            currencyCode,
            showBonuses,
            paymentCategory,
            step
        ).toMutableMap().apply {
            // Both keys are always written, with null values when no banner was found.
            put("inAppMessageConcreteMissionId", inAppMessage?.concreteMissionId)
            put("inAppMessageTemplateName", inAppMessage?.template?.name)
        }
    }

    override fun addScreenParams(params: Map<String, Any?>?, screenName: String): MutableMap<String, Any?> {
        return super.addScreenParams(params, screenName).apply {
            when (screenName) {
                ANALYTICS_SCREEN_NAME_DEPOSIT -> {
                    // The let is chained without ?., so its block runs even when nothing matched,
                    // and the keys are then written with null values.
                    InAppMessageManager.screenCache[screenName]
                        ?.firstOrNull { it.template is GenericInAppBannerTemplate }
                        .let { inAppMessage ->
                            put("inAppMessageConcreteMissionId", inAppMessage?.concreteMissionId)
                            put("inAppMessageTemplateName", inAppMessage?.template?.name)
                        }
                }
                // Both boost home screens look for a CTA banner template instead of the plain
                // banner used for Deposit. Any other screen name gets only the base params.
                ANALYTICS_SCREEN_NAME_BOOST_HOMEPAGE, ANALYTICS_SCREEN_NAME_BOOST_EDIT_HOMEPAGE -> {
                    InAppMessageManager.screenCache[screenName]
                        ?.firstOrNull { it.template is GenericInAppCtaBannerTemplate }
                        .let { inAppMessage ->
                            put("inAppMessageConcreteMissionId", inAppMessage?.concreteMissionId)
                            put("inAppMessageTemplateName", inAppMessage?.template?.name)
                        }
                }
            }
        }
    }

    override fun trackCustomerLoggedIn(user: UserData, analyticsData: AnalyticsData?) {
        val params = getCustomerParams(user, analyticsData)
            .toMutableMap()
            .apply {
                // With null analyticsData only the customer params are sent. Otherwise the values
                // are stringified, so a winningBetCount of 3 becomes "3".
                analyticsData?.let {
                    put("winningBetCount", it.winningBetCount.toString())
                    put("winningBetCashoutCount", it.winningBetCashoutCount.toString())
                    put("isLimitsEntered", it.isLimitsEntered.toString())
                }
            }

        trackEvent(Event("customerLoggedIn", params))
    }

    /**
     * value is the string sent as the "category" param.
     */
    enum class Category(val value: String) {
        PINNED_COMPETITIONS("pinned_competitions"),
        TOP_COMPETITIONS("top_competitions"),
        COMPETITIONS("competitions"),
        SPORTS("sports"),
        ALL("all")
    }

    private fun trackCategoryEvent(
        eventName: String,
        category: Category,
        sportId: String,
        competitionId: Long?,
        pinnedCompetitionId: Long?
    ) {
        // Null competition ids stay in the map as null values rather than being left out.
        trackEvent(
            Event(
                name = eventName,
                params = mapOf(
                    "category" to category.value,
                    "sportId" to sportId,
                    "competitionId" to competitionId?.toString(),
                    "pinnedCompetitionId" to pinnedCompetitionId?.toString()
                )
            )
        )
    }

    fun trackGenericEvent(genericEvent: GenericEvent) {
        trackEvent(genericEvent.toEvent())
    }

    /**
     * Calling toString on a null Int gives the text "null", so a null count is sent as "null"
     * rather than as a null value.
     */
    fun trackSessionStatement(selectionsCount: Int?) {
        trackEvent(
            Event(
                name = "sessionStatement",
                params = mapOf(
                    "betting_slip_selections_count" to selectionsCount.toString()
                )
            )
        )
    }

    /**
     * Sends the same params as trackSportListItemCta and differs only in the event name.
     */
    fun trackSportItemCta(
        category: Category,
        sportId: String,
        competitionId: Long?,
        pinnedCompetitionId: Long?
    ) {
        trackCategoryEvent(
            eventName = "sportItemCta",
            category = category,
            sportId = sportId,
            competitionId = competitionId,
            pinnedCompetitionId = pinnedCompetitionId
        )
    }

    fun trackSportListItemCta(
        category: Category,
        sportId: String,
        competitionId: Long?,
        pinnedCompetitionId: Long?
    ) {
        trackCategoryEvent(
            eventName = "sportListItemCta",
            category = category,
            sportId = sportId,
            competitionId = competitionId,
            pinnedCompetitionId = pinnedCompetitionId
        )
    }

    /**
     * These names are both the screenCache keys and the screenName values matched in
     * addScreenParams.
     */
    companion object {
        private const val ANALYTICS_SCREEN_NAME_DEPOSIT = "Deposit"
        private const val ANALYTICS_SCREEN_NAME_BOOST_HOMEPAGE = "Homepage/PopularBets"
        private const val ANALYTICS_SCREEN_NAME_BOOST_EDIT_HOMEPAGE = "Homepage/PopularEditBets"
    }
}
