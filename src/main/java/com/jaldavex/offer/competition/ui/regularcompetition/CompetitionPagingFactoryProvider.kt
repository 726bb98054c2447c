/*
 * Dagger Factory whose get returns a new PagedCompetitionDataSource.Factory on each call, while
 * create builds the provider itself.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import dagger.internal.Factory

class CompetitionPagingFactoryProvider : Factory<PagedCompetitionDataSource.Factory> {

    override fun get(): PagedCompetitionDataSource.Factory = newInstance()

    companion object {
        @JvmStatic
        fun create(): CompetitionPagingFactoryProvider = CompetitionPagingFactoryProvider()

        fun newInstance(): PagedCompetitionDataSource.Factory =
            PagedCompetitionDataSource.Factory()
    }
}
