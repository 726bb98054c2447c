/*
 * Creates MatchEndedUiMapper instances for dependency injection. Each get() reads the current
 * Context and SelectionCardMapper from the stored providers and passes them to createUiMapper.
 * Whether instances are shared therefore depends on those providers. create only stores the
 * providers, and createUiMapper can also be called directly with ready dependencies.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import android.content.Context
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper
import dagger.internal.Factory
import javax.inject.Provider

class MatchEndedUiMapperProvider(
    private val appContext: Provider<Context>,
    private val selectionCardConverter: Provider<SelectionCardMapper>
) : Factory<MatchEndedUiMapper> {

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            selectionCardConverter: Provider<SelectionCardMapper>
        ): MatchEndedUiMapperProvider {
            return MatchEndedUiMapperProvider(appContext, selectionCardConverter)
        }

        fun createUiMapper(
            appContext: Context,
            selectionCardConverter: SelectionCardMapper
        ): MatchEndedUiMapper {
            return MatchEndedUiMapper(appContext, selectionCardConverter)
        }
    }

    override fun get(): MatchEndedUiMapper {
        return createUiMapper(appContext.get(), selectionCardConverter.get())
    }
}
