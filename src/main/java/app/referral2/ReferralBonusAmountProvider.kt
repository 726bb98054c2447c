/*
 * Dagger-style factory that produces an Int by getting a GetReferralCountUseCase from its
 * provider. It passes that use case to ReferralModule.getReferralBonusAmount, which returns the
 * use case's referral count.
 */
package app.referral2

import com.jaldavex.feature.referral.domain.usecase.GetReferralCountUseCase
import inject.Provider
import dagger.internal.Factory
import provider.Preconditions

class ReferralBonusAmountProvider(private val getReferralBonusAmountUseCase: Provider<GetReferralCountUseCase>) :
    Factory<Int> {
    /**
     * Each call asks the provider for the use case and reads the count again, so no value is kept
     * between calls.
     */
    override fun get(): Int {
        return getReferralBonusAmount(getReferralBonusAmountUseCase.get())
    }

    companion object {
        @JvmStatic
        fun create(getReferralBonusAmountUseCase: Provider<GetReferralCountUseCase>): ReferralBonusAmountProvider {
            return ReferralBonusAmountProvider(getReferralBonusAmountUseCase)
        }

        @JvmStatic
        fun getReferralBonusAmount(getReferralBonusAmountUseCase: GetReferralCountUseCase): Int {
            return Preconditions.checkNotNull(ReferralModule.getReferralBonusAmount(getReferralBonusAmountUseCase), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
