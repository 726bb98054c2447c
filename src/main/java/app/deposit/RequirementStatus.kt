package app.deposit

sealed class RequirementStatus(open val needsAction: Boolean) {
    data object Todo : RequirementStatus(needsAction = true)
    data object Done : RequirementStatus(needsAction = false)
    /**
     * Pending needs no action unless a caller passes true.
     */
    data class Pending(override val needsAction: Boolean = false) : RequirementStatus(needsAction = needsAction)
}
