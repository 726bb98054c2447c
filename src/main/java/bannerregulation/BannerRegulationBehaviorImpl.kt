package bannerregulation

import regulation6.TelroTra

/**
 * GUESS: the no-tax banner shows where the stake is taxed (PL); the bets settings then say which bets go untaxed.
 */
class BannerRegulationBehaviorImpl(private val telroTra: TelroTra) : BannerRegulationBehavior {

    override fun isEnabled(): Boolean = telroTra == TelroTra.PL
}
