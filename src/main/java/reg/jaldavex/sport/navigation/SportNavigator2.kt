/*
 * Routes the app's screens by starting activities, showing dialog fragments, or swapping fragments
 * inside MainActivity. Most destinations are a one-line startActivity with an intent from the
 * target screen's factory. Tab and offer destinations check the caller first. In MainActivity they
 * replace the fragment in R.id.fragment_content; any other activity starts MainActivity with a tab
 * string and an extras bundle. Tab switches go through switchFragment, which reuses a fragment
 * found by tag, pops a match fragment left on top, replaces the content and selects the tab.
 * Deposit and documents flows ask DepositNavigatorHelper what to do, and the regulation gate
 * decides whether a regulation intent is built at all.
 */
package reg.jaldavex.sport.navigation

import analytics.BettingAnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.casino.fragment.CasinoFragment
import com.jaldavex.account.features.exclusion.ui.ExclusionEndOfFlowActivity
import com.jaldavex.admin.ui.AdminActivity
import com.jaldavex.androidsportmodule.features.deposit.DepositActivity
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity
import com.jaldavex.pelladex.ui.BetBuilderActivity
import com.jaldavex.galsavex.feature.freebet.FreebetInfoDialogFragment
import com.jaldavex.casino.arguments.CasinoArguments
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity
import com.jaldavex.easyupdate.ui.EasyUpdateActivity
import com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivity
import com.jaldavex.feature.leaderboard.ui.LeaderboardActivity
import com.jaldavex.feature.login.ui.digest.DigestLoginActivity
import com.jaldavex.feature.myteam.ui.MyTeamActivity
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity
import com.jaldavex.feature.register.ui.RegisterActivity
import com.jaldavex.feature.register.ui.RegulationActivity
import com.jaldavex.feature.brisavan.ui.ShareActivity
import com.jaldavex.feature.splash.ui.SplashActivity
import com.jaldavex.feature.winnings.ui.WinningsActivity
import com.jaldavex.limits.ui.LimitsActivity
import com.jaldavex.oblavia.ui.OblaViaActivity
import com.jaldavex.login.forgotpassword.ForgotPasswordRequestActivity
import com.jaldavex.login.ui.LoginActivity
import com.jaldavex.match.ui.tooltip.mycombi.MyCombiInfoDialogFragment
import com.jaldavex.mission.ui.mastermission.MasterMissionActivity
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.ui.MyBetsActivity
import com.jaldavex.evtavio.ui.cashout.explain.CashoutInfoDialogFragment
import com.jaldavex.offer.allbets.ui.AllBetsFragment
import com.jaldavex.offer.banner.ui.bannertooltip.BannerTooltipActivity
import com.jaldavex.offer.banner.ui.bannertooltip.BonusBannerTooltipActivity
import com.jaldavex.offer.competition.ui.alloffer.AllOfferSportFragment
import com.jaldavex.offer.competition.ui.pinnedcompetition.PinnedCompetitionsFragment
import com.jaldavex.offer.competition.ui.regularcompetition.CompetitionFragment
import com.jaldavex.offer.match.ui.MatchFragment
import com.jaldavex.offer.popular.ui.PopularBetsFragment
import com.jaldavex.offer.sports.ui.SportsFragment
import com.jaldavex.offer.sports.ui.details.SportDetailsFragment
import com.jaldavex.offer.tooltip.ui.market.MarketTypeInfoDialogFragment
import com.jaldavex.offer.tooltip.ui.multiplus.MultiplusInfoDialogFragment
import com.jaldavex.offer.tooltip.ui.suspendedodds.SuspendedOddsInfoDialogFragment
import com.jaldavex.push.onboarding.NotificationOnboardingActivity
import com.jaldavex.rgpd.ui.RgpdPrivacyCenterFragment
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.domain.match.MatchPreloadedData
import com.jaldavex.sdk.extension.findTopVisibleFragment
import com.jaldavex.sdk.extension.showFragmentNowInActivity
import com.jaldavex.sdk.extension.replaceFragment
import com.jaldavex.sdk.extension.showFragmentSafely
import com.jaldavex.sdk.fragment.FragmentArguments
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.sport.domain.models.PinnedCompetition
import com.jaldavex.update.ui.MandatoryUpdateActivity
import com.jaldavex.update.ui.NotAvailableUpdateActivity
import com.jaldavex.update.ui.OptionalUpdateActivity
import deposit.DepositNavigatorHelper
import deposit.DepositNavigatorHelper.DepositBehavior
import exclusion.ExclusionType
import app.message.transientmessage.TransientAppMessage
import app.message.transientmessage.showInRouter
import missions.SportMissionsFragment
import poker.PokerCardsLobbyFragment
import reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity
import app.regulation5.RegulationGate
import share.ShareType
import sport.android.betclic.pl.R
import update.UpdateType
import app.sport.LegalPageType
import app.sport.WebViewUrl

/**
 * Holds no mutable state, only injected collaborators. backToTopManager is used only by
 * switchFragment and analyticsManager only by the register branch of navigateByBehavior. The
 * regulation gate is read only in createRegulationIntent, and depositNavigatorHelper in
 * navigateByBehavior and the two documents methods.
 */
class SportNavigator2(
    private val backToTopManager: BackToTopManager,
    private val analyticsManager: BettingAnalyticsTracker,
    private val jaldavexNavigationRegulationBehavior: RegulationGate,
    private val depositNavigatorHelper: DepositNavigatorHelper,
) {
    fun openAddressModification(
        activity: Activity,
        personalInformation: PersonalInformation,
    ) {
        activity.startActivity(
            AddressModificationActivity.createIntent(
                context = activity,
                personalInformation = personalInformation,
            ),
        )
    }

    fun openAdmin(context: Context) {
        context.startActivity(AdminActivity.newIntent(context))
    }

    /**
     * A null context makes this a no-op; the intent comes from createRegisterIntent, so both entry
     * points build the register screen the same way.
     */
    fun openRegister(context: Context?) {
        context?.startActivity(createRegisterIntent(context))
    }

    /**
     * Same null handling as openRegister, with the intent taken from createLoginIntent.
     */
    fun openLogin(context: Context?) {
        context?.startActivity(createLoginIntent(context))
    }

    /**
     * Reached only from the fallback branch of navigateByBehavior; a null activity does nothing,
     * and the transition override must come after startActivity to apply to this launch.
     */
    private fun startDepositActivity(activity: Activity?) {
        activity?.let {
            val depositIntent = createDepositIntent(activity)
            activity.startActivity(depositIntent)
            // disable animation
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Inside MainActivity the popular bets tab is switched in place and clearTop and
     * launcherOption play no part; elsewhere launcherOption becomes the extras of the MainActivity
     * intent.
     */
    fun openPopularBets(
        activity: Activity?,
        clearTop: Boolean = false,
        launcherOption: Bundle? = null,
    ) {
        when (activity) {
            is MainActivity -> {
                // The fragment tag doubles as the tab id passed to selectTab, while
                // "PopularBetsFragment" names the back stack entry.
                switchFragment<PopularBetsFragment>(activity, "POPULAR_BETS", null, "PopularBetsFragment")
            }

            else -> {
                if (activity != null) {
                    val intent =
                        MainActivity.newIntent(
                            context = activity,
                            selectedTab = "POPULAR_BETS",
                            extras = launcherOption,
                            fragmentArguments = null,
                            myBetsFilter = BetStatus.Ongoing,
                        )
                    // With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing MainActivity in
                    // the task are finished, so returning to the tab does not stack another copy
                    // on top; the default false keeps the plain launch.
                    if (clearTop) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Opens the match with the given [matchId]: in place when [MainActivity] is shown,
     * otherwise by starting [MainActivity] on the match details.
     */
    fun openMatch(
        activity: Activity?,
        matchId: Long,
        competitionId: Long? = null,
        missionId: String? = null,
        trackerDetails: String? = null,
        clearTop: Boolean = true,
        matchPreloadData: MatchPreloadedData? = null,
    ) {
        when (activity) {
            is MainActivity -> {
                // competitionId and clearTop are only used in the branch below; here the match is
                // shown directly in the current MainActivity.
                val fragment = MatchFragment.newInstance(matchId, missionId, trackerDetails, matchPreloadData)
                // MATCH_FRAGMENT_TAG is passed as both fragment tag and back stack name, and
                // popMatchFragment recognises the entry by that name when a tab is switched later.
                activity.replaceFragment(
                    R.id.fragment_content,
                    fragment,
                    MATCH_FRAGMENT_TAG,
                    MATCH_FRAGMENT_TAG,
                )
            }

            else -> {
                // Null competitionId or preload data are still put under their keys, as null
                // values in the bundle.
                val launcherOption =
                    bundleOf(
                        "matchId" to matchId,
                        "competitionId" to competitionId,
                        "MATCH_DETAILS_PRELOADED_DATA" to matchPreloadData,
                    )
                // clearTop defaults to true here, unlike openPopularBets and openAllBets, so a
                // match opened from another screen finishes activities above an existing
                // MainActivity unless the caller passes false.
                activity?.startActivity(
                    MainActivity.newIntent(
                        context = activity,
                        selectedTab = "MATCH_DETAILS",
                        extras = launcherOption,
                    ).apply { if (clearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) },
                )
            }
        }
    }

    /**
     * Pops at most one entry, and only when the back stack holds more than one entry and the top
     * one is named MATCH_FRAGMENT_TAG. Example: with 3 entries and entry 2 named "MatchFragment",
     * that entry is popped; with a single match entry nothing is popped. If two match entries are
     * stacked, the lower one stays.
     */
    private fun popMatchFragment(activity: MainActivity) {
        val count = activity.supportFragmentManager.backStackEntryCount
        if (count > 1
            && activity.supportFragmentManager.getBackStackEntryAt(count - 1).name == MATCH_FRAGMENT_TAG
        ) {
            // Pops the match fragment left on top of the back stack
            activity.supportFragmentManager.popBackStack()
        }
    }

    /**
     * Without an explicit filter, the bets screen opens on ongoing bets.
     */
    fun openMyBets(activity: Activity?, myBetsFilterType: BetStatus = BetStatus.Ongoing, missionId: String? = null) {
        activity?.startActivity(MyBetsActivity.createIntent(activity, myBetsFilterType, missionId))
    }

    fun openSplash(activity: Activity) {
        activity.startActivity(
            SplashActivity.createIntent(activity),
        )
    }

    /**
     * A null context makes this a no-op.
     */
    fun openBetBuilder(context: Context?, id: Long) {
        context?.startActivity(
            BetBuilderActivity.create(context, id),
        )
    }

    /**
     * This method is used to open the onboarding tutorial
     */
    fun openTutorialFirstBet(activity: Activity) {
        activity.startActivity(
            TutorialFirstBetActivity.createIntent(activity),
        )
        // overridePendingTransition must follow startActivity to affect this launch; it
        // cross-fades using the platform fade animations.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * This method is used to open the pop-in of onboarding tutorial
     */
    fun openTutorialFirstBetPopIn(activity: Activity) {
        activity.startActivity(
            TutorialFirstBetPopInActivity.createIntent(activity),
        )
        // Zero resource ids for both enter and exit turn the transition animation off, so the
        // pop-in appears without a slide.
        activity.overridePendingTransition(0, 0)
    }

    fun openBonusBannerTooltip(context: Context) {
        val intent =
            BonusBannerTooltipActivity.createIntent(context)
        context.startActivity(intent)
    }

    /**
     * tooltipId may be null and is passed to the tooltip screen as is, next to the required URL.
     */
    fun openBannerTooltip(
        context: Context,
        tooltipUrl: String,
        tooltipId: String?,
    ) {
        val intent =
            BannerTooltipActivity.createIntent(
                context,
                tooltipUrl,
                tooltipId,
            )
        context.startActivity(intent)
    }

    fun openMasterMission(
        context: Context,
        masterMissionId: String,
    ) {
        // Uses createMasterMissionIntent so callers that only need the intent get the same one.
        context.startActivity(
            createMasterMissionIntent(context, masterMissionId),
        )
    }

    /**
     * isDeeplink is forwarded as showHeader, so the header and screenTitle are shown only for
     * deep-link launches; openResponsibleGaming always passes true.
     */
    fun openPublicWebPage(
        context: Context,
        url: WebViewUrl,
        isDeeplink: Boolean,
        screenTitle: String? = null,
    ) {
        val intent =
            PublicWebPageActivity.createIntent(
                context = context,
                webViewUrl = url,
                showHeader = isDeeplink,
                headerTitle = screenTitle,
            )
        context.startActivity(intent)
    }

    fun openWebPage(
        context: Context,
        webViewUrl: WebViewUrl,
        addToHomeScreenVisible: Boolean = false,
        zendeskJwt: String? = null,
        hideMarketingConsent: Boolean = false,
        errorUrl: String? = null,
    ) {
        context.startActivity(PublicWebPageActivity.createIntent(context, webViewUrl))
    }

    fun openWebView(context: Context, url: WebViewUrl?, clearWebHistory: Boolean) {
        context.startActivity(PublicWebPageActivity.createIntent(context, url))
    }

    /**
     * Each info dialog is created fresh and shown through showFragmentSafely, with its class's
     * simple name as the fragment tag.
     */
    fun openFreebetInfo(fragmentActivity: FragmentActivity) {
        FreebetInfoDialogFragment.create()
            .showFragmentSafely(fragmentActivity, "FreebetInfoDialogFragment")
    }

    fun openCashoutInfo(fragmentActivity: FragmentActivity) {
        CashoutInfoDialogFragment.newInstance()
            .showFragmentSafely(fragmentActivity, "CashoutInfoDialogFragment")
    }

    fun openSuspendedOddsInfo(fragmentActivity: FragmentActivity) {
        SuspendedOddsInfoDialogFragment.newInstance()
            .showFragmentSafely(fragmentActivity, "SuspendedOddsInfoDialogFragment")
    }

    fun openMultiplusInfo(fragmentActivity: FragmentActivity) {
        MultiplusInfoDialogFragment.newInstance()
            .showFragmentSafely(fragmentActivity, "MultiplusInfoDialogFragment")
    }

    /**
     * Inside MainActivity the fragment replaces the content under the tag "AllOfferSportFragment";
     * elsewhere MainActivity starts on the "COMPETITION" tab with sportId and missionId as extras
     * and no clear-top flag.
     */
    fun openAllOfferSport(
        activity: Activity?,
        sportId: String,
        missionId: String? = null,
        trackerDetails: String? = null,
    ) {
        when (activity) {
            is MainActivity -> {
                val fragment = AllOfferSportFragment.newInstance(sportId, missionId, trackerDetails)
                activity.replaceFragment(
                    R.id.fragment_content,
                    fragment,
                    "AllOfferSportFragment",
                )
            }

            else -> {
                val launcherOption =
                    bundleOf(
                        "sportId" to sportId,
                        "missionId" to missionId,
                    )
                activity?.startActivity(
                    MainActivity.newIntent(
                            context = activity,
                            selectedTab = "COMPETITION",
                            extras = launcherOption,
                        ),
                )
            }
        }
    }

    /**
     * pinnedCompetitions go only to the fragment built in MainActivity; the bundle used when
     * starting MainActivity on "SPORTS_DETAILS" carries sportId and missionId.
     */
    fun openSportDetails(
        activity: Activity?,
        sportId: String,
        missionId: String? = null,
        pinnedCompetitions: List<PinnedCompetition> = emptyList(),
    ) {
        when (activity) {
            is MainActivity -> {
                val fragment =
                    SportDetailsFragment.newInstance(
                        sportId = sportId,
                        missionId = missionId,
                        pinnedCompetitions = pinnedCompetitions,
                    )
                activity.replaceFragment(
                    R.id.fragment_content,
                    fragment,
                    "SportDetailsFragment",
                )
            }

            else -> {
                val launcherOption =
                    bundleOf(
                        "sportId" to sportId,
                        "missionId" to missionId,
                    )
                activity?.startActivity(
                    MainActivity.newIntent(
                            context = activity,
                            selectedTab = "SPORTS_DETAILS",
                            extras = launcherOption,
                        ),
                )
            }
        }
    }

    /**
     * @param competitionId is used to load the competition
     */
    fun openCompetition(
        activity: Activity?,
        competitionId: Long,
        missionId: String? = null,
        trackerDetails: String? = null,
    ) {
        // Same two-way dispatch as openAllOfferSport: the fragment is swapped in place in
        // MainActivity, otherwise MainActivity starts on the "COMPETITION" tab with the id and
        // missionId in the extras.
        when (activity) {
            is MainActivity -> {
                val fragment =
                    CompetitionFragment.newInstance(
                        competitionId = competitionId,
                        missionId = missionId,
                        trackerDetails = trackerDetails,
                    )
                activity.replaceFragment(
                    R.id.fragment_content,
                    fragment,
                    "CompetitionFragment",
                )
            }

            else -> {
                val launcherOption =
                    bundleOf(
                        "competitionId" to competitionId,
                        "missionId" to missionId,
                    )
                activity?.startActivity(
                    MainActivity.newIntent(
                            context = activity,
                            selectedTab = "COMPETITION",
                            extras = launcherOption,
                        ),
                )
            }
        }
    }

    /**
     * Follows the pattern of openCompetition, except the whole PinnedCompetition object travels,
     * both into the fragment and into the extras bundle.
     */
    fun openPinnedCompetitions(
        activity: Activity?,
        pinnedCompetition: PinnedCompetition,
        missionId: String? = null,
        trackerDetails: String? = null,
    ) {
        when (activity) {
            is MainActivity -> {
                val fragment =
                    PinnedCompetitionsFragment.newInstance(
                        pinnedCompetition,
                        missionId,
                        trackerDetails,
                    )
                activity.replaceFragment(
                    R.id.fragment_content,
                    fragment,
                    "CompetitionFragment",
                )
            }

            else -> {
                val launcherOption =
                    bundleOf(
                        "pinnedCompetition" to pinnedCompetition,
                        "missionId" to missionId,
                    )
                activity?.startActivity(
                    MainActivity.newIntent(
                            context = activity,
                            selectedTab = "COMPETITION",
                            extras = launcherOption,
                        ),
                )
            }
        }
    }

    fun openRegulation(
        activity: Activity?,
        promotionCode: String? = null,
    ) {
        // Nothing happens when activity is null or when createRegulationIntent returns null
        // because the regulation gate refuses.
        activity?.let {
            val intent = createRegulationIntent(activity, promotionCode)
            intent?.let { activity.startActivity(it) }
        }
    }

    /**
     * This method navigates to the sports fragment
     */
    fun openSports(activity: Activity?) {
        // Inside MainActivity this is a tab switch, so tapping the sports tab while SportsFragment
        // is already visible on top emits a back-to-top click instead of replacing it.
        when (activity) {
            is MainActivity -> {
                switchFragment<SportsFragment>(activity, "SPORTS", null, "SportsFragment")
            }

            else -> {
                activity?.startActivity(
                    MainActivity.newIntent(
                            context = activity,
                            selectedTab = "SPORTS",
                            extras = null,
                            fragmentArguments = null,
                            myBetsFilter = BetStatus.Ongoing,
                        ),
                )
            }
        }
    }

    // Poker navigation
    fun openPoker(activity: Activity?) {
        // Same tab dispatch as openSports for the "POKER" tab.
        when (activity) {
            is MainActivity -> {
                switchFragment<PokerCardsLobbyFragment>(activity, "POKER", null, "PokerCardsLobbyFragment")
            }

            else -> {
                activity?.startActivity(
                    MainActivity.newIntent(
                            context = activity,
                            selectedTab = "POKER",
                            extras = null,
                            fragmentArguments = null,
                            myBetsFilter = BetStatus.Ongoing,
                        ),
                )
            }
        }
    }

    fun openMissions(activity: Activity?) {
        // Same tab dispatch as openSports for the "MISSIONS" tab.
        when (activity) {
            is MainActivity -> {
                switchFragment<SportMissionsFragment>(activity, "MISSIONS", null, "SportMissionsFragment")
            }

            else -> {
                activity?.startActivity(
                    MainActivity.newIntent(
                            context = activity,
                            selectedTab = "MISSIONS",
                            extras = null,
                            fragmentArguments = null,
                            myBetsFilter = BetStatus.Ongoing,
                        ),
                )
            }
        }
    }

    fun openCasino(
        activity: Activity?,
        arguments: FragmentArguments? = null,
    ) {
        // arguments reach a CasinoFragment only when switchFragment creates a new one; if a
        // fragment tagged "CASINO" already exists it is reused as is. Outside MainActivity they
        // are passed to MainActivity as fragmentArguments.
        when (activity) {
            is MainActivity -> {
                switchFragment<CasinoFragment>(activity, "CASINO", arguments, "JaldavexCasinoFragment")
            }

            else -> {
                activity?.startActivity(
                    MainActivity.newIntent(
                            context = activity,
                            selectedTab = "CASINO",
                            extras = null,
                            fragmentArguments = arguments,
                            myBetsFilter = BetStatus.Ongoing,
                        ),
                )
            }
        }
    }

    /**
     * This method navigates to AllBetsFragment
     * If [MainActivity] is currently displayed
     *      If the AllBets fragment is the visible one, a back-to-top click is emitted.
     *      Otherwise, the current displayed fragment is replaced by the AllBets fragment.
     * Otherwise, we navigate to [MainActivity] while setting the AllBets tab as the selected tab.
     */
    fun openAllBets(activity: Activity?, clearTop: Boolean = false) {
        when (activity) {
            is MainActivity -> {
                switchFragment<AllBetsFragment>(activity, "ALL_BETS", null, "AllBetsFragment")
            }

            else -> {
                if (activity != null) {
                    val intent =
                        MainActivity.newIntent(
                            context = activity,
                            selectedTab = "ALL_BETS",
                            extras = null,
                            fragmentArguments = null,
                            myBetsFilter = BetStatus.Ongoing,
                        )
                    // Same clear-top handling as openPopularBets, defaulting to false.
                    if (clearTop) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    activity.startActivity(intent)
                }
            }
        }
    }

    fun openEasyUpdate(
        activity: Activity,
        updateType: UpdateType,
        updateUrl: String,
    ) {
        activity.startActivity(
            EasyUpdateActivity.createIntent(activity, updateType, updateUrl),
        )
    }

    fun openExclusionEndOfFlow(activity: Activity, exclusionType: ExclusionType, reactivationDate: String) {
        val intent = ExclusionEndOfFlowActivity.createIntent(activity, exclusionType, reactivationDate)
        // Setting flags to 0 drops any flags the factory put on the intent, so the end-of-flow
        // screen starts with the default launch behaviour.
        intent.flags = 0
        activity.startActivity(intent)
    }

    /**
     * Opens the FAQ legal page; the header shows only for deep-link launches and its title comes
     * from the help link string resource.
     */
    fun openFaq(
        context: Context,
        isDeepLink: Boolean,
    ) {
        context.startActivity(
            PublicWebPageActivity.createIntent(
                context = context,
                webViewUrl = LegalPageType.FAQ,
                showHeader = isDeepLink,
                headerTitle = context.getString(R.string.account_links_link_text_help),
            ),
        )
    }

    /**
     * The leaderboard id is passed as the screen's identifier.
     */
    fun openLeaderboard(context: Context, leaderboardId: String) {
        context.startActivity(
            LeaderboardActivity.createIntent(
                context = context,
                identifier = leaderboardId,
            ),
        )
    }

    fun openLimits(context: Context) {
        context.startActivity(LimitsActivity.createIntent(context))
    }

    fun openOblaVia(activity: Activity) {
        activity.startActivity(
            OblaViaActivity.createIntent(activity),
        )
    }

    fun openMandatoryUpdate(
        activity: Activity,
        updateUrl: String,
    ) {
        activity.startActivity(
            MandatoryUpdateActivity.createIntent(activity, updateUrl),
        )
    }

    /**
     * title and content are handed to the dialog factory, and the dialog is shown with the same
     * tag scheme as the other info dialogs.
     */
    fun openMarketTypeInfo(
        fragmentActivity: FragmentActivity,
        title: String,
        content: String,
    ) {
        MarketTypeInfoDialogFragment.newInstance(title, content)
            .showFragmentSafely(fragmentActivity, "MarketTypeInfoDialogFragment")
    }

    fun openMyCombiInfo(fragmentActivity: FragmentActivity) {
        MyCombiInfoDialogFragment.create()
            .showFragmentSafely(fragmentActivity, "MyCombiInfoDialogFragment")
    }

    /**
     * betIds and shareType are handed to the share screen together.
     */
    fun shareBets(
        context: Context,
        betIds: List<String>,
        shareType: ShareType,
    ) {
        context.startActivity(ShareActivity.createIntent(context, betIds, shareType))
    }

    fun openMyTeam(
        context: Context,
        sportId: Long,
    ) {
        context.startActivity(
            MyTeamActivity.newIntent(context, sportId),
        )
    }

    fun openNotAvailableUpdate(activity: Activity) {
        activity.startActivity(
            NotAvailableUpdateActivity.createIntent(activity),
        )
    }

    fun openNotificationOnboarding(activity: Activity) {
        activity.startActivity(
            NotificationOnboardingActivity.createIntent(activity),
        )
    }

    fun openOptionalUpdate(
        activity: Activity,
        updateUrl: String,
    ) {
        activity.startActivity(
            OptionalUpdateActivity.createIntent(activity, updateUrl),
        )
    }

    /**
     * isDeepLinkNavigation defaults to false and is forwarded unchanged to the winnings screen.
     */
    fun openWinnings(
        context: Context,
        isDeepLinkNavigation: Boolean = false,
    ) {
        context.startActivity(
            WinningsActivity.createIntent(context, isDeepLinkNavigation),
        )
    }

    /**
     * Emits a back-to-top click when a visible [T] is on top, otherwise shows the bottom bar
     * fragment of [tag], reusing the existing one when found, and selects its tab.
     */
    private inline fun <reified T : Fragment> switchFragment(
        activity: MainActivity,
        tag: String,
        arguments: FragmentArguments?,
        backStackName: String,
    ) {
        // Both the fragment's type and its isVisible flag are checked, so a T that is on top but
        // hidden still goes through the replace path.
        val topFragment = activity.findTopVisibleFragment()
        if (topFragment is T && topFragment.isVisible) {
            backToTopManager.emitClick()
        } else {
            // A fragment already registered under the tab tag, for example "SPORTS", is reused,
            // which keeps its state instead of building a new one.
            var fragmentAll: Fragment? = activity.supportFragmentManager.findFragmentByTag(tag)

            if (fragmentAll == null) {
                // The reified type picks the factory. Any fragment type not listed, such as
                // MatchFragment, throws IllegalArgumentException, so only the six bottom bar
                // fragments can be switched to.
                fragmentAll =
                    when (T::class) {
                        SportsFragment::class -> SportsFragment.create()
                        AllBetsFragment::class -> AllBetsFragment.newInstance()
                        PopularBetsFragment::class -> PopularBetsFragment.newInstance()
                        SportMissionsFragment::class -> SportMissionsFragment.newInstance()
                        // The as? cast turns arguments of any other FragmentArguments type, or
                        // null, into a null CasinoArguments.
                        CasinoFragment::class -> CasinoFragment.newInstance(arguments as? CasinoArguments)
                        PokerCardsLobbyFragment::class -> PokerCardsLobbyFragment.newInstance()
                        else -> throw IllegalArgumentException("Unrecognized bottom bar fragment")
                    }
            }

            // Runs before replaceFragment because it inspects only the current top back stack
            // entry, so a match opened over a tab is popped before the new tab is shown.
            popMatchFragment(activity)
            activity.replaceFragment(
                R.id.fragment_content,
                fragmentAll,
                tag,
                backStackName,
            )
            // The tag is also the tab id, so the bottom bar selection always matches the fragment
            // tag just used.
            activity.selectTab(tag)
        }
    }

    fun createLoginIntent(context: Context): Intent {
        return LoginActivity.newIntent(context)
    }

    fun createRegisterIntent(context: Context): Intent {
        return RegisterActivity.createIntent(context)
    }

    fun createForgotPasswordIntent(
        context: Context,
        email: String?,
    ): Intent {
        return ForgotPasswordRequestActivity.createIntent(context, email)
    }

    fun createDigestLoginIntent(context: Context): Intent {
        return DigestLoginActivity.createIntent(context)
    }

    /**
     * Returns null when the regulation gate is not allowed, so every caller must handle the null
     * case; openRegulation skips the launch.
     */
    fun createRegulationIntent(
        context: Context,
        promotionCode: String?,
    ): Intent? {
        return if (jaldavexNavigationRegulationBehavior.isAllowed()) {
            RegulationActivity.createIntent(context, promotionCode)
        } else {
            null
        }
    }

    fun createMasterMissionIntent(
        context: Context,
        masterMissionId: String,
    ): Intent {
        return MasterMissionActivity.createIntent(context, masterMissionId)
    }

    fun createDepositIntent(context: Context): Intent {
        return DepositActivity.createIntent(context)
    }

    /**
     * Shows the responsible gaming legal page with its header always on and a title from a string
     * resource.
     */
    fun openResponsibleGaming(activity: Activity) {
        val context = activity as Context
        openPublicWebPage(
            context,
            LegalPageType.RESPONSIBLEGAMING,
            true,
            context.getString(R.string.responsiblegaming_information_title),
        )
    }

    /**
     * This method navigates depending the behavior of the deposit CTA
     */
    fun navigateByBehavior(activity: Activity?) {
        // Picks one action from the helper's current behaviour; any value not matched below falls
        // back to opening the deposit screen. With a null activity every branch does nothing
        // visible, but the register branch still sends the "Header" tracking event before
        // openRegister returns.
        when (depositNavigatorHelper.getBehavior()) {
            DepositBehavior.BEHAVIOR_REGISTER -> {
                // The register CTA is tracked before navigation, so the event is sent even if no
                // screen opens.
                analyticsManager.trackRegisterCta("Header")
                openRegister(activity)
            }

            DepositBehavior.BEHAVIOR_REGULATION_PAGE -> openRegulation(activity)
            // Both message branches show something only when the activity is a LocalizedActivity.
            DepositBehavior.BEHAVIOR_SELF_EXCLUSION -> showSelfExclusionDialog(activity)
            DepositBehavior.BEHAVIOR_CANNOT_DEPOSIT -> showCannotDepositDialog(activity)
            else -> startDepositActivity(activity)
        }
    }

    /**
     * This method check if document is enabled and leave with notice is on,
     * if is open directly the documents home activity if not show dialog
     */
    fun openDocumentsHomeWithNotice(activity: Activity) {
        if (depositNavigatorHelper.isDocumentsEnabled()) {
            // The only difference from openDocumentsHome is the extra true argument given to the
            // intent factory; both fall back to the self-exclusion message when documents are
            // disabled.
            activity.startActivity(DocumentsHomeActivity.createIntent(activity, true))
        } else {
            showSelfExclusionDialog(activity)
        }
    }

    /**
     * This method check if document is enabled,
     * if is open directly the documents home activity if not show dialog
     */
    fun openDocumentsHome(activity: Activity) {
        if (depositNavigatorHelper.isDocumentsEnabled()) {
            activity.startActivity(DocumentsHomeActivity.createIntent(activity))
        } else {
            showSelfExclusionDialog(activity)
        }
    }

    /**
     * For a null activity or one that is not a LocalizedActivity, nothing is shown; the text comes
     * from string resources.
     */
    private fun showSelfExclusionDialog(activity: Activity?) {
        if (activity is LocalizedActivity) {
            activity.showInRouter(
                TransientAppMessage.createNegativeMessage(
                    title = activity.getString(R.string.account_selfexcluded_title),
                    message = activity.getString(R.string.account_selfexcluded),
                    btnText = activity.getString(R.string.ok),
                ),
            )
        }
    }

    private fun showCannotDepositDialog(activity: Activity?) {
        if (activity is LocalizedActivity) {
            // The positive button calls openDocumentsHome, which again checks isDocumentsEnabled
            // and may show the self-exclusion message instead of the documents screen.
            activity.showInRouter(
                TransientAppMessage.build(
                    title = activity.getString(R.string.information),
                    message = activity.getString(R.string.nodeposit_popup_body),
                    positiveBtnText = activity.getString(R.string.regulation_goToDocuments),
                    positiveCallback = {
                        openDocumentsHome(activity)
                    },
                    dismissable = true,
                ),
            )
        }
    }

    /**
     * documentType defaults to null and is forwarded with the upload origin to the identity
     * screen.
     */
    fun openDocumentsIdentity(
        activity: Activity,
        origin: DocumentsUploadOrigin,
        documentType: String? = null,
    ) {
        activity.startActivity(DocumentsIdentityActivity.createIntent(activity, origin, documentType))
    }

    fun openRgpdPrivacyCenter(
        context: Context?,
    ) {
        // The fragment is shown only when the context is a LocalizedActivity; other contexts and
        // null produce no screen.
        if (context is LocalizedActivity) {
            RgpdPrivacyCenterFragment.create()
                .showFragmentNowInActivity(context, "RgpdPrivacyCenterFragment")
        }
    }

    companion object {
        /**
         * Shared by openMatch, which tags and names the match back stack entry, and
         * popMatchFragment, which finds that entry by this name.
         */
        private const val MATCH_FRAGMENT_TAG = "MatchFragment"
    }
}
