package regulation

/**
 * Betting rules that depend on the regulation: how amounts are shown, the stake bounds and
 * whether AlraDor is on.
 */
interface RegulationBehavior {
    /**
     * 0 shows amounts without decimals; any other value shows two decimals.
     */
    fun getDecimalMode(): Int

    fun isAlraDorEnabled(): Boolean

    fun isBankAccountValidationEnabled(): Boolean

    val maxBetAmount: Double

    val minBetAmount: Double
}
