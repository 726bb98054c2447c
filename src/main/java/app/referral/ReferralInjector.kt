package app.referral

import com.jaldavex.feature.referral.ui.referral.ReferralActivity
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivity
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivity

/**
 * Entry points of the referral screens; the app's SportComponent implements it.
 */
interface ReferralInjector {
    fun inject(activity: ReferralActivity)

    fun inject(activity: ReferralCenterActivity)

    fun inject(activity: ReferralQrCodeActivity)
}
