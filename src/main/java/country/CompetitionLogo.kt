package country

/** A competition's country under the name the sports catalog imports it by. */
typealias CompetitionLogo = app.sport.model.CompetitionLogo
