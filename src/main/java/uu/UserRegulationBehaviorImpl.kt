package uu

import regulation6.TelroTra

/**
 * The restricted mode is the account waiting for its validation (LoggedUserStatus.isRestrictedMode).
 * Each `when` lists every TelroTra without else.
 */
class UserRegulationBehaviorImpl(private val telroTra: TelroTra) : UserRegulationBehavior {

    /**
     * Only FR lets a restricted user count as allowed (bet before the validation ends).
     */
    override fun shouldAllowRestrictedMode(): Boolean = when (telroTra) {
        TelroTra.FR -> true
        TelroTra.PT,
        TelroTra.PL,
        TelroTra.CI,
        TelroTra.COM -> false
    }

    /**
     * The regulations that validate accounts with documents and a bank account (as BankAccountManager)
     * follow the restricted status.
     */
    override fun shouldShowRestrictedMode(): Boolean = when (telroTra) {
        TelroTra.FR,
        TelroTra.PT,
        TelroTra.PL -> true
        TelroTra.CI,
        TelroTra.COM -> false
    }

    /**
     * PT checks the IBAN against the regulator (BankAccountManager's regulation token branch); CI and
     * COM have no bank accounts.
     */
    override fun isIbanReadOnly(): Boolean = when (telroTra) {
        TelroTra.PT,
        TelroTra.CI,
        TelroTra.COM -> true
        TelroTra.FR,
        TelroTra.PL -> false
    }
}
