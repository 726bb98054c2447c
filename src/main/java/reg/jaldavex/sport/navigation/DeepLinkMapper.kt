/*
 * Maps an incoming deeplink or app link URI to a NavigationDestination. resolve asks
 * destinationFor, which tests the URI's host and path segments against string resources in a fixed
 * order, so the first matching branch wins. When nothing matches and the path is not empty,
 * segmentDestination counts slug segments carrying "-s", "-c" or "-m" markers to choose a sport,
 * competition or match. Some branches also read the feature flag, notification status or user
 * status, or send analytics. A destination that needs authentication is swapped for Login while
 * the user is logged out, and the original deeplink is handed to the relay.
 */
package reg.jaldavex.sport.navigation

import android.content.Context
import android.net.Uri
import analytics.BettingAnalyticsTracker
import app.deeplink.Deeplink
import app.deeplink.DeeplinkRelay
import app.parse.toSportCode
import app.parse.toSportType
import app.providers2.NotificationStatus
import app.sport.LegalPageType
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.status.UserStatusMonitor
import sport.android.betclic.pl.R

/**
 * All collaborators are injected; appContext is used only to look up the host, path-key and
 * query-key strings that the URI is compared with.
 */
class DeepLinkMapper(
    private val appContext: Context,
    private val analyticsManager: BettingAnalyticsTracker,
    private val userManager: SessionManager,
    private val userStatusManager: UserStatusMonitor,
    private val deeplinkManager: DeeplinkRelay,
    private val notificationManagerWrapper: NotificationStatus,
    private val featureFlipManager: FeatureFlipManager,
) {

    private companion object

    /**
     * Side effects inside destinationFor, such as register tracking, happen before the login
     * check. The relay is only written when the result is redirected to Login.
     */
    fun resolve(deeplink: Deeplink): NavigationDestination {
        val uri = deeplink.uri
        val host = uri.host

        var destination = destinationFor(uri, host)

        // Keep the deeplink for later and ask for a login first
        if (destination.requiresAuth && !userManager.isLoggedIn) {
            deeplinkManager.setDeeplink(deeplink)
            destination = NavigationDestination.Login
        }

        return destination
    }
    private fun destinationFor(
        uri: Uri,
        host: String?
    ): NavigationDestination =
        when {
            // Host checks and path-key checks are interleaved, so order decides ties. For example,
            // a URI with no matching host whose path contains both the sports key and the register
            // key resolves to Sports, because that branch comes first.
            host == appContext.getString(R.string.deeplink_host_home) ->
                NavigationDestination.Home

            host == appContext.getString(R.string.deeplink_host_sports) -> {
                val path = uri.pathSegments.firstOrNull()
                // The flag is negated: true is passed to toSportCode when the new-platform flag is
                // disabled.
                val sportCode = toSportType(path).toSportCode(!featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled())
                when {
                    path == null -> NavigationDestination.Sports
                    // The all-offer key may be any path segment, while the sport still comes from
                    // the first segment.
                    hasPathSegment(uri, appContext.getString(R.string.deeplink_host_all_offer)) ->
                        NavigationDestination.SportAllOffer(sportCode.id)
                    else -> NavigationDestination.SportDetails(sportCode.id)
                }
            }

            // This and the other hasPathSegment-only branches ignore the host, so app links are
            // matched purely by a path key.
            hasPathSegment(uri, appContext.getString(R.string.applink_key_sports)) ->
                NavigationDestination.Sports

            host == appContext.getString(R.string.deeplink_host_all_bets) ||
                hasPathSegment(uri, appContext.getString(R.string.applink_key_all_bets)) ->
                NavigationDestination.AllBets

            host == appContext.getString(R.string.deeplink_host_my_bets) ||
                hasPathSegment(uri, appContext.getString(R.string.applink_key_my_bets)) ->
                betFilterDestination(uri)

            host == appContext.getString(R.string.deeplink_host_share_my_bets) ||
                hasPathSegment(uri, appContext.getString(R.string.applink_key_share_my_bets)) ->
                NavigationDestination.BrisaVan(
                    uri.lastPathSegment.orEmpty()
                )

            host == appContext.getString(R.string.deeplink_host_casino) ->
                NavigationDestination.Casino(uri.toString())

            host == appContext.getString(R.string.deeplink_host_poker) ->
                NavigationDestination.Poker

            host == appContext.getString(R.string.deeplink_host_documents) ->
                NavigationDestination.Documents

            hasPathSegment(uri, appContext.getString(R.string.applink_key_more_products)) ->
                NavigationDestination.MoreProducts

            host == appContext.getString(R.string.deeplink_host_register) ||
                hasPathSegment(uri, appContext.getString(R.string.applink_key_register)) -> {
                // Tracking fires every time resolution reaches this branch, independent of the
                // later login check.
                analyticsManager.trackRegisterCta("DeepLink")
                NavigationDestination.Register
            }

            hasPathSegment(uri, appContext.getString(R.string.applink_key_forgotpassword)) ->
                NavigationDestination.ForgotPassword

            // Which query keys are read depends on whether the host or the path key matched; see
            // renewPasswordDestination.
            host == appContext.getString(R.string.deeplink_host_renewpassword) ||
                hasPathSegment(uri, appContext.getString(R.string.applink_key_renewpassword)) ->
                renewPasswordDestination(uri)

            host == appContext.getString(R.string.deeplink_host_competition) ->
                competitionDestination(uri.lastPathSegment?.toLongOrNull())

            host == appContext.getString(R.string.deeplink_host_event) ||
                host == appContext.getString(R.string.deeplink_host_live) ->
                eventDestination(uri.lastPathSegment?.toLongOrNull())

            // Unlike competition and event, a null contentId is passed through rather than mapped
            // to Unknown.
            host == appContext.getString(R.string.deeplink_host_challenge) ->
                NavigationDestination.PromotionUrlSuffix(
                    urlSuffix = LegalPageType.CHALLENGE,
                    contentId = uri.lastPathSegment?.toLongOrNull()
                )

            host == appContext.getString(R.string.deeplink_host_promotion) ->
                NavigationDestination.PromotionUrlSuffix(
                    urlSuffix = LegalPageType.PROMOTION,
                    contentId = uri.lastPathSegment?.toLongOrNull()
                )

            hasPathSegment(uri, appContext.getString(R.string.applink_key_promotions)) ->
                NavigationDestination.PromotionUrl(uri.toString())

            // Deposit links go through withdrawalDestination, which may also yield Withdrawal or
            // RegulationPage.
            host == appContext.getString(R.string.deeplink_host_deposit) ||
                hasPathSegment(uri, appContext.getString(R.string.applink_key_deposit)) ->
                withdrawalDestination(uri)

            host == appContext.getString(R.string.deeplink_host_missions) ||
                hasPathSegment(uri, appContext.getString(R.string.applink_key_missions)) ->
                missionDestination(uri.lastPathSegment)

            host == appContext.getString(R.string.deeplink_host_content_center) ||
                hasPathSegment(uri, appContext.getString(R.string.applink_key_contentcenter)) ->
                NavigationDestination.ContentCenter

            host == appContext.getString(R.string.deeplink_host_settings) ->
                NavigationDestination.Settings

            host == appContext.getString(R.string.deeplink_host_godfather) ->
                NavigationDestination.Referral

            host == appContext.getString(R.string.deeplink_host_pushsettings) ->
                if (!notificationManagerWrapper.areNotificationsEnabled()) {
                    NavigationDestination.PushSettings
                } else {
                    NavigationDestination.Unknown
                }

            // Inner checks run in order, so a path containing both the mailbox and limits keys
            // gives Messages; an account path with none of them gives MyAccount.
            hasPathSegment(uri, appContext.getString(R.string.applink_key_account)) ->
                when {
                    hasPathSegment(uri, appContext.getString(R.string.applink_key_mailbox)) ->
                        NavigationDestination.Messages

                    hasPathSegment(uri, appContext.getString(R.string.applink_key_documents)) ->
                        NavigationDestination.Documents

                    hasPathSegment(uri, appContext.getString(R.string.applink_key_limits)) ->
                        NavigationDestination.Limits

                    hasPathSegment(uri, appContext.getString(R.string.applink_key_settings)) ->
                        NavigationDestination.Settings

                    hasPathSegment(uri, appContext.getString(R.string.applink_key_status)) ->
                        NavigationDestination.AccountClosure

                    hasPathSegment(uri, appContext.getString(R.string.applink_key_personalinfo)) ->
                        NavigationDestination.PersonalInformation

                    else -> NavigationDestination.MyAccount
                }

            hasPathSegment(uri, appContext.getString(R.string.applink_key_transactions)) ->
                NavigationDestination.Transactions

            hasPathSegment(uri, appContext.getString(R.string.applink_key_faq)) ->
                NavigationDestination.PublicWebContent(LegalPageType.FAQ)

            hasPathSegment(uri, appContext.getString(R.string.applink_key_responsiblegaming)) ->
                NavigationDestination.PublicWebContent(
                    LegalPageType.RESPONSIBLEGAMING
                )

            hasPathSegment(uri, appContext.getString(R.string.applink_key_termsandconditions)) ->
                NavigationDestination.PublicWebContent(
                    LegalPageType.TERMANDCONDITIONS
                )

            hasPathSegment(uri, appContext.getString(R.string.applink_key_privacypolicy)) ->
                NavigationDestination.PublicWebContent(
                    LegalPageType.PRIVACYPOLICY
                )

            // Reached only after every host and key check failed; a URI with an unknown host and
            // no path goes Home.
            uri.getPathSegments().isEmpty() ->
                NavigationDestination.Home

            else ->
                segmentDestination(uri)
        }

    /**
     * Counts segments, not markers: a segment containing both "-s" and "-c" counts once. Example:
     * /tennis-s2/open-c7/a-b-m99 has three matching segments, so it is a match and parseEventId
     * yields 99. Any other count, including zero or four, gives Unknown.
     */
    private fun segmentDestination(uri: Uri): NavigationDestination {
        val isSportEvent = filterSegmentsBySuffix(uri.pathSegments).size == 1
        val isCompetition = filterSegmentsBySuffix(uri.pathSegments).size == 2
        val isMatch = filterSegmentsBySuffix(uri.pathSegments).size == 3

        return when {
            isSportEvent.isTrue() -> sportDestination(
                findSportSegment(
                    uri.pathSegments
                )
            )

            isCompetition.isTrue() -> competitionDestination(
                parseCompetitionId(
                    uri.pathSegments
                )
            )

            isMatch.isTrue() -> eventDestination(parseEventId(uri.pathSegments))
            else -> NavigationDestination.Unknown
        }
    }

    private fun filterSegmentsBySuffix(segments: List<String>): List<String> {
        // contains with a ".*x.*" pattern behaves as a plain substring test, so any hyphen
        // followed by s, c or m counts, e.g. "real-sociedad" counts as one segment.
        return segments.filter { it.contains(Regex(".*-s.*")) || it.contains(Regex(".*-c.*")) || it.contains(Regex(".*-m.*")) }
    }

    private fun findSportSegment(segments: List<String>): String? {
        val regex = Regex(".*-s.*")  // Regex to match "-s" pattern
        val segment = segments.firstOrNull { regex.containsMatchIn(it) }
        // Takes the text after the last "-s": "real-sociedad-s3" splits into ["real", "ociedad",
        // "3"] and returns "3", which sportDestination hands to toSportType.
        return segment?.split("-s")?.last()
    }

    // Value after the separator in the first segment matching the regex
    private fun findSegmentValue(
        segments: List<String>,
        regex: String,
        separator: String
    ): String? {
        val segment =
            segments.firstOrNull { it.contains(Regex(regex)) }

        if (segment == null) {
            return null
        } else {
            // Same last-piece rule as findSportSegment: "open-c7" with "-c" gives "7"; a segment
            // ending in the separator gives an empty string, which callers' toLongOrNull turns
            // into null.
            val id = segment
                .split(separator)
                .last()
            return id
        }
    }

    private fun sportDestination(path: String?): NavigationDestination =
        if (path != null) {
            val sportType = toSportType(path)
            // Same negated flag as the sports-host branch.
            val sportCode = sportType.toSportCode(!featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled())
            NavigationDestination.SportDetails(sportCode.id)
        } else NavigationDestination.Unknown

    private fun missionDestination(lastPath: String?): NavigationDestination {
        // A path ending in the missions key itself, or having no path, lists missions; any other
        // last segment is passed raw as the mission identifier.
        return if (lastPath == null || lastPath == appContext.getString(R.string.applink_key_missions)) {
            NavigationDestination.Missions
        } else {
            NavigationDestination.MasterMission(lastPath)
        }
    }

    private fun eventDestination(eventId: Long?): NavigationDestination =
        if (eventId != null) NavigationDestination.Match(eventId) else NavigationDestination.Unknown

    private fun competitionDestination(id: Long?): NavigationDestination =
        if (id != null && id != -1L) NavigationDestination.Competition(id) else NavigationDestination.Unknown

    private fun parseEventId(segments: List<String>): Long? {
        val eventIdSegment =
            findSegmentValue(segments, ".*-m.*", "-m")
        return eventIdSegment?.toLongOrNull()
    }

    private fun parseCompetitionId(segments: List<String>): Long? {
        val competitionIdSegment =
            findSegmentValue(segments, ".*-c.*", "-c")
        return competitionIdSegment?.toLongOrNull()
    }

    private fun renewPasswordDestination(uri: Uri): NavigationDestination {
        var token: String?
        var user: String?
        val host = uri.host
        // Deeplinks and app links carry the token and username under different query keys.
        if (host == appContext.getString(R.string.deeplink_host_renewpassword)) {
            token =
                uri.getQueryParameter(appContext.getString(R.string.deeplink_query_renewpassword_token))
            user =
                uri.getQueryParameter(appContext.getString(R.string.deeplink_query_renewpassword_username))
        } else {
            token =
                uri.getQueryParameter(appContext.getString(R.string.applink_query_renewpassword_token))
            user =
                uri.getQueryParameter(appContext.getString(R.string.applink_query_renewpassword_username))
        }

        // Both parameters must be present; empty values still count as present.
        return if (token != null && user != null) {
            NavigationDestination.RenewPassword(username = user, token = token)
        } else {
            NavigationDestination.Unknown
        }
    }

    /**
     * Filter and id are both optional query parameters and are passed through as found, possibly
     * null.
     */
    private fun betFilterDestination(uri: Uri): NavigationDestination =
        NavigationDestination.MyBets(
            uri.getQueryParameter(
                appContext.getString(R.string.deeplink_query_filter)
            ), uri.getQueryParameter(
                appContext.getString(R.string.deeplink_query_id)
            )
        )

    /**
     * Whole-segment, case-sensitive equality, unlike the substring test in filterSegmentsBySuffix.
     */
    private fun hasPathSegment(uri: Uri, segment: String) =
        segment in uri.pathSegments

    private fun withdrawalDestination(uri: Uri): NavigationDestination {
        val withdrawal = uri.getQueryParameter(appContext.getString(R.string.applink_query_withdrawal))
        // The redirect is the whole raw query with every "redirect=" removed, e.g.
        // "redirect=/home&x=1" gives "/home&x=1"; it is null when the URI has no query.
        val redirect = uri.query?.replace("redirect=", "")
        return when {
            // Withdrawal is checked before user status, so only the exact value "true" bypasses
            // the regulation check; any other value falls through to the status check and then
            // Deposit.
            withdrawal != null && withdrawal == "true" -> NavigationDestination.Withdrawal

            !userStatusManager.isUserAllowed -> NavigationDestination.RegulationPage
            else -> NavigationDestination.Deposit(redirect)
        }
    }
}
