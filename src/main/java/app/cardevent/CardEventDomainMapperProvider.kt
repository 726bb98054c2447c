/*
 * Implements Dagger's Factory for the card event mapper: create wraps a provider of the scoreboard
 * mapper, and each get() call resolves that provider and passes the result to newInstance, so
 * every call builds a new mapper instance.
 */
package app.cardevent

import app.scoreboard.mapping2.EventScoreboardMapper
import dagger.internal.Factory
import javax.inject.Provider

class CardEventDomainMapperProvider (
    private val cardEventDomainConverter: Provider<EventScoreboardMapper>,
): Factory<CardEventDomainMapper> {
    override fun get(): CardEventDomainMapper =
        newInstance(
            cardEventDomainConverter.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            cardEventDomainConverter: Provider<EventScoreboardMapper>,
        ): CardEventDomainMapperProvider = CardEventDomainMapperProvider(
            cardEventDomainConverter,
        )

        fun newInstance(
            cardEventDomainConverter: EventScoreboardMapper,
        ): CardEventDomainMapper = CardEventDomainMapper(
            cardEventDomainConverter,
        )
    }
}
