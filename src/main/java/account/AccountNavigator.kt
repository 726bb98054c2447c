/*
 * Gathers every account destination as one method each; a caller passes the activity it runs in
 * and the implementation opens the screen from there. Only withdrawal, the two temporary
 * exclusions and the web page take more than that activity.
 */
package account

import android.app.Activity
import android.content.Context
import app.legal2.LegalDocument
import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason

/**
 * Opens the account screens (my account, limits, exclusions, payments, legal pages...) from an
 * activity; the app implements it with its own navigator.
 */
interface AccountNavigator {
    fun openMyAccount(activity: Activity)
    fun openLimits(activity: Activity)
    fun openContentCenter(activity: Activity)
    fun openResponsibleGaming(activity: Activity)
    fun openSport(activity: Activity)
    fun openTransactions(activity: Activity)
    fun openPersonalInformation(activity: Activity)
    /**
     * The withdrawal screen is opened with the url the caller gives.
     */
    fun openWithdraw(activity: Activity, url: String)
    fun openPaymentMethods(activity: Activity)
    fun goToDeposit(activity: Activity)
    fun openSettings(activity: Activity)
    fun openMailBox(activity: Activity)
    fun openIcje(activity: Activity)
    fun openResponsibleGamingLimits(activity: Activity)
    /**
     * Takes an exclusion reason along with the activity, as openTemporaryAccountClosure does;
     * openSelfExclusion and openAccountClosure take none.
     */
    fun openTemporarySelfExclusion(activity: Activity, reason: ExclusionReason)
    fun openTemporaryAccountClosure(activity: Activity, reason: ExclusionReason)
    fun openSelfExclusion(activity: Activity)
    fun openAccountClosure(activity: Activity)
    fun navigateByBehavior(activity: Activity)
    fun openJustifiedSelfExclusion(activity: Activity)
    fun openResponsibleGamingExclusion(activity: Activity)
    fun openFaq(activity: Activity)
    fun openPromoCode(activity: Activity)
    fun openSelfExclusionPl(activity: Activity)
    fun openRgpdPrivacyCenter(activity: Activity)
    fun openDocumentsHome(activity: Activity)
    fun openReferral(activity: Activity)
    fun openExternal(activity: Activity)
    fun openSupport(activity: Activity)
    /**
     * The only method taking a Context rather than an Activity, so any context can be passed; the
     * page is chosen by a LegalDocument, with a flag for the marketing consent and a nullable
     * error url.
     */
    fun openWebPage(context: Context, urlSuffix: LegalDocument, hideMarketingConsent: Boolean, errorUrl: String?)
}
