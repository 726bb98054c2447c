package suggestedstakes

/**
 * Source of the stakes suggested for a bet type (e.g. single, combo), most used first.
 * SuggestedStakesProvider merges them into the keyboard's predefined stakes.
 */
interface SuggestedStakesRepository {

    fun getSuggestedStakes(betType: String): List<Double>

    /** Keeps the stakes just placed for a bet type, for later suggestions. */
    fun saveStakes(stakes: List<*>, betType: String)
}
