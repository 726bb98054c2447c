package closeaccount

/**
 * How closing the account is confirmed: in a modal, or on a screen of its own.
 */
enum class CloseAccountBehavior {
    MODAL_CONFIRMATION,
    NAVIGATION
}
