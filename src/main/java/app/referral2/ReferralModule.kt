/*
 * Supplies the referral tracker and the referral count, which is used as the bonus amount.
 */
package app.referral2

import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.feature.referral.domain.usecase.GetReferralCountUseCase
import invite.analytics.CtaEventsProvider

internal object ReferralModule {

    /**
     * Builds a new CtaEventsProvider on each call and returns it typed as RoxAnalytics.
     */
    fun provideTracker(): RoxAnalytics {
        return CtaEventsProvider()
    }

    fun getReferralBonusAmount(getReferralBonusAmountUseCase: GetReferralCountUseCase): Int {
        return getReferralBonusAmountUseCase.getReferralCount()
    }
}
