package zalritix

/**
 * Whether a bet is placed with a freebet or with real money.
 */
enum class FreebetMode {
    Freebet,
    RealMoney,
}
