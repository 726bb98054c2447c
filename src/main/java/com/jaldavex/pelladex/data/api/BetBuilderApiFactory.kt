/*
 * Provider-based factory that builds BetBuilderApiImpl from four injected dependencies. The static
 * create only stores the providers, so nothing is resolved until get() runs. get() then resolves
 * each provider and passes the results to createBetBuilderApi, whose argument order matches the
 * implementation's constructor.
 */
package com.jaldavex.pelladex.data.api

import pelladex.BetBuilderEventMapper
import javax.inject.Provider as DependencyProvider
import locale.LanguageCodeHolder
import mycombi.EventGroupMarketMapper
import provider.InstanceProvider

public class BetBuilderApiFactory(
    private val grpcBetBuilderEventMapper: DependencyProvider<BetBuilderEventMapper>,
    private val myCombiPayloadUpdater: DependencyProvider<EventGroupMarketMapper>,
    private val betBuilderGrpcClient: DependencyProvider<BetBuilderEventFetcher>,
    private val languageCodeManager: DependencyProvider<LanguageCodeHolder>
) : InstanceProvider<BetBuilderApiImpl> {
    /**
     * Each call asks every provider again and returns a new BetBuilderApiImpl. Whether
     * dependencies are shared between calls therefore depends on how the providers are scoped.
     */
    public override fun `get`(): BetBuilderApiImpl = createBetBuilderApi(
        this@BetBuilderApiFactory.grpcBetBuilderEventMapper.get(), this@BetBuilderApiFactory.myCombiPayloadUpdater.get(),
        this@BetBuilderApiFactory.betBuilderGrpcClient.get(), this@BetBuilderApiFactory.languageCodeManager.get()
    )

    public companion object {
        @JvmStatic
        public fun create(
            grpcBetBuilderEventMapper: DependencyProvider<BetBuilderEventMapper>,
            myCombiPayloadUpdater: DependencyProvider<EventGroupMarketMapper>,
            betBuilderGrpcClient: DependencyProvider<BetBuilderEventFetcher>,
            languageCodeManager: DependencyProvider<LanguageCodeHolder>
        ): BetBuilderApiFactory = BetBuilderApiFactory(
            grpcBetBuilderEventMapper, myCombiPayloadUpdater, betBuilderGrpcClient,
            languageCodeManager
        )

        // Builds directly from ready instances without going through any provider, handing the
        // arguments to the constructor in the same order.
        public fun createBetBuilderApi(
            grpcBetBuilderEventMapper: BetBuilderEventMapper,
            myCombiPayloadUpdater: EventGroupMarketMapper,
            betBuilderGrpcClient: BetBuilderEventFetcher,
            languageCodeManager: LanguageCodeHolder
        ): BetBuilderApiImpl = BetBuilderApiImpl(
            grpcBetBuilderEventMapper, myCombiPayloadUpdater, betBuilderGrpcClient,
            languageCodeManager
        )
    }
}
