/*
 * An exception with a fixed message that takes no arguments and carries no cause.
 */
package com.jaldavex.offer.competition.domain.exception

class FetchCompetitionErrorException : Exception("error parsing JSON !?") {

    companion object
}
