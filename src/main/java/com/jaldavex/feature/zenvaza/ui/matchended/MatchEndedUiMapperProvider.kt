package com.jaldavex.feature.zenvaza.ui.matchended

import android.content.Context
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper
import n80.c_2
import n90.a_2

class MatchEndedUiMapperProvider(
    private val appContext: a_2<Context>,
    private val selectionCardConverter: a_2<SelectionCardMapper>
) : c_2<MatchEndedUiMapper> {

    companion object {

        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            selectionCardConverter: a_2<SelectionCardMapper>
        ): MatchEndedUiMapperProvider {
            return MatchEndedUiMapperProvider(appContext, selectionCardConverter)
        }

        /**
         * Builds a mapper from plain instances rather than providers.
         */
        fun createUiMapper(
            appContext: Context,
            selectionCardConverter: SelectionCardMapper
        ): MatchEndedUiMapper {
            return MatchEndedUiMapper(appContext, selectionCardConverter)
        }
    }

    /**
     * Each call reads both providers and constructs a new MatchEndedUiMapper.
     */
    override fun get(): MatchEndedUiMapper {
        return createUiMapper(appContext.get(), selectionCardConverter.get())
    }
}
