package behavior

import regulation6.TelroTra

/**
 * The account menu's entries by regulation. Cookies: only FR has the cookies screen (the menu's own
 * rule); promo codes as the regulation's promotions (none in COM). GUESS for the rest: the ICJE test
 * is FR's, the content center everywhere, the casino balance detail only where the locked (virtual
 * money) balance is kept apart, PT.
 */
class RegulationBehaviorImpl(private val telroTra: TelroTra) : RegulationBehavior {

    override fun isContentCenterAvailable(): Boolean = true

    override fun isPromocodeAvailable(): Boolean = telroTra != TelroTra.COM

    override fun isIcjeTestAvailable(): Boolean = telroTra == TelroTra.FR

    override fun isCookiesAvailable(): Boolean = telroTra == TelroTra.FR

    override fun isBalanceDetailAvailable(): Boolean = telroTra == TelroTra.PT
}
