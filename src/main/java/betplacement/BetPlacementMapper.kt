package betplacement

/**
 * The bet repository's placement mapper; the repository calls no member of it yet.
 */
class BetPlacementMapper
