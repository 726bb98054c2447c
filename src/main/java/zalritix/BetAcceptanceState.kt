package zalritix

/**
 * Whether re-offers are accepted automatically, refused, or not set (VOID).
 */
enum class BetAcceptanceState {
    ACCEPTED,
    REFUSED,
    VOID,
}
