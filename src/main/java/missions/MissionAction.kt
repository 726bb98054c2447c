package missions

/**
 * What the user did with a mission call to action, as the mission tracker reports it.
 */
enum class MissionAction {
    GO,
    DISMISS,
    EVTAVIO,
}
