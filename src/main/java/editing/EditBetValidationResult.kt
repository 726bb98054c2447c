package editing

/**
 * Outcome of checking whether a placed bet can be taken back into the slip for editing.
 */
enum class EditBetValidationResult {
    VALID,
    BET_NOT_EDITABLE,
    INCOMPATIBLE_SELECTIONS,
    UNKNOWN_ERROR,
}
