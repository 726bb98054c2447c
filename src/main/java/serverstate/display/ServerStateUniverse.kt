package serverstate.display

/**
 * name must equal the DTO universe string exactly, because toUniverse matches on it.
 */
sealed class ServerStateUniverse(val name: String) {

    /** The whole app. */
    object AppUniverse : ServerStateUniverse("ALL")

    object SportUniverse : ServerStateUniverse("SPORT")

    object PokerUniverse : ServerStateUniverse("POKER")

    /** A universe this app does not know; it never shows a maintenance screen. */
    object OtherUniverse : ServerStateUniverse("")
}
