package com.jaldavex.pelladex.data.api

import pelladex.PellaDexEventMapper
import javax.inject.Provider as DependencyProvider
import locale.LanguageCodeHolder
import mycombi.EventGroupMarketMapper
import provider.InstanceProvider

/**
 * Holds providers rather than instances, so dependencies are resolved only when get() is called.
 */
public class PellaDexApiFactory(
    private val grpcPellaDexEventMapper: DependencyProvider<PellaDexEventMapper>,
    private val myCombiPayloadUpdater: DependencyProvider<EventGroupMarketMapper>,
    private val pellaDexGrpcClient: DependencyProvider<PellaDexEventFetcher>,
    private val languageCodeManager: DependencyProvider<LanguageCodeHolder>
) : InstanceProvider<PellaDexApiImpl> {
    /**
     * Each call resolves every provider and builds a new PellaDexApiImpl.
     */
    public override fun `get`(): PellaDexApiImpl = createPellaDexApi(
        this@PellaDexApiFactory.grpcPellaDexEventMapper.get(), this@PellaDexApiFactory.myCombiPayloadUpdater.get(),
        this@PellaDexApiFactory.pellaDexGrpcClient.get(), this@PellaDexApiFactory.languageCodeManager.get()
    )

    public companion object {
        // Static so that Java callers can use it without going through Companion.
        @JvmStatic
        public fun create(
            grpcPellaDexEventMapper: DependencyProvider<PellaDexEventMapper>,
            myCombiPayloadUpdater: DependencyProvider<EventGroupMarketMapper>,
            pellaDexGrpcClient: DependencyProvider<PellaDexEventFetcher>,
            languageCodeManager: DependencyProvider<LanguageCodeHolder>
        ): PellaDexApiFactory = PellaDexApiFactory(
            grpcPellaDexEventMapper, myCombiPayloadUpdater, pellaDexGrpcClient,
            languageCodeManager
        )

        // Takes resolved instances and skips the providers, for callers that already hold the
        // dependencies.
        public fun createPellaDexApi(
            grpcPellaDexEventMapper: PellaDexEventMapper,
            myCombiPayloadUpdater: EventGroupMarketMapper,
            pellaDexGrpcClient: PellaDexEventFetcher,
            languageCodeManager: LanguageCodeHolder
        ): PellaDexApiImpl = PellaDexApiImpl(
            grpcPellaDexEventMapper, myCombiPayloadUpdater, pellaDexGrpcClient,
            languageCodeManager
        )
    }
}
