/*
 * Builds ReferralCenterActivityViewModel from four javax.inject providers and resolves each one
 * only when createViewModel() is called, not when the delegate is made. The companion create is a
 * plain constructor call. The companion createViewModel takes already resolved values, so callers
 * can build a view model without providers.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import android.content.Context
import com.jaldavex.feature.referral.domain.usecase.GetReferralByCodeUseCase
import javax.inject.Provider
import referral.analytics.ReferralAnalyticsTracker

class ReferralCenterViewModelFactoryDelegate(
  private val context: Provider<Context>,
  private val analyticsManager: Provider<ReferralAnalyticsTracker>,
  private val stateConverter: Provider<ReferralCenterStateFactory>,
  private val getReferralGodchildrenUseCase: Provider<GetReferralByCodeUseCase>
) {

  companion object CompanionObject {
    @JvmStatic
    fun create(
      context: Provider<Context>,
      analyticsManager: Provider<ReferralAnalyticsTracker>,
      stateConverter: Provider<ReferralCenterStateFactory>,
      getReferralGodchildrenUseCase: Provider<GetReferralByCodeUseCase>
    ): ReferralCenterViewModelFactoryDelegate {
      return ReferralCenterViewModelFactoryDelegate(
        context,
        analyticsManager,
        stateConverter,
        getReferralGodchildrenUseCase
      )
    }

    fun createViewModel(
      context: Context,
      analyticsManager: ReferralAnalyticsTracker,
      stateConverter: ReferralCenterStateFactory,
      getReferralGodchildrenUseCase: GetReferralByCodeUseCase
    ): ReferralCenterActivityViewModel {
      return ReferralCenterActivityViewModel(
        context,
        analyticsManager,
        stateConverter,
        getReferralGodchildrenUseCase
      )
    }
  }

  /**
   * Calls get() on every provider for each view model, so the scope of each provider decides
   * whether instances are shared between view models.
   */
  fun createViewModel(): ReferralCenterActivityViewModel {
    return createViewModel(
      context.get(),
      analyticsManager.get(),
      stateConverter.get(),
      getReferralGodchildrenUseCase.get()
    )
  }
}
