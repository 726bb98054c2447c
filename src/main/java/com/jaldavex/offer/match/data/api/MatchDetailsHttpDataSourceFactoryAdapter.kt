/*
 * Lets MatchDetailsHttpDataSourceFactory be used wherever MatchDetailsDataSourceFactory is
 * required, forwarding create unchanged.
 */
package com.jaldavex.offer.match.data.api

import com.jaldavex.offer.match.data.api.MatchDetailsHttpDataSource.MatchDetailsDataSourceFactory

class MatchDetailsHttpDataSourceFactoryAdapter(
    private val delegateFactory: MatchDetailsHttpDataSourceFactory
) : MatchDetailsDataSourceFactory {

    companion object {

        @JvmStatic
        fun providerOf(delegateFactory: MatchDetailsHttpDataSourceFactory): javax.inject.Provider<MatchDetailsDataSourceFactory> {
            // InstanceFactory returns this one adapter on every get.
            return dagger.internal.InstanceFactory.create(MatchDetailsHttpDataSourceFactoryAdapter(delegateFactory))
        }

    }

    override fun create(eventId: Long) = delegateFactory.create(eventId)

}
