package referralnavigation

import android.app.Activity
import android.content.Context

/**
 * Routes out of the referral screens; the app implements it over its navigator.
 */
interface ReferralNavigation {

    fun openReferralCenter(context: Context)

    fun openReferralQrCode(context: Context, referralUrl: String, maxWidth: Int)

    fun openReferralInfo(activity: Activity)

    fun openReferralLanding(activity: Activity)

    fun openReferralRewards(activity: Activity)
}
