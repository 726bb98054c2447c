package mapper

/** The pinned competition mapper under the name the sports repository imports it by. */
typealias PinnedCompetitionDomainMapper = app.sport.mapper.PinnedCompetitionDomainMapper
