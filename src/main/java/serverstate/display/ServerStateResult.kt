/*
 * Outcome of mapping server state: Ok, or KO with optional display and impacted universes.
 */
package serverstate.display

sealed class ServerStateResult {

    object Ok : ServerStateResult()
    data class KO(
        val display: ServerStateDisplay?,
        val impactedUniverses: List<ServerStateUniverse>
    ) : ServerStateResult()
}
