/*
 * Adapts MatchDetailsEventSourceFactory to the assisted factory interface by forwarding
 * create(matchId) to createSource. It exposes that adapter as a Provider holding one fixed
 * instance.
 */
package com.jaldavex.offer.match.data.api

import dagger.internal.InstanceFactory
import javax.inject.Provider

class MatchDetailsSourceFactoryProvider(
    private val delegateFactory: MatchDetailsEventSourceFactory
) : MatchDetailsEventSource.MatchDetailsSourceFactory {

    override fun create(matchId: Long): MatchDetailsEventSource = delegateFactory.createSource(matchId)

    companion object {

        @JvmStatic
        fun create(delegateFactory: MatchDetailsEventSourceFactory): Provider<MatchDetailsEventSource.MatchDetailsSourceFactory> =
            InstanceFactory.create(MatchDetailsSourceFactoryProvider(delegateFactory))
    }
}
