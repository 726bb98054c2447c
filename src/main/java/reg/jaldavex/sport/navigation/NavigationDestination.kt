/*
 * Defines every navigation target as a closed set of singleton objects and parameterised data
 * classes. Each subtype fixes requiresAuth once through the base constructor, so a caller can
 * check one flag to decide whether login must come first. Because the hierarchy is sealed, a when
 * over destinations can be exhaustive without an else branch.
 */
package reg.jaldavex.sport.navigation

import app.sport.LegalPageType
import app.sport.WebViewUrl

/**
 * requiresAuth is a required constructor argument, so any new subtype must state true or false
 * explicitly.
 */
sealed class NavigationDestination(
    val requiresAuth: Boolean,
) {
    data object Home: NavigationDestination(requiresAuth = false)

    data object Sports : NavigationDestination(requiresAuth = false)

    data object Login: NavigationDestination(requiresAuth = false)

    data object Register: NavigationDestination(requiresAuth = false)

    data object ForgotPassword: NavigationDestination(requiresAuth = false)

    data object MoreProducts: NavigationDestination(requiresAuth = false)

    data object AllBets: NavigationDestination(requiresAuth = false)

    data object Poker: NavigationDestination(requiresAuth = true)

    data object Withdrawal: NavigationDestination(requiresAuth = true)

    /**
     * A null redirectUrl is allowed, and the destination still requires auth either way.
     */
    data class Deposit(val redirectUrl: String?): NavigationDestination(requiresAuth = true)

    /**
     * Both fields are optional, so MyBets(null, null) is a valid value. As a data class, two
     * MyBets with equal fields compare equal.
     */
    data class MyBets(
        val filterName: String?,
        val betId: String?,
    ): NavigationDestination(requiresAuth = true)

    data class BrisaVan(
        val token: String
    ): NavigationDestination(requiresAuth = true)

    data object Settings : NavigationDestination(requiresAuth = true)

    data object Messages: NavigationDestination(requiresAuth = true)

    /**
     * Reachable while logged out, unlike PromotionUrl and PromotionUrlSuffix below, which both
     * require auth.
     */
    data class PublicWebContent(val urlSuffix: WebViewUrl): NavigationDestination(requiresAuth = false)

    data class PromotionUrl(val url: String?): NavigationDestination(requiresAuth = true)

    data class PromotionUrlSuffix(val urlSuffix: LegalPageType, val contentId: Long?): NavigationDestination(requiresAuth = true)

    data class Casino(val deeplink: String?): NavigationDestination(requiresAuth = true)

    data object ContentCenter : NavigationDestination(requiresAuth = true)

    data class MasterMission(val masterMissionId: String): NavigationDestination(requiresAuth = true)

    /**
     * Match and Competition take Long ids, while SportAllOffer and SportDetails take String
     * sportId values.
     */
    data class Match(val matchId: Long) : NavigationDestination(requiresAuth = false)

    data class Competition(val competitionId: Long) : NavigationDestination(requiresAuth = false)

    data object AccountClosure : NavigationDestination(requiresAuth = true)

    data class SportAllOffer(val sportId: String) : NavigationDestination(requiresAuth = false)

    data class SportDetails(val sportId: String) : NavigationDestination(requiresAuth = false)

    data object Documents : NavigationDestination(requiresAuth = true)

    data object Referral : NavigationDestination(requiresAuth = true)

    data object Transactions : NavigationDestination(requiresAuth = true)

    data object Limits : NavigationDestination(requiresAuth = true)

    data object PushSettings : NavigationDestination(requiresAuth = true)

    data object MyAccount : NavigationDestination(requiresAuth = true)

    data object PersonalInformation : NavigationDestination(requiresAuth = true)

    data object RegulationPage : NavigationDestination(requiresAuth = true)

    data object Missions : NavigationDestination(requiresAuth = true)

    /**
     * Needs no auth, and both username and token are non-null.
     */
    data class RenewPassword(val username: String, val token: String) : NavigationDestination(requiresAuth = false)
    /**
     * Fallback value whose requiresAuth is false, so it never reports an auth requirement.
     */
    data object Unknown : NavigationDestination(requiresAuth = false)
}
