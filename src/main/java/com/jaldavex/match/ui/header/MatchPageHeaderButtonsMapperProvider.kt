/*
 * A Dagger factory that builds MatchPageHeaderButtonsMapper from a SportEnumConverter provider,
 * with static helpers that build either the factory or the mapper directly.
 */
package com.jaldavex.match.ui.header

import app.factory.SportEnumConverter
import inject.Provider
import dagger.internal.Factory

class MatchPageHeaderButtonsMapperProvider(
    private val sportEnumConverterProvider: Provider<SportEnumConverter>,
) : Factory<MatchPageHeaderButtonsMapper> {

    /**
     * Resolves the converter provider on each call and returns a new mapper each time.
     */
    override fun get(): MatchPageHeaderButtonsMapper {
        return MatchPageHeaderButtonsMapper(
            sportEnumConverter = sportEnumConverterProvider.get(),
        )
    }

    companion object {

        @JvmStatic
        fun create(sportEnumConverterProvider: Provider<SportEnumConverter>): MatchPageHeaderButtonsMapperProvider = MatchPageHeaderButtonsMapperProvider(
            sportEnumConverterProvider = sportEnumConverterProvider,
        )

        /**
         * Skips the provider when a converter instance is already at hand.
         */
        fun createMapper(sportEnumConverter: SportEnumConverter): MatchPageHeaderButtonsMapper = MatchPageHeaderButtonsMapper(
            sportEnumConverter = sportEnumConverter,
        )
    }
}
