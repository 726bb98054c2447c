package marketgroup

/** The kind of a market group: how many markets it holds and how they are shown. */
enum class MarketGroupType {
    NotSet,
    Single,
    Multiple,
    GroupOfGroups,
    MultiChanceScorer,
}

/**
 * Resolves a group's JSON type code to its [MarketGroupType].
 * GUESS: the code is the entry's declaration order (ordinal); an unknown code gives NotSet.
 */
object MarketGroupTypeResolver {
    fun resolve(code: Int): MarketGroupType = MarketGroupType.entries.getOrElse(code) { MarketGroupType.NotSet }
}
