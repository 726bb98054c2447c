package selectionchange

/**
 * One selection added to or removed from the slip, by selection id.
 */
data class SelectionChange(
    val selectionId: Long,
    val changeType: ChangeType
) {
    enum class ChangeType {
        ADDED,
        REMOVED
    }
}
