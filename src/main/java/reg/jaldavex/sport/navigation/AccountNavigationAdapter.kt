/*
 * Implements AccountNavigator for the account area. Each request either builds an intent through
 * the target screen's own factory (createIntent or newIntent) and starts it from the given
 * activity, or hands off to the shared SportNavigator2. The adapter keeps no state besides that
 * navigator, so its calls can come in any order. Several requests make the same navigator call:
 * deposit and navigateByBehavior, FAQ and support, and responsible gaming and external. The
 * exclusion screens are chosen by an ExclusionType, and only the temporary variants also take a
 * reason.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.legal2.LegalDocument
import exclusion.ExclusionType
import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason
import com.jaldavex.account.features.exclusion.ui.ExclusionActivity
import com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionActivity
import com.jaldavex.account.features.exclusion.ui.ResponsibleGamingExclusionActivity
import com.jaldavex.account.features.exclusion.ui.SelfExclusionPlActivity
import com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivity
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.androidsportmodule.features.icje.IcjeActivity
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivity
import com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivity
import com.jaldavex.androidsportmodule.features.responsiblegaming.limits.ResponsibleGamingLimitsActivity
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity
import com.jaldavex.androidsportmodule.features.withdraw.WithdrawActivity
import com.jaldavex.contentcenter.ui.ContentCenterActivity
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity
import com.jaldavex.feature.referral.ui.referral.ReferralActivity
import com.jaldavex.limits.ui.LimitsActivity
import com.jaldavex.promocode.ui.PromoCodeActivity
import com.jaldavex.settings.ui.SettingsActivity
import account.AccountNavigator

class AccountNavigationAdapter(
    private val navigator: SportNavigator2,
) : AccountNavigator {

    override fun openMyAccount(activity: Activity) {
        val intent = MyAccountActivity.createIntent(activity)
        // Clears the activities above My Account and skips the transition animation
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        activity.startActivity(intent)
    }

    override fun openLimits(activity: Activity) {
        activity.startActivity(LimitsActivity.createIntent(activity))
    }

    override fun openContentCenter(activity: Activity) {
        activity.startActivity(ContentCenterActivity.createIntent(activity))
    }

    override fun openResponsibleGaming(activity: Activity) {
        // Goes to the navigator rather than starting an activity here. openExternal further down
        // makes this same call, so both requests reach one screen.
        navigator.openResponsibleGaming(activity)
    }

    override fun openSport(activity: Activity) {
        navigator.openSports(activity)
    }

    override fun openTransactions(activity: Activity) {
        activity.startActivity(TransactionsActivity.createIntent(activity))
    }

    override fun openPersonalInformation(activity: Activity) {
        activity.startActivity(PersonalInformationActivity.createIntent(activity))
    }

    /**
     * The url is handed to WithdrawActivity's intent factory unchanged; nothing here checks its
     * content.
     */
    override fun openWithdraw(activity: Activity, url: String) {
        activity
            .startActivity(WithdrawActivity.createIntent(activity, url))
    }

    override fun openPaymentMethods(activity: Activity) {
        activity.startActivity(
            PaymentMethodsActivity.createIntent(activity)
        )
    }

    /**
     * The deposit screen, as the header's deposit button opens it (by the deposit behaviour).
     */
    override fun goToDeposit(activity: Activity) {
        // Makes the same call as navigateByBehavior below, so the deposit button and the generic
        // behaviour route lead to one destination.
        navigator.navigateByBehavior(activity)
    }

    override fun openSettings(activity: Activity) {
        activity.startActivity(SettingsActivity.createIntent(activity))
    }

    override fun openMailBox(activity: Activity) {
        activity.startActivity(MailBoxActivity.createIntent(activity))
    }

    override fun openIcje(activity: Activity) {
        activity.startActivity(IcjeActivity.createIntent(activity))
    }

    override fun openResponsibleGamingLimits(activity: Activity) {
        // Uses the screen's newIntent factory, as openResponsibleGamingExclusion does, where the
        // other screens use createIntent.
        activity.startActivity(ResponsibleGamingLimitsActivity.newIntent(activity))
    }

    /**
     * Shares TemporaryExclusionActivity with openTemporaryAccountClosure. Only the ExclusionType
     * differs: SELF_EXCLUSION here and ACCOUNT_CLOSURE there. The caller's reason is passed
     * through as is.
     */
    override fun openTemporarySelfExclusion(activity: Activity, reason: ExclusionReason) {
        activity.startActivity(
            TemporaryExclusionActivity.createIntent(activity, ExclusionType.SELF_EXCLUSION, reason)
        )
    }

    override fun openTemporaryAccountClosure(activity: Activity, reason: ExclusionReason) {
        activity.startActivity(
            TemporaryExclusionActivity.createIntent(activity, ExclusionType.ACCOUNT_CLOSURE, reason)
        )
    }

    /**
     * The permanent variants use ExclusionActivity and take no reason, unlike the temporary ones
     * above.
     */
    override fun openSelfExclusion(activity: Activity) {
        activity.startActivity(
            ExclusionActivity.createIntent(activity, ExclusionType.SELF_EXCLUSION)
        )
    }

    override fun openAccountClosure(activity: Activity) {
        activity.startActivity(
            ExclusionActivity.createIntent(activity, ExclusionType.ACCOUNT_CLOSURE)
        )
    }

    override fun navigateByBehavior(activity: Activity) {
        navigator.navigateByBehavior(activity)
    }

    override fun openJustifiedSelfExclusion(activity: Activity) {
        activity.startActivity(JustifiedSelfExclusionActivity.createIntent(activity))
    }

    override fun openResponsibleGamingExclusion(activity: Activity) {
        activity.startActivity(ResponsibleGamingExclusionActivity.newIntent(activity))
    }

    override fun openFaq(activity: Activity) {
        // openSupport passes the same true flag, so FAQ and support open identically.
        navigator.openFaq(activity, true)
    }

    override fun openPromoCode(activity: Activity) {
        activity.startActivity(PromoCodeActivity.createIntent(activity))
    }

    override fun openSelfExclusionPl(activity: Activity) {
        activity.startActivity(SelfExclusionPlActivity.createIntent(activity))
    }

    override fun openRgpdPrivacyCenter(activity: Activity) {
        navigator.openRgpdPrivacyCenter(activity)
    }

    override fun openDocumentsHome(activity: Activity) {
        activity.startActivity(DocumentsHomeActivity.createIntent(activity))
    }

    override fun openReferral(activity: Activity) {
        activity.startActivity(ReferralActivity.createIntent(activity))
    }

    override fun openExternal(activity: Activity) {
        // Opens the responsible gaming screen through the same call as openResponsibleGaming.
        navigator.openResponsibleGaming(activity)
    }

    override fun openSupport(activity: Activity) {
        navigator.openFaq(activity, true)
    }

    override fun openWebPage(context: Context, urlSuffix: LegalDocument, hideMarketingConsent: Boolean, errorUrl: String?) {
        // Takes a Context rather than an Activity and forwards every argument by name. A null
        // errorUrl is passed on as null.
        navigator.openWebPage(context, urlSuffix, hideMarketingConsent = hideMarketingConsent, errorUrl = errorUrl)
    }
}
