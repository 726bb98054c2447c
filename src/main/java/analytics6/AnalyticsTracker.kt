/*
 * Base class for feature trackers. It builds parameter maps for named events and forwards them to
 * an AnalyticsManager, which passes them on to the trackers. Screen tracking keeps process-wide
 * state in the companion object: the last screen event, used to drop repeated identical calls, and
 * the names of the last two screens, joined into the screenPath value that many events include.
 * trackOpenScreen sends its event before it records the new screen, so the screenPath it sends
 * names the screens visited before the current one.
 */
package analytics6

import com.jaldavex.rox.RoxManager
import roxconfig.ProductType
import java.util.Deque
import java.util.LinkedList
import user.UserData
import y5.ScreenEvent

abstract class AnalyticsTracker(private val baseAnalyticsManager: AnalyticsManager) {
    // ---- Analytics proxy ----

    fun trackEvent(event: Event) {
        baseAnalyticsManager.dispatchEvent(event)
    }

    fun trackDataEvent(event: DataEvent) {
        baseAnalyticsManager.dispatchDataEvent(event)
    }

    // ---- Tracking ----

    fun trackUser(user: UserData?) =
        trackDataEvent(DataEvent("user", user))

    /**
     * A null userId becomes an empty string. A null analyticsData yields only userId. For example,
     * userId 42 with isFirstLogin true gives userId "42", isCodeActivated "false", isFirstLogin
     * "true" and isRelogin "false". The bet counts and isLimitsEntered are never copied.
     */
    protected fun getCustomerParams(user: UserData, analyticsData: AnalyticsData?) =
        mutableMapOf<String, String>("userId" to (user.userId?.toString() ?: "")).apply {
            analyticsData?.let {
                set("isCodeActivated", it.isCodeActivated.toString())
                set("isFirstLogin", it.isFirstLogin.toString())
                set("isRelogin", it.isRelogin.toString())
            }
        }

    open fun trackCustomerLoggedIn(user: UserData, analyticsData: AnalyticsData?) =
        trackEvent(Event("customerLoggedIn", getCustomerParams(user, analyticsData)))

    fun trackCustomerLoggedOut() =
        trackEvent(Event("customerLoggedOut"))

    fun trackDepositSuccess(
        amount: String,
        currencyCode: String,
        isFirstDeposit: Boolean,
        displayedBannerMissionId: String?,
        source: String?
    ) =
        trackEvent(
            Event(
                "depositSuccess",
                getDepositSuccessParams(amount, currencyCode, isFirstDeposit, displayedBannerMissionId, source)
            )
        )

    /**
     * Unlike the login parameters, a null userId stays a null value in the map here.
     */
    fun trackWithdrawal(user: UserData, amount: Double, currencyCode: String) =
        trackEvent(
            Event(
                "withdrawal",
                mapOf(
                    "userId" to user.userId?.toString(),
                    "amount" to amount.toString(),
                    "currency" to currencyCode
                )
            )
        )

    fun trackRegisterCta(source: String) =
        trackEvent(Event("registerCTA", mapOf("source" to source)))

    fun trackRatingPopupDisplayed(displayNumber: Long) =
        trackEvent(
            Event(
                "ratingPopupDisplayed",
                mapOf(
                    "displayNumber" to displayNumber.toString()
                )
            )
        )

    /**
     * Only the non-null optional arguments become keys. For example, ("LIKE", 4, null) gives
     * rating "like" and ratingValue "4", with no ratingComment key.
     */
    fun trackRateApp(
        actionRated: String,
        ratingValue: Int? = null,
        ratingComment: String? = null
    ) =
        Event(
            "ratingPopupCta",
            mutableMapOf<String, String>(
                "rating" to actionRated.lowercase()
            ).apply {
                ratingValue?.let { set("ratingValue", it.toString()) }
                ratingComment?.let { set("ratingComment", it) }
            }
        ).run { trackEvent(this) }

    /**
     * screenPath is read at call time, so it reflects the last screens opened before this call.
     */
    fun trackAccountValidation(screenName: String) =
        trackEvent(
            Event(
                "accountValidation",
                mapOf(
                    "screenName" to screenName,
                    "screenPath" to screenPath
                )
            )
        )

    /**
     * Open so subclasses can add or replace keys. A null source or mission id is kept as a null
     * value, not dropped.
     */
    open fun getDepositSuccessParams(
        amount: String,
        currencyCode: String,
        isFirstDeposit: Boolean,
        displayedBannerMissionId: String?,
        source: String?
    ): Map<String, Any?> =
        mapOf(
            "amount" to amount,
            "currency" to currencyCode,
            "isFirstDeposit" to isFirstDeposit.toString(),
            "screenPath" to screenPath,
            "source" to source,
            "displayedBannerMissionId" to displayedBannerMissionId
        )

    open fun buildDepositParams(
        amount: String,
        currencyCode: String,
        showBonuses: Boolean,
        paymentCategory: String?,
        step: String?
    ): Map<String, String?> =
        mapOf(
            "amount" to amount,
            "currency" to currencyCode,
            "showBonuses" to showBonuses.toString(),
            "paymentCategory" to paymentCategory,
            "step" to step,
            "screenPath" to screenPath
        )

    // ---- Screens ----

    companion object {
        // Compared with != (equals) against each new ScreenEvent, so an identical consecutive call
        // is ignored.
        private var lastScreenEvent: ScreenEvent? = null

        // Names of the last two opened screens, oldest first
        val screens: Deque<String> = LinkedList()

        // peekLast returns null when no screen has been recorded yet.
        val lastScreen: String?
            get() = screens.peekLast()

        // The deque never grows past two through trackOpenScreen, so the limit does not truncate.
        // ["home", "deposit"] gives "home->deposit", and an empty deque gives "".
        val screenPath: String
            get() = screens.joinToString(separator = "->", limit = 2)
    }

    /**
     * Caller keys named screenName or screenPath are overwritten. The params argument is copied,
     * not mutated.
     */
    open fun addScreenParams(
        params: Map<String, Any?>?,
        screenName: String
    ): MutableMap<String, Any?> =
        (params?.toMutableMap() ?: mutableMapOf()).apply {
            set("screenName", screenName)
            set("screenPath", screenPath)
        }

    fun trackOpenScreen(screenName: String, screenParams: Map<String, Any?>? = null) {
        ScreenEvent(screenName, screenParams).run {
            // A repeat with the same name and parameters sends nothing and leaves the path
            // unchanged.
            if (lastScreenEvent != this) {
                lastScreenEvent = this
                trackEvent(
                    Event("openScreen", addScreenParams(screenParams, screenName))
                )
                // Appending after the event is sent keeps the current screen out of its own
                // screenPath.
                screens.addLast(screenName)
                // Keeps the two newest screens. With [A, B], opening C gives [A, B, C], and the
                // poll leaves [B, C].
                if (screens.size > 2) {
                    screens.pollFirst()
                }
            }
        }
    }

    /**
     * The when is an expression over the enum, so a new AnalyticsSection value fails to compile
     * until it gets a branch here.
     */
    private fun mapSubUniverse(subUniverse: AnalyticsSection): ProductType =
        when (subUniverse) {
            AnalyticsSection.SPORT -> ProductType.SPORT
            AnalyticsSection.CASINO -> ProductType.CASINO
            AnalyticsSection.POKER -> ProductType.POKER
            AnalyticsSection.TURF -> ProductType.TURF
        }

    fun trackOpenScreenAndSubUniverse(
        screenName: String,
        subUniverse: AnalyticsSection = AnalyticsSection.SPORT,
        params: Map<String, Any?>? = null
    ) {
        // The universe is set even when the screen call that follows is dropped as a duplicate.
        RoxManager.setUniverse(mapSubUniverse(subUniverse))
        trackOpenScreen(screenName, params)
    }
}
