/*
 * Turns an incoming deeplink into a screen. DeepLinkMapper resolves the link once into a
 * NavigationDestination. dispatchDeeplink then either builds an Intent for that screen and starts
 * it through launchIntent, or hands off to SportNavigator2. The link's type sets the launch mode,
 * and its payload supplies optional mission and source values for the sport screens. A launch with
 * no deeplink, and an unresolved external link, both end on popular bets; isHandledDeeplink reuses
 * the same mapper so callers can check a link first, and the companion builds the internal poker
 * deeplink.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.deeplink.Deeplink
import deeplink.DeeplinkLaunchMode
import app.deeplink.DeeplinkNavigator
import app.ui.dialog.OutcomeBias
import exclusion.ExclusionType
import app.navigation.ActivityIntentFactory
import com.jaldavex.account.features.exclusion.ui.ExclusionActivity
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.androidsportmodule.features.deposit.DepositActivity
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivity
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity
import com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivity
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity
import com.jaldavex.androidsportmodule.features.withdraw.WithdrawActivity
import com.jaldavex.casino.arguments.CasinoArguments
import com.jaldavex.contentcenter.ui.ContentCenterActivity
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity
import com.jaldavex.feature.referral.ui.referral.ReferralActivity
import com.jaldavex.limits.ui.LimitsActivity
import com.jaldavex.login.forgotpassword.ForgotPasswordConfirmActivity
import com.jaldavex.login.forgotpassword.ForgotPasswordRequestActivity
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.sdk.android.message.AppMessageDialogFragment
import com.jaldavex.sdk.extension.forwardIntent
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.openNotificationSettings
import com.jaldavex.sdk.extension.showFragmentSafely
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.settings.ui.SettingsActivity
import sport.android.betclic.pl.R

/**
 * Keeps no mutable state: each call reads only its arguments and the four injected collaborators.
 */
class DeeplinkNavigationHandler(
    private val navigator: SportNavigator2,
    private val deeplinkRouter: DeepLinkMapper,
    private val featureFlipManager: FeatureFlipManager,
    private val pokerProxyNavigator: ActivityIntentFactory,
) : DeeplinkNavigator {

    // External deeplinks are forwarded, internal ones start the activity directly
    private fun Activity.launchIntent(intent: Intent, launchMode: DeeplinkLaunchMode) {
        when (launchMode) {
            DeeplinkLaunchMode.EXTERNAL -> forwardIntent(intent)
            DeeplinkLaunchMode.INTERNAL -> startActivity(intent)
        }
    }

    /**
     * Entry point for an activity started with an intent: Deeplink.fromIntent reads that
     * activity's own intent, and when it yields null the user is sent to popular bets with the
     * navigator's default arguments.
     */
    override fun handleLaunchIntent(activity: Activity) {
        val deeplink = Deeplink.fromIntent(activity.intent)
        if (deeplink != null) {
            handleDeeplink(activity, deeplink)
        } else {
            navigator.openPopularBets(activity)
        }
    }

    override fun handleDeeplink(activity: Activity, deeplink: Deeplink) {
        // The original deeplink is passed along with the resolved destination because the
        // destination alone carries neither the launch mode nor the payload.
        dispatchDeeplink(activity, deeplinkRouter.resolve(deeplink), deeplink)
    }

    private fun dispatchDeeplink(
        activity: Activity,
        destination: NavigationDestination,
        deeplink: Deeplink
    ) {
        // Only branches that go through launchIntent use this mode. Navigator calls, Login,
        // PushSettings and poker with the flag off ignore it, and Unknown uses it to choose
        // between a fallback and doing nothing.
        val launchMode = deeplink.type
        // Branches below that read deeplink.payload cast with as String?: a missing "missionId" or
        // "source" key yields null, but a value of another type makes the cast throw
        // ClassCastException.
        when(destination) {
            NavigationDestination.AccountClosure -> activity.launchIntent(
                ExclusionActivity.createIntent(activity, ExclusionType.ACCOUNT_CLOSURE),
                launchMode
            )
            NavigationDestination.AllBets -> navigator.openAllBets(activity, false)

            is NavigationDestination.BrisaVan -> navigator.openPopularBets(
                activity,
                false,
                bundleOf("BrisaVanToken" to destination.token)
            )

            is NavigationDestination.Casino -> {
                // The casino arguments receive the destination's own deeplink field, not the
                // incoming Deeplink object.
                navigator.openCasino(activity, CasinoArguments(deeplink = destination.deeplink))
            }

            is NavigationDestination.Competition -> navigator.openCompetition(
                activity,
                destination.competitionId,
                deeplink.payload["missionId"] as String?,
                deeplink.payload["source"] as String?
            )

            NavigationDestination.ContentCenter -> {
                activity.launchIntent(
                    ContentCenterActivity.createIntent(activity), launchMode
                )
            }

            is NavigationDestination.Deposit -> activity.launchIntent(
                DepositActivity.createIntent(activity, destination.redirectUrl),
                launchMode
            )
            NavigationDestination.Documents -> activity.launchIntent(
                DocumentsHomeActivity.createIntent(activity),
                launchMode
            )
            is NavigationDestination.ForgotPassword -> activity.launchIntent(
                ForgotPasswordRequestActivity.createIntent(activity),
                launchMode
            )
            // Home uses the navigator's default arguments, whereas BrisaVan above passes false and
            // forwards its token in a bundle under the "BrisaVanToken" key.
            NavigationDestination.Home -> navigator.openPopularBets(activity)

            NavigationDestination.Limits -> activity.launchIntent(
                LimitsActivity.createIntent(activity),
                launchMode
            )
            // Login always goes through startActivity, so an EXTERNAL link still starts the login
            // screen directly rather than through forwardIntent.
            NavigationDestination.Login -> activity.startActivity(navigator.createLoginIntent(activity))

            is NavigationDestination.MasterMission -> activity.launchIntent(
                navigator.createMasterMissionIntent(activity, destination.masterMissionId),
                launchMode
            )

            is NavigationDestination.Match -> navigator.openMatch(
                activity,
                destination.matchId,
                missionId = deeplink.payload["missionId"] as String?,
                trackerDetails = deeplink.payload["source"] as String?
            )

            NavigationDestination.Messages -> activity.launchIntent(
                MailBoxActivity.createIntent(activity),
                launchMode
            )
            NavigationDestination.Missions -> navigator.openMissions(activity)

            NavigationDestination.MoreProducts -> activity.launchIntent(
                MoreGameActivity.newIntent(activity),
                launchMode
            )
            // In the MyBets branch after this one, a null filterName selects BetStatus.Ongoing;
            // otherwise the name goes through BetStatus.parse, and betId is forwarded unchanged.
            NavigationDestination.MyAccount -> activity.launchIntent(
                MyAccountActivity.createIntent(activity),
                launchMode
            )
            is NavigationDestination.MyBets ->
                navigator.openMyBets(
                    activity,
                    destination.filterName?.let { BetStatus.parse(it) } ?: BetStatus.Ongoing,
                    destination.betId
                )
            NavigationDestination.PersonalInformation -> activity.launchIntent(
                PersonalInformationActivity.createIntent(activity),
                launchMode
            )

            // Poker has two paths chosen by the mowgli feature flag, and only the enabled path can
            // show a dialog instead of navigating.
            NavigationDestination.Poker -> {
                // With the flag on, poker is reached through the injected ActivityIntentFactory
                // and the link's launch mode; with it off, navigator.openPoker is called and the
                // launch mode plays no part.
                if (featureFlipManager.mowgli.isEnabled()) {
                    val pokerIntent = pokerProxyNavigator.createIntent(activity)
                    // A null intent from the factory leads to the poker_incompatible_device
                    // message with a single positive button instead of any navigation.
                    if (pokerIntent != null) {
                        activity.launchIntent(pokerIntent, launchMode)
                    } else {
                        // The dialog needs a FragmentActivity; for any other Activity the as? cast
                        // gives null and nothing is shown at all.
                        val fragmentActivity = activity as? FragmentActivity
                        fragmentActivity?.let {
                            AppMessageDialogFragment.create(
                                AppMessageData(
                                    message = it.getString(R.string.poker_incompatible_device),
                                    positiveBtnText = it.getString(R.string.ok),
                                    buttonsWidthFormat = OutcomeBias.ONLY_POSITIVE
                                )
                            ).showFragmentSafely(it, "SimpleDialogFragment")
                        }
                    }
                } else {
                    navigator.openPoker(activity)
                }
            }

            is NavigationDestination.PromotionUrl -> activity.launchIntent(
                NotificationWebActivity.createIntentForUrl(activity, destination.url),
                launchMode
            )
            is NavigationDestination.PromotionUrlSuffix -> activity.launchIntent(
                NotificationWebActivity.createIntent(
                    activity,
                    urlSuffix = destination.urlSuffix,
                    contentId = destination.contentId
                ),
                launchMode
            )
            is NavigationDestination.PublicWebContent -> activity.launchIntent(
                PublicWebPageActivity.createIntent(activity, destination.urlSuffix),
                launchMode
            )
            // launchMode plays no part here, just as for the navigator-driven branches.
            NavigationDestination.PushSettings -> activity.openNotificationSettings()
            NavigationDestination.Referral -> activity.launchIntent(
                ReferralActivity.createIntent(activity),
                launchMode
            )
            NavigationDestination.Register -> activity.launchIntent(
                navigator.createRegisterIntent(activity), launchMode
            )
            // If the navigator returns no regulation intent (null), the deposit screen is launched
            // instead, with the same launch mode.
            NavigationDestination.RegulationPage -> activity.launchIntent(
                navigator.createRegulationIntent(activity, null)
                    ?: DepositActivity.createIntent(activity),
                launchMode
            )
            is NavigationDestination.RenewPassword -> {
                // Token and username taken from the link are handed unchanged to the password
                // confirmation screen.
                activity.launchIntent(
                    ForgotPasswordConfirmActivity.newIntent(
                        activity,
                        destination.token,
                        destination.username
                    ),
                    launchMode
                )
            }
            NavigationDestination.Settings -> activity.launchIntent(
                SettingsActivity.createIntent(activity),
                launchMode
            )

            is NavigationDestination.SportAllOffer -> navigator.openAllOfferSport(
                activity,
                destination.sportId,
                missionId = deeplink.payload["missionId"] as String?,
                trackerDetails = deeplink.payload["source"] as String?
            )
            is NavigationDestination.SportDetails -> navigator.openSportDetails(
                activity,
                destination.sportId,
                missionId = deeplink.payload["missionId"] as String?
            )
            NavigationDestination.Sports -> navigator.openSports(activity)
            // An unresolved external link still lands on popular bets, while an unresolved
            // internal link does nothing and leaves the current screen in place.
            NavigationDestination.Unknown -> {
                when (launchMode) {
                    DeeplinkLaunchMode.EXTERNAL -> navigator.openPopularBets(activity)
                    DeeplinkLaunchMode.INTERNAL -> Unit
                }
            }
            NavigationDestination.Transactions -> activity.launchIntent(
                TransactionsActivity.createIntent(activity),
                launchMode
            )
            NavigationDestination.Withdrawal -> activity.launchIntent(
                WithdrawActivity.createIntent(activity),
                launchMode
            )
        }
    }

    /**
     * Both conditions must hold. The host or scheme must contain "jaldavex" as a substring, so any
     * host merely containing it matches. The link must also resolve to a known destination.
     */
    override fun isHandledDeeplink(deeplink: Deeplink): Boolean {
        // Because && short-circuits, the mapper is only consulted when the host or scheme check
        // has already passed.
        return (deeplink.uri.host?.contains("jaldavex").isTrue() || deeplink.uri.scheme?.contains("jaldavex").isTrue())
                && deeplinkRouter.resolve(deeplink) != NavigationDestination.Unknown
    }

    companion object PokerDeeplinkFactory {

        // Poker deeplinks are always opened internally
        @Suppress("StringFormatInvalid")
        fun buildPokerDeeplink(context: Context): Deeplink {
            val uri = Uri.Builder()
                .scheme(context.getString(R.string.deeplink_scheme))
                .authority(context.getString(R.string.deeplink_host_poker))
                .build()

            return Deeplink(
                uri,
                DeeplinkLaunchMode.INTERNAL
            )
        }
    }

}
