package sankamodel

/**
 * A challenge's details as the main screen reads them: the MatchState that ZenvazaDetailsMapper
 * builds from the details DTO.
 */
typealias ZenvazaDetails = app.dorvelix.MatchState
