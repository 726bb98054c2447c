package zalritix

/**
 * One step of the bet bonus: from [numberOfSelection] selections on, the boost is [percentage].
 */
data class BonusStep(
    val numberOfSelection: Int,
    val percentage: Double,
)
