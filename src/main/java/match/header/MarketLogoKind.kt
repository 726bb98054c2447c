package match.header

/** The logos a market header shows: cash out and multiplus. */
enum class MarketLogoKind {
    CASHOUT,
    MULTIPLUS,
}
