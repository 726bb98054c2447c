package model

/** The competitions' grouping under the name the sport mapper imports it by. */
typealias CompetitionLayout = layout.CompetitionLayout
