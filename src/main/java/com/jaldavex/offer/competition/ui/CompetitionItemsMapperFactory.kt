/*
 * A Dagger factory for CompetitionItemsMapper that holds a Provider for each of its three
 * dependencies. On every get it pulls one value from each provider and builds a mapper. create
 * wraps providers into a factory, while invoke builds a mapper straight from ready instances, so
 * both paths end in the same constructor.
 */
package com.jaldavex.offer.competition.ui

import android.content.Context
import app.eventcard.EventCardViewStateConverter
import app.ui.format.RelativeDateFormatter

class CompetitionItemsMapperFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val eventCardViewStateConverter: javax.inject.Provider<EventCardViewStateConverter>,
    private val eventDateFormatter: javax.inject.Provider<RelativeDateFormatter>
) : dagger.internal.Factory<CompetitionItemsMapper> {

    /**
     * Each call returns a new mapper, and its dependencies are whatever the providers hand out at
     * that moment.
     */
    override fun get(): CompetitionItemsMapper {
        return invoke(
            appContext = appContext.get(),
            eventCardViewStateConverter = eventCardViewStateConverter.get(),
            eventDateFormatter = eventDateFormatter.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            eventCardViewStateConverter: javax.inject.Provider<EventCardViewStateConverter>,
            eventDateFormatter: javax.inject.Provider<RelativeDateFormatter>
        ): CompetitionItemsMapperFactory {
            return CompetitionItemsMapperFactory(appContext, eventCardViewStateConverter, eventDateFormatter)
        }

        /**
         * This operator lets the companion be called like a constructor with plain instances. The
         * call resolves here rather than to the class constructor because the argument types are
         * not Providers.
         */
        operator fun invoke(
            appContext: Context,
            eventCardViewStateConverter: EventCardViewStateConverter,
            eventDateFormatter: RelativeDateFormatter
        ): CompetitionItemsMapper {
            return CompetitionItemsMapper(
                appContext = appContext,
                eventCardViewStateConverter = eventCardViewStateConverter,
                eventDateFormatter = eventDateFormatter
            )
        }
    }
}
