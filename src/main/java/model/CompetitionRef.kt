package model

/** The sport of a competition under the name the domain models import it by. */
typealias CompetitionRef = app.sport.model.CompetitionRef
