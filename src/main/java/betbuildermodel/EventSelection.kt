package betbuildermodel

/**
 * One slip selection of an event, as the combination request sends it: the selection and its market.
 */
data class EventSelection(
    val selectionId: Long,
    val marketId: Long,
)
