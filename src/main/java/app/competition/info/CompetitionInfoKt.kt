/*
 * Casts a CompetitionInfo to Details with as?, yielding null for Empty.
 */
package app.competition.info

fun CompetitionInfo.asDetails(): CompetitionInfo.Details? = this as? CompetitionInfo.Details
