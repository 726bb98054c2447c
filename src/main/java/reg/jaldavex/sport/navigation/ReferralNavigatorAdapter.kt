/*
 * Implements ReferralNavigation with two kinds of routing. The referral center and QR code screens
 * are started directly from their own createIntent factories. Info, landing and rewards requests
 * go to SportNavigator2, which maps them to the documents home, the documents home with notice,
 * and behavior-based navigation.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivity
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivity
import referralnavigation.ReferralNavigation

class ReferralNavigatorAdapter(
    private val jaldavexNavigator: SportNavigator2,
) : ReferralNavigation {

    override fun openReferralCenter(context: Context) {
        context.startActivity(ReferralCenterActivity.createIntent(context))
    }

    override fun openReferralQrCode(context: Context, referralUrl: String, maxWidth: Int) {
        // referralUrl and maxWidth go into the intent unchanged; nothing here checks for an empty
        // URL or a zero or negative width.
        context.startActivity(ReferralQrCodeActivity.createIntent(context, referralUrl, maxWidth))
    }

    override fun openReferralInfo(activity: Activity) = jaldavexNavigator.openDocumentsHome(activity)

    override fun openReferralLanding(activity: Activity) = jaldavexNavigator.openDocumentsHomeWithNotice(activity)

    override fun openReferralRewards(activity: Activity) {
        jaldavexNavigator.navigateByBehavior(activity)
    }
}
