/*
 * Supplies WinningsStateMapper from injected dependency providers. Dependencies are fetched at
 * call time, and every get builds a new mapper.
 */
package com.jaldavex.feature.winnings.ui

import image.PlaceholderBitmapHolder
import app.evtavio.viewstate.MyBetsBetConverter
import provider.Provider

class WinningsStateMapperProvider(
    private val betConverter: inject.Provider<MyBetsBetConverter>,
    private val bitmapCreator: inject.Provider<PlaceholderBitmapHolder>,
) : Provider<WinningsStateMapper> {
    override fun get(): WinningsStateMapper =
        create(
            betConverter.get(),
            bitmapCreator.get(),
        )

    companion object {
        // Static for Java callers. It wraps the providers without building a mapper yet.
        @JvmStatic
        fun fromProviders(
            betConverter: inject.Provider<MyBetsBetConverter>,
            bitmapCreator: inject.Provider<PlaceholderBitmapHolder>,
        ): WinningsStateMapperProvider = WinningsStateMapperProvider(betConverter, bitmapCreator)

        // Builds a mapper directly from ready dependency instances; get delegates here.
        fun create(
            betConverter: MyBetsBetConverter,
            bitmapCreator: PlaceholderBitmapHolder,
        ): WinningsStateMapper = WinningsStateMapper(betConverter, bitmapCreator)
    }
}
