package app.ticketing

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import regulation6.TelroTra

class RegulationBehavior(
    private val telroTra: TelroTra,
    private val featureFlipManager: FeatureFlipManager,
) {
    /**
     * Only FR reads a feature flag; every other regulation is fixed to false. With no else branch,
     * a new TelroTra value fails to compile until handled here.
     */
    fun isPrimaryFeatureEnabled() = when (telroTra) {
        TelroTra.FR -> featureFlipManager.inAppTicketingEnabled.isEnabled()
        TelroTra.PT, TelroTra.PL, TelroTra.CI, TelroTra.COM -> false
    }

    fun isSecondaryFeatureEnabled() = when (telroTra) {
        TelroTra.FR -> featureFlipManager.ufcBannerEnabled.isEnabled()
        TelroTra.PT, TelroTra.PL, TelroTra.CI, TelroTra.COM -> false
    }
}
