package bannerregulation

import regulation6.TelroTra

/**
 * The no-tax banner tells that the operator pays the tax on the stake: only the regulation that
 * taxes the stake shows it (GUESS: PL). Each `when` lists every TelroTra without else.
 */
class BannerRegulationBehaviorImpl(private val telroTra: TelroTra) : BannerRegulationBehavior {

    override fun isEnabled(): Boolean = when (telroTra) {
        TelroTra.PL -> true
        TelroTra.FR,
        TelroTra.PT,
        TelroTra.CI,
        TelroTra.COM -> false
    }
}
