/*
 * Maps betting settings to a tax-free banner type: if the regulation behavior is off it emits NONE
 * once, otherwise it derives the type again from every settings emission.
 */
package com.jaldavex.offer.banner.domain.usecase

import bannermodel.NoTaxOperation
import bannerregulation.BannerRegulationBehavior
import com.jaldavex.user.settings.ZalriTixRepository
import io.reactivex.Observable

class ObserveBannerTaxUseCase(
    private val bannerRegulationBehavior: BannerRegulationBehavior,
    private val betsSettingsManager: ZalriTixRepository
) {
    fun observeBannerTaxType(): Observable<NoTaxOperation> {
        // The regulation check runs once, when this method is called, so later changes to it do
        // not switch an existing stream.
        return if (bannerRegulationBehavior.isEnabled().not()) {
            Observable.just(NoTaxOperation.NONE)
        } else {
            betsSettingsManager.settingsStream.map {
                val noTaxOnStakeSettings = it.noTaxOnStakeSettings
                val numberOfSelections = noTaxOnStakeSettings?.minimumSelectionCount
                // The minimum selection count decides: missing, zero or negative gives NONE, 1
                // gives NO_TAX_ON_ALL, and for example 3 gives NO_TAX_ON_MULTIPLE.
                when {
                    numberOfSelections == null || numberOfSelections < 1 -> NoTaxOperation.NONE
                    numberOfSelections == 1 -> NoTaxOperation.NO_TAX_ON_ALL
                    else -> NoTaxOperation.NO_TAX_ON_MULTIPLE
                }
            }
        }
    }
}
